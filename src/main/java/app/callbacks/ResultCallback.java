/*
 * Callback contract that receives one CallbackResult through deliver.
 */
package app.callbacks;

public interface ResultCallback {
    void deliver(CallbackResult result);
}
