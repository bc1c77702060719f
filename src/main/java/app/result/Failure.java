/*
 * Wraps a non-null throwable as a failure value; two failures are equal when their exceptions are
 * equal, and the hash and text form come straight from the exception.
 */
package app.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        this.exception = throwable;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
