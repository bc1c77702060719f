package app.util;

import app.injection.AppComponentImpl;
import app.injection.ServiceProvider;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Dagger's switching-provider idiom in one call: a single-check provider of one binding of the
 * component.
 */
public final class StringBuilderHelper {

  public static Provider createProvider(AppComponentImpl component, int id) {
    return SingleCheck.provider(new ServiceProvider(component, id));
  }
}
