package app.inbox;

import app.callback.ResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a failed request's HTTP status (-1 without an answer) and error to the listener; fetchUrl
 * builds it with kind 0.
 */
public final class ListenerHolder implements Response.ErrorListener {
    public final int kind;
    public final ResultCallback listener;

    public ListenerHolder(ResultCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        listener.onError(code, error.toString());
    }
}
