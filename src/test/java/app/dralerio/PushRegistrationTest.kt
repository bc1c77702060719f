package app.dralerio

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.inbox.ApiClient
import app.inbox.InboxDatabase
import com.bumptech.glide.l_2
import com.dalvoza.toyotasmartgo.ui.NotificationService
import endpoints.PushEndpoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRegistrationTest {
    private lateinit var server: StandInServer
    /**
     * Read when the test instance is built, before setUp overwrites the property, so tearDown can
     * put back the earlier value or clear it.
     */
    private val baseUrlBefore: String? = System.getProperty("app.baseUrl")
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read opens the default preferences file (package name + "_preferences",
     * private mode) that the registration writes to.
     */
    private val prefs get() = context.getSharedPreferences(context.packageName + "_preferences", 0)

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // The app reads its base URL from this property, so it must be set before the ApiClient
        // below is created.
        System.setProperty("app.baseUrl", server.baseUrl())
        // The SDK's singletons outlive a test; each test starts from a new app.
        DraleRioManager.instance = null; PushStorage.instance = null
        ApiClient.instance = null; InboxDatabase.instance = null
        // A registering flag left true by an earlier test would stand for a registration still
        // running.
        DraleRioManager.fcmToken = null; DraleRioManager.registering = false
        // What MainActivity.setSdkRegisterFlow sets up
        DraleRioManager.info = l_2(1).apply { a = "YOUR_APP_ID"; b = "2" }
        // The ApiClient is created fresh here (the instance was cleared above) and looks up the
        // server URL resource by its name.
        val serverUrl = ApiClient.getInstance(context).getStringByName("string/hipushcoresdk_app_server_url")
        PushEndpoints.registerUrl = "$serverUrl/api/register/addregister"
        PushEndpoints.notSentMessagesUrl = "$serverUrl/api/message/GetNotSentMessages"
    }

    @After
    fun tearDown() {
        // Stops this test's server before the property is restored.
        server.stop()
        // other tests' app stays pointed at their server
        if (baseUrlBefore == null) System.clearProperty("app.baseUrl") else System.setProperty("app.baseUrl", baseUrlBefore)
    }

    @Test
    fun refusedRegisterStopsAfterItsTriesAndTheNextTokenRegisters() {
        // A path the server does not serve, so every register try is refused.
        PushEndpoints.registerUrl = server.baseUrl() + "api/register/missing"
        DraleRioManager.getInstance(context).registerToAppServer2("fcm-token-1")
        // The flag clears only after the register tries have failed, when RegisterTask's onFailure
        // runs.
        waitFor { !DraleRioManager.registering }
        // -1 is the default, so no register id was stored.
        assertEquals(-1L, prefs.getLong("REG_ID", -1))

        // The same flow aimed at the path the server answers.
        PushEndpoints.registerUrl = server.baseUrl() + "api/register/addregister"
        DraleRioManager.getInstance(context).registerToAppServer2("fcm-token-2")
        // A positive REG_ID means the success answer has been parsed and stored.
        waitFor { prefs.getLong("REG_ID", -1) > 0 }
        // The token is stored in the same edit as REG_ID, so it must be the second token, not the
        // refused first one.
        assertEquals("fcm-token-2", prefs.getString("FCM_TOKEN", ""))
    }

    @Test
    fun anUnchangedTokenDoesNotKeepTheNextNewTokenFromRegistering() {
        // Builds the notification service and takes it through its creation, as the system would.
        val push = Robolectric.setupService(NotificationService::class.java)
        push.onNewToken("fcm-token-1")
        // The first token has to be registered before the repeat, so the repeat can be skipped as
        // already registered.
        waitFor { prefs.getString("FCM_TOKEN", "") == "fcm-token-1" }
        // the same token again is registered already: nothing goes out
        push.onNewToken("fcm-token-1")
        push.onNewToken("fcm-token-2")
        // The new token has to register even though the repeated one just before it sent nothing.
        waitFor { prefs.getString("FCM_TOKEN", "") == "fcm-token-2" }
        // The preference and the push store must hold the same register id after the second
        // registration.
        assertEquals(prefs.getLong("REG_ID", -1), PushStorage.getInstance(context).registerId)
    }

    // Volley answers on the main looper, which the test thread runs.
    private fun waitFor(condition: () -> Boolean) {
        // A 10-second deadline; check throws IllegalStateException("timed out") once it has
        // passed.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the queued main-looper work, where the network answers are delivered, then
            // sleeps briefly so background threads can progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
