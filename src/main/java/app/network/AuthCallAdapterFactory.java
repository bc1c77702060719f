package app.network;

import app.session.PreferenceManager;

import app.ui.errors.ErrorHandler;

import app.auth.AuthApiServiceHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import z6.c0_2;
import z6.j_2;
import z6.k_2;

/**
 * Wraps whatever adapter the given factory produces in an AuthCallAdapter that shares this
 * factory's error handler, preferences and service holder.
 */
public final class AuthCallAdapterFactory extends j_2 {

   public final w5.h_2 factory;
   public final ErrorHandler errorHandler;
   public final PreferenceManager pref;
   public final AuthApiServiceHolder authApiServiceHolder;


   public AuthCallAdapterFactory(w5.h_2 rxJava3CallAdapterFactory,
         ErrorHandler errorHandler, PreferenceManager pref,
         AuthApiServiceHolder authApiServiceHolder)
   {
      w2.i_2.k("rxJava3CallAdapterFactory", rxJava3CallAdapterFactory);
      w2.i_2.k("errorHandler", errorHandler);
      w2.i_2.k("pref", pref);
      w2.i_2.k("authApiServiceHolder", authApiServiceHolder);

      this.factory = rxJava3CallAdapterFactory;
      this.errorHandler = errorHandler;
      this.pref = pref;
      this.authApiServiceHolder = authApiServiceHolder;
   }

   @Override
   public final k_2 a(Type returnType, Annotation[] annotations, c0_2 retrofit) {
      w2.i_2.k("returnType", returnType);
      w2.i_2.k("annotations", annotations);
      w2.i_2.k("retrofit", retrofit);

      k_2 delegate = factory.a(returnType, annotations, retrofit);

      ErrorHandler handler = this.errorHandler;
      PreferenceManager pref = this.pref;
      AuthApiServiceHolder serviceHolder = this.authApiServiceHolder;

      // A new adapter is returned on every call, even when the delegate is null; calls through it
      // then throw IllegalArgumentException.
      return (k_2)(new AuthCallAdapter((w5.g_2)delegate, handler, pref, serviceHolder));
   }
}
