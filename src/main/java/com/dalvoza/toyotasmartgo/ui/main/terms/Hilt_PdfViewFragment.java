/*
 * Base class for the PDF viewer fragment that injects its dependencies on attach and hands out a
 * context wrapper tied to the fragment. Both onAttach overloads build the wrapper once and then
 * call inject. inject lazily creates a FragmentComponentManager under a lock, casts its component
 * to PdfViewFragment_GeneratedInjector and injects this object as a PdfViewFragment only once.
 * getContext and onGetLayoutInflater return wrapped contexts, and the default ViewModel factory
 * goes through DefaultViewModelFactories.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PdfViewFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager {
  /**
   * Null until the first attach, then kept for the fragment's life; the attach check compares
   * later hosts against it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManagerInternal sees a manager fully published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, so this flag keeps injection to a single pass.
   */
  private boolean injected = false;

  /**
   * Read together with the wrapper; when true, getContext keeps returning the wrapper after the
   * fragment loses its host.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A retained fragment must not be attached to a different activity
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls reuse both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag off, this returns null instead of a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around itself and this fragment, so views inflated
    // here get the fragment-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call during injection does nothing.
      injected = true;
      // generatedComponent creates the manager on first use; the cast holds only if the component
      // implements this injector interface.
      PdfViewFragment_GeneratedInjector injector = ((PdfViewFragment_GeneratedInjector) generatedComponent());
      PdfViewFragment fragment = (PdfViewFragment) this;
      injector.injectPdfViewFragment(fragment);
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public final FragmentComponentManager componentManagerInternal() {
    // Double-checked locking: the outer check skips the lock once set, and the inner one stops two
    // threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for getFragmentFactory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
