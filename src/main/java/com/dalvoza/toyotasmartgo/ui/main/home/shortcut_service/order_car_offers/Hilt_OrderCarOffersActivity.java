/*
 * Base activity that performs Hilt field injection for OrderCarOffersActivity and routes view
 * model creation through Hilt. One lazily created activity component manager serves both injection
 * and generatedComponent. Injection is triggered by a listener that the constructor registers.
 * onCreate sets up the saved state handle holder and onDestroy clears it.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OrderCarOffersActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile so that a manager written under the lock is visible to threads that read it without
     * taking the lock.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_OrderCarOffersActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires once the activity's context is available, early in
        // ComponentActivity's onCreate, so fields are injected before subclass code in onCreate
        // reads them.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OrderCarOffersActivity.this.inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    private void initSavedStateHandleHolder() {
        // The holder is taken only when the application implements GeneratedComponentManager, and extras are attached
        // only when the holder reports a() true.
        if ((getApplication() instanceof GeneratedComponentManager) && (savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are built by Hilt, keeping the original
        // factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so later callbacks or direct calls do nothing.
        if (!this.injected) {
            this.injected = true;
            ((OrderCarOffersActivity_GeneratedInjector) generatedComponent()).injectOrderCarOffersActivity((OrderCarOffersActivity) this);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate never assigned it, for example when the application
        // is not a GeneratedComponentManager, hence the null check.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
