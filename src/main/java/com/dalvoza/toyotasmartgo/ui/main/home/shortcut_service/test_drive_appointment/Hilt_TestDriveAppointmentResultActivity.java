/*
 * Hilt base class for TestDriveAppointmentResultActivity. Its constructor registers a
 * context-available listener that calls inject() before onCreate. inject() casts the lazily built
 * activity component to the result activity's generated injector and injects this instance.
 * onCreate then keeps the manager's SavedStateHandleHolder when the application is a Hilt
 * component manager, and onDestroy clears that holder.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_TestDriveAppointmentResultActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager
{
    /**
     * Read without the lock on the fast path; volatile makes a manager written under the lock
     * visible to those reads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection runs, so later context callbacks or re-entrant calls skip the injector.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TestDriveAppointmentResultActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TestDriveAppointmentResultActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // If the application is not a Hilt component manager, no holder is kept and the field
        // stays null.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getOrCreateComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Field a gets the creation extras only when holder.isInvalid() returns true.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    /**
     * Public and non-final, so a subclass can supply a different manager;
     * getOrCreateComponentManager calls it at most once.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models for this screen come from the returned factory, and other view models
        // go to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The cast to TestDriveAppointmentResultActivity throws ClassCastException if this
            // base class is extended by any other class.
            this.injected = true;
            ((TestDriveAppointmentResultActivity_GeneratedInjector)this.generatedComponent()).injectTestDriveAppointmentResultActivity((TestDriveAppointmentResultActivity)this);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is read only after super.onCreate returns, from the manager that injection
        // already created.
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Clearing is skipped when onCreate never stored a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }

    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getOrCreateComponentManager() {
        // Double-checked locking: outside the lock for speed, and inside it so that only one
        // manager is created.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock){
            if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
            }}
        }

        return this.componentManager;
    }
}
