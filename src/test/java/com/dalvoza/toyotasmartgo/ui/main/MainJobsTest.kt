/*
 * Robolectric tests that start MainActivity against AppHost's server and check the app-wide work
 * it does. That work covers sign-in through callback links, push messages and token registration,
 * notification taps, start-up checks such as location, updates and screenshots, and sales or car
 * links from Firebase Dynamic Links and Branch. Every test goes through screen or start, which
 * installs AppHost, fixes the device's ANDROID_ID and lets pending work settle after setup.
 * Results are read back from the server's store, from shared preferences and from the activity
 * starts the shadows record. Waits are bounded loops of AppHost.settle, and started drains
 * recorded starts, so each intent is seen once.
 */
package com.dalvoza.toyotasmartgo.ui.main

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.WindowManager
import android.widget.Button
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.dralerio.PushStorage
import app.inbox.ApiClient
import app.inbox.InboxDatabase
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.NotificationService
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.SimpleDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog.AppTermsDialog
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListActivity
import com.dalvoza.toyotasmartgo.ui.util.AiMatchingManager
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.EntryPointAccessors
import io.branch.referral.Branch
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The app-wide jobs of MainActivity: sign-in, push, notification taps, start checks and links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MainJobsTest {
    /**
     * Touches AppHost.server once before any test in the class, so whatever its first access sets
     * up is ready before the first activity starts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppHost.server
        }
    }

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun start(intent: Intent? = null): MainActivity = screen(intent).get()

    /** The started and settled MainActivity's controller, for the cases that recreate or background it. */
    private fun screen(intent: Intent? = null): ActivityController<MainActivity> {
        AppHost.install()
        // A fixed ANDROID_ID keeps the device identity the app reports the same in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // setup() takes the activity through create, start, resume and visible. The settle
        // afterwards lets work queued during start-up finish before the test reads results.
        return controller.setup().also { AppHost.settle() }
    }

    /** The activities [activity] started, in order. */
    private fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** The app's analytics instance id, as the measurement gives it. */
    private fun instanceId(): String = FirebaseAnalytics.getInstance(app).appInstanceId.also { AppHost.settle() }.result

    /** Taps the favourites button signed out, signs in at its gate and gives the favourites screen the app then starts. */
    private fun favouritesAfterSignIn(): Intent {
        val home = start()
        home.findViewById<Button>(R.id.favoriteButton).performClick()
        AppHost.settle()
        // The favourites intent is looked for among the starts of the activity AppHost.logIn
        // returns, not among those of home.
        return started(AppHost.logIn(home, "0912345678")).first { it.component?.className == CarFavoriteListActivity::class.java.name }
    }

    /**
     * Wraps the push fields with MainActivity.createIntent and sets the VIEW action, as the
     * notification-tap cases below need.
     */
    private fun intentOf(bundle: Bundle) = MainActivity.createIntent(app, bundle).setAction(Intent.ACTION_VIEW)

    @Test
    fun signInFromTheFavouriteGateLogsInAndOpensTheFavourites() {
        val home = start()
        home.findViewById<Button>(R.id.favoriteButton).performClick()
        AppHost.settle()
        val main = AppHost.logIn(home, "0912345678")
        AppHost.settle()
        // The member is found by account number and must own at least one device record, which
        // shows that the sign-in also bound this device to the member.
        val member = AppHost.server.store.members.values.first { it.account == "0912345678" }
        assertTrue(AppHost.server.store.devices.values.any { it.memberSeq == member.seq })
        assertTrue(started(main).any { it.component?.className == CarFavoriteListActivity::class.java.name })
        // signed in, the app sends its analytics instance id to the pixel
        assertTrue(AppHost.server.store.pixels.contains(instanceId()))

        // a callback whose code the server never gave signs nobody in
        val devices = AppHost.server.store.devices.values.count { it.memberSeq != null }
        val wrong = start(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://auth_callback.example?code=wrong&memberSeq=1")))
        assertFalse(started(wrong).any { it.component?.className == CarFavoriteListActivity::class.java.name })
        assertEquals(devices, AppHost.server.store.devices.values.count { it.memberSeq != null })

        // the re-auth callback signs the member out: the favourite gate asks for the login page again
        val signedOut = start(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://re_auth_callback.example")))
        signedOut.findViewById<Button>(R.id.favoriteButton).performClick()
        AppHost.settle()
        // Signed out, the gate opens the login page as an intent whose data scheme begins with
        // "http", so both http and https links match.
        assertTrue(started(signedOut).any { it.data?.scheme?.startsWith("http") == true })
    }

    @Test
    fun pushMessageBecomesANotificationThatOpensTheApp() {
        val data = Bundle().apply { putString("Title", "Spring sale"); putString("Content", "Low rates"); putString("MessageTypeCode", "03") }
        // The message is built straight from a Bundle and handed to the service, so no Firebase
        // delivery is involved.
        Robolectric.setupService(NotificationService::class.java).onMessageReceived(RemoteMessage(data))
        // single() also checks that exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Spring sale", shadowOf(notification).contentTitle)
        // The tap's saved intent must reopen MainActivity and still carry the message type code
        // from the push data.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("03", tap.getStringExtra("MessageTypeCode"))
    }

    @Test
    fun twoPushMessagesEachOpenTheirOwnData() {
        val service = Robolectric.setupService(NotificationService::class.java)
        for ((title, type) in listOf("News" to "02", "Spring sale" to "03")) {
            service.onMessageReceived(RemoteMessage(Bundle().apply { putString("Title", title); putString("MessageTypeCode", type) }))
            // the notification id comes from the clock in milliseconds
            Thread.sleep(2)
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Two notifications remain only when their ids differ. With equal ids and no tag, the
        // second would replace the first and the size would be 1.
        assertEquals(2, notifications.size)
        // Matched by title, so the check does not depend on the order in which the manager lists
        // notifications.
        val first = notifications.single { shadowOf(it).contentTitle == "News" }
        assertEquals("02", shadowOf(first.contentIntent).savedIntent.getStringExtra("MessageTypeCode"))
    }

    @Test
    fun newPushTokenRegistersTheDeviceWithThePushServer() {
        start()
        // the push console's message for the app, sent before this device registered, comes into its inbox with the registration
        val console = URL(AppHost.server.baseUrl() + "api/message/AddMessage").openConnection() as HttpURLConnection
        console.requestMethod = "POST"
        console.doOutput = true
        console.outputStream.use { it.write("AppId=${app.getString(R.string.hipushcoresdk_app_id)}&Title=Hello".toByteArray()) }
        assertEquals(200, console.responseCode)
        Robolectric.setupService(NotificationService::class.java).onNewToken("fcm-token-1")
        // The name packageName + "_preferences" with mode 0 (private) is the app's default shared
        // preferences file, which is where FCM_TOKEN is read from here.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        // Reads every Title in the inbox database's Message table; use closes the cursor once the
        // rows are collected.
        fun inbox() = InboxDatabase.getInstance(app).readableDatabase.rawQuery("SELECT Title FROM Message", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // A bounded wait of at most 100 single settles that stops early once both the token and
        // the message are in. The loop never fails by itself; the assertions below fail if the
        // values never arrive.
        repeat(100) { if (prefs.getString("FCM_TOKEN", "") != "fcm-token-1" || "Hello" !in inbox()) AppHost.settle(1) }
        assertEquals("fcm-token-1", prefs.getString("FCM_TOKEN", ""))
        assertTrue(PushStorage.getInstance(app).registerId > 0L)
        assertTrue(inbox().contains("Hello"))
    }

    @Test
    fun aPushTokenStoredBeforeTheStartRegistersTheDevice() {
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        prefs.edit().putString("FCM_TOKEN", "fcm-token-0").commit()
        start()
        // Waits, for at most 100 settles, for a positive REG_ID. The default of -1 keeps a missing
        // value below the threshold, so the loop keeps settling until one is stored.
        repeat(100) { if (prefs.getLong("REG_ID", -1) <= 0L) AppHost.settle(1) }
        assertTrue(PushStorage.getInstance(app).registerId > 0L)
    }

    @Test
    fun aRecreatedStartShowsEachPushSdkMessageOnce() {
        val controller = screen()
        // Recreation destroys the first instance and creates a second, so the broadcast below
        // checks that only one of them reacts.
        controller.recreate()
        AppHost.settle()
        val before = ShadowToast.shownToastCount()
        ApiClient.getInstance(app).broadcastMessage("註冊到主機...")
        AppHost.settle(2)
        // Exactly one more toast is expected: a listener still held by the destroyed instance
        // would raise the count by two.
        assertEquals(before + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun startReportsThePushRegisterIdAndAsksForNotificationsAfterLocation() {
        val main = start()
        // the person denies location: no position is sent, and the notification permission is asked next
        val location = shadowOf(main).nextStartedActivityForResult
        val names = location.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertTrue("android.permission.ACCESS_FINE_LOCATION" in names)
        // Answering with PERMISSION_DENIED for every requested name acts as the person refusing
        // location.
        shadowOf(main).receiveResult(location.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
        AppHost.settle(2)
        // Collects every permission name from the later permission requests. The list doubles as
        // the assertion message, so a failure shows what was actually asked.
        val asked = started(main).filter { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            .flatMap { it.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty().toList() }
        assertTrue(asked.toString(), "android.permission.POST_NOTIFICATIONS" in asked)
        // Waits up to 80 settles for any device on the server to hold a register id, then checks
        // it equals the id PushStorage keeps.
        repeat(80) { if (AppHost.server.store.devices.values.none { it.registerId != null }) AppHost.settle(1) }
        assertTrue(AppHost.server.store.devices.values.any { it.registerId == PushStorage.getInstance(app).registerId.toString() })
    }

    @Test
    fun notificationTapsOpenTheirPages() {
        // Type 02 with category 2 must start both the notification list and its content page.
        val content = Bundle().apply { putString("MessageTypeCode", "02"); putString("CategoryCode", "2"); putString("Page2Title", "7"); putString("Title", "News") }
        val list = started(start(intentOf(content))).map { it.component?.className }
        assertTrue(list.toString(), list.containsAll(listOf(NotificationListActivity::class.java.name, NotificationListContentActivity::class.java.name)))

        // Type 03 opens the car model page, and the Page3Content value 1001 must arrive as
        // ARG_CAR_NO.
        val car = Bundle().apply { putString("MessageTypeCode", "03"); putString("Page3Title", "2"); putString("Page3Content", "1001") }
        val carPage = started(start(intentOf(car))).first { it.component?.className == CarModelInfoActivity::class.java.name }
        assertEquals("1001", carPage.getStringExtra(CarModelInfoActivity.ARG_CAR_NO))

        // an unknown category is ignored
        val unknown = Bundle().apply { putString("MessageTypeCode", "02"); putString("CategoryCode", "9") }
        assertTrue(started(start(intentOf(unknown))).none { it.component?.className == NotificationListActivity::class.java.name })
    }

    @Test
    fun foregroundRestartsTheMatchingTimerAndClearsTheMatchBackgroundStopsIt() {
        start()
        // The process lifecycle is driven by hand through its LifecycleRegistry, so ON_STOP and
        // ON_START act as the app going to the background and coming back, without touching the
        // activity.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val stoppedAt = AiMatchingManager.matchingTimer
        // Three seconds of main-looper time pass while the process is stopped; an unchanged timer
        // shows that going to the background stopped it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(stoppedAt, AiMatchingManager.matchingTimer)
        // The preferences behind the app's injected preference manager are reached through the
        // Hilt entry point, so the test reads the same store the app writes.
        val preferences = (EntryPointAccessors.fromApplication(app, BaseViewModel.IBaseViewModel::class.java)
            .preferenceManager as EncryptedPreferenceStore).preferences
        preferences.edit().putBoolean("aiMatched", true).commit()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The default of true makes this check fail if the key is left set, so it proves the
        // foreground start cleared aiMatched.
        assertFalse(preferences.getBoolean("aiMatched", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // 57 is the value the restarted timer must show after three more seconds of main-looper
        // time.
        assertEquals(57, AiMatchingManager.matchingTimer)
    }

    @Test
    fun startShowsTheUnreadMarkAndSendsAnalytics() {
        // A leftover userlog file is written before start, and the app's start-up must delete it.
        File(app.filesDir, "userlog").writeText("x")
        val main = start()
        assertTrue(main.findViewById<android.view.View>(R.id.ivUnreadNotification).isShown)
        assertFalse(File(app.filesDir, "userlog").exists())
        val pseudoId = instanceId()
        // The pseudo id is the analytics instance id. It must be non-empty and stored on some
        // device record on the server.
        assertTrue(pseudoId.isNotEmpty() && AppHost.server.store.devices.values.any { it.pseudoId == pseudoId })
    }

    @Test
    fun screenshotsAreBlockedAndTheAlertShowsOnSettingsWhenSignedIn() {
        val home = start()
        // Infix and binds tighter than !=, so this checks that FLAG_SECURE is among the window
        // flags.
        assertTrue(home.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // Signals a new external image as a screenshot would. Signed out and on home, no
        // SimpleDialogFragment may appear.
        home.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        AppHost.settle(2)
        assertTrue(home.supportFragmentManager.fragments.none { it is SimpleDialogFragment })
        home.findViewById<Button>(R.id.favoriteButton).performClick()
        AppHost.settle()
        val main = AppHost.logIn(home, "0912345678")
        AppHost.agreeToTerms(main)
        // After sign-in and agreeing to the terms, the settings tab is selected; there, the same
        // signal must show exactly one alert containing the screen_shot text.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navSettings
        AppHost.settle()
        main.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        AppHost.settle(2)
        val alert = main.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single()
        assertTrue(AppHost.visibleTexts(alert.requireDialog().window!!.decorView).contains(main.getString(R.string.screen_shot)))
    }

    @Test
    fun redeemGiftLinkOpensTheGiftList() {
        val main = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/redeem-gift?id=5")))
        assertTrue(started(main).any { it.component?.className == RedeemGiftListActivity::class.java.name })
    }

    @Test
    fun dynamicLinksRegisterTheSalesQrDownloadOrOpenTheCar() {
        val link = Intent(Intent.ACTION_VIEW)
        // The link data is serialized into the intent under the Dynamic Links extra key, so the
        // SDK reads it as if a dynamic link had opened the app.
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(null, "https://link.example/sales/D01/B01/S/S1/E1001", 0, 0L, null, null),
            link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA",
        )
        val before = AppHost.server.store.qrDownloads.size
        start(link)
        // Each sales link adds one QR download record, and its salesCode is the link's last path
        // segment, E1001.
        assertEquals(before + 1, AppHost.server.store.qrDownloads.size)
        assertEquals("E1001", AppHost.server.store.qrDownloads.last().get("salesCode").asString)

        val carLink = Intent(Intent.ACTION_VIEW)
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(null, "https://link.example/car-info?carNo=1001", 0, 0L, null, null),
            carLink, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA",
        )
        val carPage = started(start(carLink)).first { it.component?.className == CarModelInfoActivity::class.java.name }
        assertEquals("1001", carPage.getStringExtra(CarModelInfoActivity.ARG_CAR_NO))
    }

    @Test
    fun aNewerPublishedVersionAsksForTheUpdateBeforeTheTerms() {
        // A published version of 1.5.0 in remote config is what makes the update prompt appear at
        // start.
        AppHost.server.store.remoteConfig["android_latest_version"] = "1.5.0"
        try {
            val main = start()
            val update = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(update.isShowing)
            // The dialog is not cancelable and no terms dialog exists yet, so the update has to be
            // dealt with before the terms appear.
            assertFalse(shadowOf(update).isCancelable)
            assertTrue(main.supportFragmentManager.fragments.none { it is AppTermsDialog })
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The click posts work to the main looper; idling runs that work before the recorded
            // starts and the finishing state are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(started(main).any { it.data?.toString() == "https://play.google.com/store/apps/details?id=${app.packageName}" })
            assertTrue(main.isFinishing)
        } finally {
            AppHost.server.store.remoteConfig.clear()
            FirebaseRemoteConfig.getInstance().reset()
            AppHost.settle()
        }
    }

    @Test
    fun branchLinksRegisterTheSalesQrDownloadOrOpenTheCar() {
        // a plain start's session has a link of its own too, so the SDK takes its session data
        start()
        assertTrue(Branch.getInstance().latestReferringParams.has("+clicked_branch_link"))
        val before = AppHost.server.store.qrDownloads.size
        // The Branch link carries the sales fields as query parameters, and sales_code E1001 ends
        // up as the record's salesCode.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.app.link/sales_qrcode?dealer_code=D01&branch_code=B01&branch_type=S&section_code=S1&sales_code=E1001")))
        assertEquals(before + 1, AppHost.server.store.qrDownloads.size)
        assertEquals("E1001", AppHost.server.store.qrDownloads.last().get("salesCode").asString)

        val carPage = started(start(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.app.link/car_info?carNo=1001"))))
            .first { it.component?.className == CarModelInfoActivity::class.java.name }
        assertEquals("1001", carPage.getStringExtra(CarModelInfoActivity.ARG_CAR_NO))
    }

    @Test
    fun aBranchLinkThatComesWhileTheAppIsInTheBackgroundOpensItsCar() {
        val controller = screen()
        // Pause and stop put the activity in the background before the link arrives through
        // newIntent. The restart, start and resume path then has to open the car.
        controller.pause().stop()
        AppHost.settle()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.app.link/car_info?carNo=1002")))
        controller.restart().start().resume()
        AppHost.settle()
        assertTrue(started(controller.get()).any { it.getStringExtra(CarModelInfoActivity.ARG_CAR_NO) == "1002" })
    }

    @Test
    fun expiredSignInLogsOutAndRestartsTheApp() {
        val favourites = favouritesAfterSignIn()
        // Revoking every token makes the next signed-in call fail as an expired sign-in.
        AppHost.server.store.tokens.values.forEach { it.revoked = true }
        val list = AppHost.open<CarFavoriteListActivity>(favourites)
        // The alert is a child fragment of one of the list's fragments, so the search goes one
        // level down.
        val dialog = list.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MaterialButtonAlertDialog>().single()
        dialog.requireView().findViewById<Button>(R.id.second_button).performClick()
        AppHost.settle(5)
        // The last MainActivity start must carry FLAG_ACTIVITY_CLEAR_TASK, so the whole task is
        // replaced by a fresh home screen.
        val restart = started(list).last { it.component?.className == MainActivity::class.java.name }
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun anExpiredSignInIsRenewedAndTheCallRunsAgain() {
        val favourites = favouritesAfterSignIn()
        val preferences = (EntryPointAccessors.fromApplication(app, BaseViewModel.IBaseViewModel::class.java)
            .preferenceManager as EncryptedPreferenceStore).preferences
        val expired = preferences.getString("membershipToken", null)!!
        // expiresAt of 0 marks the stored membership token as expired without revoking it.
        AppHost.server.store.tokens[expired]!!.expiresAt = 0
        val list = AppHost.open<CarFavoriteListActivity>(favourites)
        // No alert may appear: the expired token has to be renewed and the call repeated instead
        // of asking the member to sign in again.
        assertTrue(list.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is MaterialButtonAlertDialog })
        val renewed = preferences.getString("membershipToken", null)!!
        assertTrue(AppHost.server.store.tokens[expired]!!.revoked)
        // The new token must differ from the old one and must not be revoked, while the old one is
        // revoked.
        assertFalse(renewed == expired || AppHost.server.store.tokens[renewed]!!.revoked)
    }

    @Test
    fun radioSheetGivesTheCheckedOptionOrNoneWhenNothingIsChecked() {
        val main = start()
        val picked = mutableListOf<String?>()
        // The first pass taps child 1 (South) and the second taps nothing, so the callback should
        // receive "South" and then null.
        for (choice in listOf(1, null)) {
            val sheet = RadioGroupSheetDialogFragment.newInstance("Area", listOf(RadioButtonData("North"), RadioButtonData("South")), null) { picked += it }
            sheet.show(main.supportFragmentManager, "area")
            AppHost.settle(2)
            val view = sheet.requireDialog().window!!.decorView
            choice?.let { view.findViewById<RadioGroup>(R.id.radio_group).getChildAt(it).performClick() }
            view.findViewById<BottomButtonView>(R.id.buttons).btnPrimary!!.performClick()
            AppHost.settle(2)
        }
        assertEquals(listOf("South", null), picked)
    }
}
