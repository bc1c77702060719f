package app.di;

import android.content.Context;

/**
 * The application context that the singleton component hands to its bindings.
 */
public final class SingletonCImpl {

  public final Context context;

  public SingletonCImpl(Context context) {
    this.context = context;
  }
}
