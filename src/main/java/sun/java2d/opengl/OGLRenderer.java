/*
 * Writes paint set-up and tear-down commands into the render queue as ints. A gradient command
 * carries its cyclic flag, two end points and two ARGB colors; a texture command carries its
 * anchor rectangle, size and every pixel; each disable is a lone opcode. Every enable first
 * reserves its full size, so a flush never splits it.
 */
package sun.java2d.opengl;

import java.awt.GradientPaint;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import sun.java2d.SunGraphics2D;
import sun.java2d.pipe.RenderBuffer;

/**
 * Queues the commands that set up and tear down gradient and texture paints.
 */
class OGLRenderer {

    /**
     * Narrows to float and sends the IEEE bit pattern, so 9.0 becomes 0x41100000.
     */
    private static int bits(double d) {
        return Float.floatToIntBits((float)d);
    }

    static class Gradient {

        static void enableGradientPaint(OGLRenderQueue rq, SunGraphics2D sg2d,
                                        GradientPaint paint)
        {
            rq.ensureCapacity(32);
            rq.getBuffer().putInt(61).putInt(paint.isCyclic() ? 1 : 0)
                .putInt(bits(paint.getPoint1().getX())).putInt(bits(paint.getPoint1().getY()))
                .putInt(bits(paint.getPoint2().getX())).putInt(bits(paint.getPoint2().getY()))
                .putInt(paint.getColor1().getRGB()).putInt(paint.getColor2().getRGB());
        }

        static void disableGradientPaint(OGLRenderQueue rq) {
            rq.ensureCapacity(4);
            rq.getBuffer().putInt(62);
        }
    }

    static class Texture {

        static void enableTexturePaint(OGLRenderQueue rq, SunGraphics2D sg2d,
                                       TexturePaint paint)
        {
            BufferedImage img = paint.getImage();
            Rectangle2D anchor = paint.getAnchorRect();
            int w = img.getWidth(), h = img.getHeight();
            // Seven header ints take 28 bytes, then one int per pixel, so a 2-by-1 image needs 36.
            rq.ensureCapacity(28 + 4 * w * h);
            RenderBuffer buf = rq.getBuffer();
            buf.putInt(63).putInt(bits(anchor.getX())).putInt(bits(anchor.getY()))
                .putInt(bits(anchor.getWidth())).putInt(bits(anchor.getHeight()))
                .putInt(w).putInt(h);
            // With no array passed, getRGB returns a fresh one, row by row, holding default-model
            // ARGB values.
            for (int argb : img.getRGB(0, 0, w, h, null, 0, w)) {
                buf.putInt(argb);
            }
        }

        static void disableTexturePaint(OGLRenderQueue rq) {
            rq.ensureCapacity(4);
            rq.getBuffer().putInt(64);
        }
    }
}
