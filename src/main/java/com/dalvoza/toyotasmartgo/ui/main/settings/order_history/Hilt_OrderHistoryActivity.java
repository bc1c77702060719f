package com.dalvoza.toyotasmartgo.ui.main.settings.order_history;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import annotations.Nullable;

import binding.ViewBinding;

import components.GeneratedComponentManager;

import contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.b_2;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Base for OrderHistoryActivity only: inject() casts this to OrderHistoryActivity, so any other
 * subclass would fail that cast at injection time.
 */
public abstract class Hilt_OrderHistoryActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Volatile because getOrCreateComponentManager reads it outside the lock in its first null
     * check.
     */
    private volatile b_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() run the injector at most once per instance, even if the context listener
     * fires again.
     */
    private boolean injected = false;
    private j_2 savedStateHandleHolder;

    public Hilt_OrderHistoryActivity() {
        // Registered in the constructor so injection happens as soon as the activity's context
        // becomes available, ahead of this class's onCreate body.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OrderHistoryActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a generated application component the holder is never set, which is why
        // onDestroy checks it for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            j_2 holder = getOrCreateComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public b_2 createComponentManager() {
        return new b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting so that a re-entrant call to inject() returns without injecting
            // twice.
            this.injected = true;
            ((OrderHistoryActivity_GeneratedInjector) generatedComponent()).injectOrderHistoryActivity((OrderHistoryActivity) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Runs first because the context listener, and so injection, fires inside super.onCreate;
        // the holder is set up afterwards.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Drops the stored creation extras so the holder does not keep them once the activity
            // is destroyed.
            holder.a = null;
        }
    }

    // Double-checked locking so the component manager is created only once.
    public final b_2 getOrCreateComponentManager() {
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
