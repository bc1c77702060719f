package com.dalvoza.toyotasmartgo.domain

import api.CarModelApi
import api.OrderApi
import api.TestDriveAppointmentApi
import app.api.ApiClientHolder
import app.session.DefaultFactories
import app.session.PreferenceManager
import com.dalvoza.toyotasmartgo.domain.entity.car_model.FilterItemEntity
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderCarAppointmentEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order.OrderCarAppointmentUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import filter.FilterItemMapper
import handler.ErrorHandlerImpl
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import order.OrderRepositoryImpl
import app.carmodel.mapper.CarModelRepository
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelFilterEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import result.ApiSuccess
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testdrive.mapper.TestDriveMappers

/** Use cases through their repository and Retrofit API against a server on this machine. */
class CarModelTestDriveOrderUseCasesTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val gson = Gson()
    private var query: String? = null
    private var body: String? = null

    private fun retrofit(path: String, answer: String): Retrofit {
        server.createContext(path) { exchange ->
            query = exchange.requestURI.query
            body = exchange.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun sitesComeNearestFirstAndOnlyTypeFIsNoShowroom() {
        val api = retrofit("/test-drive/sites", """{"data":[
            {"type":"F","code":"far","name":"Far","distance":5.5},
            {"type":"S","code":"near","name":"Near","distance":1.2}]}""").create(TestDriveAppointmentApi::class.java)
        val repository = TestDriveMappers(gson, ApiClientHolder(api), DefaultFactories(), DefaultFactories(),
            DefaultFactories(), DefaultFactories(), DefaultFactories())

        val result = GetSiteListUseCase(repository, ErrorHandlerImpl(gson))
            .invoke(GetSiteListUseCase.Param("Corolla", "test_drive", null, null, nearby = true)).blockingGet()

        assertEquals("carName=Corolla&serviceType=test_drive&nearby=true", query)
        val sites = (result as ApiSuccess).data as List<*>
        assertEquals(listOf("near", "far"), sites.map { (it as SiteEntity).code })
        assertEquals(listOf(true, false), sites.map { (it as SiteEntity).isExhibition })
    }

    @Test
    fun anOrderIsSentWithTheRequestsJsonNamesAndNoInstallmentWithoutAmounts() {
        val api = retrofit("/orders", """{"data":{"order_id":"O1","mobile":"0912345678"}}""").create(OrderApi::class.java)
        val repository = OrderRepositoryImpl(ApiClientHolder(api), DefaultFactories(), DefaultFactories(),
            DefaultFactories(), DefaultFactories())
        val param = OrderCarAppointmentUseCase.Param("Corolla", "1.8", "white", listOf("mat"), "D1", "B1", "Lin", "007",
            "S1", "A", "Wang", "M", "0912345678", null, "P9", null, null, true, null, null, null, null, null, null,
            900000, 880000, false)

        val result = OrderCarAppointmentUseCase(repository, ErrorHandlerImpl(gson)).invoke(param).blockingGet()

        val sent = JsonParser.parseString(body).asJsonObject
        assertEquals("P9", sent["pending_order_id"].asString)
        assertEquals(880000, sent["time_limited_price"].asInt)
        assertEquals("D1", sent["dealer_code"].asString)
        assertFalse(sent.has("installment"))
        assertEquals("O1", ((result as ApiSuccess).data as OrderCarAppointmentEntity).orderId)
    }

    @Test
    fun eachFilterTypeParsesItsOwnItemsAndAnUnknownOneGetsNone() {
        val api = retrofit("/car-models/filters", """{"data":[
            {"filterName":"price","name":"Price","type":"slideBar","data":"{\"min\":50,\"max\":300}"},
            {"filterName":"size","name":"Size","type":"input","data":"[\"length\",\"width\"]"},
            {"filterName":"bz","name":"EV","type":"checkbox","data":"[{\"id\":\"bz4x\",\"text\":\"bZ4X\"}]"},
            {"filterName":"seat","name":"Seats","type":"slideBar","data":null},
            {"filterName":"x","name":"X","type":"dial","data":"[]"}]}""").create(CarModelApi::class.java)
        val preferences = object : PreferenceManager {
            override fun setPendingOrderId(str: String?) {}
        }
        val repository = CarModelRepository(ApiClientHolder(api), DefaultFactories(), FilterItemMapper(gson), null,
            DefaultFactories(), DefaultFactories(), DefaultFactories(), preferences, gson)

        val result = GetCarModelFilterListUseCase(repository, ErrorHandlerImpl(gson)).invoke().blockingGet()

        assertEquals(listOf(
            CarModelFilterEntity("price", "Price", FilterItemEntity.SlideItemEntity(50, 300)),
            CarModelFilterEntity("size", "Size", FilterItemEntity.InputItemEntity(listOf("length", "width"))),
            CarModelFilterEntity("bz", "EV", FilterItemEntity.CheckItemEntity(listOf(FilterItemEntity.CheckItemEntity.CheckItemData("bz4x", "bZ4X")))),
            CarModelFilterEntity("seat", "Seats", null),
            CarModelFilterEntity("x", "X", null)), (result as ApiSuccess).data)
    }
}
