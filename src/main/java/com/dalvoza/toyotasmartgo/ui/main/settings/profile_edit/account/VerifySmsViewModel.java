/*
 * Drives the SMS code step. The account to verify comes from saved state, and a 60 second
 * countdown starts as soon as the view model is built. The countdown publishes the remaining
 * seconds each second, and at zero marks the timeout and recomputes the resend flag.
 * startCountdown can be called again to restart, which cancels the running timer first.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.LogoutUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendSmsOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.UpdateUserAccountUseCase;

import disposables.Disposable;

import helpers.DisposableHelpers;

import java.util.concurrent.TimeUnit;

import reactive.Observable;

import reactiveandroid.AndroidSchedulers;

import reactivekotlin.RxKt;

import stdlib.Unit;

import validation.StringValidators;

public final class VerifySmsViewModel extends BaseViewModel {
    public final SendSmsOtpUseCase sendSmsOtpUseCase;
    public final UpdateUserAccountUseCase updateAccountUseCase;
    public final LogoutUseCase logoutUseCase;

    public final MutableLiveData<String> accountInput;
    public final MutableLiveData<String> smsCodeInput;

    public final LiveData<Boolean> resendEnabled;
    public final MutableLiveData<Boolean> resendEnabledState;
    public final LiveData<Boolean> timeoutReached;
    public final MutableLiveData<Boolean> timeoutReachedState;

    public final LiveData<Integer> countdown;
    public final MutableLiveData<Integer> countdownState;

    public Disposable timerDisposable;

    public VerifySmsViewModel(SavedStateHandle state, SendSmsOtpUseCase sendSmsOtpUseCase, UpdateUserAccountUseCase updateAccountUseCase, LogoutUseCase logoutUseCase) {
        super(state);

        this.sendSmsOtpUseCase = sendSmsOtpUseCase;
        this.updateAccountUseCase = updateAccountUseCase;
        this.logoutUseCase = logoutUseCase;

        // Read from saved state under "account", the key EditAccountActivity.showVerifySms puts in
        // the fragment arguments.
        accountInput = state.getLiveData("account");
        smsCodeInput = new MutableLiveData<>();

        // Starts false so the button is off before any code is entered or the timer ends.
        resendEnabledState = new MutableLiveData<>(false);
        resendEnabled = resendEnabledState;
        timeoutReachedState = new MutableLiveData<>();
        timeoutReached = timeoutReachedState;
        countdownState = new MutableLiveData<>();
        countdown = countdownState;
        // Started here, so the timer runs from the moment the view model exists.
        startCountdown();
    }

    /**
     * Enables the button while the entered SMS code is valid.
     */
    public final void updateResendEnabled() {
        boolean isValid = StringValidators.isValidSmsCode(smsCodeInput.getValue());
        resendEnabledState.setValue(isValid);
    }

    /**
     * Starts the countdown for the SMS code timeout.
     */
    public final void startCountdown() {
        // Reset timeout reached status
        timeoutReachedState.postValue(false);

        // Cancel previous timer
        if (timerDisposable != null) {
            // Disposing first stops two timers from writing countdownState at the same time after
            // a restart.
            timerDisposable.dispose();
            timerDisposable = null;
        }

        // Count down from 60 to 0
        int limit = 60;
        int limitLong = limit;
        // Emits 0 to 60 inclusive (count 61), the first at once and then one per second, observed
        // on the main thread so the setValue calls below are allowed.
        Observable<Long> timer = Observable.intervalRange(0, limitLong + 1, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
        timerDisposable = RxKt.subscribeBy(timer, null, null, time -> {
            // Example: at the first emission time is 0, giving 60; after 60 seconds time is 60,
            // giving 0.
            int remaindTime = (int) (limitLong - time);
            countdownState.setValue(remaindTime);

            // Update timeout reached/ resend enabled status
            if (remaindTime == 0) {
                timeoutReachedState.setValue(true);
                updateResendEnabled();
            }
            return Unit.INSTANCE;
        }, 3);
        // Registers the subscription with the inherited compositeDisposable so it is disposed
        // together with the view model's other subscriptions.
        DisposableHelpers.addTo(timerDisposable, "$this$addTo", compositeDisposable, "compositeDisposable", timerDisposable);
    }
}
