/*
 * Computes a value on first request from an initializer assigned after construction, then caches
 * it; unlike the locked variant it takes no lock and the field is not volatile.
 */
package app.result;

import java.io.Serializable;

import app.functions.Function0;

import checks.RuntimeChecks;

public final class UnsafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    public Object value = UninitializedValue.INSTANCE;

    @Override
    public final Object getValue() {
        Object invoke;
        Object obj = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (obj == uninitialized) {
            Function0 function0 = this.initializer;
            RuntimeChecks.checkNotNull(function0);
            invoke = function0.invoke();
            this.value = invoke;
            this.initializer = null;
        } else {
            invoke = obj;
        }
        return invoke;
    }

    public final String toString() {
        // Printing never runs the initializer; before the first getValue it reports a fixed
        // placeholder message.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
