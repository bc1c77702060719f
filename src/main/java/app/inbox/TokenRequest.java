package app.inbox;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the push server's identity endpoint for an access token with the client-credentials grant (a
 * form POST); TokenCallback kind 0 reads access_token from the answer.
 */
public final class TokenRequest extends StringRequest {

    public TokenRequest(int method, String url, TokenCallback callback, ListenerHolder listener) {
        super(method, url, callback, listener);
    }

    @Override
    protected final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        return params;
    }
}
