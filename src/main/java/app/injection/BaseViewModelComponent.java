/*
 * Abstract base for ViewModelCImpl. It combines Hilt's view-model component type with the entry
 * point that supplies the view-model factory maps.
 */
package app.injection;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModelComponent implements ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {}
