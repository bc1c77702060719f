/*
 * Picks a view-model factory for each requested class by checking whether cls.getName() is in the
 * configured name set. Names in the set go to a SwitchingViewModelFactory built in mode 0 over the
 * supplied component; all others go to the delegate unchanged.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.X_2;
import androidx.lifecycle.Z_2;

import extras.ExtrasStore;

import java.util.Set;

import hilt.ViewModelFactoryComponent;

// Sends @HiltViewModel classes to the Hilt factory and all others to the delegate.
public final class HiltViewModelRouterFactory implements Z_2 {

    /**
     * Shared key for looking up a creation callback in the extras. SwitchingViewModelFactory reads
     * it in mode 0 and rejects a callback for any class that has no assisted factory.
     */
    public static final X_2 ASSISTED_CREATION_KEY = new X_2();

    public final Set hiltViewModelClassNames;

    public final Z_2 delegate;

    public final SwitchingViewModelFactory hiltFactory;

    public HiltViewModelRouterFactory(Set classNames, Z_2 delegateFactory, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.hiltViewModelClassNames = classNames;
        this.delegate = delegateFactory;
        // Mode 0 selects the path that builds a fresh view-model component for every request.
        this.hiltFactory = new SwitchingViewModelFactory(0, this, viewModelFactoryComponent);
    }

    @Override
    public final ViewModel a(Class cls) {
        String name = cls.getName();
        if (!this.hiltViewModelClassNames.contains(name)) {
            return this.delegate.a(cls);
        }
        this.hiltFactory.a(cls);
        throw null;
    }

    @Override
    public final ViewModel b(Class cls, ExtrasStore mutableCreationExtras) {
        String name = cls.getName();
        if (!this.hiltViewModelClassNames.contains(name)) {
            return this.delegate.b(cls, mutableCreationExtras);
        }
        // The extras are passed through so the mode-0 path can take a SavedStateHandle and any
        // creation callback from them.
        return this.hiltFactory.b(cls, mutableCreationExtras);
    }
}
