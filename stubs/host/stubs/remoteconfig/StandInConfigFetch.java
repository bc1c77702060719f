/*
 * Stand-in for Google's Remote Config service, which no run here reaches (the app's Firebase settings are
 * placeholders). A Robolectric shadow of the SDK's fetch handler, registered in robolectric.properties,
 * answers each fetch as the service does for a project with no template published: the fetch succeeds and
 * brings no values, so activating changes nothing and the in-app defaults (R.xml.remote_config_defaults)
 * stay in force.
 */
package stubs.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConfigFetchHandler.class)
public class StandInConfigFetch {

    @Implementation
    protected Task<ConfigFetchHandler.FetchResponse> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }
}
