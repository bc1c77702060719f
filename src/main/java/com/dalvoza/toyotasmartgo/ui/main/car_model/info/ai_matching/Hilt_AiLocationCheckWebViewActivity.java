package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import j0.a_2;

import u5.b_2;

public abstract class Hilt_AiLocationCheckWebViewActivity<VB extends a_2> extends BaseActivity<VB> implements b_2 {
  private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AiLocationCheckWebViewActivity() {
    // The listener is registered in the constructor, so injection runs as soon as a context
    // becomes available rather than waiting for a subclass to ask.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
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
    // The holder is set up only when the application is a b_2. Otherwise it stays null, and
    // onDestroy skips it.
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
    // The flag turns every later call into a no-op, so members are injected at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((AiLocationCheckWebViewActivity_GeneratedInjector) generatedComponent()).injectAiLocationCheckWebViewActivity((AiLocationCheckWebViewActivity) this);
    }
  }

  @Override
  public void onCreate(@c.a_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so the holder is prepared only once the base activity has
    // been created.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This null check covers both an application that is not a b_2 and a destroy that happens
    // before onCreate ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  public final dagger.hilt.android.internal.managers.b_2 lazyComponentManager() {
    // This is double-checked locking. The volatile field lets later reads skip the lock, and the
    // second check keeps two threads from each creating a manager.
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
