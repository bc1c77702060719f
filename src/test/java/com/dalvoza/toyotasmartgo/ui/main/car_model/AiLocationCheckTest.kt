/*
 * Tests AiLocationCheckWebViewViewModel wired to the real use cases, repository and a Retrofit
 * client aimed at the server that StandInServer.start returns. Choosing a city loads that city's
 * areas, and choosing an area loads the matching page URL. The steps must run in that order, with
 * the main looper idled after each assignment before its results are read.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.aimatching.AiMatchingRepositoryImpl
import app.api.ApiClientHolder
import app.api.aimatching.AiMatchingApi
import app.session.DefaultFactories
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingDistrictUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingSalesUseCase
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching.AiLocationCheckWebViewViewModel
import com.google.gson.Gson
import handler.ErrorHandlerImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/** AI location check: with no match yet, city then area lead to the matching page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiLocationCheckTest {
    /**
     * Each test instance gets its own server, and stop() shuts it down after the test.
     */
    private val server = StandInServer.start(0)

    @After
    fun stop() = server.stop()

    private fun viewModel(): AiLocationCheckWebViewViewModel {
        // createSynchronous makes each Retrofit call run on the subscribing thread, so a request
        // completes before its Rx chain continues.
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(AiMatchingApi::class.java)
        val repository = AiMatchingRepositoryImpl(ApiClientHolder(api), DefaultFactories(), DefaultFactories(), DefaultFactories())
        val errors = ErrorHandlerImpl(Gson())
        // Idling once after construction lets results of work started by the view model land;
        // cityList must already be filled when the tests below read it.
        return AiLocationCheckWebViewViewModel(GetAiMatchingDistrictUseCase(repository, errors),
            GetAiMatchingSalesUseCase(repository, errors), SavedStateHandle()).also { idle() }
    }

    // Results reach the view model on the main thread.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cityThenAreaGiveTheShowroomsMatchingPage() {
        val vm = viewModel()
        val events = mutableListOf<ViewEvent>()
        vm.viewEventPublisher.subscribe { events += it }
        vm.city = vm.cityList!!.first { it.value == "台中市" }.value
        idle()
        // Exactly one area is expected for the chosen city.
        assertEquals(listOf("西屯區"), vm.areaList!!.map { it.value })
        vm.area = "西屯區"
        idle()

        // Choosing a city must have published the event that shows the area selection dialog.
        assertTrue(events.contains(AiLocationCheckWebViewEvent.ShowAreaSelectDialog.INSTANCE))
        // The page URL is built on the server's base URL with an ai-matching/page query.
        assertTrue(vm.matchingUrl.value!!.startsWith(server.baseUrl() + "ai-matching/page?"))
    }

    @Test
    fun aCityWithoutShowroomsLeavesTheAreaSheetEmptyAndNoPage() {
        val vm = viewModel()
        vm.city = "花蓮縣"
        // Read without idling: for this city the area list stays null.
        assertEquals(null, vm.areaList)
        vm.area = "花蓮市"
        idle()
        // With no match for this city and area, no page URL is set.
        assertEquals(null, vm.matchingUrl.value)
    }
}
