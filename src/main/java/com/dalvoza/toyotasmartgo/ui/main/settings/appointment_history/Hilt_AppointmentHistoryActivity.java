/*
 * Base activity that connects AppointmentHistoryActivity to Hilt. The constructor registers a
 * listener that runs inject once a context is available, which ComponentActivity signals inside
 * its onCreate, before subclass code after super.onCreate runs. Both injection and the
 * SavedStateHandleHolder come from a lazily created ActivityComponentManager. onCreate fetches the
 * holder and fills an invalid one with the default creation extras, and onDestroy clears it.
 * ViewModels are created through Hilt's activity factory.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AppointmentHistoryActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked first check in componentManager sees a fully written manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one run if the context listener fires more than once.
     */
    private boolean injected = false;

    public Hilt_AppointmentHistoryActivity() {
        super();
        // Registered in the constructor so the listener exists before onCreate signals that a
        // context is available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /** Returns the component manager used to inject this Activity, creating it once. */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is null, and the second
        // check keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override to provide a custom Activity component and enable injecting the activity. */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Null before onCreate and also afterwards when the Application is not a Hilt application.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // The holder is fetched only when the Application implements GeneratedComponentManager;
        // for any other Application it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder =
                    ((dagger.hilt.android.internal.managers.ActivityComponentManager)
                            componentManager())
                            .getSavedStateHandleHolder();
            // Only an invalid holder receives extras, so a holder that already has them keeps what
            // it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates ViewModels marked for injection and passes every other ViewModel
        // to the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection, started by the context listener during that
        // call, is already done.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped it, so it is cleared only if it was set.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Dagger injector for {@link com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryActivity};
     * injects only once.
     */
    public void inject() {
        // The flag is set before the injector call, so a nested call during injection does
        // nothing; the casts require the component to implement the injector interface and the
        // subclass to be AppointmentHistoryActivity.
        if (!injected) {
            injected = true;
            ((AppointmentHistoryActivity_GeneratedInjector) generatedComponent()).injectAppointmentHistoryActivity(((AppointmentHistoryActivity) this));
        }
    }
}
