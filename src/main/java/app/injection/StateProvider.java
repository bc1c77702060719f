package app.injection;

public final class StateProvider implements v5.c_2 {

    /**
     * Every call builds a new registry; nothing is cached here.
     */
    @Override
    public final Object get() {
        return new app.viewmodel.factory.CloseableRegistry();
    }
}
