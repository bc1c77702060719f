/*
 * Base for MembershipTermsListActivity that injects its fields through Hilt and routes its view
 * model creation through the activity component. A context listener added in the constructor calls
 * inject, which acts only once and gets the component from a lazily created, lock-guarded
 * ActivityComponentManager before casting it to MembershipTermsListActivity_GeneratedInjector.
 * After super.onCreate the same manager hands over the saved-state holder, which onDestroy later
 * clears. The default view model factory is Hilt's activity factory layered over the superclass
 * factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MembershipTermsListActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Created on first demand by getComponentManager; volatile so any thread that sees a non-null
     * value also sees a completely built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Remains null if the application is not a GeneratedComponentManager or onCreate never ran,
     * hence the null check in onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector runs, so a second context-available callback does not inject
     * again.
     */
    private boolean injected = false;

    public Hilt_MembershipTermsListActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MembershipTermsListActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid.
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
            ((MembershipTermsListActivity_GeneratedInjector) generatedComponent())
                    .injectMembershipTermsListActivity((MembershipTermsListActivity) this);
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
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // keeps two racing threads from both creating one.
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
