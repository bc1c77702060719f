/*
 * Stand-in for the way to Google's Remote Config service, which no run here reaches (the app's Firebase
 * settings are placeholders, so the SDK gets no installation token to fetch with). A Robolectric shadow of
 * the SDK's fetch handler, registered in robolectric.properties, fetches the project's template from the
 * stand-in server on this machine (app.baseUrl + "remote-config/fetch") instead. With a template published,
 * its entries are cached as the fetched configs, as the handler does, so that activating puts them in force;
 * with none (the stand-in's start), the fetch brings no values and the in-app defaults
 * (R.xml.remote_config_defaults) stay.
 */
package stubs.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(ConfigFetchHandler.class)
public class StandInConfigFetch {
    @RealObject private ConfigFetchHandler handler;

    @Implementation
    protected Task<ConfigFetchHandler.FetchResponse> fetch(long minimumFetchIntervalInSeconds) throws JSONException {
        String baseUrl = System.getProperty("app.baseUrl");
        JSONObject entries;
        try {
            entries = baseUrl == null ? null : fetchTemplate(baseUrl).optJSONObject("entries");
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        if (entries == null) return Tasks.forResult(null);
        ConfigContainer fetched = ConfigContainer.newBuilder().replaceConfigsWith(entries).withFetchTime(new Date()).build();
        ConfigCacheClient fetchedConfigsCache = ReflectionHelpers.getField(handler, "fetchedConfigsCache");
        return fetchedConfigsCache.put(fetched)
                .onSuccessTask(configs -> Tasks.forResult(ConfigFetchHandler.FetchResponse.forBackendUpdatesFetched(configs, null)));
    }

    private static JSONObject fetchTemplate(String baseUrl) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "remote-config/fetch").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
