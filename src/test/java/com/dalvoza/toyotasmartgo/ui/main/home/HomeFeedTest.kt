/*
 * Checks the home feed's Epoxy controller and the rating dialog on their own, without the app's
 * server. Tests build HomeEntity values by hand and give them to HomeEpoxyController. They then
 * read either the list of models it builds or the views that a laid-out EpoxyRecyclerView binds.
 * Every tap a bound row forwards through AdapterCallback is appended to clicks as a string, so a
 * test asserts on the order of those strings. The rating test hosts the dialog in a bare
 * FragmentActivity and checks what it reports and which page it starts.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.app.Application
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.GridLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity
import com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog.RatingDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ServiceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedTest {
    /**
     * The app theme is applied by wrapping the context, so the inflated rows resolve the app's
     * style attributes.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    /**
     * JUnit builds a new instance for each test, so taps never carry over from one test to the
     * next.
     */
    private val clicks = mutableListOf<String>()
    private val callback = object : HomeEpoxyController.AdapterCallback {
        override fun onSpecifiedCarModelClicked(code: String?, name: String?) { clicks += "brand $code $name" }
        override fun onPurchasableCarModelClicked() { clicks += "purchasable" }
        override fun onCarModelClicked(code: String?, name: String?) { clicks += "carType $code $name" }
        override fun onShortcutServiceClicked(serviceType: ServiceType) { clicks += "service $serviceType" }
        override fun onBannerClicked(position: Int?, url: String?, linkType: HomeEntity.Banner.LinkType?) { clicks += "banner $position $url $linkType" }
        override fun onVideoClicked(videoId: String?, videoTitle: String?) { clicks += "video $videoId $videoTitle" }
    }

    /** Lays the feed out in a list tall enough to bind every row. */
    private fun feed(entity: HomeEntity): EpoxyRecyclerView {
        val controller = HomeEpoxyController(context, callback)
        val list = EpoxyRecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = controller.adapter
        controller.setData(entity)
        // Measured and laid out 20000px tall, far more than the rows need, so every row binds at
        // once and findViewById reaches any of them without scrolling.
        list.measure(1080, 20000)
        list.layout(0, 0, 1080, 20000)
        return list
    }

    @Test
    fun feedShowsItsRowsInOrderAndHidesEmptyBannerAndVideoRows() {
        val full = HomeEntity(
            banners = listOf(HomeEntity.Banner(id = 7, clickUrl = "https://x.example/a", linkType = HomeEntity.Banner.LinkType.external_link)),
            videos = listOf(HomeEntity.Video(link = "https://video.example/1", title = "Launch")),
            brandBz = HomeEntity.CarBrand(name = "bZ4X", code = "BZ"),
            carTypes = listOf(HomeEntity.CarType(code = "SUV", name = "SUV")),
        )
        // copyOfModels lists the models setData built, in adapter order, named by their generated
        // classes with the trailing underscore.
        val rows = HomeEpoxyController(context, callback).apply { setData(full) }.adapter.copyOfModels.map { it.javaClass.simpleName }
        // The dividers sit between the video, brand and car-type rows, so the expected list fixes
        // both the section order and where each divider falls.
        assertEquals(listOf("BannerModelView_", "QuickMatchModelView_", "ShortcutServiceModelView_", "DividerModelView_",
            "TrendingVideoModelView_", "DividerModelView_", "BrandModelView_", "DividerModelView_", "CarTypeModelView_"), rows)

        // An empty HomeEntity drops the banner and video rows but still yields a car-type row.
        val bare = HomeEpoxyController(context, callback).apply { setData(HomeEntity()) }.adapter.copyOfModels.map { it.javaClass.simpleName }
        assertFalse("BannerModelView_" in bare)
        assertFalse("TrendingVideoModelView_" in bare)
        assertTrue("CarTypeModelView_" in bare)
    }

    @Test
    fun rowsForwardTheirTapsToTheCallback() {
        val list = feed(HomeEntity(carTypes = listOf(HomeEntity.CarType(code = "SUV", name = "Sport utility"))))
        // the shortcut row holds one tile per service, in the enum's order
        val grid = list.findViewById<GridLayout>(R.id.glShortcutService)
        assertEquals(ServiceType.entries.size, grid.childCount)
        // Index 1 is the second ServiceType, which the expected clicks name TEST_DRIVE.
        grid.getChildAt(1).performClick()
        // the quick-match card: its left half opens matching with no model, its right half the online order
        list.findViewById<View>(R.id.match_car_layout).performClick()
        list.findViewById<View>(R.id.online_order_layout).performClick()
        // The order mirrors the taps: the tile first, then the two halves of the quick-match card.
        assertEquals(listOf("service TEST_DRIVE", "carType null null", "purchasable"), clicks)
    }

    @Test
    fun fourStarsSendNoCommentAndOpenTheStorePage() {
        // The host activity gets the app theme so the dialog's views can inflate.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val sent = mutableListOf<Pair<Int, String>>()
        // The callback records each submission as a pair of stars and comment.
        val dialog = RatingDialogFragment.newInstance { stars, comment -> sent += stars to comment }
        dialog.showNow(activity.supportFragmentManager, "rating")
        // showNow commits the dialog synchronously, so its binding is ready here.
        dialog.binding!!.ivRate4.performClick()
        dialog.binding!!.btnSubmit.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // Four stars with no comment typed send the literal N/A as the comment.
        assertEquals(listOf(4 to "N/A"), sent)
        // Submitting also starts an ACTION_VIEW intent for the app's store listing.
        val store: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        // The dialog removes itself once it has submitted.
        assertNull(activity.supportFragmentManager.findFragmentByTag("rating"))
    }
}
