package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Z_2;

import com.bumptech.glide.c_2;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.j_2;

import u5.b_2;

/**
 * Base activity that injects members once the context is available and creates its component
 * manager lazily.
 */
public abstract class Hilt_CarModelInfoSpecDetailActivity<VB extends j0.a_2> extends BaseActivity<VB> implements b_2 {

    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private j_2 savedStateHandleHolder;

    public class InjectOnContextAvailable implements a.b_2 {
        public InjectOnContextAvailable() {
        }

        @Override
        public void onContextAvailable(Context context) {
            Hilt_CarModelInfoSpecDetailActivity.this.inject();
        }
    }

    public Hilt_CarModelInfoSpecDetailActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection happens when ComponentActivity signals
        // context availability during onCreate.
        addOnContextAvailableListener(new InjectOnContextAvailable());
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof b_2) {
            j_2 holder = getComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        // Double-checked locking. The volatile field and lock ensure a single manager, and the
        // outer check skips locking after creation.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.b_2(this);
    }

    public b_2 componentManager() {
        return getComponentManager();
    }

    @Override
    public Z_2 getDefaultViewModelProviderFactory() {
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag turns repeated calls into no-ops, so members are injected at most once.
        if (!this.injected) {
            this.injected = true;
            ((CarModelInfoSpecDetailActivity_GeneratedInjector) generatedComponent()).injectCarModelInfoSpecDetailActivity((CarModelInfoSpecDetailActivity) this);
        }
    }

    @Override
    public void onCreate(@c.a_2 Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. If the Application does not implement b_2,
        // savedStateHandleHolder stays null, which onDestroy tolerates.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Drops the creation extras stored in onCreate so the holder no longer references
            // them.
            holder.a = null;
        }
    }
}
