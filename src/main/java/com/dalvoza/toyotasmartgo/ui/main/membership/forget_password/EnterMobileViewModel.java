/*
 * Holds the mobile number typed on the enter-mobile step and an enabled flag for that screen, next
 * to the check-register and send-SMS use cases it is built with. A local MediatorLiveData routes
 * each change of mobileInputLive into a StateObserver built with this view model.
 * ForeverObservers.ENTER_MOBILE is attached to the mediator in the constructor. memberType is a
 * plain mutable field, not LiveData, and starts as null.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import base.BaseViewModel;

import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckRegisterUseCase;
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendSmsOtpUseCase;

import livedata.StateObserver;

import member.MemberType;

import observers.ForeverObservers;

public final class EnterMobileViewModel extends BaseViewModel {
  public MemberType memberType;

  public final CheckRegisterUseCase checkRegisterUseCase;

  public final SendSmsOtpUseCase sendSmsOtpUseCase;

  public final MutableLiveData<String> mobileInput;

  public final LiveData<String> mobileInputLive;

  public final MutableLiveData<Boolean> enabledInput;

  public final LiveData<Boolean> enabledLive;

  public EnterMobileViewModel(SavedStateHandle state, CheckRegisterUseCase checkRegisterUseCase, SendSmsOtpUseCase sendSmsOtpUseCase) {
    super(state);
    this.checkRegisterUseCase = checkRegisterUseCase;
    this.sendSmsOtpUseCase = sendSmsOtpUseCase;
    this.mobileInput = new MutableLiveData<>();
    this.mobileInputLive = (LiveData)this.mobileInput;
    // enabledInput gets no initial value, so enabledLive reads null until something sets it.
    this.enabledInput = new MutableLiveData<>();
    this.enabledLive = (LiveData)this.enabledInput;
    MediatorLiveData mediatorData = new MediatorLiveData();

    mediatorData.addSource((LiveData)this.mobileInputLive, new StateObserver(this));
    mediatorData.f(ForeverObservers.ENTER_MOBILE);
  }
}
