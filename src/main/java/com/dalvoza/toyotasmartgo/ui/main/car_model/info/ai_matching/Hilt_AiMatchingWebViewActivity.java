package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import j0.a_2;

import u5.b_2;

public abstract class Hilt_AiMatchingWebViewActivity<VB extends a_2> extends BaseActivity<VB> implements b_2 {
  private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AiMatchingWebViewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor makes injection run as soon as a context exists, not when a
    // subclass first calls inject.
    addOnContextAvailableListener(new a.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public b_2 componentManager() {
    return lazyComponentManager();
  }

  public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.b_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is only prepared for a b_2 application. Otherwise the field stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = lazyComponentManager().b();
      // Hands the default creation extras to the saved-state holder
      if (savedStateHandleHolder.a()) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c_2.w(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Later calls do nothing, so members are injected at most once per activity instance.
    if (!injected) {
      injected = true;
      ((AiMatchingWebViewActivity_GeneratedInjector) generatedComponent()).injectAiMatchingWebViewActivity((AiMatchingWebViewActivity) this);
    }
  }

  @Override
  public void onCreate(@c.a_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so the base activity is fully created before the holder is
    // prepared.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder may be null if the application is not a b_2 or if onCreate never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  public final dagger.hilt.android.internal.managers.b_2 lazyComponentManager() {
    // This is double-checked locking. The volatile read avoids the lock once the field is set, and
    // the recheck stops two threads both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
