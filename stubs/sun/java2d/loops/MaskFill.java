// Stand-in for the host's MaskFill.
package sun.java2d.loops;

import java.awt.Composite;

import sun.java2d.SunGraphics2D;
import sun.java2d.SurfaceData;

public abstract class MaskFill extends GraphicsPrimitive {
    protected MaskFill(SurfaceType srcType, CompositeType compType, SurfaceType dstType) {
        super(srcType, compType, dstType);
    }

    /**
     * Abstract here; the host declares it native.
     */
    public abstract void MaskFill(SunGraphics2D sg2d, SurfaceData sData, Composite comp,
                                  int x, int y, int w, int h,
                                  byte[] mask, int maskoff, int maskscan);
}
