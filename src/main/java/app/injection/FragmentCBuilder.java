/*
 * Builds a fragment-level component under one activity component. The constructor fixes the
 * activity component, fragment() records the fragment and returns the builder for chaining, and
 * build() creates a FragmentInjector from the stored activity component.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component (FragmentInjector) under one activity component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {

    /**
     * Final and set once, so every component this builder creates hangs under the same activity
     * component.
     */
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentCBuilder(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentInjector(this.activityComponent);
    }
}
