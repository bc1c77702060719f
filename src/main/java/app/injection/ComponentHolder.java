package app.injection;

public final class ComponentHolder extends BaseActivityComponent {

    public final AppComponentImpl component;
    public final v5.c_2 provider;
    public final ComponentHolder self = this;

    public ComponentHolder(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
        // Each holder gets its own provider, wrapping a new StateProvider.
        this.provider = v5.b_2.a(new StateProvider());
    }
}
