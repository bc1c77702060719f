/*
 * Abstract base for the activity-retained component. It bundles the Hilt interfaces that component
 * must implement: the entry point that supplies activity component builders, the entry point
 * exposing the retained lifecycle, and the component marker types.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public abstract class BaseActivityComponent implements ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityRetainedComponent, GeneratedComponent {}
