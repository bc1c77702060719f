package app.callback;

/**
 * The push SDK's answer to one request: the answer's text, or an HTTP status (-1 without one) and
 * the error's text.
 */
public interface ResultCallback {
    void onSuccess(String response);

    void onError(int code, String message);
}
