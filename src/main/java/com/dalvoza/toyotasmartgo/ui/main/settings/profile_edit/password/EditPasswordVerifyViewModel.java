/*
 * Holds state for the current-password check in the change-password flow: the typed password and a
 * success flag. Each has a mutable backing field and a read-only LiveData view of the same object.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.ConfirmPasswordUseCase;

public final class EditPasswordVerifyViewModel extends BaseViewModel {
    public final ConfirmPasswordUseCase confirmPasswordUseCase;

    public final LiveData<String> passwordInput;
    public final MutableLiveData<String> passwordInputState;

    public final LiveData<Boolean> verifySuccess;
    public final MutableLiveData<Boolean> verifySuccessState;

    public EditPasswordVerifyViewModel(SavedStateHandle state, ConfirmPasswordUseCase confirmPasswordUseCase) {
        super(state);
        this.confirmPasswordUseCase = confirmPasswordUseCase;

        // Starts with no value, so the password reads as null until typed.
        this.passwordInputState = new MutableLiveData<>();
        this.passwordInput = this.passwordInputState;
        // Starts false, so observers see "not verified" before any check runs.
        this.verifySuccessState = new MutableLiveData<>(false);
        this.verifySuccess = this.verifySuccessState;
    }
}
