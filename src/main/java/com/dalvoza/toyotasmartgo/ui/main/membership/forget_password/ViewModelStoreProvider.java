/*
 * Returns the activity's ViewModelStore on each invoke. ForgetPasswordActivity's ViewModelLazy
 * stores its view model there and finds it again on later lookups.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.forget_password;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import re.a_2;

import se.j_2;

public final class ViewModelStoreProvider extends j_2 implements a_2 {
  public final ComponentActivity activity;

  @Override
  public Object invoke() {
    ViewModelStore store = this.activity.getViewModelStore();
    return store;
  }

  public ViewModelStoreProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
