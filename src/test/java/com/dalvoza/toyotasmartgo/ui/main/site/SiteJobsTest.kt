/*
 * Runs MainActivity's sites tab under Robolectric and checks the list, the map and the site detail
 * screen against what AppHost.server serves. Each test installs afresh, may grant location before
 * the activity is built, and selects the tab. It then feeds a position through LocationManager's
 * shadow, and only after such a fix does the tab show nearby sites. Navigation is checked from the
 * shadow's queue of started intents, and follow builds the expected screen with that same intent.
 */
package com.dalvoza.toyotasmartgo.ui.main.site

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapFragment
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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
import standin.maps.StandInMapFragment

/**
 * The sites tab from the app's start, against the stand-in server; position fixes come from the
 * device's location service through the fused location stand-in (stubs/host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SiteJobsTest {
    /**
     * Reads AppHost.server before any test runs, so its first access happens before an activity is
     * built.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppHost.server
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both location permissions are granted together; the denial test only checks that fine
     * location was among those requested.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** MainActivity with the sites tab selected; the person allowed location before when [allowed]. */
    private fun openSites(allowed: Boolean): ActivityController<MainActivity> {
        AppHost.install()
        // The grant comes before setup, so the activity's first permission check already sees it.
        if (allowed) shadowOf(app).grantPermissions(*location)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.settle()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navSite
        AppHost.settle()
        return controller
    }

    /** The device gets a position fix (the fused location stand-in passes it on to the tab's callback). */
    private fun fix(activity: MainActivity, latitude: Double, longitude: Double) {
        // The fix goes to the system location service's shadow; settle then lets it reach the tab
        // and the resulting search finish before views are read.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            bearing = 90f
        })
        AppHost.settle()
    }

    private fun texts(activity: Activity) = AppHost.visibleTexts(activity.window.decorView)

    private fun search(activity: Activity, keyword: String) {
        // The search view is expanded first; setQuery with submit true fires the submit, as
        // pressing search would.
        activity.findViewById<SearchView>(R.id.searchView).apply { isIconified = false }.setQuery(keyword, true)
        AppHost.settle()
    }

    /** Taps the row (or page) of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppHost.visibleTexts(it) }.performClick()
    }

    /**
     * Asserts that the next started intent names the given type before building it; an empty queue
     * fails here as well.
     */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { AppHost.settle() }
    }

    @Test
    fun sitesTabShowsTheDeniedStateUntilLocationIsAllowedThenNearbySitesByTypeAndTheMap() {
        val controller = openSites(allowed = false)
        val activity = controller.get()
        // Without the permission, the tab asks for location and shows the denied text.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertTrue(texts(activity).contains(activity.getString(R.string.site_location_denied)))

        // After the grant, pause and resume make the activity check again, and the fix then
        // replaces the denied text with nearby sites.
        shadowOf(app).grantPermissions(*location)
        controller.pause().resume()
        fix(activity, 25.0330, 121.5654)
        assertFalse(texts(activity).contains(activity.getString(R.string.site_location_denied)))
        assertTrue(texts(activity).contains("北區汽車 信義展示中心"))

        val tabs = activity.findViewById<TabLayout>(R.id.site_tab_layout)
        // Tab 1 filters by another site type: a service site is listed and the showroom seen
        // before is not.
        tabs.getTabAt(1)!!.select()
        AppHost.settle()
        assertTrue(texts(activity).contains("北區汽車 內湖服務廠"))
        assertFalse(texts(activity).contains("北區汽車 信義展示中心"))

        // The switch swaps SiteFragment's nested panel for SiteMapFragment.
        activity.findViewById<View>(R.id.ivSwitchSiteView).performClick()
        AppHost.settle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SiteFragment
        assertTrue(tab.childFragmentManager.findFragmentById(R.id.nestedPanelContainerview) is SiteMapFragment)
    }

    @Test
    fun siteListShowsNearbySitesTheAnnouncementKeywordResultsAndTheEmptyState() {
        val activity = openSites(allowed = true).get()
        fix(activity, 25.0330, 121.5654)
        val shown = texts(activity)
        // For this fix, the announcement and nearby sites from more than one dealer are listed
        // together.
        assertTrue(shown.containsAll(listOf("春節營業時間調整", "北區汽車 信義展示中心", "新北汽車 板橋展示中心")))

        activity.findViewById<View>(R.id.announcement).performClick()
        val page = shadowOf(activity).nextStartedActivity
        // The announcement opens the web screen with a page on the server's base URL as its source
        // URL extra.
        assertEquals(AppHost.server.baseUrl() + "pages/holiday-hours", page.getStringExtra(WebviewActivity.ARG_SOURCE_URL))

        // A keyword with no match shows the empty text; a matching keyword removes it and narrows
        // the list to matching sites.
        search(activity, "高雄")
        assertTrue(texts(activity).contains(activity.getString(R.string.site_search_empty)))
        search(activity, "內湖")
        assertFalse(texts(activity).contains(activity.getString(R.string.site_search_empty)))
        assertTrue(texts(activity).contains("北區汽車 內湖展示中心"))
        assertFalse(texts(activity).contains("北區汽車 信義展示中心"))

        tapRow(activity.findViewById(R.id.rv_sites), "北區汽車 內湖展示中心")
        // The detail screen shows the tapped site's name, so the tapped row's site is what reaches
        // SiteInfoActivity.
        assertEquals("北區汽車 內湖展示中心", follow(activity, SiteInfoActivity::class.java).findViewById<android.widget.TextView>(R.id.tv_name).text)
    }

    @Test
    fun siteMapKeepsTheCardPagerAndTheCameraInStep() {
        val activity = openSites(allowed = true).get()
        fix(activity, 25.0330, 121.5654)
        activity.findViewById<View>(R.id.ivSwitchSiteView).performClick()
        AppHost.settle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SiteFragment
        val mapScreen = tab.childFragmentManager.findFragmentById(R.id.nestedPanelContainerview)!!
        val map = (mapScreen.childFragmentManager.findFragmentById(R.id.map) as StandInMapFragment).map
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        // The camera starts on the fix itself.
        assertEquals(LatLng(25.0330, 121.5654), map.camera().target)
        assertTrue(map.markers().map { it.title }.containsAll(listOf("北區汽車 信義展示中心", "北區汽車 內湖展示中心")))

        // Paging the card pager moves the camera to that card's site; clicking a marker moves the
        // pager to that marker's card, here index 2.
        pager.currentItem = 1
        AppHost.settle()
        assertEquals(LatLng(25.0797, 121.5757), map.camera().target)
        map.clickMarker(map.markers().last { it.title == "新北汽車 板橋展示中心" })
        AppHost.settle()
        assertEquals(2, pager.currentItem)

        // Dragging far from the fix loads the sites around the new camera target, and they show up
        // as cards.
        map.dragTo(LatLng(24.1631, 120.6406))
        AppHost.settle()
        assertTrue(texts(activity).contains("中部汽車 西屯展示中心"))
        // Child 0 of ViewPager2 is its inner RecyclerView; tapRow searches its attached pages.
        tapRow(pager.getChildAt(0) as RecyclerView, "中部汽車 西屯展示中心")
        assertEquals("中部汽車 西屯展示中心", follow(activity, SiteInfoActivity::class.java).findViewById<android.widget.TextView>(R.id.tv_name).text)
        // This button returns the camera to the last fix.
        mapScreen.requireView().findViewById<View>(R.id.imageView).performClick()
        assertEquals(LatLng(25.0330, 121.5654), map.camera().target)
    }

    @Test
    fun siteInfoShowsHoursAndTagsCallsNavigatesOpensCarsAndSalespersonsAndGatesTheTestDrive() {
        val activity = openSites(allowed = true).get()
        fix(activity, 25.0330, 121.5654)
        tapRow(activity.findViewById(R.id.rv_sites), "北區汽車 信義展示中心")
        val info = follow(activity, SiteInfoActivity::class.java)
        assertTrue(texts(info).containsAll(listOf("台北市信義區松仁路 1 號", "AED", "春節營業時間調整", "Aster")))

        info.findViewById<View>(R.id.btn_call).performClick()
        val ask = shadowOf(info).lastRequestedPermission
        info.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // With the permission denied, generateSequence drains the whole started queue until it
        // returns null, and no ACTION_CALL may be in it.
        val started = generateSequence { shadowOf(info).nextStartedActivity }.map { it.action }.toList()
        assertFalse(Intent.ACTION_CALL in started)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        info.findViewById<View>(R.id.btn_call).performClick()
        // With CALL_PHONE granted before the click, the call starts at once; comparing toUri(0)
        // strings checks action and data together.
        assertEquals(Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:02-2720-0001")).toUri(0), shadowOf(info).nextStartedActivity.toUri(0))
        info.findViewById<View>(R.id.btn_navigation).performClick()
        // The query ends with the site's coordinates; 25.0330 appears as 25.033 because a Double's
        // string form drops the trailing zero.
        assertTrue(shadowOf(info).nextStartedActivity.dataString!!.endsWith("q=loc:25.033,121.5654"))

        tapRow(info.findViewById(R.id.rv_show_cars), "Aster")
        assertEquals(CarModelInfoActivity::class.java.name, shadowOf(info).nextStartedActivity.component?.className)
        // The first visible text of the salesperson list picks its first row, whatever name it
        // shows.
        tapRow(info.findViewById(R.id.rv_salesperson), AppHost.visibleTexts(info.findViewById(R.id.rv_salesperson)).first())
        assertEquals(WebviewActivity::class.java.name, shadowOf(info).nextStartedActivity.component?.className)

        // Signed out, the test-drive button leads to login; once AppHost.logIn completes it, the
        // returned activity starts InstantAppointmentActivity.
        info.findViewById<com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView>(R.id.bbv_test_drive_appointment).btnPrimary!!.performClick()
        AppHost.settle()
        val main = AppHost.logIn(info)
        assertEquals(InstantAppointmentActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
