/*
 * Base class that wires Hilt dependency injection into TestDriveAppointmentActivity's lifecycle.
 * The constructor registers a context-available listener, so inject() runs as soon as a context
 * exists, which is before onCreate. inject() gets the activity component from the lazily created
 * ActivityComponentManager and passes the activity to its generated injector. onCreate then takes
 * the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_TestDriveAppointmentActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager
{
    /**
     * Volatile, together with componentManagerLock, supports the double-checked creation in
     * getOrCreateComponentManager, so every thread sees the one manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() run the injector at most once per instance, even if the context listener
     * fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TestDriveAppointmentActivity() {
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TestDriveAppointmentActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application itself is a Hilt component manager;
        // otherwise savedStateHandleHolder stays null, and onDestroy allows for that.
        if (this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getOrCreateComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Field a is filled from the creation extras only when holder.isInvalid() returns true.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt builds Hilt view models requested from this
        // activity, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector call, so a re-entrant call during injection returns
        // without injecting twice; the cast below requires the runtime class to be
        // TestDriveAppointmentActivity.
        if (!this.injected) {
            this.injected = true;
            ((TestDriveAppointmentActivity_GeneratedInjector)this.generatedComponent()).injectTestDriveAppointmentActivity((TestDriveAppointmentActivity)this);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and takes the holder from the same component manager that
        // inject() used earlier.
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when the application was not a component manager, in which case clearing is
        // skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }

    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getOrCreateComponentManager() {
        // The unlocked check avoids locking once the manager exists; the check inside the lock
        // stops two threads from both creating a manager.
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
