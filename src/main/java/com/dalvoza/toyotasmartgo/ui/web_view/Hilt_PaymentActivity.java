/*
 * Base class that hooks the activity into Hilt. The constructor registers a context-available
 * listener that calls inject. inject casts the lazily built activity component to
 * PaymentActivity_GeneratedInjector and fills the activity's injected members once. onCreate then
 * attaches a SavedStateHandleHolder carrying view-model creation extras, and onDestroy clears it.
 * Hilt view models are obtained through getDefaultViewModelProviderFactory.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PaymentActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  // Generated Component
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so later callbacks or a re-entrant call to inject return without
   * injecting twice.
   */
  private boolean injected = false;

  // Holds the view model creation extras of this activity while it is alive.
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_PaymentActivity() {
    // Registering here means subclasses never call inject themselves; it fires when the
    // context-available callbacks are dispatched.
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

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate so the application and the default creation extras are available
    // when the holder is set up.
    initSavedStateHandleHolder();
  }

  /**
   * Provide the ActivityComponentManager which will be used to create the Hilt generated component.
   * By default, this method returns a dagger.hilt.android.internal.managers.ActivityComponentManager,
   * but can be overridden to provide a different implementation.
   *
   * @return The ActivityComponentManager used to create the generated component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override()
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once the field is set, the volatile read skips the lock, and the
    // inner check stops two threads from each creating a manager.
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
    // Wraps the superclass factory so Hilt can build its own view models and hand all others to
    // the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      PaymentActivity_GeneratedInjector injector = (PaymentActivity_GeneratedInjector) generatedComponent();
      injector.injectPaymentActivity((PaymentActivity) this);
    }
  }

  private void initSavedStateHandleHolder() {
    // Skipped unless the Application holds a Hilt component; in that case the holder stays null
    // and onDestroy has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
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
