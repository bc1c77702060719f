/*
 * Keeps the mobile-number and OTP form state in LiveData and recomputes submitEnabled whenever the
 * phone, terms checkbox, OTP or countdown flag changes. A mediator kept alive by observeForever
 * drives that recomputation. The constructor also loads member terms into memberTerms. sendOtp
 * shows loading, calls the send-OTP use case, and on success switches to the OTP page and starts a
 * fresh countdown. Every subscription is added to compositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.sign_up.mobile;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckRegisterUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetMemberTermsUserCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendSmsOtpUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SmsOtpValidationUseCase;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import validation.StringValidators;

import terms.TermsInfo;

import signupmobile.CountdownSubscriber;

import observer.NoOpObserver;

import base.BaseViewModel;
import base.UiStateHolder;

// 手機 / OTP 註冊流程的 ViewModel（View Model）。
// - 管理手機號碼/OTP (One-Time Password) 表單狀態與條款勾選狀態，並計算提交按鈕是否可用。
public final class SignUpMobileViewModel extends BaseViewModel {

    // 目前顯示的頁面（手機號碼輸入 / OTP 輸入）。
    public final MutableLiveData<SignUpMobilePage> mutablePage = new MutableLiveData<>();

    /**
     * This is a read-only view of mutablePage for observers.
     */
    public final LiveData<SignUpMobilePage> page = mutablePage;

    /**
     * This flag stays unset until sendOtp's success posts false, and it feeds the OTP-page submit
     * rule.
     */
    public final MutableLiveData<Boolean> countdownRunning = new MutableLiveData<>();
    public final LiveData<Boolean> countdownRunningLive = countdownRunning;

    // 註冊流程所需的 use cases。
    public final CheckRegisterUseCase checkRegisterUseCase;
    public final SmsOtpValidationUseCase smsOtpValidationUseCase;
    public final SendSmsOtpUseCase sendSmsOtpUseCase;

    /**
     * It starts false, so the button is disabled before any input arrives.
     */
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(false);
    public final LiveData<Boolean> submitEnabledLive = submitEnabled;

    // 發送 OTP 時附帶的 otpId。
    public String otpId;

    // 倒數秒數。
    public final MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>();
    /**
     * This field is final, so the constructor assigns it once from countdownSeconds.
     */
    public final LiveData<Integer> countdownSecondsLive;

    // 使用者輸入的手機號碼。
    public final MutableLiveData<String> mobilePhone = new MutableLiveData<>();

    public final LiveData<String> phoneLive = mobilePhone;

    /**
     * Only Boolean.TRUE counts as checked; null, meaning never touched, keeps submit disabled.
     */
    public final MutableLiveData<Boolean> termsAndPrivacyRequired = new MutableLiveData<>();

    // 使用者輸入的 OTP 程式碼。
    public final MutableLiveData<String> otpCode = new MutableLiveData<>();

    // 倒數計時器僅在成功發送 OTP 後才會啟動。
    public Disposable timerDisposable;

    // 會員權益與隱私權政策資料。
    public final TermsInfo memberTerms = new TermsInfo(
            null, null, null, null, 15
    );

    public SignUpMobileViewModel(
            @NonNull final SavedStateHandle savedStateHandle,
            @NonNull final CheckRegisterUseCase checkRegisterUseCase,
            @NonNull final SmsOtpValidationUseCase smsOtpValidationUseCase,
            @NonNull final SendSmsOtpUseCase sendSmsOtpUseCase,
            @NonNull final GetMemberTermsUserCase getMemberTermsUseCase
    ) {
        super(savedStateHandle);

        this.checkRegisterUseCase = checkRegisterUseCase;
        this.smsOtpValidationUseCase = smsOtpValidationUseCase;
        this.sendSmsOtpUseCase = sendSmsOtpUseCase;

        // The mediator's own value is never set; it only serves as a hub so that source changes
        // trigger updateSubmitEnabled.
        final MediatorLiveData<Object> mediator = new MediatorLiveData<>();

        // 從初始 UI 狀態開始：手機號碼輸入。
        mutablePage.setValue(SignUpMobilePage.EnterPhone);

        countdownSecondsLive = countdownSeconds;

        // 取得會員加入條款資料
        compositeDisposable.add(BaseViewModel.subscribe$default(
                this,
                getMemberTermsUseCase.invoke(),
                null, false, false,
                terms -> {
                    // A null terms result clears both fields instead of keeping stale text.
                    memberTerms.setMemberBenefits(terms != null ? terms.getMemberBenefits() : null);
                    memberTerms.setPrivacyPolicy(terms != null ? terms.getPrivacyPolicy() : null);
                    return Unit.INSTANCE;
                },
                7, null
        ));

        // 任一輸入變動時重新計算提交按鈕狀態。
        mediator.addSource(phoneLive, term -> updateSubmitEnabled());
        mediator.addSource(termsAndPrivacyRequired, term -> updateSubmitEnabled());
        mediator.addSource(otpCode, term -> updateSubmitEnabled());
        // Countdown changes only affect the result while the OTP page is showing.
        mediator.addSource(countdownRunningLive, term -> updateSubmitEnabled());

        // 保持 mediator 啟用以接收來源變動。
        mediator.observeForever(NoOpObserver.INSTANCE);
    }

    // 依目前頁面計算提交按鈕是否可用。
    public final void updateSubmitEnabled() {
        // With no page set, the method returns and submitEnabled keeps its last value.
        SignUpMobilePage pageValue = mutablePage.getValue();

        if (pageValue == null) return;

        // - EnterPhone：手機號碼格式有效且已勾選條款。
        // - EnterOTA：OTP 格式有效且 countdownRunning 為 false。
        switch (pageValue) {
            case EnterPhone:
                // Example: a valid phone with the checkbox never touched gives TRUE.equals(null),
                // which is false, so submit stays disabled.
                submitEnabled.setValue(StringValidators.isValidPhone(mobilePhone.getValue())
                        && Boolean.TRUE.equals(termsAndPrivacyRequired.getValue()));
                break;
            case EnterOTA:
                // The countdown must be exactly FALSE: a valid OTP while it is true, or still
                // null, leaves submit disabled.
                submitEnabled.setValue(StringValidators.isValidOtp(otpCode.getValue())
                        && Boolean.FALSE.equals(countdownRunning.getValue()));
                break;
        }
    }

    // 發送 OTP 簡訊；成功後切換至 OTP 輸入頁並開始倒數。
    public final void sendOtp() {
        // Loading is shown before the request starts, so the UI reflects the pending call.
        uiState.setState(UiStateHolder.Loading.INSTANCE);

        // The current otpId field is sent along with the phone number.
        final SendSmsOtpUseCase.Param param = new SendSmsOtpUseCase.Param(
                mobilePhone.getValue(),
                1,
                otpId
        );

        // The lambda runs only when the send succeeds; errors go through the defaults that
        // subscribe$default fills in.
        final Disposable otpDisposable = BaseViewModel.subscribe$default(this, sendSmsOtpUseCase.invoke(param), null, false, false, unit -> {

            // 轉到 OTP 輸入頁面，重置倒數計時。
            mutablePage.postValue(SignUpMobilePage.EnterOTA);
            // postValue works from any thread, so the page switch and countdown reset do not
            // depend on which thread the success callback runs on.
            countdownRunning.postValue(false);
            // The previous timer is disposed first, so resending an OTP never leaves two
            // countdowns running at once.
            if (timerDisposable != null) {
                timerDisposable.dispose();
                timerDisposable = null;
            }

            // 啟動 60 秒倒數計時器。
            Observable<Long> countdownRx = Observable.intervalRange(
                            0L,
                            61L,
                            0L, 1L, TimeUnit.SECONDS
                    )
                    .observeOn(AndroidSchedulers.mainThread());

            // intervalRange(0, 61, 0, 1s) emits 0 through 60: the first value comes at once, then
            // one per second, for 61 ticks over 60 seconds.
            final Disposable autoPageDisposable = SubscribersKt.subscribeBy$default(
                    countdownRx, null, null,
                    new CountdownSubscriber(60, this), 3, null
            );

            // The composite clears the timer with the ViewModel, while timerDisposable lets a
            // later resend cancel just this timer.
            compositeDisposable.add(autoPageDisposable);
            timerDisposable = autoPageDisposable;

            return Unit.INSTANCE;
        }, 7, null);

        // The send request is tracked too, so it is disposed if the ViewModel is cleared mid-call.
        compositeDisposable.add(otpDisposable);
    }
}
