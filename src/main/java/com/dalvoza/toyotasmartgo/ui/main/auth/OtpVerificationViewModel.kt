/*
 * Holds the OTP screen's state and requests: the phone comes from saved state under the activity's
 * ARG_PHONE key, and a once-per-second countdown feeds countdownTime. verifyOtp and resendOtp each
 * publish a fullscreen loading event, then run their use case through sub, with results reported
 * as view events or as a restarted countdown. Every subscription is added to compositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import result.ApiErrorException as ApiException
import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.VerifyOtpUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.defines.OtpVerificationViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.subscribeBy

@HiltViewModel
class OtpVerificationViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val sendOtpUseCase: SendOtpUseCase
) : BaseViewModel(state) {

    val phone: MutableLiveData<String> = state.getLiveData(OtpVerificationActivity.ARG_PHONE)

    private val _countdownTime = MutableLiveData<Int>()
    val countdownTime: LiveData<Int> = _countdownTime

    companion object {
        private const val SEND_OTP_INTERVAL_TIME = 60
        private const val CODE_VERIFY_OTP_FAILURE = 400
    }

    /**
     * The countdown starts as soon as the view model is created, so the first resend waits the
     * full interval.
     */
    init {
        countdownTimeToResendOtp()
    }

    /**
     * Emits 61 ticks, 0 to 60, the first at once and then one per second; each tick is mapped to
     * the seconds left, so countdownTime goes 60, 59, and on down to 0 on the main thread.
     */
    private fun countdownTimeToResendOtp() {

        (
            Observable.intervalRange(0, SEND_OTP_INTERVAL_TIME.toLong() + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { timeTick ->
                    val intTime = SEND_OTP_INTERVAL_TIME - timeTick.toInt()
                    _countdownTime.value = intTime
                }).addTo(
            compositeDisposable
        )
    }

    /**
     * Sends to the current phone value; the countdown restarts only on success, so resend becomes
     * available again after another 60 seconds.
     */
    fun resendOtp() {

        val param = SendOtpUseCase.Param(phone.value)

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        (
            sendOtpUseCase(param).sub<Any>(
                onSuccess = {

                    countdownTimeToResendOtp()
                }
            )).addTo(
            compositeDisposable
        )
    }

    fun verifyOtp(code: String) {

        // A code that does not parse as an integer after trimming is passed as null.
        val param = VerifyOtpUseCase.Param(phone.value, code.trim().toIntOrNull())

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        (
            verifyOtpUseCase(param).sub<Any>(
                onError = { error ->

                    if ((error as? ApiException)?.code == CODE_VERIFY_OTP_FAILURE) {
                        viewEventPublisher.onNext(OtpVerificationViewEvent.Failure)
                        true
                    } else {
                        false
                    }
                },
                onSuccess = {
                    viewEventPublisher.onNext(OtpVerificationViewEvent.Success)
                }
            )).addTo(
            compositeDisposable
        )
    }
}
