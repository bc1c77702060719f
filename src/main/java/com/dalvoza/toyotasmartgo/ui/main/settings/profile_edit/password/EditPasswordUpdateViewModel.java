/*
 * Checks a new password for the update step. validatePassword sets passwordValid and posts a
 * PasswordCheck to the inherited passwordCheckEvent for the view to show. submitEnabled starts
 * false.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LogoutUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.UpdatePasswordUseCase;

import editpassword.PasswordCheck;

import java.util.Objects;

import validation.StringValidators;

public final class EditPasswordUpdateViewModel extends BaseViewModel {
    public final UpdatePasswordUseCase updatePasswordUseCase;
    public final LogoutUseCase logoutUseCase;

    public MutableLiveData<String> oldPasswordInput;

    public String oldPassword;

    public String newPassword;
    public final LiveData<Boolean> passwordValid;
    public final MutableLiveData<Boolean> passwordValidState;

    public final LiveData<Boolean> confirmValid;

    public final LiveData<Boolean> submitEnabled;
    public final MutableLiveData<Boolean> submitEnabledState;

    public EditPasswordUpdateViewModel(SavedStateHandle state, UpdatePasswordUseCase updatePasswordUseCase, LogoutUseCase logoutUseCase) {
        super(state);
        this.updatePasswordUseCase = updatePasswordUseCase;
        this.logoutUseCase = logoutUseCase;

        // Read from saved state under "old password". validatePassword compares against the plain
        // oldPassword field, not this LiveData.
        this.oldPasswordInput = state.getLiveData("old password");

        this.passwordValidState = new MutableLiveData<>();
        this.passwordValid = this.passwordValidState;

        this.confirmValid = new MutableLiveData<>();

        this.submitEnabledState = new MutableLiveData<>(false);
        this.submitEnabled = this.submitEnabledState;
    }

    /**
     * Validates the entered password and publishes the check result.
     */
    public final void validatePassword() {
        // Both checks read the plain fields, so oldPassword and newPassword must be set before the
        // call.
        boolean isVerifyLength = StringValidators.isValidPassword(newPassword);
        boolean isVerifyUniqueness = !Objects.equals(oldPassword, newPassword);

        // Password validation check
        boolean isValid = isVerifyLength && isVerifyUniqueness;
        passwordValidState.setValue(isValid);

        PasswordCheck result;
        // Blank input is checked first, so an empty field gets a passing check with no message
        // even when isValid is false.
        if (newPassword == null || newPassword.length() == 0) {
            result = new PasswordCheck(true, null, 2);
        } else if (!isVerifyUniqueness) {
            result = new PasswordCheck(false, Integer.valueOf(R.string.sign_up_password_confirm_not_consistent));
        } else if (isValid) {
            result = new PasswordCheck(true, null, 2);
        } else {
            result = new PasswordCheck(false, Integer.valueOf(R.string.input_valid));
        }
        passwordCheckEvent.post(result);
    }
}
