/*
 * Returns the activity's default ViewModelProvider factory, read when invoke is called rather than
 * at construction. SignUpSuccessActivity's ViewModelLazy uses it to create its view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import re.a_2;

import se.j_2;

public final class ViewModelFactoryProvider extends j_2 implements a_2 {
  public final ComponentActivity activity;

  @Override
  public Object invoke() {
    ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
    return factory;
  }

  public ViewModelFactoryProvider(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
