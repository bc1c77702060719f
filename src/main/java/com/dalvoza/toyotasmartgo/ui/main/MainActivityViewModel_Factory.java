/*
 * Creates MainActivityViewModel instances from 23 dependency providers. A caller builds the
 * factory with create or the constructor, which only store the providers. Each get() then resolves
 * every provider in turn and passes the results, by position, to newInstance, which calls the view
 * model constructor. Positions are all that connect the arguments, so the parameter lists of the
 * constructor, create and newInstance, and the argument list in get(), must keep the same order.
 * That order puts the SavedStateHandle first and the OAuth redirect use case last.
 */
package com.dalvoza.toyotasmartgo.ui.main;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetOneIdHashUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetSignInTokenUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LoginUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PushOneIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PutPseudoIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterDeviceV2UseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterWithRegisterIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SaveHashOneIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendUserPseudoIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetMemberStateUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetSignInTokenUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.AgreeToAppTermsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetReferralUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.home.ShowAppTermsUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.qr_code.RegisterQRcodeDownloadUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.score.ScoringUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.settings.SaveRedeemGiftUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.session.PreferenceManager;

/**
 * Implements dagger's Factory contract. The class keeps no state besides the providers and does
 * not cache the view model it builds.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
    /**
     * Raw Provider fields, declared in name order. Every parameter list uses the view model's
     * order instead, so a new dependency must be added at the same position in the constructor,
     * create, newInstance and get().
     */
    private final Provider agreeToAppTermsUseCaseProvider;
    private final Provider checkSignInUseCaseProvider;
    private final Provider getCarModelInfoUseCaseProvider;
    private final Provider getNotificationListUseCaseProvider;
    private final Provider getOneIdHashUseCaseProvider;
    private final Provider getReferralUrlUseCaseProvider;
    private final Provider getSignInTokenUseCaseProvider;
    private final Provider loginUseCaseProvider;
    /**
     * The only dependency that is not a use case. It is passed thirteenth, between the
     * put-pseudo-id and login use cases.
     */
    private final Provider preferenceManagerProvider;
    private final Provider putPseudoIdUseCaseProvider;
    private final Provider pushOneIdUseCaseProvider;
    private final Provider redirectHotaiOauthUrlUseCaseProvider;
    private final Provider registerDeviceV2UseCaseProvider;
    private final Provider registerQRcodeDownloadUseCaseProvider;
    private final Provider registerWithRegisterIdUseCaseProvider;
    private final Provider saveHashOneIdUseCaseProvider;
    private final Provider saveRedeemGiftUseCaseProvider;
    private final Provider scoringUseCaseProvider;
    private final Provider sendUserPseudoIdUseCaseProvider;
    private final Provider setMemberStateUseCaseProvider;
    private final Provider setSignInTokenUseCaseProvider;
    private final Provider showAppTermsUseCaseProvider;
    /**
     * Declared last among the fields but passed first everywhere. It must yield a
     * SavedStateHandle, or the cast in get() throws.
     */
    private final Provider stateProvider;

    /**
     * Only assigns fields. Nothing is resolved here, so a failing provider shows up only when
     * get() is called.
     */
    public MainActivityViewModel_Factory(Provider stateProvider, Provider showAppTermsUseCaseProvider, Provider agreeToAppTermsUseCaseProvider, Provider saveRedeemGiftUseCaseProvider, Provider getNotificationListUseCaseProvider, Provider registerQRcodeDownloadUseCaseProvider, Provider checkSignInUseCaseProvider, Provider pushOneIdUseCaseProvider, Provider getOneIdHashUseCaseProvider, Provider saveHashOneIdUseCaseProvider, Provider registerWithRegisterIdUseCaseProvider, Provider putPseudoIdUseCaseProvider, Provider preferenceManagerProvider, Provider loginUseCaseProvider, Provider getSignInTokenUseCaseProvider, Provider setSignInTokenUseCaseProvider, Provider setMemberStateUseCaseProvider, Provider getCarModelInfoUseCaseProvider, Provider sendUserPseudoIdUseCaseProvider, Provider getReferralUrlUseCaseProvider, Provider scoringUseCaseProvider, Provider registerDeviceV2UseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider) {
        this.stateProvider = stateProvider;
        this.showAppTermsUseCaseProvider = showAppTermsUseCaseProvider;
        this.agreeToAppTermsUseCaseProvider = agreeToAppTermsUseCaseProvider;
        this.saveRedeemGiftUseCaseProvider = saveRedeemGiftUseCaseProvider;
        this.getNotificationListUseCaseProvider = getNotificationListUseCaseProvider;
        this.registerQRcodeDownloadUseCaseProvider = registerQRcodeDownloadUseCaseProvider;
        this.checkSignInUseCaseProvider = checkSignInUseCaseProvider;
        this.pushOneIdUseCaseProvider = pushOneIdUseCaseProvider;
        this.getOneIdHashUseCaseProvider = getOneIdHashUseCaseProvider;
        this.saveHashOneIdUseCaseProvider = saveHashOneIdUseCaseProvider;
        this.registerWithRegisterIdUseCaseProvider = registerWithRegisterIdUseCaseProvider;
        this.putPseudoIdUseCaseProvider = putPseudoIdUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.getSignInTokenUseCaseProvider = getSignInTokenUseCaseProvider;
        this.setSignInTokenUseCaseProvider = setSignInTokenUseCaseProvider;
        this.setMemberStateUseCaseProvider = setMemberStateUseCaseProvider;
        this.getCarModelInfoUseCaseProvider = getCarModelInfoUseCaseProvider;
        this.sendUserPseudoIdUseCaseProvider = sendUserPseudoIdUseCaseProvider;
        this.getReferralUrlUseCaseProvider = getReferralUrlUseCaseProvider;
        this.scoringUseCaseProvider = scoringUseCaseProvider;
        this.registerDeviceV2UseCaseProvider = registerDeviceV2UseCaseProvider;
        this.redirectHotaiOauthUrlUseCaseProvider = redirectHotaiOauthUrlUseCaseProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor. It adds no caching, so each
     * call returns a separate factory.
     */
    public static MainActivityViewModel_Factory create(Provider stateProvider, Provider showAppTermsUseCaseProvider, Provider agreeToAppTermsUseCaseProvider, Provider saveRedeemGiftUseCaseProvider, Provider getNotificationListUseCaseProvider, Provider registerQRcodeDownloadUseCaseProvider, Provider checkSignInUseCaseProvider, Provider pushOneIdUseCaseProvider, Provider getOneIdHashUseCaseProvider, Provider saveHashOneIdUseCaseProvider, Provider registerWithRegisterIdUseCaseProvider, Provider putPseudoIdUseCaseProvider, Provider preferenceManagerProvider, Provider loginUseCaseProvider, Provider getSignInTokenUseCaseProvider, Provider setSignInTokenUseCaseProvider, Provider setMemberStateUseCaseProvider, Provider getCarModelInfoUseCaseProvider, Provider sendUserPseudoIdUseCaseProvider, Provider getReferralUrlUseCaseProvider, Provider scoringUseCaseProvider, Provider registerDeviceV2UseCaseProvider, Provider redirectHotaiOauthUrlUseCaseProvider) {
        return new MainActivityViewModel_Factory(stateProvider, showAppTermsUseCaseProvider, agreeToAppTermsUseCaseProvider, saveRedeemGiftUseCaseProvider, getNotificationListUseCaseProvider, registerQRcodeDownloadUseCaseProvider, checkSignInUseCaseProvider, pushOneIdUseCaseProvider, getOneIdHashUseCaseProvider, saveHashOneIdUseCaseProvider, registerWithRegisterIdUseCaseProvider, putPseudoIdUseCaseProvider, preferenceManagerProvider, loginUseCaseProvider, getSignInTokenUseCaseProvider, setSignInTokenUseCaseProvider, setMemberStateUseCaseProvider, getCarModelInfoUseCaseProvider, sendUserPseudoIdUseCaseProvider, getReferralUrlUseCaseProvider, scoringUseCaseProvider, registerDeviceV2UseCaseProvider, redirectHotaiOauthUrlUseCaseProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, without going
     * through providers. Each argument maps by position to the MainActivityViewModel constructor,
     * and no null checks happen here.
     */
    public static MainActivityViewModel newInstance(SavedStateHandle savedStateHandle, ShowAppTermsUseCase showAppTermsUseCase, AgreeToAppTermsUseCase agreeToAppTermsUseCase, SaveRedeemGiftUseCase saveRedeemGiftUseCase, GetNotificationListUseCase getNotificationListUseCase, RegisterQRcodeDownloadUseCase registerQRcodeDownloadUseCase, CheckSignInUseCase checkSignInUseCase, PushOneIdUseCase pushOneIdUseCase, GetOneIdHashUseCase getOneIdHashUseCase, SaveHashOneIdUseCase saveHashOneIdUseCase, RegisterWithRegisterIdUseCase registerWithRegisterIdUseCase, PutPseudoIdUseCase putPseudoIdUseCase, PreferenceManager preferenceManager, LoginUseCase loginUseCase, GetSignInTokenUseCase getSignInTokenUseCase, SetSignInTokenUseCase setSignInTokenUseCase, SetMemberStateUseCase setMemberStateUseCase, GetCarModelInfoUseCase getCarModelInfoUseCase, SendUserPseudoIdUseCase sendUserPseudoIdUseCase, GetReferralUrlUseCase getReferralUrlUseCase, ScoringUseCase scoringUseCase, RegisterDeviceV2UseCase registerDeviceV2UseCase, RedirectHotaiOauthUrlUseCase redirectHotaiOauthUrlUseCase) {
        return new MainActivityViewModel(savedStateHandle, showAppTermsUseCase, agreeToAppTermsUseCase, saveRedeemGiftUseCase, getNotificationListUseCase, registerQRcodeDownloadUseCase, checkSignInUseCase, pushOneIdUseCase, getOneIdHashUseCase, saveHashOneIdUseCase, registerWithRegisterIdUseCase, putPseudoIdUseCase, preferenceManager, loginUseCase, getSignInTokenUseCase, setSignInTokenUseCase, setMemberStateUseCase, getCarModelInfoUseCase, sendUserPseudoIdUseCase, getReferralUrlUseCase, scoringUseCase, registerDeviceV2UseCase, redirectHotaiOauthUrlUseCase);
    }

    /**
     * Resolves all 23 providers on every call, in parameter order, and so returns a new
     * MainActivityViewModel each time. Whether the dependencies behind it are shared depends on
     * each provider. Each raw result is cast to its expected type, and a provider that supplies
     * the wrong type throws ClassCastException at that cast.
     */
    @Override
    public MainActivityViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get(), (ShowAppTermsUseCase) this.showAppTermsUseCaseProvider.get(), (AgreeToAppTermsUseCase) this.agreeToAppTermsUseCaseProvider.get(), (SaveRedeemGiftUseCase) this.saveRedeemGiftUseCaseProvider.get(), (GetNotificationListUseCase) this.getNotificationListUseCaseProvider.get(), (RegisterQRcodeDownloadUseCase) this.registerQRcodeDownloadUseCaseProvider.get(), (CheckSignInUseCase) this.checkSignInUseCaseProvider.get(), (PushOneIdUseCase) this.pushOneIdUseCaseProvider.get(), (GetOneIdHashUseCase) this.getOneIdHashUseCaseProvider.get(), (SaveHashOneIdUseCase) this.saveHashOneIdUseCaseProvider.get(), (RegisterWithRegisterIdUseCase) this.registerWithRegisterIdUseCaseProvider.get(), (PutPseudoIdUseCase) this.putPseudoIdUseCaseProvider.get(), (PreferenceManager) this.preferenceManagerProvider.get(), (LoginUseCase) this.loginUseCaseProvider.get(), (GetSignInTokenUseCase) this.getSignInTokenUseCaseProvider.get(), (SetSignInTokenUseCase) this.setSignInTokenUseCaseProvider.get(), (SetMemberStateUseCase) this.setMemberStateUseCaseProvider.get(), (GetCarModelInfoUseCase) this.getCarModelInfoUseCaseProvider.get(), (SendUserPseudoIdUseCase) this.sendUserPseudoIdUseCaseProvider.get(), (GetReferralUrlUseCase) this.getReferralUrlUseCaseProvider.get(), (ScoringUseCase) this.scoringUseCaseProvider.get(), (RegisterDeviceV2UseCase) this.registerDeviceV2UseCaseProvider.get(), (RedirectHotaiOauthUrlUseCase) this.redirectHotaiOauthUrlUseCaseProvider.get());
    }
}
