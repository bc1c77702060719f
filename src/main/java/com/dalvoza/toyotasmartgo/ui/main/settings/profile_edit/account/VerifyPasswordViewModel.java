/*
 * Holds state for the password check in the change-account flow: the typed password as a plain
 * field and a verify result exposed read-only.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.ConfirmPasswordUseCase;

public final class VerifyPasswordViewModel extends BaseViewModel {
    public final ConfirmPasswordUseCase confirmPasswordUseCase;

    /**
     * Plain field, not LiveData, so changing it notifies no observer.
     */
    public String password;
    public final LiveData<Boolean> verifyResult;
    public final MutableLiveData<Boolean> verifyResultState;

    public VerifyPasswordViewModel(SavedStateHandle state, ConfirmPasswordUseCase confirmPasswordUseCase) {
        super(state);
        this.confirmPasswordUseCase = confirmPasswordUseCase;

        // Starts with no value, so observers see nothing until a result is set.
        this.verifyResultState = new MutableLiveData<>();
        this.verifyResult = this.verifyResultState;
    }
}
