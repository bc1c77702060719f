/*
 * Holds one InternalFactoryFactory, which is set once by the constructor and exposed as a final
 * field.
 */
package app.task;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;

public final class FragmentHost {
    public final InternalFactoryFactory host;

    public FragmentHost(InternalFactoryFactory host) {
        this.host = host;
    }
}
