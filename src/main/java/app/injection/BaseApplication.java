/*
 * Creates the app-wide component on first use. Guarded by the injected flag, it gives the
 * application a lifecycle observer built from that component's context, analytics event use case
 * and preference manager, and it does so before Application.onCreate runs.
 */
package app.injection;

import android.app.Application;
import android.content.Context;

import com.dalvoza.toyotasmartgo.ApplicationLifecycleObserver;
import com.dalvoza.toyotasmartgo.ToyotaSmartGoApplication;

import app.di.SingletonCImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.internal.Preconditions;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
  public boolean injected = false;
  
  /**
   * ApplicationComponentManager runs this supplier on the first generatedComponent() call and
   * returns that same component on later calls.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponentImpl(new SingletonCImpl(this)));

  @Override
  public final Object generatedComponent() { return this.componentManager.generatedComponent(); }

  @Override
  public void onCreate() {
    // The flag stops a repeated onCreate call from building a second observer.
    if (!this.injected) {
      this.injected = true;
      AppComponent component = (AppComponent)generatedComponent();
      // The running application must be a ToyotaSmartGoApplication; any other subclass makes this
      // cast throw ClassCastException.
      ToyotaSmartGoApplication application = (ToyotaSmartGoApplication)this;
      AppComponentImpl impl = (AppComponentImpl)component;
      Context context = impl.singletonCImpl.context;
      Preconditions.checkNotNullFromProvides(context);
      ((ToyotaSmartGoApplication)application).applicationLifecycleObserver = new ApplicationLifecycleObserver(context, impl.getFirebaseAnalyticsEventUseCase(), impl.getPreferenceManager());
    } 
    super.onCreate();
  }
}
