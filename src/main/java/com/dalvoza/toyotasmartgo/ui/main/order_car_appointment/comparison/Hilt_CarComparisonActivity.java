/*
 * Adds Hilt dependency injection to the car comparison activity. The constructor registers a
 * context-available callback that calls inject(). inject() asks a lazily built
 * ActivityComponentManager for its component and injects the concrete CarComparisonActivity into
 * it once. The same manager supplies the SavedStateHandleHolder, which onCreate prepares and
 * onDestroy clears. The ViewModel factory is wrapped so Hilt ViewModels can be created. Subclasses
 * must be CarComparisonActivity, because inject() casts this to that type.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CarComparisonActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked locking in getOrCreateComponentManager publishes a fully
     * built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that repeated context callbacks never inject twice.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_CarComparisonActivity() {
        _initHiltInternal();
    }

    /**
     * Initializes the internal Hilt integration.
     */
    private void _initHiltInternal() {
        // ComponentActivity.onCreate fires this listener before that call returns. Injected fields
        // are therefore set before any subclass code that runs after super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Initializes the SavedStateHandleHolder.
     */
    private void initSavedStateHandleHolder() {
        // Only set up when the application is a Hilt component manager.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder =
                    getOrCreateComponentManager()
                            .getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given the activity's default ViewModel
            // creation extras; otherwise it is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt ViewModels and hands every other ViewModel to the framework
        // default passed here.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((CarComparisonActivity_GeneratedInjector) generatedComponent())
                    .injectCarComparisonActivity((CarComparisonActivity) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the context callback has already injected the activity and
        // the component manager exists.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because
        // initSavedStateHandleHolder then never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Creates and returns the {@link ActivityComponentManager}.
     */
    public final ActivityComponentManager getOrCreateComponentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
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
