/*
 * Base for NotificationListContentActivity that joins it to a Dagger Hilt activity component. A
 * context-available callback, registered in the constructor, calls inject(). inject() takes the
 * component from a lazily created ActivityComponentManager and passes the activity to
 * NotificationListContentActivity_GeneratedInjector. Once super.onCreate has run, the manager's
 * SavedStateHandleHolder is stored so that onDestroy can clear it. View models come from the
 * superclass factory wrapped by DefaultViewModelFactories.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationListContentActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager {
    /**
     * Created lazily by activityComponentManager(); volatile so the double-checked read never sees
     * a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Lock object guarding the one-time creation of componentManager.
     */
    private final Object componentManagerLock;
    /**
     * Guards inject() so the component injects this activity at most once, even if the callback
     * fires again.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NotificationListContentActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NotificationListContentActivity.this.inject();
            }
        });
    }

    /**
     * Skipped when the application is not a GeneratedComponentManager, which leaves the holder
     * null. A holder reported invalid is handed getDefaultViewModelCreationExtras().
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = activityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the same manager on every call. The second null check inside the lock keeps two
     * first callers from creating two managers.
     */
    public final ActivityComponentManager activityComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return activityComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast to NotificationListContentActivity throws ClassCastException for any other
     * subclass.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NotificationListContentActivity_GeneratedInjector) generatedComponent()).injectNotificationListContentActivity((NotificationListContentActivity) this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
