// Stand-in for the host's GraphicsPrimitiveMgr: registry and look-up.
package sun.java2d.loops;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GraphicsPrimitiveMgr {
    private static final List<GraphicsPrimitive> primitives = new ArrayList<>();

    public static void register(GraphicsPrimitive[] newPrimitives) {
        primitives.addAll(Arrays.asList(newPrimitives));
    }

    public static GraphicsPrimitive locate(SurfaceType srcType, CompositeType compType,
                                           SurfaceType dstType)
    {
        for (GraphicsPrimitive p : primitives) {
            // Matches the exact types by identity only; the host's locate also tries supertypes.
            if (p.srcType == srcType && p.compType == compType && p.dstType == dstType) {
                return p;
            }
        }
        return null;
    }
}
