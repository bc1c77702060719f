/*
 * Tests SiteListViewModel and SiteMapViewModel directly, with use cases wired through Retrofit and
 * OkHttp to a server started for each test instance. The synchronous RxJava3 call adapter runs
 * each call on the calling thread, and idling the main looper delivers the view models' results.
 * So every state change is followed by idle() before its values or the recorded view events are
 * read.
 */
package com.dalvoza.toyotasmartgo.ui.main.site

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import announcementapi.LocationAnnouncementApi
import api.TestDriveAppointmentApi
import app.api.ApiClientHolder
import app.session.DefaultFactories
import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteType
import com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListViewModel
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewEvent
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapViewModel
import com.google.gson.Gson
import handler.ErrorHandlerImpl
import messaging.dependencies.PushDependencies
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import testdrive.mapper.TestDriveMappers

/** The site list's and site map's rules, through their use cases against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteViewModelsTest {
    private val server = StandInServer.start(0)
    private val gson = Gson()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .addConverterFactory(GsonConverterFactory.create(gson)).build()
    private val sites = GetSiteListUseCase(
        TestDriveMappers(gson, ApiClientHolder(retrofit.create(TestDriveAppointmentApi::class.java)), DefaultFactories(),
            DefaultFactories(), DefaultFactories(), DefaultFactories(), DefaultFactories()),
        ErrorHandlerImpl(gson)
    )

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listSearchesNearbyOnceThenByKeywordAndFiltersByType() {
        val announcements = GetLocationAnnouncementUseCase(
            PushDependencies(ApiClientHolder(retrofit.create(LocationAnnouncementApi::class.java)), DefaultFactories()),
            ErrorHandlerImpl(gson)
        )
        val vm = SiteListViewModel(SavedStateHandle(), sites, announcements)
        val events = mutableListOf<ViewEvent>()
        vm.subscribeViewEvent { events += it }
        idle()
        assertEquals("春節營業時間調整", vm.locationAnnouncement.value?.title)

        // A null keyword before any location is known yields the permission-denied event.
        vm.updateKeyword(null)
        idle()
        assertEquals(SiteViewEvent.LocationPermissionDenied, events.last())

        vm.updateUserLocation(25.0330, 121.5654)
        idle()
        val nearby = vm.siteData.value
        assertEquals("北區汽車 信義展示中心", nearby?.first()?.fullName)
        assertEquals(4, vm.displaySites.value?.size)
        // A second location does not reload: the same list object remains, so the nearby search
        // runs for the first fix only.
        vm.updateUserLocation(24.1631, 120.6406)
        idle()
        assertSame(nearby, vm.siteData.value)

        // Type filters narrow displaySites without fetching again; the four nearby sites split by
        // type.
        vm.updateDisplaySites(SiteType.MAINTENANCE)
        idle()
        assertEquals(listOf("北區汽車 內湖服務廠"), vm.displaySites.value?.map { it.fullName })
        vm.updateDisplaySites(SiteType.BZ4X_EXHIBITION)
        idle()
        assertEquals(listOf("北區汽車 信義展示中心", "新北汽車 板橋展示中心"), vm.displaySites.value?.map { it.fullName })

        // The keyword switches the list view into search mode, and under the still-selected BZ4X
        // filter no match remains until the type changes to plain exhibition.
        vm.updateKeyword("內湖")
        idle()
        assertEquals(SiteViewEvent.SiteListView(true), events.last())
        assertEquals(emptyList<String>(), vm.displaySites.value?.map { it.fullName })
        vm.updateDisplaySites(SiteType.EXHIBITION)
        idle()
        assertEquals(listOf("北區汽車 內湖展示中心"), vm.displaySites.value?.map { it.fullName })

        vm.updateKeyword("高雄")
        idle()
        assertEquals(SiteViewEvent.SiteListSearchEmpty, events.last())
        // A blank keyword counts as none and returns to the list view outside search mode.
        vm.updateKeyword(" ")
        idle()
        assertEquals(SiteViewEvent.SiteListView(false), events.last())
    }

    @Test
    fun mapMovesTheCameraToTheCardOnlyWhenTheCardWasNotReachedByADrag() {
        val vm = SiteMapViewModel(SavedStateHandle(), sites)
        val events = mutableListOf<ViewEvent>()
        vm.subscribeViewEvent { events += it }

        vm.findNearbySites(25.0330, 121.5654)
        idle()
        val loaded = vm.siteData.value
        // After a camera move that was not a gesture, findNearbySites keeps the loaded list, as
        // the same-object check shows.
        vm.onCameraMoveStarted(false)
        vm.findNearbySites(25.0797, 121.5757)
        idle()
        assertSame(loaded, vm.siteData.value)

        // Selecting page 1 emits MoveCamera with that site's name and latitude, and findSiteIndex
        // maps the name back to 1.
        vm.selectSitePage(1)
        idle()
        val move = events.last() as SiteMapViewEvent.MoveCamera
        assertEquals(vm.displaySites.value!![1].fullName, move.fullName)
        assertEquals(vm.displaySites.value!![1].latitude, move.latitude)
        assertEquals(1, vm.findSiteIndex(move.fullName))

        // After a gesture move, findNearbySites loads the sites around the new point.
        vm.onCameraMoveStarted(true)
        vm.findNearbySites(24.1631, 120.6406)
        idle()
        assertEquals("中部汽車 西屯展示中心", vm.siteData.value?.first()?.fullName)
        // After that drag, selecting a page emits no MoveCamera, so the count stays at the one
        // from page 1.
        vm.selectSitePage(0)
        idle()
        assertEquals(1, events.filterIsInstance<SiteMapViewEvent.MoveCamera>().size)
    }
}
