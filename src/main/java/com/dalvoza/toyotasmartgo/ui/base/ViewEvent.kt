/*
 * Closed set of UI events: error cases with nullable text, singleton state objects with no
 * payload, and an open Data branch through which other screens add their own events.
 */
package com.dalvoza.toyotasmartgo.ui.base

sealed class ViewEvent {
    abstract class Data : ViewEvent()
    data class UnknownError(val error: Throwable?) : ViewEvent()
    data class CommonError(val title: String?, val message: String?) : ViewEvent()
    data class GiftStatusInvalid(val message: String?) : ViewEvent()
    data class GiftExpiredToken(val title: String?, val message: String?) : ViewEvent()
    data class CreatePendingBonusOrderFail(val message: String?) : ViewEvent()

    object FullscreenLoading : ViewEvent()
    object StartAiMatching : ViewEvent()
    object CheckAiMatcher : ViewEvent()

    object InvalidToken : ViewEvent()
    object NetworkError : ViewEvent()

    object Done : ViewEvent()
    object None : ViewEvent()

    /**
     * The payload is optional and defaults to null, so subclasses may pass none.
     */
    abstract class ViewEventData<T>(val data: T? = null) : Data()
}
