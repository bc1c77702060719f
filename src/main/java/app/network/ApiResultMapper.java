/*
 * Rx Function that lifts each emitted value into a one-item source of the reactive type chosen by
 * the instance's kind: Flowable, Single, Observable or Maybe. AuthCallAdapter passes the four
 * shared constants to flatMap, so each chain gets the same value back on its own stream type.
 */
package app.network;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import java.util.Objects;

public final class ApiResultMapper implements Function {

   /**
    * Selects the branch in apply: 0 gives a Flowable, 1 a Single, 2 an Observable, and any other
    * value a Maybe.
    */
   public final int kind;

   public ApiResultMapper(int kind)
   {
      this.kind = kind;
   }

   public static final ApiResultMapper  DATA_UNWRAPPER = new ApiResultMapper(0);
   public static final ApiResultMapper  BODY_UNWRAPPER = new ApiResultMapper(1);
   public static final ApiResultMapper  RESULT_WRAPPER = new ApiResultMapper(2);
   public static final ApiResultMapper  ITEM_WRAPPER = new ApiResultMapper(3);

   // Wraps the emitted value into a single-item source of the matching reactive type
   @Override
   public final Object apply(Object it) {
      // In every branch an ApiResult and any other value are wrapped the same way, so the item
      // passes through unchanged.
      switch(this.kind)
      {
         case 0:
            Intrinsics.checkNotNullParameter(it, "it");

            if (it instanceof ApiResult) {
               return Flowable.just(it);
            } else {
               return Flowable.just(it);
            }

         case 1:
            Intrinsics.checkNotNullParameter(it, "it");

            Single single;
            if (it instanceof ApiResult) {
               single = Single.just(it);
            } else {
               single = Single.just(it);
            }
            return single;
         case 2:
            Intrinsics.checkNotNullParameter(it, "it");
            Observable observable;
            if (it instanceof ApiResult) {
               observable = Observable.just(it);
            } else {
               observable = Observable.just(it);
            }
            return observable;
         // Kind 3 and any higher kind land here. A null item fails with a NullPointerException
         // reading "item is null", not through the Kotlin parameter check that the other branches
         // use.
         default:
            Object response;
            if (it instanceof ApiResult) {
               Objects.requireNonNull(it, "item is null");
               response = Maybe.just(it);
            } else {
               Objects.requireNonNull(it, "item is null");
               response = Maybe.just(it);
            }
            return response;
      }
   }
}
