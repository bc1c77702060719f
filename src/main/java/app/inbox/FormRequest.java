/*
 * A Volley POST string request (method code 1) that sends form-encoded parameters with a bearer
 * token; replies go to the given TokenCallback and failures to the ListenerHolder.
 */
package app.inbox;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.android.volley.toolbox.StringRequest;

public final class FormRequest extends StringRequest {
    public final String token;
    public final Map params;

    public FormRequest(String url, TokenCallback callback, ListenerHolder listener, String token, Map params) {
        super(1, url, callback, listener);
        this.token = token;
        this.params = params;
    }

    @Override // s0.i_2
    public final HashMap getHeaders() {
        HashMap headers = new HashMap();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    // Replaces null values with empty strings before the form is sent.
    @Override // s0.i_2
    public final Map getParams() {
        Object params = this.params;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) params).entrySet()) {
            if (entry.getValue() == null) {
                ((Map) params).put(entry.getKey(), "");
            }
        }
        // This is the same map that was passed to the constructor, so each null replaced with ""
        // also shows in the caller's map.
        return (Map) params;
    }
}
