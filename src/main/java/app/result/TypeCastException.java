/*
 * Signals a failed type cast, carrying only the given message text.
 */
package app.result;

public final class TypeCastException extends ClassCastException {
    public TypeCastException(String msg) {
        super(msg);
    }
}
