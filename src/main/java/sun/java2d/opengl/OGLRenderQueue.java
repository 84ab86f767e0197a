/*
 * Keeps one shared 32000-byte buffer of int-encoded commands. ensureCapacity flushes all queued
 * bytes when a command would not fit. flushNow passes bytes 0 to position to flushBuffer, then
 * clears. No method here takes the lock itself, so callers bracket queue work with lock and
 * unlock.
 */
package sun.java2d.opengl;

import java.util.concurrent.locks.ReentrantLock;

import sun.java2d.pipe.RenderBuffer;

/**
 * The one queue of commands for the native OpenGL renderer.
 */
public class OGLRenderQueue {

    private static final OGLRenderQueue theInstance = new OGLRenderQueue();

    static {
        System.loadLibrary("ogl");
    }

    private final ReentrantLock lock = new ReentrantLock();
    private final RenderBuffer buf = new RenderBuffer(32000);

    public static OGLRenderQueue getInstance() {
        return theInstance;
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public RenderBuffer getBuffer() {
        return buf;
    }

    public void ensureCapacity(int opsize) {
        if (buf.remaining() < opsize) {
            flushNow();
        }
    }

    public void flushNow() {
        flushBuffer(buf.array(), buf.position());
        buf.clear();
    }

    /**
     * The task runs on the calling thread, after the queued commands have been sent.
     */
    public void flushAndInvokeNow(Runnable task) {
        flushNow();
        task.run();
    }

    private native void flushBuffer(byte[] buf, int limit);
}
