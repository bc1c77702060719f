package app.network;

import E5.m_2;
import E5.n_2;

import N5.B_2;
import N5.u_2;
import N5.x_2;

import P5.F_2;
import P5.z_2;

import app.session.PreferenceManager;

import app.injection.ResultHandler;

import app.ui.errors.ErrorHandler;

import app.auth.AuthApiServiceHolder;

import java.lang.reflect.Type;
import java.util.Objects;

import z6.I_2;
import z6.k_2;

/**
 * Wraps the delegate adapter so that every supported reactive type is scheduled, mapped and given
 * retry handling.
 */
public final class AuthCallAdapter implements k_2 {

   public final ErrorHandler errorHandler;
   public final PreferenceManager pref;
   public final AuthApiServiceHolder authApiServiceHolder;

   public final k_2 delegate;

   public AuthCallAdapter(w5.g_2 delegate, ErrorHandler errorHandler, PreferenceManager pref, AuthApiServiceHolder authApiServiceHolder) {
      w2.i_2.k("errorHandler", errorHandler);
      w2.i_2.k("pref", pref);
      w2.i_2.k("authApiServiceHolder", authApiServiceHolder);
      this.delegate = (k_2)delegate;
      this.errorHandler = errorHandler;
      this.pref = pref;
      this.authApiServiceHolder = authApiServiceHolder;
   }

   // Adapts the delegate's result and attaches retry handling for each reactive type
   @Override
   public final Object a(I_2 call) {
      Object adaptedValue;

      // With no delegate the value stays null, matches no type below, and ends in
      // IllegalArgumentException.
      k_2 delegateAdapter = this.delegate;
      if (delegateAdapter != null) {
         adaptedValue = delegateAdapter.a(call);
      } else {
         adaptedValue = null;
      }

      Object adapted = adaptedValue;

      Object result;
      if (adapted instanceof E5.g_2) {

         // Only the E5.g_2 branch uses retry kind 0; all other branches use kind 1.
         RetryHandler retryHandler = new RetryHandler(this, 0);
         E5.g_2 flowable = (E5.g_2)adapted;
         m_2 scheduler = Z5.e_2.c;
         flowable.getClass();
         Objects.requireNonNull(scheduler, "scheduler is null");

         z_2 scheduled = new z_2(flowable, scheduler, 1);

         E5.g_2 mapped = scheduled.d(ApiResultMapper.DATA_UNWRAPPER, Integer.MAX_VALUE);

         ResultHandler retryFunction = new ResultHandler(retryHandler);

         mapped.getClass();

         result = new z_2(mapped, retryFunction, 0);

      } else {

         RetryHandler retryHandler = new RetryHandler(this, 1);
         if (adapted instanceof n_2) {

            F_2 scheduled = ((n_2)adapted).g(Z5.e_2.c);

            ApiResultMapper mapper = ApiResultMapper.BODY_UNWRAPPER;

            Q5.d_2 mapped = new Q5.d_2(scheduled, mapper, 0);

            ResultHandler retryFunction = new ResultHandler(retryHandler);

            // The mapped result is turned into an E5.c_2 so the same u_2 retry wrapper can be
            // applied.
            E5.c_2 asObservable = (Object) mapped instanceof K5.b_2 ? ((K5.b_2) (Object) mapped).a()
                  : new N5.h_2(2, mapped);


            u_2 retried = (
                  new u_2(asObservable, retryFunction)
            );


            // The retried observable is wrapped again to restore the single-value return type.
            result = new B_2(retried);

         } else if (adapted instanceof E5.c_2) {

            E5.c_2 observable = (E5.c_2)adapted;

            m_2 scheduler = Z5.e_2.c;
            observable.getClass();
            Objects.requireNonNull(scheduler, "scheduler is null");

            x_2 scheduled = new x_2(observable, scheduler, true, 1);

            ApiResultMapper mapper = ApiResultMapper.RESULT_WRAPPER;

            E5.c_2 mapped = scheduled.a(mapper);

            ResultHandler retryFunction = new ResultHandler(retryHandler);

            mapped.getClass();

            result = (
                  new u_2(mapped, retryFunction)
            );

         } else if (adapted instanceof E5.e_2) {

            // This branch follows the same pattern as the n_2 branch, but uses the item wrapper
            // and N5.z_2 as the final wrapper.
            E5.e_2 maybe = (E5.e_2)adapted;

            m_2 scheduler = Z5.e_2.c;
            maybe.getClass();
            Objects.requireNonNull(scheduler, "scheduler is null");

            O5.d_2 scheduled = new O5.d_2(maybe, scheduler, 1);

            ApiResultMapper mapper = ApiResultMapper.ITEM_WRAPPER;

            O5.d_2 mapped = (
                  new O5.d_2(scheduled, mapper, 0)
            );

            ResultHandler retryFunction = new ResultHandler(retryHandler);

            E5.c_2 asObservable = (Object) mapped instanceof K5.b_2 ? ((K5.b_2) (Object) mapped).a()
                  : new N5.h_2(1, mapped);


            u_2 retried = (
                  new u_2(asObservable, retryFunction)
            );

            result = new N5.z_2(retried);

         } else {
            // The message names this adapter class, not the unsupported return type.
            if (!(adapted instanceof E5.a_2)) {

               String message = AuthCallAdapter.class + " type is not supported";
               throw new IllegalArgumentException(message);
            }

            // A completable is only scheduled; it gets no mapping and no retry.
            E5.a_2 completable = (E5.a_2)adapted;

            m_2 scheduler = Z5.e_2.c;
            completable.getClass();
            Objects.requireNonNull(scheduler, "scheduler is null");

            M5.c_2 scheduled = new M5.c_2(completable, scheduler, 1);

            result = scheduled;

         }
      }
      return result;
   }

   @Override
   public final Type b() {
      // Returns null when there is no delegate.
      k_2 delegateAdapter = this.delegate;
      Type responseType;
      if (delegateAdapter != null) {
         responseType = delegateAdapter.b();
      } else {
         responseType = null;
      }

      return responseType;
   }
}
