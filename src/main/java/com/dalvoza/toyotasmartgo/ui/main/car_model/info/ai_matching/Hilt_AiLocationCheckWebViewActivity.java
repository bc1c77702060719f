/*
 * Adds dependency injection on top of BaseActivity. The constructor registers a listener, and when
 * the activity's context becomes available that listener injects AiLocationCheckWebViewActivity
 * exactly once. A lazily created ActivityComponentManager supplies both the component used for
 * injection and the SavedStateHandleHolder. onCreate links that holder to the default creation
 * extras and onDestroy clears it. getDefaultViewModelProviderFactory sends view model creation
 * through the injection-aware factory.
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

public abstract class Hilt_AiLocationCheckWebViewActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check in lazyComponentManager sees a manager fully built by
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the injector runs at most once, even if the listener fires again.
   */
  private boolean injected = false;

  public Hilt_AiLocationCheckWebViewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection starts as soon as the activity gains a context,
    // not at a later lifecycle call.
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
    // Setup happens only when the application hosts the component tree. Otherwise the holder stays
    // null, and onDestroy skips clearing it.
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
    // Wraps the superclass factory so that view models known to the injector are built by it and
    // any others fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated or re-entrant trigger cannot
      // inject twice.
      injected = true;
      ((AiLocationCheckWebViewActivity_GeneratedInjector) generatedComponent()).injectAiLocationCheckWebViewActivity((AiLocationCheckWebViewActivity) this);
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
    // The holder is null when setup was skipped because the application is not a
    // GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  public final ActivityComponentManager lazyComponentManager() {
    // The first check skips locking once the manager exists. The second check inside the lock
    // stops two threads from each creating one.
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
