/*
 * retryWhen handler that, for each failure, increments an attempt counter and returns one of two
 * kinds of source: an error source, which ends retrying, or a source whose emission triggers
 * resubscription. The AtomicInteger counter comes from the caller, so the caller's choice of how
 * widely to share it decides whether the attempt limit applies per call or across calls.
 */
package app.network;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import handler.ErrorHandlerImpl;

import app.ui.errors.NonRetryableError;
import app.ui.errors.UnauthorizedError;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.HttpException;

/**
 * Kind 0 handles errors on the Flowable path and any other kind handles the Observable path.
 */
public final class RetryOnError implements Function {

   public final int kind;
   /**
    * Incremented once per error before the limit check, so errors 1 to 3 may be retried and the
    * fourth always propagates unchanged.
    */
   public final AtomicInteger attemptCount;
   public final AuthCallAdapter adapter;

   public RetryOnError(AtomicInteger attemptCount, AuthCallAdapter adapter, int kind)
   {
      this.kind = kind;
      this.attemptCount = attemptCount;
      this.adapter = adapter;
   }

   @Override
   public final Object apply(Object value) {
      AuthCallAdapter owner;
      int attempts;
      switch(this.kind)
      {
         case 0:
            Throwable throwable = (Throwable)value;
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.attemptCount.incrementAndGet();
            owner = this.adapter;
            attempts = this.attemptCount.get();
            Flowable flowableResult;
            if (attempts >= 4) {
               flowableResult = Flowable.error(throwable);
            } else if (throwable instanceof HttpException) {
               flowableResult = Flowable.error(throwable);
            } else {
               // next attempt after 500 ms
               TimeUnit unit = TimeUnit.MILLISECONDS;
               Scheduler scheduler = Schedulers.computation();
               Objects.requireNonNull(unit, "unit is null");
               Objects.requireNonNull(scheduler, "scheduler is null");
               // Math.max keeps the delay non-negative. The timer emits once after 500 ms on the
               // computation scheduler, and retryWhen takes that emission as the signal to
               // resubscribe.
               Flowable delay = Flowable.timer(Math.max(500L, 0L), unit, scheduler);
               // A NonRetryableError replaces the timer with an error mapped by the handler, which
               // must be an ErrorHandlerImpl for this cast to succeed.
               if (throwable instanceof NonRetryableError) {
                  delay = Flowable.error(((ErrorHandlerImpl)owner.errorHandler).mapError(throwable));
               }

               flowableResult = delay;
            }

            return flowableResult;
         default:
            Throwable failure = (Throwable)value;
            Intrinsics.checkNotNullParameter(failure, "throwable");
            this.attemptCount.incrementAndGet();
            owner = this.adapter;
            attempts = this.attemptCount.get();
            Observable observableResult;
            // Same limit as the Flowable path: the fourth counted failure ends the stream with the
            // original throwable.
            if (attempts >= 4) {
               Throwable errorSupplier = failure;
               observableResult = Observable.error(errorSupplier);
            } else if (((ErrorHandlerImpl)owner.errorHandler).mapError(failure) instanceof UnauthorizedError) {
               // reads the stored membership token before continuing
               MembershipTokenSupplier tokenSupplier = new MembershipTokenSupplier(this.adapter);
               // defer repeats the token read on each subscription, running on the single
               // scheduler. flatMap then feeds the token to a TokenRefresh built with the original
               // failure.
               Observable deferred = Observable.defer(tokenSupplier);
               Scheduler scheduler = Schedulers.single();
               Objects.requireNonNull(scheduler, "scheduler is null");
               observableResult = (
                     (deferred.subscribeOn(scheduler))
                           .flatMap(new TokenRefresh(this.adapter, failure))
               );
               Intrinsics.checkNotNull(observableResult);
            } else {
               Throwable errorSupplier = failure;
               observableResult = Observable.error(errorSupplier);
            }

            return observableResult;
      }
   }
}
