package com.dalvoza.toyotasmartgo.ui.main

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.CarModelApi
import api.TestDriveAppointmentApi
import app.api.ApiClientHolder
import app.carmodel.mapper.CarModelRepository
import app.session.DefaultFactories
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelViewModel
import com.dalvoza.toyotasmartgo.ui.main.fast_order.service.InstantAppointmentServiceViewModel
import com.google.gson.Gson
import filter.FilterItemMapper
import app.favorite.FavoriteCarDetailDependencies
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.DeleteFavoriteCarCollectionUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarCollectionUseCase
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListFragmentViewModel
import com.sun.net.httpserver.HttpServer
import favoriteapi.FavoriteCarService
import handler.ErrorHandlerImpl
import java.net.InetSocketAddress
import infomapper.CarModelInfoMapperSet
import infomapper.ModelDtoMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import testdrive.mapper.TestDriveMappers

/** Favourite list, the online-order list and the instant appointment's first step over HTTP on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteAndFastOrderViewModelTest {
    private val server = StandInServer.start(0)
    private val gson = Gson()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson)).build()
    private val preferences = EncryptedPreferenceStore(RuntimeEnvironment.getApplication(), gson)
    private val f = DefaultFactories()
    private val carModels = CarModelRepository(ApiClientHolder(retrofit.create(CarModelApi::class.java)), f, FilterItemMapper(gson),
        CarModelInfoMapperSet(f, f, f, f, f, f, ModelDtoMapper(), f, f, f, f, f, f, f, f, f), f, f, f, preferences, gson)
    private val testDrive = TestDriveMappers(gson, ApiClientHolder(retrofit.create(TestDriveAppointmentApi::class.java)),
        DefaultFactories(), DefaultFactories(), DefaultFactories(), DefaultFactories(), DefaultFactories())

    @After
    fun stop() = server.stop()

    /** The requests run on OkHttp's threads and answer on the main thread: wait for that. */
    private fun await(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun deletingAFavouriteReloadsTheListWithoutIt() {
        val ids = mutableListOf(1, 2)
        val favorites = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        favorites.createContext("/favorites") { exchange ->
            if (exchange.requestMethod == "DELETE") ids.remove(exchange.requestURI.path.substringAfterLast('/').toInt())
            val bytes = """{"data":${ids.map { mapOf("id" to it, "car" to mapOf("name" to "Aster")) }.let(gson::toJson)}}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        favorites.start()
        val api = retrofit.newBuilder().baseUrl("http://127.0.0.1:${favorites.address.port}/").build()
            .create(FavoriteCarService::class.java)
        val repository = FavoriteCarDetailDependencies(ApiClientHolder(api), f, f, f, f)
        val viewModel = CarFavoriteListFragmentViewModel(SavedStateHandle(),
            GetFavoriteCarCollectionUseCase(repository, ErrorHandlerImpl(gson)), DeleteFavoriteCarCollectionUseCase(repository, ErrorHandlerImpl(gson)))
        assertTrue(await { viewModel.carModelList.value?.size == 2 })

        viewModel.deleteFavorite("2")
        assertTrue(await { viewModel.carModelList.value?.size == 1 })
        assertEquals(listOf(1), viewModel.carModelList.value?.map { it.id })
        favorites.stop(0)
    }

    @Test
    fun onlyModelsThatCanBeBoughtOnlineAreListed() {
        val viewModel = PurchasableCarModelViewModel(GetCarModelListUseCase(carModels, ErrorHandlerImpl(gson)), SavedStateHandle())
        await { viewModel.carModelList.value != null }
        assertEquals(listOf("Aster", "Volta", "Racer", "Summit"), viewModel.carModelList.value?.map { it.name })
    }

    @Test
    fun nextNeedsModelServiceAndAnEngineWhenTheModelHasEngines() {
        val errors = ErrorHandlerImpl(gson)
        val viewModel = InstantAppointmentServiceViewModel(GetCarModelListUseCase(carModels, errors),
            GetServiceTypeUseCase(testDrive, errors), GetCarModelInfoUseCase(carModels, errors), preferences, SavedStateHandle())
        assertTrue(await { viewModel.getCarModels().isNotEmpty() })

        viewModel.setCarModel("Aster")
        assertTrue(await { viewModel.carEngineList.value != null && viewModel.serviceList.value != null })
        assertEquals(listOf("汽油", "油電"), viewModel.carEngineList.value?.map { it.value })
        // Only the services the model offers can be chosen.
        assertEquals(listOf("展間賞車", "展間試乘", "到府/指定地點試乘"), viewModel.serviceList.value?.map { it.value })
        viewModel.setService("展間試乘")
        assertEquals(false, viewModel.isFormValid.value)
        viewModel.setCarEngine("油電")
        assertEquals(true, viewModel.isFormValid.value)
        // Aster's showroom test drive can be booked at once: it goes to the instant step.
        assertEquals(true, viewModel.isInstantService())
        // Another model drops the service chosen for the first one.
        viewModel.setCarModel("Breeze")
        assertEquals(false, viewModel.isFormValid.value)
        assertEquals(null, viewModel.service.value)
    }
}
