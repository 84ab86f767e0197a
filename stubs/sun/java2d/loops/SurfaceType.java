// Stand-in for the host's SurfaceType.
package sun.java2d.loops;

public final class SurfaceType {
    /**
     * No supertype links, unlike the host's.
     */
    public static final SurfaceType
        AnyColor = new SurfaceType(),
        OpaqueColor = new SurfaceType(),
        GradientPaint = new SurfaceType(),
        OpaqueGradientPaint = new SurfaceType(),
        TexturePaint = new SurfaceType(),
        OpaqueTexturePaint = new SurfaceType();
}
