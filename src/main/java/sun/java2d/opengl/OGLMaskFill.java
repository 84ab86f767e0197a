/*
 * Fills a rectangle on an OpenGL surface, optionally through a byte coverage mask, by writing
 * commands into the shared OGL render queue. register() installs six primitives: solid, gradient
 * and texture fills, each for SrcOver and for SrcNoEa. MaskFill locks the queue, lets the subclass
 * validate the context and enable its paint, then queues the fill. If the mask cannot fit in the
 * buffer it calls native maskFill directly instead. Finally it lets the subclass disable its paint
 * before unlocking.
 */
package sun.java2d.opengl;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.GradientPaint;
import java.awt.TexturePaint;

import sun.java2d.SunGraphics2D;
import sun.java2d.SurfaceData;
import sun.java2d.loops.CompositeType;
import sun.java2d.loops.GraphicsPrimitive;
import sun.java2d.loops.GraphicsPrimitiveMgr;
import sun.java2d.loops.MaskFill;
import sun.java2d.loops.SurfaceType;
import sun.java2d.pipe.RenderBuffer;

abstract class OGLMaskFill extends MaskFill {

    /**
     * True only for Solid; sent as 1 or 0 in the mask command and passed to native maskFill.
     */
    final boolean isSimpleColor;

    static void register() {
        GraphicsPrimitive[] primitives = {
            new Solid(SurfaceType.AnyColor,
                      CompositeType.SrcOver),
            new Solid(SurfaceType.OpaqueColor,
                      CompositeType.SrcNoEa),

            new Gradient(SurfaceType.GradientPaint,
                         CompositeType.SrcOver),
            new Gradient(SurfaceType.OpaqueGradientPaint,
                         CompositeType.SrcNoEa),

            new Texture(SurfaceType.TexturePaint,
                        CompositeType.SrcOver),
            new Texture(SurfaceType.OpaqueTexturePaint,
                        CompositeType.SrcNoEa),
        };

        GraphicsPrimitiveMgr.register(primitives);
    }

    protected OGLMaskFill(SurfaceType srcType,
                          CompositeType compType,
                          boolean isSimpleColor)
    {
        super(srcType, compType, OGLSurfaceData.OpenGLSurface);
        this.isSimpleColor = isSimpleColor;
    }

    @Override
    public void MaskFill(final SunGraphics2D sg2d, SurfaceData sData,
                         Composite comp,
                         final int x, final int y, final int w, final int h,
                         final byte[] mask, final int maskoff, final int maskscan)
    {
        /* Any rule other than SrcOver is mapped to SrcOver */
        if (((AlphaComposite) comp).getRule() != AlphaComposite.SRC_OVER) {
            comp = AlphaComposite.SrcOver;
        }

        final OGLRenderQueue rq = OGLRenderQueue.getInstance();
        // The lock spans validation, the buffer writes and completeOperation, so no other thread's
        // commands land between enabling and disabling paint state.
        rq.lock();
        try {
            validateOperation(sg2d, comp);

            RenderBuffer buf = rq.getBuffer();
            if (mask != null) {
                // Rounds the mask length up to a multiple of 4, e.g. a 10-byte mask gives 12.
                final int extraLen = (((mask.length + 3) / 4) * 4);
                // The 36-byte header is nine ints: the leading 32, the color flag, x, y, w, h,
                // maskoff, maskscan and extraLen.
                final int totalLength = 36 + extraLen;
                // A command larger than the whole buffer could never fit even after a flush, so
                // such masks take the direct native path below.
                if (totalLength <= buf.capacity()) {
                    if (totalLength > buf.remaining()) {
                        // enough room in vertex buffer, but not in what is
                        // left of it, so flush first
                        rq.flushNow();
                    }
                    buf.putInt(32);
                    buf.putInt(isSimpleColor ? 1 : 0);
                    buf.putInt(x).putInt(y).putInt(w).putInt(h);
                    buf.putInt(maskoff); buf.putInt(maskscan);
                    buf.putInt(extraLen);
                    buf.put(mask);
                    // byte bufferIndex must be a multiple of 4
                    int padding = extraLen - mask.length;
                    if (padding != 0) {
                        // Skips the padding bytes so the next command starts on a 4-byte boundary,
                        // e.g. 2 bytes for a 10-byte mask.
                        buf.position(buf.position() + padding);
                    }
                } else {
                    // we need to invoke the native method directly because
                    // the mask array length exceeds the capacity of the
                    // vertex buffer
                    Runnable task = new Runnable() {
                        public void run() {
                            maskFill(isSimpleColor, x, y, w, h,
                                     maskoff, maskscan, mask.length, mask);
                        }
                    };
                    // Flushing first makes earlier queued commands render before the direct native
                    // fill; the Runnable can use the parameters because they are final.
                    rq.flushAndInvokeNow(task);
                }
            } else {
                // Without a mask the command is 20 bytes: the leading int plus x, y, w and h.
                rq.ensureCapacity(20);
                buf.putInt(20);
                buf.putInt(x); buf.putInt(y); buf.putInt(w); buf.putInt(h);
            }
            // Runs after the fill is queued, so gradient or texture paint stays enabled for
            // exactly this fill.
            completeOperation();
        } finally {
            rq.unlock();
        }
    }

