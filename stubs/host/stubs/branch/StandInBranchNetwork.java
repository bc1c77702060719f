/*
 * Stand-in for the network layer of the app's deep-link SDK, which talks HTTPS to its own server only.
 * A Robolectric shadow of the SDK's URL-connection client, registered in robolectric.properties, sends
 * each call to the stand-in server on this machine instead (the app.baseUrl setting + "branch/", over
 * plain HTTP), with the same path, method and JSON body, and hands back the server's status and body.
 */
package stubs.branch;

import io.branch.referral.BranchError;
import io.branch.referral.network.BranchRemoteInterface.BranchRemoteException;
import io.branch.referral.network.BranchRemoteInterface.BranchResponse;
import io.branch.referral.network.BranchRemoteInterfaceUrlConnection;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BranchRemoteInterfaceUrlConnection.class)
public class StandInBranchNetwork {

    @Implementation
    protected BranchResponse doRestfulGet(String url) throws BranchRemoteException {
        return send(url, null);
    }

    @Implementation
    protected BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
        return send(url, payload);
    }

    private static BranchResponse send(String url, JSONObject payload) throws BranchRemoteException {
        String baseUrl = System.getProperty("app.baseUrl");
        if (baseUrl == null) throw new BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY);
        URI uri = URI.create(url);
        String path = uri.getRawPath().replaceFirst("^/", "") + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "branch/" + path).openConnection();
            if (payload != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return new BranchResponse(body, status);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY);
        }
    }
}
