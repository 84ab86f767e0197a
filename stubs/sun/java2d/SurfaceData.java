// Stand-in for the host's SurfaceData.
package sun.java2d;

public abstract class SurfaceData {
}
