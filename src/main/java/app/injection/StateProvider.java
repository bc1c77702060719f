/*
 * Makes a new RetainedLifecycleImpl on each get, and ComponentHolder memoizes it through
 * DoubleCheck.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class StateProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
