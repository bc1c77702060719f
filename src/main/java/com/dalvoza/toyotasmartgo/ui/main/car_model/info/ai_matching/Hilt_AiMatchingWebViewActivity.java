/*
 * Gives an activity base built on BaseActivity its injection support. A context-available listener
 * registered in the constructor injects AiMatchingWebViewActivity a single time. An
 * ActivityComponentManager, created on first use, provides the injection component and the
 * SavedStateHandleHolder. That holder is bound to the default creation extras in onCreate and
 * cleared in onDestroy. View model creation goes through the injection-aware factory returned by
 * getDefaultViewModelProviderFactory.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

import androidx.annotation.Nullable;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AiMatchingWebViewActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  /**
   * Volatile so a thread passing the unlocked check in lazyComponentManager never sees a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() idempotent, so repeated listener callbacks don't inject twice.
   */
  private boolean injected = false;

  public Hilt_AiMatchingWebViewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Hooked up in the constructor so injection runs as soon as a context exists, ahead of later
    // lifecycle steps.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is fetched only when the application is a GeneratedComponentManager. Otherwise it
    // stays null, and onDestroy leaves it alone.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
      // Hands the default creation extras to the saved-state holder
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation first to the injection-aware factory, with the superclass factory
    // as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Marked before injecting, so a nested or second call sees true and returns without
      // injecting again.
      injected = true;
      ((AiMatchingWebViewActivity_GeneratedInjector) generatedComponent()).injectAiMatchingWebViewActivity((AiMatchingWebViewActivity) this);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null-checked because initSavedStateHandleHolder may have left the holder unset.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  public final ActivityComponentManager lazyComponentManager() {
    // Double-checked locking creates the manager once across threads while avoiding the lock after
    // creation.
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
