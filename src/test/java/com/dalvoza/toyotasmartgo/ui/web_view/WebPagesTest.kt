/*
 * Robolectric tests that open each web page of the app, check the URL or HTML its WebView was
 * given, and then drive that WebView's clients and script bridge by hand. Every test starts from
 * AppHost.startMain(). Started activities are never launched by Robolectric, so follow() takes the
 * recorded intent, checks its target class and opens it through AppHost. web() finds the page's
 * WebView under either of its two ids and returns its shadow, which records loads, history and
 * back calls.
 */
package com.dalvoza.toyotasmartgo.ui.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.RouteResourceVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteDialog
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentType
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The consultant pages and the in-app browsers from the app's start. The host has no web
 * engine: a page's own doings (a followed link, a finished load, a script calling the app, a file field) are
 * handed to the clients and the bridge the app set on its WebView, as the engine would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class WebPagesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Only the read matters; the value is dropped. It runs once before any test, so
            // whatever the first access sets up is ready before tests use baseUrl().
            AppHost.server
        }
    }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each start can be followed once,
        // in start order.
        val intent = shadowOf(from).nextStartedActivity
        // Class names are compared so that a wrong target fails showing both names.
        assertEquals(type.name, intent.component?.className)
        return AppHost.open(intent)
    }

    /**
     * Layouts use either web_view or webView; a missing id gives null, so the elvis tries the
     * other.
     */
    private fun web(view: View) = shadowOf(view.findViewById<WebView>(R.id.web_view) ?: view.findViewById<WebView>(R.id.webView))

    private fun tapNavigation(toolbar: Toolbar) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

    @Test
    fun liveTabShowsTheConsultantPageAndItsBackIconGoesBackInThePage() {
        val main = AppHost.startMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navLive
        // The fragment lookup below expects the live page in fragmentContainer by this point.
        AppHost.settle()
        val page = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        val web = web(page)
        assertEquals("https://www.carmaker.example/live/", web.lastLoadedUrl)
        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(main.getString(R.string.live_consultant_title), toolbar.title)

        // Two history entries give the page somewhere to go back to.
        web.pushEntryToHistory("https://www.carmaker.example/live/")
        web.pushEntryToHistory("https://www.carmaker.example/live/room")
        // The engine would report the visit to the app's client; this call hands it over so the
        // app sees the new entry before the icon is tapped.
        web.webViewClient.doUpdateVisitedHistory(page.findViewById(R.id.web_view), "https://www.carmaker.example/live/room", false)
        tapNavigation(toolbar)
        // One goBack shows the icon stepped back inside the page.
        assertEquals(1, web.goBackInvocations)
    }

    @Test
    fun carInfoContactButtonOpensTheCloudSalesPageUnderItsTitle() {
        val main = AppHost.startMain()
        main.startActivity(CarModelInfoActivity.createIntent(main, "C001"))
        val info = follow(main, CarModelInfoActivity::class.java)
        info.findViewById<View>(R.id.button_second).performClick()
        val page = follow(info, ConsultantActivity::class.java)
        assertEquals(info.getString(R.string.label_cloud_sales_customer_service), page.supportActionBar?.title)
        // The expected URL is the consultant_placeholder string filled with the brand URL.
        assertEquals(info.getString(R.string.consultant_placeholder, "https://www.brand.example/"), web(page.window.decorView).lastLoadedUrl)
    }

    @Test
    fun browserLoadsThePageHandsAPickedImageToItsFileFieldAndReturnsOkForTheRatingOrShowsGivenHtml() {
        val main = AppHost.startMain()
        val url = AppHost.server.baseUrl() + "pages/referral"
        main.startActivity(WebviewActivity.createIntent(main, "", url, WebviewType.Mayday, true))
        val page = follow(main, WebviewActivity::class.java)
        val web = web(page.window.decorView)
        assertEquals(url, web.lastLoadedUrl)

        var picked: Array<Uri>? = null
        // The WebView and the chooser parameters are passed as null, so the app's client must not
        // need them.
        web.webChromeClient.onShowFileChooser(null, ValueCallback { picked = it }, null)
        val chooser = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        assertEquals("image/*", chooser.intent.type)
        val image = Uri.parse("content://media/external/images/1")
        // Delivers an OK result that carries the image URI to the activity's pending request,
        // which should pass it to the file field's callback.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(image))
        assertArrayEquals(arrayOf(image), picked)

        tapNavigation(page.findViewById(R.id.toolbar))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)

        val html = "<html><body>terms</body></html>"
        // Here the second argument is markup, not a URL, and the check below expects it in
        // loadDataWithBaseURL unchanged.
        main.startActivity(WebviewActivity.createIntent(main, "terms", html, WebviewType.PRIVACY_POLICY))
        val terms = web(follow(main, WebviewActivity::class.java).window.decorView)
        assertEquals(html, terms.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun fanClubPageGetsTheTokenOnlyOnItsOwnOriginAndItsScriptStartsTheMemberLogin() {
        val main = AppHost.startMain()
        val url = AppHost.server.baseUrl() + "grfanclub"
        GrWebviewActivity.start(main, "GR", url, "member-token")
        val page = follow(main, GrWebviewActivity::class.java)
        val view = page.findViewById<WebView>(R.id.webView)
        val web = shadowOf(view)
        assertEquals(url, web.lastLoadedUrl)

        // A page on another origin must not get the token, so the last load stays the first URL.
        web.webViewClient.onPageFinished(view, "https://elsewhere.example/grfanclub")
        assertEquals(url, web.lastLoadedUrl)
        // A path under the fan club URL counts as its own origin, so the token script is loaded as
        // a javascript: URL.
        web.webViewClient.onPageFinished(view, "$url/event")
        assertEquals("javascript:localStorage.setItem('token','member-token');", web.lastLoadedUrl)

        (web.getJavascriptInterface("AndroidInterface") as GrWebviewActivity.GRWebviewInterface).startOauth()
        AppHost.settle()
        val login = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, login.action)
        assertTrue(login.dataString!!.startsWith(AppHost.server.baseUrl()))
    }

    @Test
    fun routeImageOpensZoomablePageThatCloses() {
        val main = AppHost.startMain()
        val short = AppHost.server.baseUrl() + "img/route-d01b01-short.png"
        // Only the short route image is given; the second route field is null.
        TestDriveAppointmentResultActivity.start(main, AppointmentType.INSTANT, null, RouteResourceVo(short, null), true)
        val result = follow(main, TestDriveAppointmentResultActivity::class.java)
        result.findViewById<View>(R.id.routeButton).performClick()
        AppHost.settle()
        // single() also checks the route button added exactly one dialog.
        val dialog = result.supportFragmentManager.fragments.filterIsInstance<TestDriveRouteDialog>().single()
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
        val pages = dialog.requireView().findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        pages.getChildAt(0).findViewById<View>(R.id.imageView).performClick()
        val zoom = follow(result, ImageZoomInWebviewActivity::class.java)
        // The zoom page's title is the short route's label.
        assertEquals(result.getString(R.string.test_drive_route_dialog_short), zoom.supportActionBar?.title)
        assertEquals(short, web(zoom.window.decorView).lastLoadedUrl)
        zoom.findViewById<View>(R.id.close_button).performClick()
        assertTrue(zoom.isFinishing)
    }
}
