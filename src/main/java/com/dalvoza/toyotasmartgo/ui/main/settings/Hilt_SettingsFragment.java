/*
 * Base class that gives SettingsFragment Hilt field injection and a context tied to the fragment's
 * component. On attach it wraps the host context once with FragmentComponentManager. It then calls
 * inject, which gets the component from a lazily built component manager and passes this fragment,
 * cast to SettingsFragment, to the component's injector method. getContext and onGetLayoutInflater
 * both expose wrapped contexts, so lookups and inflated views see the fragment's component.
 * ViewModels are created through Hilt's fragment factory, and the injected flag keeps injection to
 * one run although both onAttach overloads call it.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings;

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
import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SettingsFragment<VB extends androidx.viewbinding.ViewBinding> extends
        BaseFragment<VB>  implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or getContext call and never reset by the code here, so later
     * calls reuse the first wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Read at the same time as componentContext; when true, getContext hands out the wrapper even
     * while the fragment is detached.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in componentManager sees a value fully written by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stops a second injection when both onAttach overloads run for one attach, or when the
     * fragment attaches again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both, even
        // after a detach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(/* context= */ super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached the base context is null, so unless the fix is disabled this returns null
        // as a plain fragment would, not the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // The base attach must come first so super.getContext is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Once a wrapper exists, its activity must be the one being attached now; a different
        // activity makes checkState throw with this message.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater get a wrapped context, so they resolve this
        // fragment's component and not only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Returns the component manager used to inject this Fragment, creating it once. */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager is set, and the
        // inner check keeps two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override to provide a custom Fragment component and enable injecting the fragment. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds ViewModels marked for injection and falls back to the default
        // factory for the others.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Dagger injector for {@link SettingsFragment}; injects only once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested call made during injection
            // does nothing; the casts require the component to implement the injector interface
            // and the subclass to be SettingsFragment, or ClassCastException is thrown.
            injected = true;
            ((SettingsFragment_GeneratedInjector) this.generatedComponent()).injectSettingsFragment((SettingsFragment) this);
        }
    }
}
