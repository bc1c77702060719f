/*
 * Stand-in for the app instance id of Google Analytics for Firebase, whose measurement never answers on
 * these machines (the app's Firebase settings are placeholders, so no project's measurement runs and the
 * SDK's call never completes). A Robolectric shadow of FirebaseAnalytics, registered in
 * robolectric.properties, answers getAppInstanceId as the SDK does for a configured project: an id of 32 hex
 * digits made at the install's first call and kept in the app's storage, the same for each later call.
 */
package stubs.analytics;

import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseAnalytics.class)
public class StandInAnalyticsId {

    @Implementation
    protected Task<String> getAppInstanceId() {
        SharedPreferences storage = RuntimeEnvironment.getApplication().getSharedPreferences("stand_in_analytics", 0);
        String id = storage.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            storage.edit().putString("app_instance_id", id).apply();
        }
        return Tasks.forResult(id);
    }
}
