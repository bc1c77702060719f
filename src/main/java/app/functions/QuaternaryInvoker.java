/*
 * Untyped function contract that takes four Object arguments and returns an Object.
 */
package app.functions;

public interface QuaternaryInvoker {
   Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
