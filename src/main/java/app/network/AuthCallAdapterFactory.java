/*
 * Retrofit CallAdapter.Factory that asks an RxJava3CallAdapterFactory for an adapter. When one
 * exists, it wraps that adapter in an AuthCallAdapter carrying the error handler, preferences and
 * lazy auth service holder given at construction.
 */
package app.network;

import app.session.PreferenceManager;

import handler.ErrorHandler;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class AuthCallAdapterFactory extends CallAdapter.Factory {

   public final RxJava3CallAdapterFactory factory;
   public final ErrorHandler errorHandler;
   public final PreferenceManager pref;
   public final Lazy authApiServiceHolder;


   public AuthCallAdapterFactory(RxJava3CallAdapterFactory rxJava3CallAdapterFactory,
         ErrorHandler errorHandler, PreferenceManager pref,
         Lazy authApiServiceHolder)
   {
      Intrinsics.checkNotNullParameter(rxJava3CallAdapterFactory, "rxJava3CallAdapterFactory");
      Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
      Intrinsics.checkNotNullParameter(pref, "pref");
      Intrinsics.checkNotNullParameter(authApiServiceHolder, "authApiServiceHolder");

      this.factory = rxJava3CallAdapterFactory;
      this.errorHandler = errorHandler;
      this.pref = pref;
      this.authApiServiceHolder = authApiServiceHolder;
   }

   @Override
   public final CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(returnType, "returnType");
      Intrinsics.checkNotNullParameter(annotations, "annotations");
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");

      CallAdapter delegate = factory.get(returnType, annotations, retrofit);
      // A null from the RxJava3 factory means it does not handle this return type. Returning null
      // lets Retrofit try the next registered factory.
      if (delegate == null) {
         return null;
      }

      // Every adapter created here shares these same handler, preference and holder instances, so
      // state kept in them is common to all calls.
      ErrorHandler handler = this.errorHandler;
      PreferenceManager pref = this.pref;
      Lazy serviceHolder = this.authApiServiceHolder;

      // A new adapter is returned on every call for which the wrapped factory supplies a delegate.
      return (CallAdapter)(new AuthCallAdapter((CallAdapter)delegate, handler, pref, serviceHolder));
   }
}
