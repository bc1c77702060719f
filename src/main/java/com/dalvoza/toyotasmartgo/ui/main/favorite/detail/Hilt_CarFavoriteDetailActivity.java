/*
 * Base for CarFavoriteDetailActivity that connects it to Hilt. A listener registered in the
 * constructor injects the activity once its context is available. onCreate then sets up the
 * saved-state holder used for view models, and onDestroy clears it. A lazily built activity
 * component manager, guarded by double-checked locking, supplies both the injector and that
 * holder, and the default view model factory is wrapped so Hilt builds this activity's view
 * models.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CarFavoriteDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  /**
   * volatile so a thread passing the unlocked check in componentManager() sees a completely
   * constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Keeps inject() to a single run even if the context-available callback fires again.
   */
  private boolean injected = false;

  public Hilt_CarFavoriteDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added during construction, ahead of every lifecycle callback, so injection happens as soon
    // as a context exists.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called only once the superclass's onCreate has returned.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Without a Hilt application the holder is never assigned, and this check leaves clearing out
    // in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory receives the inherited factory as its delegate and becomes the
    // factory for this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is taken from the component graph only when the application is a Hilt one;
    // otherwise it stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder marked invalid lacks creation extras, so this activity's defaults are set before
      // any view model reads its SavedStateHandle.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Rechecking null under the lock keeps two racing threads from building separate managers.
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

  public void inject() {
    // The flag flips before the injector runs, so any re-entrant call made during injection
    // returns immediately.
    if (!injected) {
      injected = true;
      ((CarFavoriteDetailActivity_GeneratedInjector) generatedComponent()).injectCarFavoriteDetailActivity((CarFavoriteDetailActivity) this);
    }
  }
}
