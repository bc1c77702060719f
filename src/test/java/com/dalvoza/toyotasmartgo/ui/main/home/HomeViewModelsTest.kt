/*
 * Drives two home-screen view models end to end on Robolectric, with real use cases, repositories
 * and Retrofit APIs all pointed at a server that is started fresh before each test. Each test can
 * then inspect the server's store once the view model has finished. Retrofit uses the synchronous
 * RxJava 3 adapter, so each HTTP call runs on the thread that subscribes. After every step that
 * posts results, the main looper is idled so that LiveData values and view events are in place
 * before the asserts. The test-drive test covers the form's enable rules, the OTP send, a check
 * against the code the server stored, and the booking. The offers test checks that the model and
 * event filters combine and reset.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.TestDriveAppointmentApi
import app.api.ApiClientHolder
import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies
import app.location.LocationRepositoryImpl
import app.session.DefaultFactories
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.VerifyOtpUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order_car_offers.GetOffersListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.BookingTestDriveUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersViewModel
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentViewModel
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.ContactTimeOption
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.ExpectedTimeVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.TestDriveAppointmentViewEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import handler.ErrorHandlerImpl
import locationapi.LocationApi
import offersapi.OrderCarOffersApi
import offersdata.OrderCarOffersRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ApiSuccess
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import testdrive.mapper.TestDriveMappers

/** The test-drive form and the offers list, from their view models through the APIs to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelsTest {
    /**
     * Replaced in start() before each test and stopped in stop() after, so no store contents carry
     * over between tests.
     */
    private lateinit var server: StandInServer
    /**
     * One Gson instance feeds the converter, the error handler and the preference store, so all of
     * them read JSON the same way.
     */
    private val gson = Gson()
    private val h = ErrorHandlerImpl(gson)
    /**
     * A single DefaultFactories instance that is passed into every factory slot of the
     * constructors below.
     */
    private val m = DefaultFactories()

    @Before
    fun start() { server = StandInServer.start(0) }

    @After
    fun stop() = server.stop()

    /**
     * Builds a client for any API interface against the current server's base URL. It reads the
     * lateinit server, so it can only run after start(). With createSynchronous the Rx types run
     * the call on the subscribing thread, and no scheduler has to be drained for the HTTP part.
     */
    private fun <T> api(type: Class<T>): T = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .addConverterFactory(GsonConverterFactory.create(gson)).build().create(type)

    /**
     * Lazy because it needs the application context and the server, and neither exists while the
     * instance fields are initialised. JUnit makes a new instance per test, so each test builds
     * its own copy and shares it among its send-OTP, verify and profile use cases.
     */
    private val auth by lazy {
        val context = ApplicationProvider.getApplicationContext<Application>()
        AuthDependencies(EncryptedPreferenceStore(context, gson), ApiClientHolder(api(AuthApi::class.java)), m, m, m, m, m, m, m, m, m, m,
            FirebaseAnalytics.getInstance(context), m, m, m, m, m)
    }

    @Test
    fun testDriveFormOpensOnlyWhenCompleteAndBooksAfterTheCodeIsChecked() {
        // One mapper object backs the service-type, site-list and booking use cases, so all three
        // reach the same API client.
        val testDrive = TestDriveMappers(gson, ApiClientHolder(api(TestDriveAppointmentApi::class.java)), m, m, m, m, m)
        // The saved-state keys seed the model, engine and service, and the service name is read
        // back in the first assertion.
        val vm = TestDriveAppointmentViewModel(
            SavedStateHandle(mapOf("car_model_name" to "Aster", "car_engine" to "1.8", "car_service" to "展間試乘")),
            FetchCityListUseCase(LocationRepositoryImpl(ApiClientHolder(api(LocationApi::class.java)), m), h),
            GetServiceTypeUseCase(testDrive, h), GetSiteListUseCase(testDrive, h), SendOtpUseCase(auth, h),
            BookingTestDriveUseCase(testDrive, h), GetUserProfileUseCase(auth, h))
        // Collects every emitted event, so later steps can look for SendOtpSuccess and
        // BookingSuccess whatever else was emitted in between.
        val events = mutableListOf<ViewEvent>()
        vm.subscribeViewEvent { events += it }
        // Lets the initial loads post their results before anything is read from the view model.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("展間試乘", vm.getCurrentService().value?.name)
        // Takes the first city and its first area, whatever the server returns. The idle that
        // follows lets the site list for that area load before a site is picked.
        vm.selectCity(vm.getCityList().first().value)
        vm.selectArea(vm.getAreaList().first().value)
        shadowOf(Looper.getMainLooper()).idle()
        vm.selectSite(vm.getAvailableSiteList().first().name)
        vm.selectExpectedTime(ExpectedTimeVo("2030/01/02 10:00 – 12:00", "2030/01/03 10:00 – 12:00", "2030/01/04 10:00 – 12:00"))
        vm.setUserName("Lin")
        vm.setUserGender(Gender.MALE)
        vm.selectContactTime(ContactTimeOption.PERIOD_B)
        vm.checkTerms(true)
        // Every other field is filled by now, so only the phone decides the button: this number
        // keeps it off, and the next one turns it on.
        vm.setUserPhone("0812345678")
        assertFalse(vm.getButtonEnabled().value!!)
        vm.setUserPhone("0912345678")
        // A partial address keeps the button off while an empty one turns it on, so the email can
        // be left out but is checked when given.
        vm.setUserEmail("lin@")
        assertFalse(vm.getButtonEnabled().value!!)
        vm.setUserEmail("")
        assertTrue(vm.getButtonEnabled().value!!)

        // Sends the OTP to the entered phone; the success event must carry that same number.
        vm.checkFormValid()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.any { it is TestDriveAppointmentViewEvent.SendOtpSuccess && it.phone == "0912345678" })
        // Takes the code from the server's OTP store, under the key that starts with the phone,
        // and verifies it directly. blockingGet returns at once because the adapter is
        // synchronous.
        val code = server.store.otps.entries.first { it.key.startsWith("0912345678") }.value.code
        assertTrue(VerifyOtpUseCase(auth, h).invoke(VerifyOtpUseCase.Param("0912345678", code.toInt())).blockingGet() is ApiSuccess)

        // Booked only after the code was verified; exactly one appointment must then be in the
        // store.
        vm.bookingTestDrive()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.any { it is TestDriveAppointmentViewEvent.BookingSuccess })
        assertEquals(1, server.store.appointments.size)
    }

    @Test
    fun offersAreFilteredByBothModelAndEventType() {
        // Empty saved state, so the list starts unfiltered; constructing the view model starts the
        // load.
        val vm = OrderCarOffersViewModel(SavedStateHandle(),
            GetOffersListUseCase(OrderCarOffersRepositoryImpl(ApiClientHolder(api(OrderCarOffersApi::class.java)), m), h))
        shadowOf(Looper.getMainLooper()).idle()
        // At least two offers are needed, or the filters below could not narrow anything.
        val all = vm.filteredOffersList.value!!
        assertTrue(all.size > 1)
        // Filter values come from the view model's own option lists, so the test follows whatever
        // data the server holds.
        val model = vm.carModelFilter().first()
        val event = vm.eventFilter().first()
        vm.filterCarModule(listOf(model))
        assertTrue(vm.filteredOffersList.value!!.all { offer -> offer.carModels!!.any { it.name == model } })
        // The event filter is applied on top of the model filter. The expected list keeps only
        // offers that match both, in their original order.
        vm.filterEvent(listOf(event))
        assertEquals(all.filter { o -> o.offerType == event && o.carModels!!.any { it.name == model } }, vm.filteredOffersList.value)
        // Clearing both filters must restore the full list, equal element by element to the first
        // load.
        vm.filterCarModule(emptyList())
        vm.filterEvent(emptyList())
        assertEquals(all, vm.filteredOffersList.value)
    }
}
