/*
 * Injects MatchCarModelActivity's members through Hilt's activity component and puts Hilt's
 * view-model factory in place as the default. A context-available listener registered in the
 * constructor calls inject, which fetches the lazily created component, casts it to the injector
 * interface and runs it at most once. After super.onCreate, the saved-state holder comes from the
 * component manager and receives default creation extras if it is invalid. onDestroy clears it
 * again.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_MatchCarModelActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {

  private final Object componentManagerLock = new Object();

  /**
   * Volatile, and created under componentManagerLock, so concurrent callers of componentManager_2
   * all get the same manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Set before injecting, so a repeated callback or a manual call does not inject twice.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MatchCarModelActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // When the application is not a Hilt component manager, the holder stays null and onDestroy
    // does not touch it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager_2().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  /**
   * The unlocked check is the fast path; the check inside the lock stops a second manager from
   * being created when two threads arrive together.
   */
  public final ActivityComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MatchCarModelActivity_GeneratedInjector) generatedComponent()).injectMatchCarModelActivity(((MatchCarModelActivity) this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which still handles view models Hilt
    // does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come after super.onCreate, where the component and the default creation extras become
    // available.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Release the creation extras held for this activity.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
