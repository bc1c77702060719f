/*
 * Injects dependencies into an activity base class for the order history list. When the context
 * becomes available, inject() casts this instance to OrderHistoryListActivity and passes it to
 * OrderHistoryListActivity_GeneratedInjector, using the component of a lazily created
 * ActivityComponentManager. That manager also owns the SavedStateHandleHolder, which is read in
 * onCreate and cleared in onDestroy. The view model factory is wrapped by Hilt's activity factory.
 * The cast fails unless the concrete subclass is an OrderHistoryListActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_OrderHistoryListActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that skips the lock still sees a manager that was fully built under
     * it.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against running the injector twice on the same instance.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_OrderHistoryListActivity() {
        // Registered in the constructor, so injection happens inside ComponentActivity.onCreate,
        // before subclass code placed after super.onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OrderHistoryListActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without an application that implements GeneratedComponentManager there is no component
        // to ask, and the holder field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getOrCreateComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder receives the default creation extras so that it can later supply
            // saved state; a valid holder is left unchanged.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    /**
     * Hook that can be overridden to supply the manager; getOrCreateComponentManager calls it only
     * once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models with Hilt bindings come from the activity component, and all others go to
        // the super factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag first makes any nested call during injection a no-op.
            this.injected = true;
            ((OrderHistoryListActivity_GeneratedInjector) generatedComponent()).injectOrderHistoryListActivity((OrderHistoryListActivity) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate, by which point the context-available listener has injected
        // the fields.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, so the clear step is
        // skipped.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    // Double-checked locking so the component manager is created only once.
    public final ActivityComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
