package app.result;

import java.io.Serializable;

import checks.RuntimeChecks;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable throwable) {
        // A null exception is rejected here, which lets hashCode call it without a check.
        RuntimeChecks.checkParameterNotNull("exception", throwable);
        this.exception = throwable;
    }

    public final boolean equals(Object obj) {
        // Two failures are equal when their exceptions are equal.
        return (obj instanceof Failure) && RuntimeChecks.areEqual(this.exception, ((Failure) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
