package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.app.Application
import api.CarModelApi
import app.carmodel.mapper.CarModelRepository
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CarModelCompareUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order.OrderCarAppointmentUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckGiftsStatusUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CreatePendingBonusOrderUseCase
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareOption
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsViewModel
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarComparisonViewModel
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.CarModelInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.LoanInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarResult
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrdererInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SalesPersonInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SiteInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentViewModel
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import filter.FilterItemMapper
import infomapper.CarModelInfoMapperSet
import infomapper.ModelDtoMapper
import java.net.InetSocketAddress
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
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val preferences by lazy { EncryptedPreferenceStore(context, gson) }
    private val carModels by lazy {
        CarModelRepository(ApiClientHolder(api(CarModelApi::class.java)), m, FilterItemMapper(gson),
            CarModelInfoMapperSet(m, m, m, m, m, m, ModelDtoMapper(), m, m, m, m, m, m, m, m, m), m, m, m, preferences, gson)
    }
    private val auth by lazy {
        AuthDependencies(preferences, ApiClientHolder(api(AuthApi::class.java)), m, m, m, m, m, m, m, m, m, m,
            FirebaseAnalytics.getInstance(context), m, m, m, m, m)
    }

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

    @Test
    fun theOrderGoesOutWhenTheLoanIsSetWithOnlyChosenRentAndLoanFieldsAndResumesAfterLogin() {
        var body: String? = null
        val orders = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        orders.createContext("/orders") { exchange ->
            body = exchange.requestBody.readBytes().decodeToString()
            val bytes = """{"data":{"order_id":"O7"}}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        orders.start()
        val orderApi = Retrofit.Builder().baseUrl("http://127.0.0.1:${orders.address.port}/").client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(OrderApi::class.java)
        fun flow(state: Map<String, Any?>) = OrderCarAppointmentViewModel(SavedStateHandle(state),
            OrderCarAppointmentUseCase(OrderRepositoryImpl(ApiClientHolder(orderApi), m, m, m, m), h),
            CheckSignInUseCase(auth, h), preferences, RedirectHotaiOauthUrlUseCase(auth, h), gson)
        val vo = gson.fromJson("""{"carName":"Aster","carNo":"1001","isOnlineExclusive":true}""", OrderCarAppointmentVo::class.java)
        val vm = flow(mapOf("OrderCarAppointmentVo" to vo))
        val events = mutableListOf<ViewEvent>()
        vm.subscribeViewEvent { events += it }

        vm.setCarModelInformation(CarModelInformation("白", "Aster 1.8 經典", listOf("隔熱紙")))
        vm.setPlaceInformation(SiteInformation("D01", "B01", "台北市", "信義區", "北區汽車 信義展示中心"),
            SalesPersonInformation("林小明", "E1001", "S1", "1"))
        vm.setOrdererInformation(OrdererInformation("Lin", Gender.MALE, "lin@example.com", "0912345678"))
        vm.setRentInformation(false, 3)
        vm.setInsuranceInformation("甲式")
        vm.setLoanInformation(LoanInformation(false, true, 60, 100000, 9000, 500000, 0.035))
        idle()
        orders.stop(0)

        val sent = JsonParser.parseString(body).asJsonObject
        assertEquals(listOf("Aster", "Aster 1.8 經典", "D01", "E1001", "male", "甲式"),
            listOf("car_name", "car_type", "dealer_code", "sales_no", "gender", "insurance").map { sent[it].asString })
        assertFalse(sent.has("rental"))
        assertFalse(sent.has("installment"))
        assertTrue(events.contains(OrderCarAppointmentViewEvent.OnReadyToPayment("O7")))
        vm.updatePaymentResult(null)
        assertEquals(OrderCarResult.UNKNOWN, vm.orderCarResult.value)

        val resumed = flow(mapOf("hotaiRedirect" to true))
        assertEquals("1001", resumed.getCarNo())
        assertEquals("Aster 1.8 經典", resumed.getCarModelInformation()?.modelName)
        assertEquals("B01", resumed.getSiteInfo()?.branchCode)
    }

    @Test
    fun stepOneNeedsColourModelAndTermsAndGoesOnWithoutAGiftCheckWhenThereAreNoGifts() {
        val vm = CarModelInformationViewModel(SavedStateHandle(), GetCarModelInfoUseCase(carModels, h),
            CheckGiftsStatusUseCase(OrderRepositoryImpl(ApiClientHolder(api(OrderApi::class.java)), m, m, m, m), h),
            preferences, CreatePendingBonusOrderUseCase(carModels, h))
        val events = mutableListOf<ViewEvent>()
        vm.subscribeViewEvent { events += it }
        preferences.setPendingOrderId("P1")
        vm.checkColorName("白")
        vm.selectModelName("Aster 1.8 經典")
        assertFalse(vm.buttonEnabled.value!!)
        vm.checkTerms(true)
        assertTrue(vm.buttonEnabled.value!!)
        vm.selectModelName("Aster 1.8 經典")
        assertFalse(vm.buttonEnabled.value!!)

        vm.checkGiftsStatus(emptyList())
        idle()
        assertTrue(events.contains(CarModelInformationViewEvent.GiftsStatusValid.INSTANCE))
        assertNull(preferences.preferences.getString("pendingOrderId", null))
    }

    @Test
    fun rentIsValidWithoutRentOrWithAMonthCountThatPicksItsFees() {
        val vm = OrderCarRentViewModel(SavedStateHandle())
        vm.setRentOptions(listOf(OrderCarAppointmentVo.RentalInfoVo(5, 36, 12000, 30000, "Aster 1.8 經典"),
            OrderCarAppointmentVo.RentalInfoVo(6, 48, 10000, 30000, "Aster Hybrid 旗艦")))
        assertFalse(vm.isInputValid.value!!)
        vm.setRent(true)
        assertFalse(vm.isInputValid.value!!)
        assertEquals(listOf("36 期"), vm.getRentOptions("Aster 1.8 經典").map { it.value })
        vm.setRentMonthCount("36 期")
        assertTrue(vm.isInputValid.value!!)
        assertEquals(listOf(5, 12000, 30000), listOf(vm.getRentId(), vm.getMonthlyRentalFee(), vm.getSecurityDeposit()))
        vm.setRent(false)
        assertTrue(vm.isInputValid.value!!)
    }

    @Test
    fun pickerSearchesByKeywordKeepsANewestFirstHistoryAndLoadsThePickedCar() {
        val vm = CarCompareModelsViewModel(SavedStateHandle(), GetCarModelListUseCase(carModels, h),
            GetCarModelFilterListUseCase(carModels, h), GetCarModelSearchRecordUseCase(carModels, h),
            SaveCarModelSearchRecordUseCase(carModels, h), GetCarModelInfoUseCase(carModels, h))
        idle()
        assertEquals(5, vm.carModelList.value?.size)
        vm.setKeyword("aster")
        vm.setKeyword("volta")
        vm.setKeyword("aster")
        idle()
        assertEquals(listOf("Aster"), vm.carModelList.value?.map { it.name })
        assertEquals(listOf("aster", "volta"), vm.record.value)

        vm.getCarModelInfo("1003")
        idle()
        assertEquals("Volta", vm.info.value?.carInfo?.name)
    }

    @Test
    fun comparisonWaitsForAModelAfterAnEngineChangeAndIgnoresABlankOne() {
        val car = CarCompareOption("Aster", mapOf("汽油" to listOf("Aster 1.8 經典", "Aster 1.8 豪華"),
            "油電" to listOf("Aster Hybrid 旗艦")), null, "1001")
        val vm = CarComparisonViewModel(SavedStateHandle(mapOf("arg_car_1_option" to car)),
            CarModelCompareUseCase(carModels, h), GetCarModelInfoUseCase(carModels, h))
        idle()
        assertEquals("Aster 1.8 經典", vm.car1Model.value)
        val first = vm.carCompareEntity.value
        assertFalse(first?.specs.isNullOrEmpty())

        vm.selectCar1Engine("油電")
        assertEquals("請選擇", vm.car1Model.value)
        assertEquals(listOf("Aster Hybrid 旗艦"), vm.getCar1ModelOptions().map { it.value })
        vm.selectCar1Model(" ")
        idle()
        assertEquals("請選擇", vm.car1Model.value)
        assertTrue(first === vm.carCompareEntity.value)
        vm.selectCar1Model("Aster Hybrid 旗艦")
        idle()
        assertFalse(first == vm.carCompareEntity.value)
    }
}
