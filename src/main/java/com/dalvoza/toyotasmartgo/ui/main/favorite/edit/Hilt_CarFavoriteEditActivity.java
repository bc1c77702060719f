/*
 * Base activity that connects CarFavoriteEditActivity to Hilt. The constructor registers a
 * context-available listener, which triggers a one-time member injection through the lazily built
 * activity component manager. onCreate then links the saved-state holder used for view models, and
 * onDestroy clears it. getDefaultViewModelProviderFactory wraps the inherited factory so that view
 * models are created through Hilt's activity factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_CarFavoriteEditActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager; it is volatile so that the unlocked null check sees
   * a manager published by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so repeated inject calls, whether from the listener or elsewhere,
   * inject at most once.
   */
  private boolean injected = false;

  public Hilt_CarFavoriteEditActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so that injection runs as soon as the activity's context
    // becomes available during creation.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The holder is fetched only when the application implements dagger.hilt.internal.GeneratedComponentManager; otherwise it stays null.
   * Field a is filled with the creation extras only when a() returns true.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the second null check inside the lock stops two threads that both
    // saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory handles the view models it has keys for, and the inherited factory
    // is kept as its delegate for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CarFavoriteEditActivity_GeneratedInjector) generatedComponent()).injectCarFavoriteEditActivity(((CarFavoriteEditActivity) this));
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
    // The null check covers applications that are not dagger.hilt.internal.GeneratedComponentManager, where the holder was never assigned.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
