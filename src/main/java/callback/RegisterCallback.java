package callback;

/**
 * The end of a device registration (DraleRioManager.registerWithRetry): the push server's answer, or
 * the failure once every try is used up.
 */
public interface RegisterCallback {
    void onSuccess(String response);

    void onFailure(int code, String message);
}
