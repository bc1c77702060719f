package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (ViewModelCImpl) of one view model: l is the singleton component,
 * m the activity-retained one, n the view model's SavedStateHandle, o its lifecycle.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {

    public AppComponentImpl l;
    public ComponentHolder m;
    public SavedStateHandle n;
    public ViewModelLifecycle o;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.n = handle;
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.o = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl(this.l, this.m, this.n);
    }
}
