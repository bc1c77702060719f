package com.dalvoza.toyotasmartgo

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dralerio.DraleRioManager
import app.dralerio.PushStorage
import app.inbox.ApiClient
import app.inbox.InboxDatabase
import androidx.fragment.app.FragmentManager
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog.AppTermsDialog
import com.dalvoza.toyotasmartgo.ui.main.home.AdvertisementDialog
import com.google.android.gms.measurement.AppMeasurementService
import io.branch.referral.Branch
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * The host side of a run: the stand-in server on this machine with the app's base URL setting pointed at it,
 * and what a device does at an app's start that Robolectric leaves out — it creates the content providers of
 * the merged manifest, where Firebase and androidx.startup run their initializers, it gives the device its id
 * (ANDROID_ID), and it grants the install-time permissions that the manifest asks for (the runtime ones stay for
 * the person to answer).
 */
object AppHost {
    private val runtimePermissions = setOf(
        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.CALL_PHONE", "android.permission.POST_NOTIFICATIONS",
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
    )

    /** Starts the stand-in server once and points the app at it; call before the Application is made. */
    val server: StandInServer by lazy {
        StandInServer.start(Integer.getInteger("start.port", 0)).also {
            System.setProperty("app.baseUrl", it.baseUrl())
            System.setProperty("app.payUrl", it.baseUrl() + "api/pay")
        }
    }

    fun install() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_PERMISSIONS)
        // each start is a new process on a device: no singleton of the last one (push SDK, local broadcasts) is left
        DraleRioManager.instance = null; PushStorage.instance = null; ApiClient.instance = null; InboxDatabase.instance = null
        DraleRioManager.fcmToken = null; DraleRioManager.registering = false
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // nor a session of the deep-link SDK: its instance is made again for this Application, as the app's start makes it
        Branch.getInstance()?.let { old ->
            val observer = Branch::class.java.getDeclaredField("activityLifeCycleObserver").apply { isAccessible = true }.get(old)
            app.unregisterActivityLifecycleCallbacks(observer as Application.ActivityLifecycleCallbacks)
        }
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        Branch.getAutoInstance(app)
        // a device has its own id from its first start (the app's device token is read from it)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "%016x".format(Random.nextLong()))
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty().filterNot { it in runtimePermissions }.toTypedArray())
        // the analytics measurement binds its own service of the merged manifest, which Robolectric doesn't start
        val measurement = Intent("com.google.android.gms.measurement.START").setComponent(ComponentName(app, AppMeasurementService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(measurement, measurement.component,
            Robolectric.buildService(AppMeasurementService::class.java, measurement).create().get().onBind(measurement))
        info.providers?.forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /** A new start of the app on this device: [install], then MainActivity (opened with [intent], if one) until it settles. */
    fun startMain(intent: Intent? = null): MainActivity {
        install()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    /** Every fragment under [fm], each before its own children. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Opens the screen of an intent the app sent, as the system does, until it settles. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { settle() }

    /** Runs the main looper until the app's calls to the stand-in server have come back. */
    fun settle(rounds: Int = 30) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /** The person agrees to the first-run terms that the start shows, then closes the day's pop-up if one came. */
    fun agreeToTerms(main: MainActivity) {
        val terms = main.supportFragmentManager.fragments.filterIsInstance<AppTermsDialog>().single().requireDialog()
        listOf(R.id.first_check_box, R.id.second_check_box, R.id.first_button).forEach { terms.findViewById<View>(it).performClick() }
        settle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        all(main.supportFragmentManager).filterIsInstance<AdvertisementDialog>().forEach {
            it.requireDialog().findViewById<View>(R.id.image_button).performClick()
        }
        settle(5)
    }

    /** The texts a person sees on [view], top to bottom. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The member login outside the app, as a person does it: the login page that a login gate of [gate] opened
     * (the ACTION_VIEW intent it started) is fetched, with [account] signing in, and its callback link is handed
     * to MainActivity as the browser would. Returns that MainActivity once it has settled.
     */
    fun logIn(gate: Activity, account: String? = null): MainActivity {
        var page: Intent? = shadowOf(gate).nextStartedActivity
        while (page != null && !(page.action == Intent.ACTION_VIEW && page.data?.scheme?.startsWith("http") == true)) {
            page = shadowOf(gate).nextStartedActivity
        }
        val url = page?.data?.toString() ?: error("the gate opened no login page")
        val connection = URL(if (account == null) url else "$url&account=$account").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val callback = connection.getHeaderField("Location") ?: error("the login page answered ${connection.responseCode}")
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(callback)))
            .setup().get()
        settle()
        return main
    }
}
