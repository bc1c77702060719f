package app.injection;

/**
 * The application's singleton component, as BaseApplication reads it; AppComponentImpl is it.
 */
public interface AppComponent {}
