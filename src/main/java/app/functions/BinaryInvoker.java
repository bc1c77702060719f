/*
 * Untyped function contract that takes two Object arguments and returns an Object.
 */
package app.functions;

public interface BinaryInvoker {
   Object invoke(Object arg1, Object arg2);
}
