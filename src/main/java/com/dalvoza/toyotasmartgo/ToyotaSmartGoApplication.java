package com.dalvoza.toyotasmartgo;

import app.injection.BaseApplication;
import app.injection.AdjustLifecycleCallbacks;

import app.logging.ObservableWrapper;

import app.config.ComparisonUtils;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import app.check.NullChecks;

import tracking.LinkTracker;

/**
 * Sets up the process-wide context, Adjust tracking, the lifecycle observer and the shared link
 * tracker.
 */
public final class ToyotaSmartGoApplication extends BaseApplication {

   public static Context appContext;
   public ApplicationLifecycleObserver applicationLifecycleObserver;

   @Override
   public final void onCreate() {
      super.onCreate();
      // The application context lives as long as the process, so keeping it in a static field does
      // not hold on to any activity.
      appContext = getApplicationContext();
      AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
      Adjust.onCreate(adjustConfig);
      // Every activity started after this point reaches these callbacks.
      registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
      LifecycleRegistry lifecycle = ProcessLifecycleOwner.t.q;
      ApplicationLifecycleObserver observer = this.applicationLifecycleObserver;
      // The observer must already be set once super.onCreate() returns. This class never assigns
      // it.
      if (observer != null) {
         lifecycle.addObserver(observer);
         // Creates the shared tracker instance only once.
         synchronized(LinkTracker.class) {
            if (LinkTracker.instance == null) {
               // Verbose logging is switched on before the instance is created, and only when the
               // check on this context allows it.
               if (ComparisonUtils.isLoggingEnabled(this)) {
                  ObservableWrapper.logLevel = 5;
                  ObservableWrapper.loggingEnabled = true;
                  String s = LinkTracker.logMessage;
                  // A null message throws here. An empty one is simply not logged.
                  NullChecks.checkParameter("message", s);
                  if (s.length() != 0) {
                     Log.i("BranchSDK", s);
                  }
               }

               // These setup steps sit inside the lock and the null check, so they run only for
               // the first instance in the process.
               LinkTracker.applyModeSetting(ComparisonUtils.readModeSetting(this));
               ComparisonUtils.prepareSettings(this);
               ComparisonUtils.prepareOptions(this);
               ComparisonUtils.prepareDefaults(this);
               ComparisonUtils.contextSetting = ComparisonUtils.readContextSetting(this);
               LinkTracker.instance = LinkTracker.createInstance(this, ComparisonUtils.readInstanceConfig(this));
               LinkTracker branch = LinkTracker.instance;
               com.bumptech.glide.f_2.l(branch, this);
            }
         }

      } else {
         NullChecks.throwUninitialized("applicationLifecycleObserver");
         throw null;
      }
   }
}
