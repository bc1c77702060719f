/*
 * Hilt base class for the spec detail activity. It lazily creates one ActivityComponentManager and
 * injects the activity once, through a listener registered in the constructor, when the activity's
 * context becomes available. It routes default ViewModel creation through Hilt's factory. It also
 * fetches a SavedStateHandleHolder in onCreate and clears it in onDestroy.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail;

import androidx.annotation.Nullable;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CarModelInfoSpecDetailActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {

    /**
     * Created at most once, by getComponentManager. volatile lets the unsynchronized first null
     * check see a manager published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that repeated context-available callbacks inject only once.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public class InjectOnContextAvailable implements androidx.activity.contextaware.OnContextAvailableListener {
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
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new InjectOnContextAvailable());
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // The holder receives the default creation extras only while it reports itself
            // invalid. A valid holder is left as it is.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's helper instead of discarding it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector call, so a re-entrant call does nothing. The cast
        // requires this object to be a CarModelInfoSpecDetailActivity.
        if (!this.injected) {
            this.injected = true;
            ((CarModelInfoSpecDetailActivity_GeneratedInjector) generatedComponent()).injectCarModelInfoSpecDetailActivity((CarModelInfoSpecDetailActivity) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. If the Application does not implement GeneratedComponentManager,
        // savedStateHandleHolder stays null, which onDestroy tolerates.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Releases the holder's state when the activity is destroyed.
            holder.clear();
        }
    }
}
