/*
 * Starts the app process. It keeps the application context in a static field, starts Adjust with a
 * production config and registers an activity callback class for it. It then adds the lifecycle
 * observer to the process lifecycle and creates the Branch instance.
 */
package com.dalvoza.toyotasmartgo;

import app.injection.BaseApplication;
import app.injection.AdjustLifecycleCallbacks;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import io.branch.referral.Branch;

import kotlin.jvm.internal.Intrinsics;

public final class ToyotaSmartGoApplication extends BaseApplication {

   /**
    * Static and set in onCreate, so it is null until onCreate has run.
    */
   public static Context appContext;
   public ApplicationLifecycleObserver applicationLifecycleObserver;

   @Override
   public final void onCreate() {
      super.onCreate();
      appContext = getApplicationContext();
      AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
      Adjust.onCreate(adjustConfig);
      registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
      Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
      // The observer field must already be set when onCreate runs. If it is null, the throw below
      // aborts startup and Branch is never set up.
      ApplicationLifecycleObserver observer = this.applicationLifecycleObserver;
      if (observer != null) {
         lifecycle.addObserver(observer);
         // Creates the shared tracker instance only once: logging, test mode and the key come from
         // the manifest's meta-data.
         Branch.getAutoInstance(this);

      } else {
         Intrinsics.throwUninitializedPropertyAccessException("applicationLifecycleObserver");
         throw null;
      }
   }
}
