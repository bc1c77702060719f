package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetRedeemGiftUseCase;

import b6.a_2;

import v5.c_2;

/**
 * Builds a RedeemGiftListViewModel from two providers, creating a new instance on every get().
 */
public final class RedeemGiftListViewModel_Factory implements c_2 {
    private final a_2 getRedeemGiftUseCaseProvider;
    private final a_2 stateProvider;

    /**
     * The order matters: the state provider comes first and the use case provider second. If they
     * are swapped, get() throws ClassCastException.
     */
    public RedeemGiftListViewModel_Factory(a_2 instanceProvider, a_2 instanceProvider2) {
        this.stateProvider = instanceProvider;
        this.getRedeemGiftUseCaseProvider = instanceProvider2;
    }

    public static RedeemGiftListViewModel_Factory create(a_2 instanceProvider, a_2 instanceProvider2) {
        return new RedeemGiftListViewModel_Factory(instanceProvider, instanceProvider2);
    }

    public static RedeemGiftListViewModel newInstance(SavedStateHandle savedStateHandle, GetRedeemGiftUseCase getRedeemGiftUseCase) {
        return new RedeemGiftListViewModel(savedStateHandle, getRedeemGiftUseCase);
    }

    @Override
    public RedeemGiftListViewModel get() {
        return newInstance((SavedStateHandle) this.stateProvider.get(), (GetRedeemGiftUseCase) this.getRedeemGiftUseCaseProvider.get());
    }
}
