/*
 * Pairs a ReentrantLock with a public counter that only outside code updates.
 */
package app.image.cache;

import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public int holdCount;
    public final ReentrantLock lock = new ReentrantLock();
}
