package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for TestDriveAppointmentResultActivity. Its injection and lifecycle rules match the other
 * test-drive activity base.
 */
public abstract class Hilt_TestDriveAppointmentResultActivity<VB extends j0.a_2> extends BaseActivity<VB> implements u5.b_2
{
    private volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_TestDriveAppointmentResultActivity() {
        // Registered in the constructor because the listener has to exist before onCreate
        // dispatches context availability. Otherwise inject() would never run.
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new a.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TestDriveAppointmentResultActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // When the Application does not implement this interface, no holder is created and
        // savedStateHandleHolder stays null.
        if (this.getApplication() instanceof u5.b_2) {
            SavedStateHandleHolder holder = this.getOrCreateComponentManager().b();
            this.savedStateHandleHolder = holder;
            // Field a gets the creation extras only when holder.a() returns true.
            if (holder.a()) {
                this.savedStateHandleHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }

    }

    public u5.b_2 componentManager() {
        return this.getOrCreateComponentManager();
    }

    public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.b_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c_2.w(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Repeated calls are no-ops. The flag is set first, so a failed injection is not attempted
     * again.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TestDriveAppointmentResultActivity_GeneratedInjector)this.generatedComponent()).injectTestDriveAppointmentResultActivity((TestDriveAppointmentResultActivity)this);
        }
    }

    @Override
    public void onCreate(@c.a_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which is where injection takes place.
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initSavedStateHandleHolder skipped creating a
        // holder.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }

    }

    public final dagger.hilt.android.internal.managers.b_2 getOrCreateComponentManager() {
        // Double-checked locking on a volatile field. It is lazy, creates the manager only once,
        // and publishes a fully built instance to every thread.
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
