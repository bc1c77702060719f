package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Z_2;

import com.bumptech.glide.c_2;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.j_2;

import u5.b_2;

/**
 * Base for OrderCarOffersActivity that injects dependencies once the context is available and
 * wires the saved-state holder.
 */
public abstract class Hilt_OrderCarOffersActivity<VB extends j0.a_2> extends BaseActivity<VB> implements b_2 {
    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private j_2 savedStateHandleHolder;

    public Hilt_OrderCarOffersActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is tied to context availability so it happens before onCreate code in
        // subclasses can use injected fields.
        addOnContextAvailableListener(new a.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OrderCarOffersActivity.this.inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.b_2(this);
    }

    private void initSavedStateHandleHolder() {
        // The holder is taken only when the application implements b_2, and extras are attached
        // only when the holder reports a() true.
        if ((getApplication() instanceof b_2) && (savedStateHandleHolder = activityComponentManager().b()).a()) {
            savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    public b_2 componentManager() {
        return activityComponentManager();
    }

    public final dagger.hilt.android.internal.managers.b_2 activityComponentManager() {
        // Double-checked locking: the volatile field plus the lock ensure only one component
        // manager is ever created.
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
    public Z_2 getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models come from the generated component.
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against injecting twice if the callback fires more than once.
        if (!this.injected) {
            this.injected = true;
            ((OrderCarOffersActivity_GeneratedInjector) generatedComponent()).injectOrderCarOffersActivity((OrderCarOffersActivity) this);
        }
    }

    @Override
    public void onCreate(@c.a_2 Bundle bundle) {
        // Runs after super.onCreate so the default creation extras are available.
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored extras on destroy so the holder no longer references them.
        j_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.a = null;
        }
    }
}
