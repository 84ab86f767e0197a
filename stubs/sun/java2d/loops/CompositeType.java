// Stand-in for the host's CompositeType.
package sun.java2d.loops;

public final class CompositeType {
    public static final CompositeType
        SrcOver = new CompositeType(),
        SrcNoEa = new CompositeType();
}
