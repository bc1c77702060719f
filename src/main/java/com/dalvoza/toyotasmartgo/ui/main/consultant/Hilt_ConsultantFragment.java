/*
 * Connects ConsultantFragment to Hilt. On attach it wraps the host context in a component-aware
 * ContextWrapper and injects the fragment's members once. getContext and onGetLayoutInflater hand
 * out that wrapper, so lookups and inflated views resolve through the fragment's component, which
 * a lazily built FragmentComponentManager supplies.
 */
package com.dalvoza.toyotasmartgo.ui.main.consultant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ConsultantFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Read from a Hilt flag on first wrap. When true, getContext skips the early null return for a
   * detached fragment and hands back the stored wrapper.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper is built only once. Later attaches reuse it, which is why onAttach(Activity)
    // checks that the host activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.lazyComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A fragment reattached to a different activity would keep a wrapper around the old one, so
    // that case fails here with IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component wrapper, so views inflated by this fragment see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()  {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // A detached fragment without the flag returns null, as a plain fragment would, rather than a
    // wrapper around a stale context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ConsultantFragment_GeneratedInjector) generatedComponent()).injectConsultantFragment(((ConsultantFragment) this));
    }
  }

  public final FragmentComponentManager lazyComponentManager() {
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
