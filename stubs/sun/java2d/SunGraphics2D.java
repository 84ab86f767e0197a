// Stand-in for the host's SunGraphics2D: drawing state.
package sun.java2d;

import java.awt.Paint;
import java.awt.Rectangle;

public class SunGraphics2D {
    public SurfaceData surfaceData;
    public Paint paint;
    public int pixel;
    public Rectangle clip;

    public Rectangle getCompClip() {
        return clip;
    }
}
