package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.OrderApi
import api.TestDriveAppointmentApi
import app.api.ApiClientHolder
import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies
import app.location.LocationRepositoryImpl
import app.session.DefaultFactories
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckOrderSameCarUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.sales.GetSalespersonsUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentViewEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import handler.ErrorHandlerImpl
import locationapi.LocationApi
import okhttp3.OkHttpClient
import order.OrderRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import salesapi.SalesApi
import salesdata.SalesRepositoryImpl
import stubs.server.StandInServer
import testdrive.mapper.TestDriveMappers

/** The pre-order flow's place (O3) and orderer (O4) steps, through their use cases to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderFlowViewModelsTest {
    private val server = StandInServer.start(0)
    private val gson = Gson()
    private val h = ErrorHandlerImpl(gson)
    private val m = DefaultFactories()

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> api(type: Class<T>): T = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .addConverterFactory(GsonConverterFactory.create(gson)).build().create(type)

    @Test
    fun placeIsPickedCityAreaSiteSalespersonAndANewCityClearsTheRest() {
        val vm = PlaceInformationViewModel(
            SavedStateHandle(),
            FetchCityListUseCase(LocationRepositoryImpl(ApiClientHolder(api(LocationApi::class.java)), m), h),
            GetSiteListUseCase(TestDriveMappers(gson, ApiClientHolder(api(TestDriveAppointmentApi::class.java)), m, m, m, m, m), h),
            GetSalespersonsUseCase(SalesRepositoryImpl(ApiClientHolder(api(SalesApi::class.java)), m), h)
        )
        idle()
        assertEquals(listOf("台北市", "新北市", "台中市"), vm.getCityList().map { it.value })

        vm.selectCity("台北市")
        idle()
        assertEquals(listOf("信義區", "內湖區"), vm.getAreaList().map { it.value })
        vm.selectArea("信義區")
        idle()
        assertEquals(listOf("北區汽車 信義展示中心"), vm.getAvailableSiteList().map { it.name })
        vm.selectSite("北區汽車 信義展示中心")
        idle()
        assertFalse(vm.buttonEnabled.value!!)
        vm.selectSalesperson(vm.getAvailableSalespersonList().first().value)
        assertTrue(vm.buttonEnabled.value!!)
        assertEquals("D01", vm.getSiteInformation().dealerCode)
        assertEquals("B01", vm.getSiteInformation().branchCode)
        assertEquals("林小明", vm.getSalespersonInformation().name)

        vm.selectCity("新北市")
        idle()
        assertEquals("", vm.currentArea.value)
        assertNull(vm.currentSite.value)
        assertNull(vm.currentSalesperson.value)
        assertFalse(vm.buttonEnabled.value!!)
    }

    @Test
    fun ordererNeedsAValidNameGenderEmailAndMobile() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val auth = AuthDependencies(EncryptedPreferenceStore(context, gson), ApiClientHolder(api(AuthApi::class.java)), m, m, m, m, m,
            m, m, m, m, m, FirebaseAnalytics.getInstance(context), m, m, m, m, m)
        val vm = OrdererInformationViewModel(
            SavedStateHandle(), GetUserProfileUseCase(auth, h),
            CheckOrderSameCarUseCase(OrderRepositoryImpl(ApiClientHolder(api(OrderApi::class.java)), m, m, m, m), h)
        )
        val events = mutableListOf<ViewEvent>()
        vm.subscribeViewEvent { events += it }
        idle()

        vm.setUserName("Lin#")
        idle()
        assertNotNull(events.filterIsInstance<OrdererInformationViewEvent.UserNameError>().last().errorMessageId)
        vm.setUserName("Lin")
        idle()
        assertNull(events.filterIsInstance<OrdererInformationViewEvent.UserNameError>().last().errorMessageId)
        vm.setUserGender(Gender.MALE)
        vm.setUserEmail("lin@example.com")
        vm.setUserPhone("0812345678")
        assertFalse(vm.buttonEnabled.value!!)
        vm.checkFormValid()
        idle()
        assertFalse(events.contains(OrderCarAppointmentViewEvent.OrdererInfoValid))

        vm.setUserPhone("0912345678")
        assertTrue(vm.buttonEnabled.value!!)
        vm.checkFormValid()
        idle()
        assertTrue(events.contains(OrderCarAppointmentViewEvent.OrdererInfoValid))
        assertEquals("0912345678", vm.getOrdererInformation().phone)
    }
}
