/*
 * An O0.k_2 subclass whose kind, fixed by the constructor, selects behaviour in b and c. Kind 0
 * weighs items by the resource's b() and passes removed resources to the listener. Kind 1 has
 * capacity 500, weighs every item 1 and returns keys to the shared s_2.d pool.
 */
package app.image.cache;

import B0.s_2;

import O0.k_2;

import java.util.ArrayDeque;

import x0.E_2;
import x0.q_2;

public final class TypedLruCache extends k_2 {
    public final int kind;
    public Object listener;

    public TypedLruCache(long maxSize) {
        super(maxSize);
        this.kind = 0;
    }

    @Override
    public final int b(Object item) {
        switch (this.kind) {
            case 0:
                E_2 resource = (E_2) item;
                // A null item still weighs 1, not 0.
                return resource != null ? resource.b() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void c(Object key, Object value) {
        switch (this.kind) {
            case 0:
                v0.g_2 cacheKey = (v0.g_2) key;
                E_2 resource = (E_2) value;
                RemovalListener removalListener = (RemovalListener) this.listener;
                // Nothing happens when no listener is set or the value is null.
                if (removalListener != null && resource != null) {
                    ((q_2) removalListener).e.a(resource, true);
                }
                break;
            default:
                s_2 entry = (s_2) key;
                // getClass() serves only as a null check: a null entry throws before it can reach
                // the pool.
                entry.getClass();
                ArrayDeque pool = s_2.d;
                // s_2.d is a static ArrayDeque, which is not thread-safe, so offers are
                // synchronized on the deque itself.
                synchronized (pool) {
                    pool.offer(entry);
                }
                break;
        }
    }

    public TypedLruCache(t3.c_2 owner) {
        super(500L);
        this.kind = 1;
        this.listener = owner;
    }
}
