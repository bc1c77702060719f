/*
 * Drives the main activity from its start against the shared server. Tests tap the home-feed rows,
 * banners, shortcuts, the bell and heart buttons, and the first-run terms and pop-up dialogs, then
 * name the screen each tap started. The helpers scroll the Epoxy feed until a row is bound, pick
 * pager or list items by adapter position, and drain started intents past permission requests.
 * Between taps, AppHost.settle runs the queued work. Taps that need a member continue through
 * AppHost.logIn. Expected names and URLs come from the store's seed, with {base} replaced by the
 * store's base URL.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelFragment
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog.AppTermsDialog
import com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog.RatingDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.terms.PdfViewFragment
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** The home tab's jobs and the first-run terms, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HomeJobsTest {
    companion object {
        /**
         * Reads AppHost.server once before any test runs, so its setup happens before the first
         * activity starts.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            AppHost.server
        }
    }

    private val store get() = AppHost.server.store
    /**
     * Seed values carry a {base} placeholder, so {base}pages/survey becomes the store's baseUrl
     * followed by pages/survey.
     */
    private fun seeded(value: String) = value.replace("{base}", store.baseUrl)

    /** The next screen [a] opened, past the permission requests. */
    private fun next(a: Activity): Intent? = generateSequence { shadowOf(a).nextStartedActivity }
        .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    /**
     * The started screen's short class name, or null when there was no intent or it named no
     * component, as with an implicit URL view.
     */
    private fun screen(i: Intent?) = i?.component?.className?.substringAfterLast('.')

    private fun tap(a: Activity, v: View): Intent? {
        v.performClick()
        // settle(10) gives the tap's loads time to finish before its started intent is read.
        AppHost.settle(10)
        return next(a)
    }

    /** Scrolls the home feed until the view [id] is laid out. */
    private fun <T : View> row(a: Activity, id: Int): T {
        val feed = a.findViewById<RecyclerView>(R.id.epoxyRecycler)
        for (i in 0 until feed.adapter!!.itemCount) {
            // Looks for the view before each scroll, one adapter position at a time, so it stops
            // at the first position where the row is bound.
            a.findViewById<T>(id)?.let { return it }
            feed.scrollToPosition(i)
            AppHost.settle(3)
        }
        return a.findViewById(id)
    }

    private fun item(list: View, position: Int): View {
        // A ViewPager2's first child is its inner RecyclerView. The pager is first moved to the
        // page so that page's holder binds, while a plain RecyclerView must already have the item
        // laid out.
        val rv = if (list is ViewPager2) list.getChildAt(0) as RecyclerView else list as RecyclerView
        if (list is ViewPager2) list.setCurrentItem(position, false)
        AppHost.settle(3)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }


    /**
     * Returns the dialog window's decor view, so ids are found inside the dialog; single requires
     * exactly one dialog of type T.
     */
    private inline fun <reified T : DialogFragment> dialog(a: FragmentActivity): View =
        AppHost.fragments(a.supportFragmentManager).filterIsInstance<T>().single().dialog!!.window!!.decorView

    private fun agreeToTerms(a: MainActivity) {
        AppHost.settle(10) // the start's version check, then its terms check
        val terms = dialog<AppTermsDialog>(a)
        // Both boxes must be ticked before first_button accepts the terms.
        terms.findViewById<View>(R.id.first_check_box).performClick()
        terms.findViewById<View>(R.id.second_check_box).performClick()
        terms.findViewById<View>(R.id.first_button).performClick()
        AppHost.settle()
    }

    @Test
    fun homeShowsTheServersBrandCarsAndCarTypes() {
        val a = AppHost.startMain()
        val feed = a.findViewById<RecyclerView>(R.id.epoxyRecycler)
        // Scrolls to each position and collects the texts visible there, since only bound rows
        // have views.
        val seen = (0 until feed.adapter!!.itemCount).flatMap {
            feed.scrollToPosition(it)
            AppHost.settle(3)
            AppHost.visibleTexts(feed)
        }
        // Only seed cars that have a brand field are expected on the home feed.
        val cars = store.seed.getAsJsonArray("cars").map { it.asJsonObject }.filter { it.has("brand") }.map { it.get("name").asString }
        val types = store.seed.getAsJsonArray("carTypes").map { it.asJsonObject.get("text").asString }
        assertTrue(seen.containsAll(cars + types))
    }

    @Test
    fun bannersOpenTheirPagesASoldOutOrderAsksFirstAndAnAppPageWithoutModelIsIgnored() {
        val banners = store.seed.getAsJsonObject("home").getAsJsonArray("banners")
        // Adds an app_page banner with an empty URL and an order_page banner with click_url 1004
        // to the seed's home banners.
        val added = listOf("app_page" to "", "order_page" to "1004").map { (type, url) ->
            JsonObject().apply { addProperty("id", 9); addProperty("link_type", type); addProperty("click_url", url); addProperty("weight", 0) }
        }
        added.forEach { banners.add(it) }
        try {
            val a = AppHost.startMain()
            val pager = row<ViewPager2>(a, R.id.pager_4ba)
            // Taps every banner page in turn and records what each tap started.
            val opened = (0 until pager.adapter!!.itemCount).map { tap(a, item(pager, it)) }
            // Both lists are sorted by toString, so banner order doesn't matter; two taps start
            // nothing.
            assertEquals(listOf("WebviewActivity", "CarModelInfoActivity", "OrderCarAppointmentActivity", "PurchasableCarModelActivity", null, null).sortedBy { it.toString() },
                opened.map { screen(it) }.sortedBy { it.toString() })
            assertTrue(opened.any { it?.getStringExtra("source_url") == seeded("{base}pages/spring-event") })
            // The banner that asked first left one MaterialButtonAlertDialog, and confirming it
            // starts the order appointment screen.
            AppHost.fragments(a.supportFragmentManager).filterIsInstance<MaterialButtonAlertDialog>().single().binding!!.btnConfirm.performClick()
            AppHost.settle(10)
            assertEquals("OrderCarAppointmentActivity", screen(next(a)))
        } finally {
            // Runs even when the test fails, so later tests see the seed's original banner list.
            added.forEach { banners.remove(it) }
        }
    }

    @Test
    fun surveyPopupAfterLoginOpensTheSurveyThenTheRatingSendsItsComment() {
        val a = AppHost.startMain()
        // Accepting the terms shows the advertisement dialog; tapping its first page leads to the
        // login that comes before the survey.
        agreeToTerms(a)
        item(dialog<AdvertisementDialog>(a).findViewById<ViewPager2>(R.id.pager), 0).performClick()
        AppHost.settle(10)
        val main = AppHost.logIn(a)
        // Skips other for-result starts until the one for the web view.
        val survey = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { screen(it.intent) == "WebviewActivity" }
        assertTrue(survey.intent.getStringExtra("source_url")!!.startsWith(seeded("{base}pages/survey?ref=")))
        // The web view is built from the same intent and closed through its home item, so its
        // result is whatever that path sets.
        val web = Robolectric.buildActivity(WebviewActivity::class.java, survey.intent).setup().get()
        web.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        // Feeding that result back to the main activity is what brings up the rating dialog.
        shadowOf(main).receiveResult(survey.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        AppHost.settle(10)
        val rating = dialog<RatingDialogFragment>(main)
        val submit = rating.findViewById<View>(R.id.btnSubmit)
        assertFalse(submit.isEnabled)
        rating.findViewById<View>(R.id.ivRate2).performClick()
        // store.scores ends up holding only the later commented entry, so this two-star submit
        // with no comment records nothing.
        submit.performClick()
        rating.findViewById<EditText>(R.id.etComment).setText("Too slow")
        submit.performClick()
        AppHost.settle()
        assertEquals(listOf(2 to "Too slow"), store.scores.map { it.get("score").asInt to it.get("comment").asString })
    }

    @Test
    fun shortcutsOpenTheirServicesAndTestDriveOpensAfterLogin() {
        val a = AppHost.startMain()
        val grid = row<ViewGroup>(a, R.id.glShortcutService)
        // Taps each tile in grid order; the six expected entries also fix the tile count.
        val opened = (0 until grid.childCount).map { tap(a, grid.getChildAt(it)) }
        assertEquals(listOf("OrderCarOffersActivity", null, "WebviewActivity", "RedeemGiftListActivity", null, null), opened.map { screen(it) })
        // The last tile opened its page by the intent's data, which is why its screen name reads
        // null.
        assertEquals("https://www.carmaker.example/GRFanClub/", opened[5]?.dataString)
        // The test drive tile again, this time followed by logIn, after which the instant
        // appointment screen starts.
        grid.getChildAt(1).performClick()
        AppHost.settle(10)
        assertEquals("InstantAppointmentActivity", screen(next(AppHost.logIn(a))))
    }

    @Test
    fun carCardsVideosAndCarTypesLeadToTheirScreens() {
        val a = AppHost.startMain()
        assertEquals("MatchCarModelActivity", screen(tap(a, row(a, R.id.match_car_layout))))
        assertEquals("PurchasableCarModelActivity", screen(tap(a, row(a, R.id.online_order_layout))))
        // The video pager's first page; settle gives its thumbnail time to load.
        val card = item(row<ViewPager2>(a, R.id.view_pager), 0)
        AppHost.settle(10)
        // the video's thumbnail is the server's picture
        assertTrue(card.findViewById<ImageView>(R.id.thumbnail_1c2).drawable != null)
        val video = tap(a, card)
        assertEquals(seeded("{base}pages/video-aster"), video?.getStringExtra("source_url"))
        val bz = tap(a, row(a, R.id.car_layout))
        val gr = tap(a, item(row<RecyclerView>(a, R.id.gr_list), 0))
        // Both cards open the model info screen, each with its own car_no extra.
        assertEquals(listOf("CarModelInfoActivity 1003", "CarModelInfoActivity 1004"), listOf(bz, gr).map { "${screen(it)} ${it?.getStringExtra("car_no")}" })
        // the car type 轎車: the car tab's list comes back before its filter options (the calls made then run last first)
        val sedan = item(row<RecyclerView>(a, R.id.recyclerView), 0)
        val calls = mutableListOf<Runnable>()
        // Every task sent to the io scheduler during the tap is captured instead of run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { calls += it } }
        try {
            sedan.performClick()
            AppHost.settle(3)
        } finally {
            // Reset in finally so later tests get the normal io scheduler back.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // Running the captured tasks in reverse makes them finish in that reversed order, and the
        // grid must still end up filtered.
        calls.reversed().forEach { it.run() }
        AppHost.settle(10)
        assertEquals(R.id.navCarModel, a.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CarModelFragment)
        val grid = AppHost.visibleTexts(a.findViewById(R.id.rv))
        // The texts go into the failure message; Aster must be present and the four other model
        // names absent.
        assertTrue(grid.toString(), "Aster" in grid && grid.none { it in listOf("Breeze", "Volta", "Racer", "Summit") })
    }

    @Test
    fun bellOpensNoticesWithTheUnreadDotAndTheHeartOpensFavouritesAfterLogin() {
        val a = AppHost.startMain()
        // The seeded state shows the unread dot before any tap.
        assertTrue(a.findViewById<View>(R.id.ivUnreadNotification).isShown)
        assertEquals("NotificationListActivity", screen(tap(a, a.findViewById(R.id.notificationButton))))
        // Like the test drive tile, the heart reaches favourites only after logIn.
        a.findViewById<View>(R.id.favoriteButton).performClick()
        AppHost.settle(10)
        assertEquals("CarFavoriteListActivity", screen(next(AppHost.logIn(a))))
    }

    @Test
    fun decliningTheTermsClosesTheApp() {
        val a = AppHost.startMain()
        AppHost.settle(10) // the start's version check, then its terms check
        // Cancelling the terms dialog counts as declining it.
        AppHost.fragments(a.supportFragmentManager).filterIsInstance<AppTermsDialog>().single().dialog!!.cancel()
        AppHost.settle(5)
        assertTrue(a.isFinishing)
    }

    @Test
    fun termsNeedBothTicksLinkToTheirDocumentAndAreAskedOnceLikeTheDaysPopup() {
        val a = AppHost.startMain()
        AppHost.settle(10) // the start's version check, then its terms check
        val terms = dialog<AppTermsDialog>(a)
        val ok = terms.findViewById<View>(R.id.first_button)
        terms.findViewById<View>(R.id.first_check_box).performClick()
        // A single tick keeps the accept button disabled.
        assertFalse(ok.isEnabled)
        val doc = tap(a, terms.findViewById(R.id.tv_terms_of_service))
        val viewer = AppHost.open<TermsViewActivity>(doc!!)
        // The terms link opens TermsViewActivity, whose PdfViewFragment receives the seeded
        // document address.
        val pdf = viewer.supportFragmentManager.fragments.filterIsInstance<PdfViewFragment>().single()
        assertEquals(seeded(store.seed.getAsJsonObject("terms").get("termsOfService").asString), pdf.arguments?.getString("source_url"))
        assertTrue(AppHost.visibleTexts(viewer.window.decorView).contains(viewer.getString(R.string.terms_view_terms_of_service_title)))
        terms.findViewById<View>(R.id.second_check_box).performClick()
        assertTrue(ok.isEnabled)
        ok.performClick()
        AppHost.settle()
        // Accepting the terms brings up the day's advertisement pop-up.
        assertTrue(AppHost.fragments(a.supportFragmentManager).any { it is AdvertisementDialog })
        // A second MainActivity in the same test sees what the first one stored after acceptance.
        val again = AppHost.startMain()
        AppHost.settle(10) // the start's version check, then its terms check
        // Neither the terms nor the day's pop-up come again.
        assertNull(AppHost.fragments(again.supportFragmentManager).firstOrNull { it is AppTermsDialog || it is AdvertisementDialog })
    }
}
