/*
 * Gives InstantAppointmentInfoFragment a per-fragment dependency component and a context wrapper
 * tied to it. On attach, initializeComponentContext builds the wrapper from the host context, and
 * inject() hands the fragment to the component, which getComponentManager creates lazily. After
 * that, getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw host one.
 * ViewModel creation goes through the same component by way of the default factory override.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info;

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

public abstract class Hilt_InstantAppointmentInfoFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Built once, on the first attach or the first getContext call, and then reused even across
     * detach; the onAttach(Activity) check relies on it staying bound to one activity.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper after the fragment has lost its host.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Lets inject() run its body at most once per fragment, however many attach callbacks reach
     * it.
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
     * The volatile read skips the lock once the field is set, and the second check under
     * componentManagerLock makes createComponentManager run at most once even when two threads
     * race here.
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
        // Hands the superclass factory to DefaultViewModelFactories as its delegate, so view
        // models bound in the fragment's component are built with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * The cast requires the object returned by generatedComponent to implement
     * InstantAppointmentInfoFragment_GeneratedInjector.
     */
    public void inject() {
        if (injected) return;
        injected = true;
        ((InstantAppointmentInfoFragment_GeneratedInjector) generatedComponent())
                .injectInstantAppointmentInfoFragment(
                        (InstantAppointmentInfoFragment) this
                );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initializeComponentContext so that one left from an earlier
        // attach can be compared with the new activity; if they differ, checkState fails with the
        // message below.
        ContextWrapper wrapper = componentContext;
        // The condition holds on the first attach, when no wrapper exists yet, or when FragmentComponentManager.b of
        // the existing wrapper is this same activity.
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
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix active, a detached fragment (null host context) gets null rather than a
        // stale wrapper; with the fix disabled, the wrapper is returned and is built here if it is
        // missing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated through the returned inflater get a FragmentContextWrapper built from the host inflater and
        // this fragment as their context.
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
