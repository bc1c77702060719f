/*
 * Computes a value once on first request and caches it, using a volatile read for the fast path
 * and a lock on the instance only while the first computation runs.
 */
package app.result;

import java.io.Serializable;

import app.functions.Function0;

import checks.RuntimeChecks;

public final class SynchronizedLazy implements Lazy, Serializable {
    public volatile Object value;
    public Function0 initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        RuntimeChecks.checkParameterNotNull("initializer", initializer);
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj2 = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (obj2 != uninitialized) {
            return obj2;
        }
        // Re-reading under the lock means a caller that lost the race returns the value stored by
        // the winner instead of running the initializer again.
        synchronized (this.lock) {
            obj = this.value;
            if (obj == uninitialized) {
                Function0 function0 = this.initializer;
                RuntimeChecks.checkNotNull(function0);
                // If the initializer throws, the sentinel and the initializer both stay in place,
                // so a later call tries again.
                obj = function0.invoke();
                this.value = obj;
                this.initializer = null;
            }
        }
        return obj;
    }

    public final String toString() {
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
