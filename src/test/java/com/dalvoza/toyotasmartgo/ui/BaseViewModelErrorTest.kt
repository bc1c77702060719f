/*
 * Tests how BaseViewModel.sub maps a use case result to view events. eventsOf builds a new view
 * model, records its viewEventPublisher, feeds one result through sub and drains the main looper
 * before returning the events. Each case expects Done first, because the loading ends before any
 * error dialog. The 422 cases run a raw HTTP error through ErrorHandlerImpl, as a real answer
 * would arrive.
 */
package com.dalvoza.toyotasmartgo.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.google.gson.Gson
import handler.ErrorHandlerImpl
import io.reactivex.rxjava3.core.Single
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.ApiErrorException
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import result.RequestException
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
/** How BaseViewModel.sub turns a use case's result into the view events every screen handles. */
class BaseViewModelErrorTest {

    private fun eventsOf(result: ApiResult, onError: ((Throwable?) -> Boolean)? = null): List<ViewEvent> {
        val viewModel = BaseViewModel(SavedStateHandle())
        // The test observer subscribes before sub runs, so no event is missed.
        val events = viewModel.viewEventPublisher.test()
        with(viewModel) { Single.just(result).sub<Any>(onError = onError) }
        // The events arrive through the main looper, so it is drained before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return events.values()
    }

    @Test
    fun errorsBecomeTheirDialogsAfterTheLoadingEnds() {
        // 401 maps to InvalidToken.
        assertEquals(listOf(ViewEvent.Done, ViewEvent.InvalidToken), eventsOf(ApiFailure(ApiErrorException(401, "expired", null))))
        val fields = mapOf("mobile" to listOf("wrong", "too short"), "name" to listOf("empty"))
        // Field messages are joined with newlines in the map's order: the two for mobile, then the
        // one for name.
        assertEquals(listOf(ViewEvent.Done, ViewEvent.CommonError("invalid", "wrong\ntoo short\nempty")),
            eventsOf(ApiFailure(ApiErrorException(422, "invalid", fields))))
        // A host lookup failure wrapped in RequestException maps to NetworkError.
        assertEquals(listOf(ViewEvent.Done, ViewEvent.NetworkError),
            eventsOf(ApiFailure(RequestException(UnknownHostException("cdn.example")))))
        // A screen's own handler that answers true takes the error over: only the loading ends.
        assertEquals(listOf(ViewEvent.Done), eventsOf(ApiFailure(ApiErrorException(400, "code", null))) { true })
    }

    @Test
    fun anErrorAnswerWithoutUsableFieldErrorsStillShowsItsMessage() {
        // Builds the failure as a real 422 reaches a screen: ErrorHandlerImpl parses the JSON
        // body.
        fun answer(errors: String) = ApiFailure(ErrorHandlerImpl(Gson()).handle(HttpException(
            Response.error<Any>(422, """{"message":"invalid","errors":$errors}""".toResponseBody()))))
        // null, an empty array and a plain string are not field maps, so the detail text stays
        // null.
        for (errors in listOf("null", "[]", "\"wrong\"")) {
            // The errors text is the assertion message, so a failing case names itself.
            assertEquals(errors, listOf(ViewEvent.Done, ViewEvent.CommonError("invalid", null)), eventsOf(answer(errors)))
        }
        // A null field and a null entry are skipped, which leaves only "empty".
        assertEquals(listOf(ViewEvent.Done, ViewEvent.CommonError("invalid", "empty")),
            eventsOf(answer("""{"name":null,"mobile":["empty",null]}""")))
    }

    @Test
    fun successHandsTheDataOn() {
        val viewModel = BaseViewModel(SavedStateHandle())
        val events = viewModel.viewEventPublisher.test()
        var received: String? = null
        // The trailing lambda is the success handler; it gets the data unwrapped.
        with(viewModel) { Single.just<ApiResult>(ApiSuccess("data")).sub<String> { received = it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("data", received)
        // A success adds no dialog event, only Done.
        assertEquals(listOf(ViewEvent.Done), events.values())
    }
}