    final native void maskFill(boolean isSimpleColor,
                               int x, int y, int w, int h,
                               int maskoff, int maskscan, int masklen,
                               byte[] mask);
    protected abstract void validateOperation(SunGraphics2D sg2d, Composite comp);
    protected abstract void completeOperation();

    /**
     * Validates the shared context with the destination surface as both source and destination,
     * using the composite clip and the pixel chosen by the subclass.
     */
    protected void validateOperation(SunGraphics2D sg2d, int pixel,
                                     Composite comp)
    {
        // validate the shared context
        OGLSurfaceData dstData = (OGLSurfaceData)sg2d.surfaceData;
        OGLContext.validateContext(dstData, dstData, sg2d.getCompClip(),
                                   comp, null, pixel, 0);
    }

    private static class Solid extends OGLMaskFill {

        protected Solid(SurfaceType srcType, CompositeType compType) {
            super(srcType, compType, true);
        }

        @Override
        protected void validateOperation(SunGraphics2D sg2d, Composite comp) {
            // A solid fill draws with sg2d.pixel, the current color.
            validateOperation(sg2d, sg2d.pixel, comp);
        }

        @Override
        protected void completeOperation() {
            // empty
        }
    }

    private static class Gradient extends OGLMaskFill {

        protected Gradient(SurfaceType srcType, CompositeType compType) {
            super(srcType, compType, false);
        }

        @Override
        protected void validateOperation(SunGraphics2D sg2d, Composite comp) {
            OGLRenderQueue rq = OGLRenderQueue.getInstance();
            GradientPaint paint = (GradientPaint)sg2d.paint;
            // For paint fills the pixel comes from the composite's extra alpha; the paint itself
            // is enabled after the context is validated.
            int pixel = OGLContext.getExtraAlphaPixel(comp);

            validateOperation(sg2d, pixel, comp);
            OGLRenderer.Gradient.enableGradientPaint(rq, sg2d, paint);
        }

        @Override
        protected void completeOperation() {
            // Turns off the gradient paint enabled in validateOperation.
            OGLRenderer.Gradient.disableGradientPaint(OGLRenderQueue.getInstance());
        }
    }

    private static class Texture extends OGLMaskFill {
        protected Texture(SurfaceType srcType, CompositeType compType) {
            super(srcType, compType, false);
        }

        @Override
        protected void validateOperation(SunGraphics2D sg2d, Composite comp) {
            OGLRenderQueue rq = OGLRenderQueue.getInstance();
            TexturePaint paint = (TexturePaint)sg2d.paint;
            int pixel = OGLContext.getExtraAlphaPixel(comp);

            validateOperation(sg2d, pixel, comp);
            OGLRenderer.Texture.enableTexturePaint(rq, sg2d, paint);
        }

        @Override
        protected void completeOperation() {
            // Turns off the texture paint enabled in validateOperation.
            OGLRenderer.Texture.disableTexturePaint(OGLRenderQueue.getInstance());
        }
    }
}
