/*
 * Backs the profile edit form. The saved profile comes from saved state under "register profile",
 * and its name, email and phone seed three editable inputs. A mediator reruns updateSaveEnabled
 * whenever the profile or any input changes. The only derived output is the save flag.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.UpdateUserProfileUseCase;

import java.util.Objects;

import model.RegisterResult;

import observers.Observers;

import validation.StringValidators;

public final class ProfileEditViewModel extends BaseViewModel {
    public final UpdateUserProfileUseCase updateProfileUseCase;

    public final LiveData<RegisterResult> profile;
    public final MutableLiveData<RegisterResult> profileInput;

    public final MutableLiveData<String> nameInput;
    public final MutableLiveData<String> emailInput;
    public final MutableLiveData<String> phoneInput;

    public final LiveData<Boolean> saveEnabled;
    public final MutableLiveData<Boolean> saveEnabledState;

    public ProfileEditViewModel(SavedStateHandle state, UpdateUserProfileUseCase updateProfileUseCase) {
        super(state);
        this.updateProfileUseCase = updateProfileUseCase;

        // profile is a read-only view of this same LiveData object, so a write here reaches both.
        profileInput = state.getLiveData("register profile");
        profile = profileInput;

        nameInput = new MutableLiveData<>();
        emailInput = new MutableLiveData<>();
        phoneInput = new MutableLiveData<>();

        saveEnabledState = new MutableLiveData<>();
        saveEnabled = saveEnabledState;

        // Observing forever keeps the mediator active; without an active observer its sources
        // would not forward changes and the save flag would go stale.
        MediatorLiveData<Object> validation = new MediatorLiveData<>();
        validation.addSource(profile, (Observer<Object>) observer -> updateSaveEnabled());
        validation.addSource(nameInput, observer -> updateSaveEnabled());
        validation.addSource(emailInput, observer -> updateSaveEnabled());
        validation.addSource(phoneInput, observer -> updateSaveEnabled());
        validation.observeForever(Observers.EMPTY);

        // Seeding runs after the mediator is wired, so each setValue also reruns
        // updateSaveEnabled; a null profile leaves all three inputs null.
        nameInput.setValue(profile.getValue() == null ? null : profile.getValue().name);
        emailInput.setValue(profile.getValue() == null ? null : profile.getValue().email);
        phoneInput.setValue(profile.getValue() == null ? null : profile.getValue().phone);

        updateSaveEnabled();
    }

    /**
     * True only when name and email pass validation and at least one field differs from the saved
     * profile; phone counts as a change but is not validated.
     */
    public final void updateSaveEnabled() {
        boolean isNameAndEmailValid = StringValidators.isValidName(nameInput.getValue()) && StringValidators.isValidEmail(emailInput.getValue());
        // Objects.equals treats two nulls as equal. Example: saved name "Ann", typed "Anna" with a
        // valid email gives true; typing "Ann" back with email and phone unchanged gives false.
        boolean hasChanges = !Objects.equals(profileInput.getValue() == null ? null : profileInput.getValue().name, nameInput.getValue()) ||
                !Objects.equals(profileInput.getValue() == null ? null : profileInput.getValue().email, emailInput.getValue()) ||
                !Objects.equals(profileInput.getValue() == null ? null : profileInput.getValue().phone, phoneInput.getValue());

        saveEnabledState.setValue(isNameAndEmailValid && hasChanges);
    }
}
