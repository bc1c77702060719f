package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalvoza.toyotasmartgo.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Base for OrderCarInstallmentFragment. inject() casts this to that class, so only it may extend
 * this one.
 */
public abstract class Hilt_OrderCarInstallmentFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {

    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Wraps the fragment's context for Hilt once.
     */
    private void initializeComponentContext() {
        // The wrapper is built once per instance, and later attaches reuse it. The flag is read
        // from the base context at that same moment.
        if (componentContext == null) {
            componentContext =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless the fix is disabled. With the fix disabled it
        // returns the wrapper even without a base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((OrderCarInstallmentFragment_GeneratedInjector) generatedComponent())
                    .injectOrderCarInstallmentFragment((OrderCarInstallmentFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;

        // This holds on the first attach, or on a re-attach to the same activity. Re-attaching to
        // a different activity breaks it.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Called after wrapping, so the injected fragment already has its component context.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper makes views inflated here see a context tied to this
        // fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * Creates and returns the {@link FragmentComponentManager}.
     */
    public final FragmentComponentManager getOrCreateComponentManager() {
        // Double-checked so that only one manager is ever created, even under concurrent calls.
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
