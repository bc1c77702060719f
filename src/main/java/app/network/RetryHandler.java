package app.network;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The retryWhen function of AuthCallAdapter: every subscription gets its own attempt count, and
 * each error goes through RetryOnError (kind 0 on the Flowable path, 1 on the Observable path).
 */
public final class RetryHandler implements Function<Object, Object> {

   public final AuthCallAdapter adapter;
   public final int kind;

   public RetryHandler(AuthCallAdapter adapter, int kind)
   {
      this.adapter = adapter;
      this.kind = kind;
   }

   @Override
   public final Object apply(Object errors) {
      RetryOnError retryOnError = new RetryOnError(new AtomicInteger(), this.adapter, this.kind);
      if (this.kind == 0) {
         return ((Flowable<Throwable>) errors).flatMap(retryOnError, Integer.MAX_VALUE);
      }
      return ((Observable<Throwable>) errors).flatMap(retryOnError);
   }
}
