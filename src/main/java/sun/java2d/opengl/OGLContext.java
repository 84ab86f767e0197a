package sun.java2d.opengl;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * The renderer's state: clip, composite, pixel and flags.
 */
class OGLContext {

    static void validateContext(OGLSurfaceData srcData, OGLSurfaceData dstData,
                                Rectangle clip, Composite comp,
                                AffineTransform xform, int pixel, int flags)
    {
        AlphaComposite ac = (AlphaComposite)comp;
        OGLRenderQueue rq = OGLRenderQueue.getInstance();
        rq.ensureCapacity(36);
        rq.getBuffer().putInt(60)
            .putInt(clip.x).putInt(clip.y).putInt(clip.width).putInt(clip.height)
            .putInt(ac.getRule()).putInt(Float.floatToIntBits(ac.getAlpha()))
            .putInt(pixel).putInt(flags);
    }

    /**
     * White at the extra alpha, premultiplied, so that a paint is scaled by it.
     */
    static int getExtraAlphaPixel(Composite comp) {
        int a = Math.round(((AlphaComposite)comp).getAlpha() * 255);
        return (a << 24) | (a << 16) | (a << 8) | a;
    }
}
