package app.network;

import E5.m_2;

import N5.x_2;

import P5.K_2;

import app.errors.DefaultErrorHandler;

import app.ui.errors.NonRetryableError;
import app.ui.errors.UnauthorizedError;

import com.google.firebase.messaging.r_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import z6.v_2;

/**
 * Kind 0 handles errors on the E5.g_2 path and any other kind handles the E5.c_2 path.
 */
public final class RetryOnError implements H5.d_2 {

   public final int kind;
   /**
    * Shared between calls and never reset here, so the limit counts every failure seen by this
    * instance.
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
            w2.i_2.k("throwable", throwable);
            // Counted before the check: failures 1 to 3 may retry, and the fourth is passed on, so
            // there are at most three retries.
            this.attemptCount.incrementAndGet();
            owner = this.adapter;
            attempts = this.attemptCount.get();
            E5.g_2 flowableResult;
            if (attempts >= 4) {
               flowableResult = E5.g_2.c(throwable);
            } else if (throwable instanceof v_2) {
               flowableResult = E5.g_2.c(throwable);
            } else {
               // next attempt after 500 ms
               TimeUnit unit = TimeUnit.MILLISECONDS;
               m_2 scheduler = Z5.e_2.b;
               Objects.requireNonNull(unit, "unit is null");
               Objects.requireNonNull(scheduler, "scheduler is null");
               // Math.max keeps the delay at least 0; with 500 it is simply 500 ms.
               E5.g_2 delay = new K_2(Math.max(500L, 0L), unit, scheduler);
               // The delay is replaced with the mapped error, so this error type ends the stream
               // instead of retrying.
               if (throwable instanceof NonRetryableError) {
                  delay = E5.g_2.c(((DefaultErrorHandler)owner.errorHandler).mapError(throwable));
               }

               flowableResult = delay;
            }

            return flowableResult;
         default:
            Throwable failure = (Throwable)value;
            w2.i_2.k("throwable", failure);
            this.attemptCount.incrementAndGet();
            owner = this.adapter;
            attempts = this.attemptCount.get();
            E5.c_2 observableResult;
            if (attempts >= 4) {
               J5.e_2 errorSupplier = new J5.e_2(failure);
               observableResult = new N5.b_2(errorSupplier, 1);
            } else if (((DefaultErrorHandler)owner.errorHandler).mapError(failure) instanceof UnauthorizedError) {
               // reads the stored membership token before continuing
               MembershipTokenSupplier tokenSupplier = new MembershipTokenSupplier(this.adapter);
               N5.b_2 deferred = new N5.b_2(tokenSupplier, 0);
               m_2 scheduler = Z5.e_2.a;
               Objects.requireNonNull(scheduler, "scheduler is null");
               observableResult = (
                     (new x_2(deferred, scheduler, true, 1))
                           .a(new r_2(this.adapter, failure, 1))
               );
               w2.i_2.g(observableResult);
            } else {
               J5.e_2 errorSupplier = new J5.e_2(failure);
               observableResult = new N5.b_2(errorSupplier, 1);
            }

            return observableResult;
      }
   }
}
