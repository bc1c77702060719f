/*
 * Drives the car area of the app through Robolectric, from the main activity to the screens it
 * opens: the car tab grid with its search and filter sheet, the match-car screen, the car info
 * page and its sections, the timed AI location check and matching page, and the comparison screen.
 * The helpers turn the app's own launch intents into activities (follow, started). They walk view
 * and fragment trees (all, allFragments, dialog, tap) and open the info page with the location
 * request refused (info). The server is reached through AppHost and kept between tests, so
 * noMatchYet resets the match flags an earlier test may have set. started() drains Robolectric's
 * queue of started activities, so tests call it to drop older launches before the step they check.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiMatchingWebViewActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail.CarModelInfoSpecDetailActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareImageDialog
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonActivity
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.dalvoza.toyotasmartgo.ui.web_view.YouTubeDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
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

/** The car area's jobs (car tab, car info, AI matching, comparison), each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CarJobsTest {
    companion object {
        /**
         * Reading AppHost.server once before the class's tests means whatever getting it sets up
         * is done before any test starts the app.
         */
        @BeforeClass @JvmStatic
        fun startServer() { AppHost.server }
    }

    /**
     * Setting selectedItemId goes through the bottom bar's own selection handling, as a tap would.
     * The settle afterwards lets the car tab build its search view and grid before callers look
     * them up.
     */
    private fun carTab(): MainActivity = AppHost.startMain().also {
        it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navCarModel
        AppHost.settle()
    }

    /**
     * Pre-order list of the view and every descendant, hidden ones included, so callers filter by
     * isShown or click listeners themselves. For example, a group holding two text views gives
     * [group, text1, text2].
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only the activity's own window is read; a dialog has its own window, so dialog text is read
     * from the dialog's decor view instead.
     */
    private fun texts(a: Activity) = AppHost.visibleTexts(a.window.decorView)

    /** The activity the app started last of [type], built from the app's own intent. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // generateSequence stops at the first null, so this drains every queued launch and keeps
        // the last one for [type]. Earlier launches are consumed along the way, and last throws if
        // none matches.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.last { it.component?.className == type.name }
        return AppHost.open(intent)
    }

    /**
     * Drains the queue in launch order. Calling it and ignoring the result clears older launches,
     * so a later started(...).last() only sees what came after.
     */
    private fun started(from: Activity): List<Intent> = generateSequence { shadowOf(from).nextStartedActivity }.toList()

    /**
     * Recursive, parents before their children, so dialogs shown from child fragment managers are
     * found too.
     */
    private fun allFragments(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    /**
     * Takes the most recently added match and throws if there is none.
     */
    private fun <T : DialogFragment> dialog(a: FragmentActivity, type: Class<T>): T =
        allFragments(a.supportFragmentManager.fragments).filterIsInstance(type).last()

    /** Taps the view of [dialog] that shows [text] (a check box, a radio button or a button). */
    private fun tap(dialog: DialogFragment, text: String) {
        // First shown TextView whose text is exactly [text]. Check boxes, radio buttons and
        // buttons are all TextView subclasses, and performClick goes to that view itself, not a
        // parent.
        all(dialog.dialog!!.window!!.decorView).first { it is TextView && it.text.toString() == text && it.isShown }.performClick()
        AppHost.settle()
    }

    /** Opens the car info page as the car tab does, and answers the location question with [allow]. */
    private fun info(from: Activity, carNo: String, dismiss: Boolean = true): CarModelInfoActivity {
        // Built from createIntent rather than from a launch made by [from]. setup() runs it
        // through create, start, resume and visible.
        val info = Robolectric.buildActivity(CarModelInfoActivity::class.java, CarModelInfoActivity.createIntent(from, carNo)).setup().get()
        // The page is expected to ask for permissions on start; ask is used below without a null
        // check.
        val ask = shadowOf(info).lastRequestedPermission
        // Each result is -1, which is PackageManager.PERMISSION_DENIED, so every requested
        // permission is refused and the page loads without location.
        info.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { -1 })
        AppHost.settle()
        // dismiss = false keeps dialogs such as the announcement or the error message open for the
        // test to read.
        if (dismiss) allFragments(info.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        AppHost.settle(2)
        // Drops launches made while the page loaded, so a test's started(info).last() is the
        // result of its own click.
        started(info)
        return info
    }

    /** Scrolls the car info page to section [position] and returns its row. */
    private fun section(info: CarModelInfoActivity, position: Int): View {
        // Scrolling the row to the top with offset 0 makes the list bind and attach it.
        // findViewHolderForAdapterPosition returns null for a detached row, hence the !! below.
        val list = info.findViewById<RecyclerView>(R.id.recycler_view)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        AppHost.settle(2)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Opens car 1001's info page and presses the button in its last section; the comparison tests
     * then expect Aster as the first car.
     */
    private fun comparison(main: Activity): CarComparisonActivity {
        val info = info(main, "1001")
        val list = info.findViewById<RecyclerView>(R.id.recycler_view)
        section(info, list.adapter!!.itemCount - 1).findViewById<View>(R.id.material_button).performClick()
        return follow(info, CarComparisonActivity::class.java)
    }

    /** Clears what an earlier matching left on the stand-in (the members' and this device's matches). */
    private fun noMatchYet() {
        // Clears the flag the contact report sets (see matchingPageReportsAContact) and the city
        // and area a location check stored.
        AppHost.server.store.members.values.forEach { it.aiMapped = false }
        AppHost.server.store.devices.values.forEach { it.aiCity = null; it.aiArea = null }
    }

    /**
     * button_first on the info page while signed out leads to the login, and AppHost.logIn returns
     * the main activity it ends on. Tests then find the appointment launch queued on that
     * activity.
     */
    private fun signedIn(): MainActivity {
        val info = info(AppHost.startMain(), "1001")
        info.findViewById<View>(R.id.button_first).performClick()
        AppHost.settle()
        return AppHost.logIn(info)
    }

    @Test
    fun carTabFindsModelsByKeywordAndOpensOne() {
        val main = carTab()
        val search = main.findViewById<SearchView>(R.id.search_view)
        search.isIconified = false
        search.setQuery("vol", false)
        // A "%" typed after the keyword must not reach the query; the assert below expects it to
        // still read "vol".
        search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).append("%")
        assertEquals("vol", search.query.toString())
        // Resubmits the same text with submit = true; the earlier setQuery only set the text.
        search.setQuery(search.query, true)
        AppHost.settle()
        val grid = main.findViewById<RecyclerView>(R.id.rv)
        assertTrue("Volta" in AppHost.visibleTexts(grid))
        assertFalse("Aster" in AppHost.visibleTexts(grid))
        // In pre-order, the first view with a click listener whose subtree shows Volta, which is
        // the outermost such cell.
        all(grid).first { it.hasOnClickListeners() && "Volta" in AppHost.visibleTexts(it) }.performClick()
        assertEquals("1003", follow(main, CarModelInfoActivity::class.java).viewModel.carNo)
    }

    @Test
    fun modelSheetFiltersTheGrid() {
        val main = carTab()
        main.findViewById<View>(R.id.fiv_model).performClick()
        AppHost.settle()
        val sheet = dialog(main, com.dalvoza.toyotasmartgo.ui.main.car_model.filter.CheckListFilterSheetDialogFragment::class.java)
        tap(sheet, "跑車")
        tap(sheet, getConfirm(main))
        val grid = AppHost.visibleTexts(main.findViewById(R.id.rv))
        assertTrue("Racer" in grid)
        assertFalse("Aster" in grid || "Volta" in grid)
    }

    private fun getConfirm(a: Activity) = a.getString(R.string.common_btn_confirm)

    @Test
    fun matchCarShowsNothingUntilAKeyword() {
        val main = AppHost.startMain()
        main.findViewById<View>(R.id.match_car_layout).performClick()
        val match = follow(main, MatchCarModelActivity::class.java)
        assertFalse(texts(match).any { it == "Aster" || it == "Racer" })
        val search = match.findViewById<SearchView>(R.id.search_view)
        search.isIconified = false
        search.setQuery("a", true)
        AppHost.settle()
        assertTrue(texts(match).containsAll(listOf("Aster", "Volta", "Racer")))
        match.findViewById<View>(R.id.btn_match_beginner).performClick()
        // The beginner button is expected to open a WebviewActivity.
        assertEquals(WebviewActivity::class.java.name, started(match).last().component?.className)
    }

    @Test
    fun infoPageLoadsItsSectionsWithoutLocation() {
        // dismiss = false leaves the announcement dialog up so its text can be checked.
        val info = info(AppHost.startMain(), "1001", dismiss = false)
        val bonus = dialog(info, com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog::class.java)
        assertTrue(info.getString(R.string.CarInfo_AnnouncementWithBounds) in AppHost.visibleTexts(bonus.dialog!!.window!!.decorView))
        assertTrue("Aster" in texts(info))
        // the first colour's name shows although it has one picture, and no view shows a design-time "Text"
        assertTrue("珍珠白" in texts(info))
        assertFalse("Text" in texts(info))
        val tabs = info.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tsb_view)
        // The tab strip is expected to hold at least 8 section tabs.
        assertTrue(tabs.tabCount >= 8)
        assertTrue(info.findViewById<View>(R.id.button_fourth).isShown)
    }

    @Test
    fun withLocationAllowedThePageLoadsWithoutAsking() {
        val main = AppHost.startMain()
        // Both location permissions are granted before the page opens, so it must not ask:
        // lastRequestedPermission stays null.
        shadowOf(main.application).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        val info = AppHost.open<CarModelInfoActivity>(CarModelInfoActivity.createIntent(main, "1003"))
        assertNull(shadowOf(info).lastRequestedPermission)
        assertTrue("Volta" in texts(info))
        // the nearby showrooms by their dealer's and branch's names
        val list = info.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows are bound only when on screen, so each section is scrolled into view in turn and
        // its texts collected. seen.toString() is the failure message.
        val seen = (0 until list.adapter!!.itemCount).flatMap { AppHost.visibleTexts(section(info, it)) }
        assertTrue(seen.toString(), "北區汽車 信義展示中心" in seen)
    }

    @Test
    fun unknownCarShowsTheServersMessage() {
        // Car 9999 is unknown to the server. The error dialog must show the server's text, so
        // dialogs are left open.
        val info = info(AppHost.startMain(), "9999", dismiss = false)
        val error = dialog(info, com.dalvoza.toyotasmartgo.ui.base.SimpleDialogFragment::class.java)
        assertTrue("找不到資料" in AppHost.visibleTexts(error.dialog!!.window!!.decorView))
    }

    @Test
    fun sectionRowsOpenTheirPages() {
        val info = info(AppHost.startMain(), "1001")
        // Section 1's first clickable view opens a WebviewActivity whose source_url ends with the
        // owner page path.
        all(section(info, 1)).first { it.hasOnClickListeners() }.performClick()
        val proof = started(info).last()
        assertEquals(WebviewActivity::class.java.name, proof.component?.className)
        assertTrue(proof.getStringExtra("source_url")!!.endsWith("/pages/owner-aster-1"))
        val list = info.findViewById<RecyclerView>(R.id.recycler_view)
        // The second-to-last section opens a launch whose data URI ends in .pdf.
        all(section(info, list.adapter!!.itemCount - 2)).first { it.hasOnClickListeners() }.performClick()
        assertTrue(started(info).last().data.toString().endsWith(".pdf"))
    }

    @Test
    fun specDetailStepsThroughTheModels() {
        val info = info(AppHost.startMain(), "1001")
        // Section 6's button opens spec detail. On the first page prev is disabled; after next,
        // the pager is at 1 and prev is enabled.
        all(section(info, 6)).first { it is Button }.performClick()
        val spec = follow(info, CarModelInfoSpecDetailActivity::class.java)
        val prev = spec.findViewById<View>(R.id.btn_prev)
        assertFalse(prev.isEnabled)
        spec.findViewById<View>(R.id.btn_next).performClick()
        AppHost.settle()
        assertTrue(prev.isEnabled)
        assertEquals(1, spec.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun shareSendsTheCarsMessage() {
        val info = info(AppHost.startMain(), "1001")
        info.findViewById<View>(R.id.iv_share).performClick()
        // The share launch wraps the send intent in EXTRA_INTENT, as Intent.createChooser does;
        // the message is read from that inner intent.
        val send = started(info).last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Aster 建議售價 75.9 萬起，汽油／油電動力可選。", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun testDriveAsksForTheLoginThenOpensTheAppointment() {
        val home = signedIn()
        assertTrue(started(home).any { it.component?.className == InstantAppointmentActivity::class.java.name })
        val info = info(home, "1001")
        info.findViewById<View>(R.id.button_first).performClick()
        // Once signed in, button_first opens a launch carrying car_model. last { component != null
        // } skips launches without a target class.
        assertEquals("Aster", started(info).last { it.component != null }.getStringExtra("car_model"))
    }

    @Test
    fun soldOutCarAsksBeforeTheOrder() {
        // Car 1004 is sold out: button_fourth first shows a confirmation dialog and starts
        // nothing. Confirming opens the order with carNo 1004.
        val info = info(AppHost.startMain(), "1004")
        info.findViewById<View>(R.id.button_fourth).performClick()
        AppHost.settle()
        assertNull(shadowOf(info).peekNextStartedActivity())
        val ask = dialog(info, com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog::class.java)
        assertTrue("本車型本年度配額已售完，仍可預購明年度配額。" in AppHost.visibleTexts(ask.dialog!!.window!!.decorView))
        tap(ask, getConfirm(info))
        val order = started(info).last()
        assertEquals(OrderCarAppointmentActivity::class.java.name, order.component?.className)
        assertEquals("1004", order.getParcelableExtra<OrderCarAppointmentVo>("OrderCarAppointmentVo")!!.carNo)
    }

    @Test
    fun aMinuteSignedInOpensTheMatchingOnce() {
        noMatchYet()
        val home = signedIn()
        // Drains the launches made while signing in.
        started(home)
        // Advancing the main looper clock past 60 seconds runs whatever is due after a minute
        // signed in.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        AppHost.settle()
        assertTrue(started(home).any { it.component?.className == AiLocationCheckWebViewActivity::class.java.name })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        AppHost.settle()
        assertFalse(started(home).any { it.component?.className == AiLocationCheckWebViewActivity::class.java.name })
    }

    /**
     * The first minute of a fresh sign-in, with no earlier match, followed into the location check
     * it opens.
     */
    private fun locationCheck(): AiLocationCheckWebViewActivity {
        noMatchYet()
        val home = signedIn()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        AppHost.settle()
        return follow(home, AiLocationCheckWebViewActivity::class.java)
    }

    private fun pick(a: FragmentActivity, choice: String) {
        val sheet = dialog(a, com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment::class.java)
        // Clicks the radio button whose text equals [choice], then confirms through the sheet's
        // confirm button.
        all(sheet.dialog!!.window!!.decorView).filterIsInstance<CompoundButton>().first { it.text == choice }.performClick()
        tap(sheet, getConfirm(a))
    }

    @Test
    fun cityAndAreaLeadToTheSalespersonPage() {
        // Picking a city and then an area finishes the check and opens AiMatchingWebViewActivity
        // with the matching page path in source_url.
        val check = locationCheck()
        pick(check, "台中市")
        pick(check, "西屯區")
        assertTrue(check.isFinishing)
        val page = started(check).last { it.component?.className == AiMatchingWebViewActivity::class.java.name }
        assertTrue(page.getStringExtra("source_url")!!.contains("/ai-matching/page?"))
    }

    @Test
    fun matchingPageReportsAContact() {
        val check = locationCheck()
        pick(check, "台中市")
        pick(check, "西屯區")
        val page = follow(check, AiMatchingWebViewActivity::class.java)
        val web = page.findViewById<WebView>(R.id.web_view)
        val client = shadowOf(web).webViewClient
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand
        // with the last loaded URL.
        client.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        AppHost.settle(40)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/ai-matching/page?"))
        // A tel: link passed through the client is the contact that makes the server mark a member
        // as matched.
        client.shouldOverrideUrlLoading(web, "tel:0223456789")
        AppHost.settle()
        assertTrue(AppHost.server.store.members.values.any { it.aiMapped })
    }

    @Test
    fun comparisonResetsTheModelWhenTheEngineChanges() {
        // Switching car 1's engine to 油電 resets its model to 請選擇, and the model sheet then offers
        // the hybrid model.
        val compare = comparison(AppHost.startMain())
        assertEquals("Aster", compare.findViewById<TextView>(R.id.car1_name).text.toString())
        compare.findViewById<View>(R.id.car1_engine).performClick()
        AppHost.settle()
        pick(compare, "油電")
        assertEquals("請選擇", compare.findViewById<TextView>(R.id.car1_model).text.toString())
        compare.findViewById<View>(R.id.car1_model).performClick()
        AppHost.settle()
        pick(compare, "Aster Hybrid 旗艦")
        assertEquals("Aster Hybrid 旗艦", compare.findViewById<TextView>(R.id.car1_model).text.toString())
    }

    @Test
    fun detailOpensTheOrderAtTheComparedEngine() {
        // Aster's engines are 汽油 and 油電: the second one is compared
        val compare = comparison(AppHost.startMain())
        compare.findViewById<View>(R.id.car1_engine).performClick()
        AppHost.settle()
        pick(compare, "油電")
        compare.findViewById<View>(R.id.car1_model).performClick()
        AppHost.settle()
        pick(compare, "Aster Hybrid 旗艦")
        compare.findViewById<View>(R.id.car1_detail).performClick()
        AppHost.settle()
        // The order screen is expected to open on the compared engine: tab 油電 selected and the
        // engine pager at index 1.
        val order = follow(compare, OrderCarAppointmentActivity::class.java)
        val engines = order.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tsb)
        assertEquals("油電", engines.getTabAt(engines.selectedTabPosition)!!.text)
        assertEquals(1, order.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_engine_type).currentItem)
    }

    @Test
    fun expandToggleDoesWhatItsLabelSays() {
        val compare = comparison(AppHost.startMain())
        val toggle = compare.findViewById<TextView>(R.id.expand_toggle)
        // Collected once before the loop, so every round checks the same views; isNotEmpty stops
        // all() from passing on an empty list.
        val rows = all(compare.findViewById(R.id.spec_container)).filter { it.id == R.id.ll_spec_detail_holder }
        // each label is named for the state it shows in; with no second car its column and cells show no design-time "Text"
        listOf(false, true, false).forEachIndexed { taps, expanded ->
            if (taps > 0) { toggle.performClick(); AppHost.settle(2) }
            assertEquals(compare.getString(if (expanded) R.string.car_compare_expand else R.string.car_compare_collapse), toggle.text.toString())
            assertTrue(rows.isNotEmpty() && rows.all { it.isShown == expanded })
            assertFalse("Text" in texts(compare))
        }
    }

    @Test
    fun pickedModelJoinsTheComparison() {
        val compare = comparison(AppHost.startMain())
        compare.findViewById<View>(R.id.car2_change).performClick()
        // car2_change starts the model list for a result. The request's intent is opened as that
        // activity, and its result is relayed back below.
        val request = shadowOf(compare).nextStartedActivityForResult
        val models = AppHost.open<CarCompareModelsActivity>(request.intent)
        val search = models.findViewById<SearchView>(R.id.search_view)
        search.isIconified = false
        search.setQuery("vol", true)
        AppHost.settle()
        models.findViewById<RecyclerView>(R.id.first_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.settle()
        // Hands the picker's result code and intent to the comparison, as the framework would on
        // return; car 2 then shows Volta.
        shadowOf(compare).receiveResult(request.intent, shadowOf(models).resultCode, shadowOf(models).resultIntent)
        AppHost.settle()
        assertEquals("Volta", compare.findViewById<TextView>(R.id.car2_name).text.toString())
    }

    @Test
    fun mediaCellsOpenTheVideoAndThePictures() {
        val compare = comparison(AppHost.startMain())
        // The media cells are among the spec rows the toggle expands.
        compare.findViewById<View>(R.id.expand_toggle).performClick()
        val media = all(compare.findViewById<View>(R.id.spec_container)).filter { it.id == R.id.tv_car1 && it.hasOnClickListeners() }
        // Every tv_car1 cell with a click listener is clicked. Together they must show both the
        // video dialog and the picture dialog, whose text includes 側面.
        media.forEach { it.performClick(); AppHost.settle(2) }
        val shown = allFragments(compare.supportFragmentManager.fragments).map { it.javaClass.name }
        assertTrue(YouTubeDialog::class.java.name in shown && CarCompareImageDialog::class.java.name in shown)
        val pictures = dialog(compare, CarCompareImageDialog::class.java)
        assertTrue("側面" in AppHost.visibleTexts(pictures.dialog!!.window!!.decorView))
    }
}
