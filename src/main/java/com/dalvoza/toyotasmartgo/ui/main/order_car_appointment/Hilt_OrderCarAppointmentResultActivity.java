/*
 * Base activity that joins the order car appointment result activity to Hilt. Injection runs once,
 * when the activity first has a context, through a component manager created lazily on demand.
 * onCreate takes the component's SavedStateHandleHolder and fills it with the default creation
 * extras when invalid; onDestroy clears it, and view models are created through Hilt's factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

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

public abstract class Hilt_OrderCarAppointmentResultActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
  /**
   * Volatile so threads skipping the lock still see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(); once true it stays true for this activity instance.
   */
  private boolean injected = false;

  /**
   * Left null unless the application is a Hilt component manager; onDestroy then skips clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_OrderCarAppointmentResultActivity() {
    // The listener is added before any context exists, so injection cannot be missed.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // Flag first, so a repeated call from the listener or elsewhere injects nothing more.
      injected = true;
      // Fails with a ClassCastException unless the activity component implements this interface.
      OrderCarAppointmentResultActivity_GeneratedInjector injector = ((OrderCarAppointmentResultActivity_GeneratedInjector) generatedComponent());
      injector.injectOrderCarAppointmentResultActivity((OrderCarAppointmentResultActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  // Creates the component manager once, with double-checked locking.
  public final ActivityComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Known view models are built by Hilt; others fall through to the base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Local copy of the holder; null if onCreate skipped setup.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = getOrCreateComponentManager().getSavedStateHandleHolder();
      // A valid holder keeps its extras; only an invalid one is refilled.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
      savedStateHandleHolder = holder;
    }
  }
}
