package com.dalvoza.toyotasmartgo

import androidx.fragment.app.Fragment
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelFragment
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantFragment
import com.dalvoza.toyotasmartgo.ui.main.home.HomeFragment
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsFragment
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start: the Application, then MainActivity with the home tab drawn from the server's data, and each tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading the lazy property starts the server and sets the base URL properties, once
            // for every test in the class.
            AppHost.server
        }
    }

    @Test
    fun homeShowsTheServersFeedAndEachTabOpens() {
        val activity = AppHost.startMain()
        val videos = AppHost.server.store.seed.getAsJsonObject("home").getAsJsonArray("videos")
        // Throws if the seed has no home videos.
        val firstVideo = videos[0].asJsonObject.get("tpc").asString
        assertTrue(AppHost.visibleTexts(activity.window.decorView).contains(firstVideo))

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Home comes last, so the loop also checks the return to home after the other tabs.
        for ((tab, screen) in listOf(
            R.id.navLive to ConsultantFragment::class.java, R.id.navCarModel to CarModelFragment::class.java,
            R.id.navSite to SiteFragment::class.java, R.id.navSettings to SettingsFragment::class.java,
            R.id.navHome to HomeFragment::class.java,
        )) {
            // Setting the selected item acts as a tap on that tab.
            nav.selectedItemId = tab
            AppHost.settle(5)
            val shown: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            // The failure message names the tab's resource entry and the shown fragment's class,
            // or null if the container is empty.
            assertTrue("tab ${activity.resources.getResourceEntryName(tab)} shows ${shown?.javaClass?.simpleName}", screen.isInstance(shown))
        }
    }
}
