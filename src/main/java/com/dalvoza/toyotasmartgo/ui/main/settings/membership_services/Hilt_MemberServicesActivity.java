/*
 * Base for MemberServicesActivity that performs its Hilt field injection and ties its view models
 * to the activity component. The constructor registers a context listener that calls inject, which
 * does its work only once and reaches the component through a lazily built, lock-guarded
 * ActivityComponentManager, casting it to MemberServicesActivity_GeneratedInjector. onCreate then
 * takes the saved-state holder from that same manager, and onDestroy clears it. The default view
 * model factory is Hilt's activity factory wrapped around the superclass factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MemberServicesActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager; volatile so a thread that reads it as non-null
     * also sees the finished manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not a GeneratedComponentManager or onCreate has not run,
     * which is why onDestroy checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so a repeated context-available callback skips injection.
     */
    private boolean injected = false;

    public Hilt_MemberServicesActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MemberServicesActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are filled in only while the holder reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MemberServicesActivity_GeneratedInjector) generatedComponent())
                    .injectMemberServicesActivity((MemberServicesActivity) this);
        }
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists; the second check under the
        // lock stops two racing threads from each creating one.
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
