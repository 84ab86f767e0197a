/*
 * Checks which mask fills OGLSurfaceData registers, and exactly what each fill queues, by reading
 * the shared render queue's bytes as native-order ints. A queued draw is a context header, an
 * optional paint enable, the mask command with its padded mask bytes, then the paint disable.
 */
package ogl;

import static java.awt.AlphaComposite.*;
import static org.junit.jupiter.api.Assertions.*;
import static sun.java2d.loops.SurfaceType.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.nio.*;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import sun.java2d.SunGraphics2D;
import sun.java2d.loops.*;
import sun.java2d.opengl.*;
import sun.java2d.pipe.RenderBuffer;

class OGLMaskFillTest {
    /**
     * The queue is a singleton, so draw clears it after each read to keep tests from seeing each
     * other's commands.
     */
    final RenderBuffer buf = OGLRenderQueue.getInstance().getBuffer();
    final SunGraphics2D sg2d = new SunGraphics2D();

    static MaskFill fill(SurfaceType src, CompositeType comp) {
        return (MaskFill)GraphicsPrimitiveMgr.locate(src, comp, OGLSurfaceData.OpenGLSurface);
    }

    int[] draw(SurfaceType src, Composite comp, byte[] mask) {
        sg2d.surfaceData = new OGLSurfaceData();
        sg2d.clip = new Rectangle(50, 50);
        sg2d.pixel = 7;
        // Always looks up the SrcOver fill, and comp is only the Composite argument; x, y, w and h
        // are 1 to 4, with mask offset 5 and scan 6.
        fill(src, CompositeType.SrcOver).MaskFill(sg2d, sg2d.surfaceData, comp, 1, 2, 3, 4, mask, 5, 6);
        int[] q = new int[buf.position() / 4];
        ByteBuffer.wrap(buf.array()).order(ByteOrder.nativeOrder()).asIntBuffer().get(q);
        buf.clear();
        return q;
    }

    @Test
    void registersSixFills() {
        CompositeType over = CompositeType.SrcOver, noEa = CompositeType.SrcNoEa;
        for (SurfaceType[] t : new SurfaceType[][] { { AnyColor, OpaqueColor },
                { GradientPaint, OpaqueGradientPaint }, { TexturePaint, OpaqueTexturePaint } }) {
            assertNotNull(fill(t[0], over));
            assertNotNull(fill(t[1], noEa));
        }
        assertNull(fill(AnyColor, noEa));
    }

    @Test
    void solidMaskIsPaddedAndFlushedFirstWhenShort() {
        // The nine-int header is opcode 60, clip 0,0,50,50, the rule, alpha 1.0 as float bits,
        // pixel 7 and flags 0. The mask command follows, its ten mask bytes padded to twelve,
        // which is three ints.
        assertArrayEquals(new int[] { 60, 0, 0, 50, 50, SRC_OVER, 1065353216, 7, 0,
                                      32, 1, 1, 2, 3, 4, 5, 6, 12, 0, 0, 0 },
                          draw(AnyColor, Src, new byte[10]));
        // Leaving 40 bytes, fewer than the 48-byte mask command needs, forces a flush first, so
        // only that command remains.
        buf.position(buf.capacity() - 40);
        assertArrayEquals(new int[] { 32, 1, 1, 2, 3, 4, 5, 6, 12, 0, 0, 0 },
                          draw(AnyColor, SrcOver, new byte[10]));
    }

    @Test
    void noMask() {
        assertArrayEquals(new int[] { 20, 1, 2, 3, 4 },
                          Arrays.copyOfRange(draw(AnyColor, SrcOver, null), 9, 14));
    }

    @Test
    void maskBiggerThanQueueGoesToNativeCall() {
        // A mask larger than the 32000-byte buffer leaves nothing queued.
        assertEquals(0, draw(AnyColor, SrcOver, new byte[32001]).length);
    }

    @Test
    void gradient() {
        sg2d.paint = new GradientPaint(0, 0, Color.RED, 9, 9, Color.BLUE);
        int[] q = draw(GradientPaint, SrcOver.derive(0.5f), new byte[4]);
        // An extra alpha of 0.5 gives Math.round(127.5f) = 128 in every byte, taking the place of
        // pixel 7.
        assertEquals(0x80808080, q[7]);
        assertEquals(61, q[9]);
        assertArrayEquals(new int[] { 32, 0 }, Arrays.copyOfRange(q, 17, 19));
        assertEquals(62, q[q.length - 1]);
    }

    @Test
    void texture() {
        BufferedImage img = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(1, 0, 0xff00ff00);
        sg2d.paint = new TexturePaint(img, new Rectangle(2, 1));
        int[] q = draw(TexturePaint, SrcOver, new byte[4]);
        assertEquals(63, q[9]);
        assertArrayEquals(new int[] { 2, 1, 0, 0xff00ff00, 32, 0 }, Arrays.copyOfRange(q, 14, 20));
        assertEquals(64, q[q.length - 1]);
    }
}
