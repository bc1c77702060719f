/*
 * Untyped function contract that takes one Object argument and returns an Object.
 */
package app.functions;

public interface UnaryInvoker {
   Object invoke(Object arg);
}
