/*
 * Attaches InstantAppointmentServiceFragment to its own dependency component. The first attach
 * wraps the host context, and inject() then passes the fragment to the component that
 * FragmentComponentManager holds. The wrapper is kept for the fragment's life and returned by
 * getContext, inflated views get a wrapper of their own, and the default ViewModel factory is
 * routed through the component. Reattaching to a different activity is rejected in
 * onAttach(Activity).
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service;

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

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_InstantAppointmentServiceFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Set only while it is null, so the first host context it wraps stays for the fragment's
     * lifetime.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Captured together with the wrapper; it decides whether getContext may return the wrapper
     * while the fragment has no host.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Makes repeated attaches skip injection after the first one.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();

            componentContext = FragmentComponentManager.createContextWrapper(ctx, this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns one FragmentComponentManager per fragment; the volatile field plus the locked
     * re-check keep concurrent first calls from creating two.
     */
    public final FragmentComponentManager getComponentManager() {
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
        // The superclass factory becomes the fallback delegate of the component-aware factory that
        // DefaultViewModelFactories returns.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Requires the component to implement InstantAppointmentServiceFragment_GeneratedInjector, or
     * the cast below fails.
     */
    public void inject() {
        if (injected) return;
        injected = true;
        ((InstantAppointmentServiceFragment_GeneratedInjector) generatedComponent())
                .injectInstantAppointmentServiceFragment(
                        (InstantAppointmentServiceFragment) this
                );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is captured before it could be created, so on a first attach it is null and
        // the check passes.
        ContextWrapper wrapper = componentContext;
        // This passes on the first attach, before any wrapper exists, or when FragmentComponentManager.b of the
        // existing wrapper is this activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // If both onAttach overloads run for one attach, the second finds the wrapper and the
        // injected flag already set and changes nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // A null host context normally means detached, and null is returned; only with the fix
        // disabled is the wrapper returned in that state.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The cloned inflater uses a FragmentContextWrapper, built from the host inflater and this fragment, as the
        // context for inflated views.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater
                .cloneInContext(
                        FragmentComponentManager.createContextWrapper(
                                inflater,
                                this
                        )
                );
    }
}
