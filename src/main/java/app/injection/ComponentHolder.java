/*
 * Owns the activity-retained scope for the app component. It creates activity component builders
 * that are bound to itself and to the app component, and it lazily creates one retained lifecycle
 * that every later call reuses.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ComponentHolder extends BaseActivityComponent {

    public final AppComponentImpl component;
    public final Provider provider;
    public final ComponentHolder self = this;

    public ComponentHolder(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
        // DoubleCheck memoizes StateProvider, so each holder has only one lifecycle.
        this.provider = DoubleCheck.provider(new StateProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(this.component, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.provider.get();
    }
}
