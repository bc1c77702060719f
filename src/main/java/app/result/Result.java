/*
 * Extracts the exception from a failure value; any other object counts as success and yields null.
 */
package app.result;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
