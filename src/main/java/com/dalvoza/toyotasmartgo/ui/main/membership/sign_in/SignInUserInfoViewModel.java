/*
 * Backs the profile form shown after sign-in. On creation it sets a loading state, requests the
 * member terms and the user profile, and keeps both subscriptions in compositeDisposable. Terms
 * text is copied into termsInfo, the profile reply goes to ProfileInfoCallback, and eight form
 * fields are wired to UserInfoObserver through one mediator. refreshSubmitEnabled combines the
 * field checks and uses formatBirthDate to join the three date parts.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.sign_in;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.domain.entity.auth.GetMemberTermsEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetMemberTermsUserCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PushOneIdUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterDeviceV2UseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterProfileUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetMemberStateUseCase;

import gd.l_2;

import hd.CompositeDisposable;
import hd.Disposable;

import profile.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.ApiResult;

import terms.TermsInfo;

import validation.StringValidators;

import signin.ProfileInfoCallback;
import signin.UserInfoObserver;

import register.RegisterResult;

import base.BaseViewModel;
import base.UiStateHolder;

public final class SignInUserInfoViewModel extends BaseViewModel {
  public final GetUserProfileUseCase getUserProfileUseCase;
  public final PushOneIdUseCase pushOneIdUseCase;
  public final RegisterDeviceV2UseCase registerDeviceUseCase;
  public final RegisterProfileUseCase registerProfileUseCase;
  public final SetMemberStateUseCase setMemberStateUseCase;

  public final MutableLiveData<String> name;
  public final MutableLiveData<Gender> gender;
  public final MutableLiveData<String> birthYear;
  public final MutableLiveData<String> birthMonth;
  public final MutableLiveData<String> birthDay;
  public final MutableLiveData<String> email;

  public final MutableLiveData<String> phoneNumber;
  public final LiveData<String> phoneNumberLive;

  public final MutableLiveData<Boolean> agreedToTerms;
  public final MutableLiveData<Boolean> submitEnabled;
  public final LiveData<Boolean> submitEnabledLive;

  public final MutableLiveData<RegisterResult> registerResult;
  public final LiveData<RegisterResult> registerResultLive;

  /**
   * Filled by the member-terms reply; its fields keep their initial values until that reply
   * arrives.
   */
  public final TermsInfo termsInfo;

  public SignInUserInfoViewModel(
      SavedStateHandle state,
      RegisterDeviceV2UseCase registerDeviceUseCase,
      PushOneIdUseCase pushOneIdUseCase,
      RegisterProfileUseCase registerProfileUseCase,
      GetMemberTermsUserCase getMemberTermsUseCase,
      GetUserProfileUseCase getUserProfileUseCase,
      SetMemberStateUseCase setMemberStateUseCase
  ) {
    super(state);
    this.registerDeviceUseCase = registerDeviceUseCase;
    this.pushOneIdUseCase = pushOneIdUseCase;
    this.registerProfileUseCase = registerProfileUseCase;
    this.getUserProfileUseCase = getUserProfileUseCase;
    this.setMemberStateUseCase = setMemberStateUseCase;
    name = new MutableLiveData<>();
    gender = new MutableLiveData<>();
    birthYear = new MutableLiveData<>();
    birthMonth = new MutableLiveData<>();
    birthDay = new MutableLiveData<>();
    email = new MutableLiveData<>();
    phoneNumber = new MutableLiveData<>();
    phoneNumberLive = phoneNumber;
    agreedToTerms = new MutableLiveData<>();
    submitEnabled = new MutableLiveData<>();
    submitEnabledLive = submitEnabled;
    registerResult = new MutableLiveData<>();
    registerResultLive = registerResult;
    termsInfo = new TermsInfo();

    MediatorLiveData<String> source = new MediatorLiveData<>();

    // GetMemberTerms
    this.stateSubject.h(UiStateHolder.Loading.INSTANCE);
    // The terms use case is invoked only here and is not kept as a field.
    l_2<ApiResult<GetMemberTermsEntity>> getMemberTerms = getMemberTermsUseCase.invoke();
    final class TermsInfoCallback extends Lambda implements Function1 {
      @Override
      public Object invoke(Object obj) {
        GetMemberTermsEntity getMemberTermsEntity = (GetMemberTermsEntity) obj;
        // A null entity sets both benefits and privacy policy to null instead of leaving earlier
        // values in place.
        termsInfo.memberBenefits = getMemberTermsEntity == null ? null : getMemberTermsEntity.getMemberBenefits();
        termsInfo.privacyPolicy = getMemberTermsEntity != null ? getMemberTermsEntity.getPrivacyPolicy() : null;
        return Unit.INSTANCE;
      }

      TermsInfoCallback() {
        // Arity 1 matches the single argument that Function1 passes to invoke.
        super(1);
      }
    }
    // The disposable is added to compositeDisposable so that it is held with the other
    // subscriptions of this view model.
    Disposable getMemberTermsDisposable = subscribe(getMemberTerms, null, false, false, new TermsInfoCallback());
    CompositeDisposable compositeDisposable = this.compositeDisposable;
    Intrinsics.checkNotNullExpressionValue(compositeDisposable, "compositeDisposable");
    compositeDisposable.add(getMemberTermsDisposable);

    // GetUserProfile
    this.stateSubject.h(UiStateHolder.Loading.INSTANCE);
    // Follows the same pattern as the terms request; stateSubject.h has again received Loading
    // before this subscribe.
    Disposable getUserProfileDisposable = subscribe(getUserProfileUseCase.invoke(), null, false, false, new ProfileInfoCallback(this));
    CompositeDisposable userProfileCompositeDisposable = this.compositeDisposable;
    Intrinsics.checkNotNullExpressionValue(userProfileCompositeDisposable, "compositeDisposable");
    userProfileCompositeDisposable.add(getUserProfileDisposable);

    // Each form field gets its own UserInfoObserver, told apart by an index from 0 to 7.
    // phoneNumberLive is the same object as phoneNumber.
    source.addSource(this.name, new UserInfoObserver(this, 0));
    source.addSource(this.gender, new UserInfoObserver(this, 1));
    source.addSource(this.birthYear, new UserInfoObserver(this, 2));
    source.addSource(this.birthMonth, new UserInfoObserver(this, 3));
    source.addSource(this.birthDay, new UserInfoObserver(this, 4));
    source.addSource(this.email, new UserInfoObserver(this, 5));
    source.addSource(this.phoneNumberLive, new UserInfoObserver(this, 6));
    source.addSource(this.agreedToTerms, new UserInfoObserver(this, 7));
    // Without an active observer the mediator would not forward changes from its sources, so this
    // empty observer keeps all eight callbacks live.
    source.observeForever(t -> {
    });
  }

  /**
   * Pads a one-character month or day with a leading zero, so year "1990", month "3" and day "7"
   * give "1990-03-07". Longer parts pass through unchanged.
   */
  public final String formatBirthDate() {
    final String y = String.valueOf(birthYear.getValue());
    String m = birthMonth.getValue();
    if (m != null) {
      if (m.length() < 2) m = "0" + m;
    }
    String d = birthDay.getValue();
    if (d != null) {
      if (d.length() < 2) d = "0" + d;
    }
    return y + "-" + m + "-" + d;
  }

  public final void refreshSubmitEnabled() {
    // The && chain stops at the first failed check, so formatBirthDate runs only when the name is
    // valid and a gender is set. agreedToTerms is compared with Boolean.TRUE, so a null value
    // counts as not agreed.
    submitEnabled.setValue(
        StringValidators.isValidName(this.name.getValue())          // UserName
        && this.gender.getValue() != null                 // Gender
        && StringValidators.isValidDate(formatBirthDate())          // Birthday
        && StringValidators.isValidEmail(this.email.getValue())      // Email
        && Intrinsics.areEqual(this.agreedToTerms.getValue(), Boolean.TRUE) // AgreedToTerms
        && StringValidators.isValidPhone(this.phoneNumber.getValue()) // PhoneNumber
    );
  }
}
