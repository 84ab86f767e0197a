// Stand-in for the host's GraphicsPrimitive.
package sun.java2d.loops;

public abstract class GraphicsPrimitive {
    final SurfaceType srcType;
    final CompositeType compType;
    final SurfaceType dstType;

    protected GraphicsPrimitive(SurfaceType srcType, CompositeType compType, SurfaceType dstType) {
        this.srcType = srcType;
        this.compType = compType;
        this.dstType = dstType;
    }
}
