/*
 * Pairs GrWebviewViewModel with a string key for Hilt's view-model map. BindsModule exposes the
 * view model as a ViewModel, and KeyModule supplies its fully qualified class name as the key.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;

import androidx.lifecycle.ViewModel;

public final class GrWebviewViewModel_HiltModules {
  private GrWebviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GrWebviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewViewModel";
    }
  }
}
