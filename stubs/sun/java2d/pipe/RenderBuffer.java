// Stand-in for the host's RenderBuffer: a fixed-size buffer in native byte order.
package sun.java2d.pipe;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RenderBuffer {
    private final ByteBuffer buf;

    public RenderBuffer(int capacity) {
        buf = ByteBuffer.allocate(capacity).order(ByteOrder.nativeOrder());
    }

    public int capacity() {
        return buf.capacity();
    }

    public int remaining() {
        return buf.remaining();
    }

    public int position() {
        return buf.position();
    }

    public void position(int position) {
        buf.position(position);
    }

    /**
     * Overflow throws here; the host's unchecked native-memory write doesn't.
     */
    public RenderBuffer putInt(int x) {
        buf.putInt(x);
        return this;
    }

    public RenderBuffer put(byte[] x) {
        buf.put(x);
        return this;
    }

    public void clear() {
        buf.clear();
    }

    public byte[] array() {
        return buf.array();
    }
}
