/*
 * Untyped function contract that takes three Object arguments and returns an Object.
 */
package app.functions;

public interface TernaryInvoker {
   Object invoke(Object arg1, Object arg2, Object arg3);
}
