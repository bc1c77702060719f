/*
 * Holds state for the change-account entry step: two use cases plus a loading flag and an account
 * value. Each value is a mutable backing field with a read-only LiveData view of the same object.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckRegisterUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendSmsOtpUseCase;

public final class EditAccountViewModel extends BaseViewModel {
    public final SendSmsOtpUseCase sendSmsOtpUseCase;
    public final CheckRegisterUseCase checkRegisterUseCase;

    /**
     * Has no initial value, so observers see null until a state is set.
     */
    public final LiveData<Boolean> loading;
    public final MutableLiveData<Boolean> loadingState;

    /**
     * Plain LiveData that does not survive process death, unlike the saved-state "account" in
     * VerifySmsViewModel.
     */
    public final LiveData<String> account;
    public final MutableLiveData<String> accountState;

    public EditAccountViewModel(SavedStateHandle state, SendSmsOtpUseCase sendSmsOtpUseCase, CheckRegisterUseCase checkRegisterUseCase) {
        super(state);
        this.sendSmsOtpUseCase = sendSmsOtpUseCase;
        this.checkRegisterUseCase = checkRegisterUseCase;

        this.loadingState = new MutableLiveData<>();
        this.loading = this.loadingState;

        this.accountState = new MutableLiveData<>();
        this.account = this.accountState;
    }
}
