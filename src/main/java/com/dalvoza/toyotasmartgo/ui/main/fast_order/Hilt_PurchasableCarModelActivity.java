/*
 * Adds Hilt member injection to PurchasableCarModelActivity on top of BaseActivity. The
 * constructor's context-available listener triggers inject() as soon as the activity has a
 * Context. inject() obtains the component from an ActivityComponentManager that is created on
 * first use. onCreate then readies that manager's saved-state holder, and onDestroy clears it.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_PurchasableCarModelActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Flipped before injecting, so any later inject() call, including a second context callback,
   * returns without injecting again.
   */
  private boolean injected = false;

  public Hilt_PurchasableCarModelActivity() {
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

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.lazyComponentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()  {
    // Wraps the superclass factory in Hilt's activity factory, so ViewModels bound in the graph
    // are built with their dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Without an Application that is a component manager there is no holder. The field then stays
    // null, and onDestroy's null check skips the clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
      // When the holder is invalid, it is given the activity's default creation extras before any
      // SavedStateHandle-based ViewModel is made.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PurchasableCarModelActivity_GeneratedInjector) generatedComponent()).injectPurchasableCarModelActivity(((PurchasableCarModelActivity) this));
    }
  }

  @Override
  public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
    // The first null check avoids locking once a manager exists. The second check, inside the
    // lock, makes sure racing threads create only one manager.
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
