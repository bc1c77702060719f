/*
 * Builds a RedeemGiftListViewModel from a saved-state handle and a GetRedeemGiftUseCase, each
 * drawn from its provider on every get() call, so each call returns a new view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetRedeemGiftUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RedeemGiftListViewModel_Factory implements Factory {
    private final Provider getRedeemGiftUseCaseProvider;
    private final Provider stateProvider;

    /**
     * The first provider must yield the SavedStateHandle and the second the use case; swapping
     * them fails with a ClassCastException in get().
     */
    public RedeemGiftListViewModel_Factory(Provider instanceProvider, Provider instanceProvider2) {
        this.stateProvider = instanceProvider;
        this.getRedeemGiftUseCaseProvider = instanceProvider2;
    }

    public static RedeemGiftListViewModel_Factory create(Provider instanceProvider, Provider instanceProvider2) {
        return new RedeemGiftListViewModel_Factory(instanceProvider, instanceProvider2);
    }

    /**
     * Lets callers build the view model directly from already resolved dependencies, without going
     * through providers.
     */
    public static RedeemGiftListViewModel newInstance(SavedStateHandle savedStateHandle, GetRedeemGiftUseCase getRedeemGiftUseCase) {
        return new RedeemGiftListViewModel(savedStateHandle, getRedeemGiftUseCase);
    }

    @Override
    public RedeemGiftListViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetRedeemGiftUseCase) this.getRedeemGiftUseCaseProvider.get());
    }
}
