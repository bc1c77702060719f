/*
 * Retrofit CallAdapter that decorates the adapter a delegate produces. The delegate turns the Call
 * into an Rx source. adapt then subscribes that source on the io scheduler, flat-maps each item
 * through an ApiResultMapper, and attaches retryWhen with a RetryHandler built around this
 * adapter. The error handler and preferences are public fields because RetryOnError and
 * MembershipTokenSupplier read them through the adapter. responseType forwards to the delegate, so
 * Retrofit converts bodies to whatever type the delegate reports.
 */
package app.network;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.session.PreferenceManager;

import io.reactivex.rxjava3.functions.Function;

import handler.ErrorHandler;

import dagger.Lazy;

import java.lang.reflect.Type;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class AuthCallAdapter implements CallAdapter {

   public final ErrorHandler errorHandler;
   public final PreferenceManager pref;
   public final Lazy authApiServiceHolder;

   /**
    * May be null, in which case adapt and responseType get null from it instead of throwing.
    */
   public final CallAdapter delegate;

   public AuthCallAdapter(CallAdapter delegate, ErrorHandler errorHandler, PreferenceManager pref, Lazy authApiServiceHolder) {
      Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
      Intrinsics.checkNotNullParameter(pref, "pref");
      Intrinsics.checkNotNullParameter(authApiServiceHolder, "authApiServiceHolder");
      this.delegate = delegate;
      this.errorHandler = errorHandler;
      this.pref = pref;
      this.authApiServiceHolder = authApiServiceHolder;
   }

   // Adapts the delegate's result and attaches retry handling for each reactive type
   @Override
   public final Object adapt(Call call) {
      Object adaptedValue;

      // With a null delegate the adapted value is null. Null matches none of the instanceof
      // checks, so it ends in the IllegalArgumentException below.
      CallAdapter delegateAdapter = this.delegate;
      if (delegateAdapter != null) {
         adaptedValue = delegateAdapter.adapt(call);
      } else {
         adaptedValue = null;
      }

      Object adapted = adaptedValue;

      Object result;
      if (adapted instanceof Flowable) {

         // Only the Flowable branch uses retry kind 0; all other branches use kind 1.
         RetryHandler retryHandler = new RetryHandler(this, 0);
         Flowable flowable = (Flowable)adapted;
         Scheduler scheduler = Schedulers.io();
         flowable.getClass();
         Objects.requireNonNull(scheduler, "scheduler is null");

         // subscribeOn(io) starts the network call on the io scheduler, whatever thread
         // subscribes.
         Flowable scheduled = flowable.subscribeOn(scheduler);

         // Integer.MAX_VALUE puts no limit on concurrent inner sources; each inner source here is
         // a one-item Flowable from DATA_UNWRAPPER.
         Flowable mapped = scheduled.flatMap(ApiResultMapper.DATA_UNWRAPPER, Integer.MAX_VALUE);

         Function retryFunction = retryHandler;

         mapped.getClass();

         // retryWhen hands the stream of errors to the RetryHandler and resubscribes the whole
         // chain, network call included, each time the returned source emits. If that source
         // errors or completes, the chain terminates.
         result = mapped.retryWhen(retryFunction);

      } else {

         // One RetryHandler per adapt call serves whichever of the Single, Observable or Maybe
         // branches runs; the Completable branch does not use it.
         RetryHandler retryHandler = new RetryHandler(this, 1);
         if (adapted instanceof Single) {

            Single scheduled = ((Single)adapted).subscribeOn(Schedulers.io());

            ApiResultMapper mapper = ApiResultMapper.BODY_UNWRAPPER;

            Single mapped = scheduled.flatMap(mapper);

            Function retryFunction = retryHandler;

            // The mapped result is turned into an Observable so the same retryWhen wrapper can be
            // applied.
            Observable asObservable = mapped.toObservable();


            Observable retried = (
                  asObservable.retryWhen(retryFunction)
            );


            // singleOrError turns the result back into a Single: an empty retried stream yields
            // NoSuchElementException, and more than one item yields IllegalArgumentException.
            result = retried.singleOrError();

         } else if (adapted instanceof Observable) {

            Observable observable = (Observable)adapted;

            Scheduler scheduler = Schedulers.io();
            observable.getClass();
            Objects.requireNonNull(scheduler, "scheduler is null");

            Observable scheduled = observable.subscribeOn(scheduler);

            ApiResultMapper mapper = ApiResultMapper.RESULT_WRAPPER;

            Observable mapped = scheduled.flatMap(mapper);

            Function retryFunction = retryHandler;

            mapped.getClass();

            result = (
                  mapped.retryWhen(retryFunction)
            );

         } else if (adapted instanceof Maybe) {

            // This branch follows the same pattern as the Single branch, but uses the item wrapper
            // and singleElement as the final wrapper.
            Maybe maybe = (Maybe)adapted;

            Scheduler scheduler = Schedulers.io();
            maybe.getClass();
            Objects.requireNonNull(scheduler, "scheduler is null");

            Maybe scheduled = maybe.subscribeOn(scheduler);

            ApiResultMapper mapper = ApiResultMapper.ITEM_WRAPPER;

            Maybe mapped = (
                  scheduled.flatMap(mapper)
            );

            Function retryFunction = retryHandler;

            Observable asObservable = mapped.toObservable();


            Observable retried = (
                  asObservable.retryWhen(retryFunction)
            );

            // singleElement restores a Maybe: an empty stream completes, one item succeeds, and
            // more than one item signals IllegalArgumentException.
            result = retried.singleElement();

         } else {
            // Any other adapted type is rejected here, including the null from a missing delegate.
            if (!(adapted instanceof Completable)) {

               // The message names this adapter class, not the rejected type.
               String message = AuthCallAdapter.class + " type is not supported";
               throw new IllegalArgumentException(message);
            }

            Completable completable = (Completable)adapted;

            Scheduler scheduler = Schedulers.io();
            completable.getClass();
            Objects.requireNonNull(scheduler, "scheduler is null");

            // Only the scheduler changes for a Completable; no mapping or retry is attached, so
            // its errors reach the subscriber directly.
            Completable scheduled = completable.subscribeOn(scheduler);

            result = scheduled;

         }
      }
      return result;
   }

   @Override
   public final Type responseType() {
      CallAdapter delegateAdapter = this.delegate;
      Type responseType;
      if (delegateAdapter != null) {
         responseType = delegateAdapter.responseType();
      } else {
         responseType = null;
      }

      return responseType;
   }
}
