/*
 * Holds the singleton component and one activity-retained component, both fixed at construction,
 * and takes an activity through a chained setter. build creates a new ActivityComponentImpl from
 * the two components on each call.
 */
package app.injection;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component (ActivityComponentImpl) under one activity-retained component.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {

    public final AppComponentImpl singletonComponent;
    public final ComponentHolder activityRetainedComponent;
    public Activity activity;

    public ActivityCBuilder(AppComponentImpl singletonComponent, ComponentHolder activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }
}
