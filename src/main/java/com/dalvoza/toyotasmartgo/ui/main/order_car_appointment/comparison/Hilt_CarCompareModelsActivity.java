/*
 * Connects the compare-models activity to Hilt. The constructor registers a listener so that
 * injection runs once, when the activity's context becomes available. A lazily built component
 * manager is shared by injection and generatedComponent. After super.onCreate, the activity takes
 * the saved-state handle holder from that manager, and onDestroy clears it.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CarCompareModelsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked check in componentManagerImpl never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Guards inject so the component injects this activity at most once.
     */
    private boolean injected = false;

    public Hilt_CarCompareModelsActivity() {
        _initHiltInternal();
    }

    private void initSavedStateHandleHolder() {
        // This runs only when the application implements GeneratedComponentManagerHolder. Otherwise savedStateHandleHolder
        // stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            SavedStateHandleHolder savedStateHandleHolder = componentManagerImpl().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are set only when the holder reports itself invalid; it then receives the
            // activity's default view model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public ActivityComponentManager componentManager() {
        return componentManagerImpl();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerImpl().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The cast requires the concrete subclass to be CarCompareModelsActivity.
            this.injected = true;
            ((CarCompareModelsActivity_GeneratedInjector) generatedComponent()).injectCarCompareModelsActivity((CarCompareModelsActivity) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void _initHiltInternal() {
        // The listener is registered in the constructor, before any context exists, so injection
        // is triggered by the context becoming available rather than by onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CarCompareModelsActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManagerImpl() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two threads from each creating one.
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
