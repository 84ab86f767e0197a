package sun.java2d.opengl;

import sun.java2d.SurfaceData;
import sun.java2d.loops.SurfaceType;

/**
 * An OpenGL surface; first use of the class registers the fills that draw on it.
 */
public class OGLSurfaceData extends SurfaceData {

    public static final SurfaceType OpenGLSurface = new SurfaceType();

    static {
        OGLMaskFill.register();
    }
}
