/*
 * Drives the settings tab of MainActivity under Robolectric against AppHost.server, and checks
 * both what the screens show and what the server's store records. Every test starts a fresh
 * install with its own android_id, so the store gets a separate device entry for each run.
 * Navigation is checked by reading the shadow's queue of started intents and building the named
 * activity with that same intent. AppHost.settle follows every click so that pending work finishes
 * before the next lookup; the helpers rely on that order and read views only after it.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentActivity
import com.dalvoza.toyotasmartgo.ui.main.terms.PdfViewFragment
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.maps.StandInMapFragment
import stubs.server.Store

/** The settings ("More") tab's jobs and the sign-out, from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SettingsJobsTest {
    /**
     * Reads AppHost.server once, before any test in the class runs, so whatever its first access
     * does happens before the first activity is built.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppHost.server
        }
    }

    /**
     * A getter, so each read goes through AppHost.server again instead of keeping a store captured
     * when the test object was built.
     */
    private val store get() = AppHost.server.store

    /** The app from its start, on a device of its own (a device has an android_id; the app's device token comes from it). */
    private fun start(device: String, intent: Intent? = null): MainActivity {
        // Order matters: the install comes first, then the android_id is written before
        // MainActivity is built, so the first launch already sees this test's device string. Tests
        // pass distinct strings ("s1", "s2", ...) so that the store's new device entry can be
        // picked out.
        AppHost.install()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AppHost.settle()
        return main
    }

    private fun settingsTab(main: MainActivity): MainActivity {
        // Selecting the item on the bottom navigation is what switches to the settings tab; settle
        // lets that switch and its loads run before any view is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navSettings
        AppHost.settle()
        return main
    }

    /** Signs in from the settings tab's login button, as a person does; returns the settings tab of the app the login returns to. */
    private fun signedIn(device: String): MainActivity {
        val main = settingsTab(start(device))
        // The login button starts the sign-in; AppHost.logIn completes it from this activity and
        // hands back the activity the login returns to.
        main.findViewById<View>(R.id.logout_or_login_button).performClick()
        AppHost.settle()
        // The trailing loop drains every intent the sign-in left on the started-activity queue, so
        // a later started() call sees only what the test's own clicks start.
        return settingsTab(AppHost.logIn(main).also { AppHost.agreeToTerms(it) }).also { while (shadowOf(it).nextStartedActivity != null) Unit }
    }

    private fun started(from: Activity): Intent {
        // Skips queued intents that name no component unless they are ACTION_VIEW. For example, a
        // queue holding an action-only intent and then a view intent for a page returns the view
        // intent. An empty queue reaches error and throws.
        var intent = shadowOf(from).nextStartedActivity
        while (intent != null && intent.component == null && intent.action != Intent.ACTION_VIEW) intent = shadowOf(from).nextStartedActivity
        return intent ?: error("nothing was started")
    }

    /** The activity that [from] started, started with the app's own intent. */
    private fun follow(from: Activity): Activity {
        // Assumes the started intent names a component; an ACTION_VIEW intent without one fails on
        // the !! below.
        val intent = started(from)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Builds the named class with the very intent the app started, so the new screen receives
        // its extras; setup runs create, start and resume before the settle.
        return Robolectric.buildActivity(cls, intent).setup().get().also { AppHost.settle() }
    }

    private fun click(from: Activity, id: Int): Activity {
        // Click, settle, then follow; a click that starts nothing makes started throw, so this
        // helper is only for rows that open a screen.
        from.findViewById<View>(id).performClick()
        AppHost.settle()
        return follow(from)
    }

    private fun texts(activity: Activity) = AppHost.visibleTexts(activity.window.decorView)

    private fun list(activity: Activity): RecyclerView = find(activity.window.decorView)!!

    /**
     * Depth-first, returning the first RecyclerView met in child order; a screen with several
     * lists yields the first one only.
     */
    private fun find(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Works only for positions whose view holders are bound, that is laid out in the w360dp-h740dp
     * window; for any other position the !! throws.
     */
    private fun item(activity: Activity, position: Int): View = list(activity).findViewHolderForAdapterPosition(position)!!.itemView

    /** The dialog a screen shows (in the activity or one of its fragments). */
    private fun dialog(activity: FragmentActivity): DialogFragment =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().single()

    /**
     * Depth-first; any() stops at the first TextView whose whole text equals the string, so at
     * most one view is clicked. The result says whether one matched; the click's own return value
     * is dropped.
     */
    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Signed out, the account row starts a view intent on the server's base URL. Signed in on the
     * same device string, the member's name and the sign-out label are listed instead of the login
     * label.
     */
    @Test
    fun settingsTabShowsTheMemberAndOpensEachRowsScreen() {
        val out = settingsTab(start("s1"))
        assertTrue(texts(out).containsAll(listOf(out.getString(R.string.settings_account), out.getString(R.string.settings_login))))
        out.findViewById<View>(R.id.account_row).performClick()
        AppHost.settle()
        assertTrue(started(out).data.toString().startsWith(AppHost.server.baseUrl()))

        val main = signedIn("s1")
        assertTrue(texts(main).containsAll(listOf("王小華", main.getString(R.string.settings_logout))))
        // Index 2 of compoundDrawablesRelative is the end drawable; a non-null one is what marks
        // unread notices on the row.
        assertTrue(main.findViewById<TextView>(R.id.notification_row).compoundDrawablesRelative[2] != null) // unread dot
        // started() returns the next queued intent, so each row's click is checked against its own
        // screen, one row at a time.
        for ((row, screen) in listOf(R.id.notification_row to NotificationListActivity::class.java,
            R.id.favorite_car_row to CarFavoriteListActivity::class.java)) {
            main.findViewById<View>(row).performClick()
            assertEquals(screen.name, started(main).component!!.className)
        }
    }

    /**
     * FLAG_SECURE is set by default. The switch clears it on the current window and on screens
     * opened afterwards, checked here with the exchange row's screen, and a second toggle sets it
     * again.
     */
    @Test
    fun screenshotSwitchSetsTheSecureFlagOfTheAppsScreens() {
        val main = settingsTab(start("s2"))
        // Only the FLAG_SECURE bit counts: the infix and binds tighter than !=, so this reads
        // (flags and FLAG_SECURE) != 0.
        fun secure(activity: Activity) = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        assertTrue(secure(main))
        main.findViewById<CompoundButton>(R.id.screenshot_switch).performClick()
        AppHost.settle()
        assertFalse(secure(main))
        assertFalse(secure(click(main, R.id.exchange_row)))
        main.findViewById<CompoundButton>(R.id.screenshot_switch).performClick()
        AppHost.settle()
        assertTrue(secure(main))
    }

    @Test
    fun notificationCentreReadsDeletesAndRoutesByLink() {
        // Device keys taken before the start, so the one device this run registers can be told
        // apart from those of earlier tests.
        val before = store.devices.keys.toSet()
        val centre = click(settingsTab(start("s3")), R.id.notification_row)
        // single() fails if the start registered no device or more than one.
        val device = store.devices.filterKeys { it !in before }.values.single()
        // The centre lists the seed's notices in reverse order, and the taps below depend on it:
        // position 0 is notice "4" and position 1 is notice "3".
        val titles = store.seed.getAsJsonArray("notifications").map { it.asJsonObject["title"].asString }.reversed()
        assertTrue(texts(centre).containsAll(titles))
        fun open(position: Int): String {
            (item(centre, position) as SwipeLayout).surfaceView.performClick()
            AppHost.settle()
            return started(centre).component!!.className
        }
        // A tap marks the notice read and opens what its link type names.
        assertEquals(NotificationListContentActivity::class.java.name, open(0))
        // Only the opened notice is recorded as read, keyed by its id.
        assertEquals(setOf("4"), device.readAt.keys)
        assertEquals(CarModelInfoActivity::class.java.name, open(1))
        // Deleting position 1 removes notice "3" from the server's device record and from the
        // list, so the rows after it move up by one.
        item(centre, 1).findViewById<View>(R.id.layoutDelete).performClick()
        AppHost.settle()
        assertEquals(setOf("3"), device.deleted)
        assertFalse(texts(centre).contains(titles[1]))
        centre.findViewById<View>(R.id.menu_read_all_messages).performClick()
        AppHost.settle()
        // After read-all, every seeded id is recorded as read.
        assertEquals(setOf("1", "2", "3", "4"), device.readAt.keys)
        // After the delete, positions 1 and 2 hold the older notices, whose link types lead to the
        // appointment screen and to the web screen.
        assertEquals(OrderCarAppointmentActivity::class.java.name, open(1))
        assertEquals(WebviewActivity::class.java.name, open(2))
    }

    @Test
    fun notificationContentShowsTheNoticeAndReportsTheOpen() {
        val before = store.devices.keys.toSet()
        val centre = click(settingsTab(start("s4")), R.id.notification_row)
        (item(centre, 0) as SwipeLayout).surfaceView.performClick()
        AppHost.settle()
        // The tap started the content screen; follow builds it with that intent, so it shows the
        // tapped notice.
        val content = follow(centre)
        assertTrue(texts(content).contains("保養提醒"))
        // The body is checked through the WebView shadow's last loaded data, not through visible
        // texts, because it is loaded as HTML data.
        assertTrue(shadowOf(content.findViewById<WebView>(R.id.web_view)).lastLoadData.data.contains("定期保養讓愛車維持最佳狀態。"))
        assertTrue(clickText(content.window.decorView, content.getString(R.string.notification_content_button)))
        AppHost.settle()
        assertEquals(WebviewActivity::class.java.name, started(content).component!!.className)
        // The new device has exactly one track, and its id is that of the opened notice.
        assertEquals(listOf("4"), store.devices.filterKeys { it !in before }.values.single().tracks.map { it["id"].asString })
    }

    @Test
    fun appointmentHistoryListsTheMembersBookingsAndShowsOneOnTheMap() {
        val member = store.members.values.first { it.account == "0912345678" }
        // The record goes into the store before sign-in and is tied to the member through
        // memberSeq, so the history loaded after sign-in includes it.
        store.appointments.add(Store.Record().apply {
            id = 9501; memberSeq = member.seq; createdAt = "2024/04/02 10:00:00"
            data.addProperty("type", "test_drive"); data.addProperty("reservation_id", "TD202404029501")
            data.addProperty("car_name", "Aster"); data.addProperty("dealer_code", "D01"); data.addProperty("branch_code", "B01")
            // one expected time of three: the detail row shows it alone
            data.add("expected_time", JsonObject().apply { addProperty("expected_time1", "2024/04/10 上午") })
        })
        val history = click(signedIn("s5"), R.id.appointment_row)
        assertTrue(texts(history).containsAll(listOf("Aster", "2024/04/02 10:00:00")))
        item(history, 0).performClick()
        AppHost.settle()
        val detail = follow(history) as AppointmentHistoryActivity
        // The message argument prints the collected texts when the check fails; the detail must
        // show an address for the dealer and branch codes, not the codes.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("Aster", "台北市信義區松仁路 1 號", "2024/04/10 上午")))
        // The map fragment keeps its markers and UI settings readable, so the test checks the
        // single marker's latitude and that scroll gestures are turned off.
        val map = (detail.supportFragmentManager.findFragmentById(R.id.map_fragment) as StandInMapFragment).map
        assertEquals(25.0330, map.markers().single().position.latitude, 1e-6)
        assertEquals(false, map.uiSettings["ScrollGesturesEnabled"])
    }

    @Test
    fun orderHistoryListsTheMembersOrdersAndShowsOneWithTheBuyerMasked() {
        val member = store.members.values.first { it.account == "0912345678" }
        // Status init with a paid amount: the list shows the order-now label followed by the
        // amount, and the detail shows the order-money label followed by the amount.
        store.orders.add(Store.Record().apply {
            id = 9601; memberSeq = member.seq; status = "init"; createdAt = "2024/04/01 10:00:00"
            data.addProperty("order_id", "PO202404019601"); data.addProperty("car_name", "Volta")
            data.addProperty("car_type", "Volta 前驅長程版"); data.addProperty("car_color", "冰川白")
            data.addProperty("dealer_code", "D01"); data.addProperty("branch_code", "B01")
            data.addProperty("name", "王小華"); data.addProperty("mobile", "0912345678"); data.addProperty("paid_amount", "30000")
            data.add("gifts", JsonArray().apply { add("家用充電座") })
        })
        val orders = click(signedIn("s6"), R.id.payment_row)
        assertTrue(texts(orders).containsAll(listOf("PO202404019601", orders.getString(R.string.order_now) + " 30000")))
        item(orders, 0).performClick()
        AppHost.settle()
        val detail = follow(orders)
        // Buyer fields are masked in the detail. For the ten-digit mobile the first four and last
        // three digits stay and the three between become stars; for the three-character name only
        // the middle character becomes a star.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("PO202404019601", detail.getString(R.string.order_money) + " 30000",
            "家用充電座", "台北市信義區松仁路 1 號", "王*華", "0912***678")))
    }

    @Test
    fun groupServicesOpenEachAppsPage() {
        val services = click(settingsTab(start("s7")), R.id.ht_groups_row)
        // drop(1) leaves out the first collected text, so only the three rows are compared, in
        // their order.
        assertEquals(listOf("道路救援", "保修預約", "會員中心"), texts(services).drop(1))
        item(services, 1).performClick()
        // No settle is needed before reading: the row's click starts its intent at once.
        assertEquals(AppHost.server.baseUrl() + "pages/service-booking", started(services).data.toString())
    }

    @Test
    fun memberTermsOpenTheBenefitsAndThePrivacyPolicy() {
        val terms = click(settingsTab(start("s8")), R.id.member_benefits_row)
        val seed = store.seed.getAsJsonObject("terms")
        assertTrue(clickText(terms.window.decorView, terms.getString(R.string.member_benefits_terms)))
        AppHost.settle()
        val opened = started(terms)
        // The terms type travels as a serializable extra; the cast fails if another type is sent.
        val benefits = opened.getSerializableExtra("terms_type") as TermsType.MEMBERSHIP_BENEFIT
        assertEquals(seed["memberBenefits"].asString, benefits.content)
        // the benefits page shows the text in its text view as it is: plain text, no markup
        val page = AppHost.visibleTexts(AppHost.open<TermsViewActivity>(opened).window.decorView)
        // The message argument dumps the page's texts on failure.
        assertTrue(page.toString(), benefits.content in page && page.none { "</" in it })
        assertTrue(clickText(terms.window.decorView, terms.getString(R.string.privacy)))
        AppHost.settle()
        val privacy = started(terms)
        assertEquals(WebviewActivity::class.java.name, privacy.component!!.className)
        // The privacy entry goes to the web screen, and its source_url only has to contain the
        // seeded value.
        assertTrue(privacy.getStringExtra("source_url")!!.contains(seed["privacyPolicy"].asString))
    }

    @Test
    fun redeemGiftLinkIsSavedListedAndOpened() {
        val link = "https://link.example/redeem-gift?token=s9"
        // Starting MainActivity with an ACTION_VIEW intent for the link makes it start the gift
        // list, which follow builds.
        val main = start("s9", Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val gifts = follow(main)
        // The title format is filled with an empty argument, leaving the fixed prefix that each
        // saved entry starts with.
        val saved = gifts.getString(R.string.settings_redeem_gift_title, "")
        assertEquals(1, texts(gifts).count { it.startsWith(saved) })
        item(gifts, 0).performClick()
        assertEquals(link, started(gifts).getStringExtra("source_url"))
        // The same single entry is listed from the settings tab's exchange row, so the link was
        // stored and not only shown once.
        assertEquals(1, texts(click(settingsTab(main), R.id.exchange_row)).count { it.startsWith(saved) })
    }

    @Test
    fun infoRowsOpenTheirPages() {
        val main = settingsTab(start("s10"))
        for ((row, url) in listOf(R.id.app_intro_row to R.string.web_url_app_intro, R.id.qa_row to R.string.web_url_qa,
            R.id.customer_service_row to R.string.web_url_customer_service)) {
            main.findViewById<View>(row).performClick()
            // These three rows open the web screen with the URL from string resources as
            // source_url; the secondary button below instead puts the gift-exchange URL in the
            // intent's data.
            assertEquals(main.getString(url), started(main).getStringExtra("source_url"))
        }
        main.findViewById<View>(R.id.secondary_button).performClick()
        assertEquals(main.getString(R.string.url_gift_exchange), started(main).data.toString())
    }

    @Test
    fun termsAndPrivacyRowsOpenTheServersDocuments() {
        val main = settingsTab(start("s11"))
        val terms = store.seed.getAsJsonObject("terms")
        // The pair values are key names in the seed's terms object; they are read below for the
        // expected URL.
        for ((row, url) in listOf(R.id.app_terms_row to "termsOfService", R.id.app_privacy_row to "privacyPolicyUrl")) {
            val page = click(main, row) as TermsViewActivity
            // The terms screen hosts exactly one PdfViewFragment, and its source_url argument must
            // equal the server's document URL.
            val pdf = page.supportFragmentManager.fragments.filterIsInstance<PdfViewFragment>().single()
            assertEquals(terms[url].asString, pdf.requireArguments().getString("source_url"))
        }
    }

    @Test
    fun signOutAsksFirstThenEndsTheSession() {
        val main = signedIn("m2")
        main.findViewById<View>(R.id.account_row).performClick() // the member's profile page
        AppHost.settle()
        assertTrue(started(main).data.toString().startsWith(AppHost.server.baseUrl() + "hotai/oauth/modify"))
        // Keys of the tokens not yet revoked, taken before the sign-out; cancelling must leave
        // this set unchanged.
        val live = store.tokens.filterValues { !it.revoked }.keys
        main.findViewById<View>(R.id.logout_or_login_button).performClick()
        // Dismissing the dialog is the cancel path; no token may be revoked by it.
        dialog(main).dismiss()
        AppHost.settle()
        assertEquals(live, store.tokens.filterValues { !it.revoked }.keys)
        main.findViewById<View>(R.id.logout_or_login_button).performClick()
        // The confirm button lives in the dialog's own window, so that window's decor view is
        // searched instead of the activity's.
        assertTrue(clickText(dialog(main).dialog!!.window!!.decorView, main.getString(R.string.common_btn_confirm)))
        AppHost.settle()
        // Confirming revokes exactly one token, and the tab returns to showing the login label.
        assertEquals(live.size - 1, store.tokens.filterValues { !it.revoked }.size)
        assertTrue(texts(main).contains(main.getString(R.string.settings_login)))
        // Signed in again: the member pages' profile-modified link changes nothing, their re-auth link signs out.
        main.findViewById<View>(R.id.logout_or_login_button).performClick()
        AppHost.settle()
        AppHost.logIn(main)
        fun link(host: String) = settingsTab(Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://$host"))).setup().get().also { AppHost.settle() })
        assertTrue(texts(link("modify_callback.example")).contains(main.getString(R.string.settings_logout)))
        assertTrue(texts(link("re_auth_callback.example")).contains(main.getString(R.string.settings_login)))
    }
}
