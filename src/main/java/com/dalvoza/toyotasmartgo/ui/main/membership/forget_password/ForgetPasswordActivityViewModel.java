/*
 * A view model with no state or behaviour of its own; it only passes the SavedStateHandle on to
 * BaseViewModel.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import androidx.lifecycle.SavedStateHandle;

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel;

public final class ForgetPasswordActivityViewModel extends BaseViewModel {
  public ForgetPasswordActivityViewModel(SavedStateHandle state) {
    super(state);
  }
}
