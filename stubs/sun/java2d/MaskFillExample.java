// Stand-in for the host's drawing, the start: one solid mask fill, then a flush.
package sun.java2d;

import java.awt.AlphaComposite;
import java.awt.Rectangle;

import sun.java2d.loops.*;
import sun.java2d.opengl.*;

public class MaskFillExample {
    public static void main(String[] args) {
        SunGraphics2D sg2d = new SunGraphics2D();
        sg2d.surfaceData = new OGLSurfaceData();
        sg2d.clip = new Rectangle(64, 64);
        sg2d.pixel = 0xff00ff00;
        MaskFill fill = (MaskFill)GraphicsPrimitiveMgr.locate(SurfaceType.AnyColor,
            CompositeType.SrcOver, OGLSurfaceData.OpenGLSurface);
        byte[] mask = { -1, 127, 0, 127, -1, 0 };
        fill.MaskFill(sg2d, sg2d.surfaceData, AlphaComposite.SrcOver, 4, 8, 3, 2, mask, 0, 3);
        OGLRenderQueue.getInstance().flushNow();
    }
}
