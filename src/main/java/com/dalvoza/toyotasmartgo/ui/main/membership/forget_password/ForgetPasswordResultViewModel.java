/*
 * A view model with no state of its own for ForgetPasswordResultActivity; it only passes the
 * SavedStateHandle on to BaseViewModel.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

public final class ForgetPasswordResultViewModel extends BaseViewModel {
  public ForgetPasswordResultViewModel(SavedStateHandle state) {
    super(state);
  }
}
