package app.network;

import E5.n_2;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;

import java.util.Objects;

/**
 * One mapper per reactive type, chosen by kind: 0 to 3 match the constants below.
 */
public final class ApiResultMapper implements H5.d_2 {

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
      // In every branch the result does not depend on whether the value is an ApiResult.
      switch(this.kind)
      {
         case 0:
            w2.i_2.k("it", it);

            if (it instanceof ApiResult) {
               return E5.g_2.e(it);
            } else {
               return E5.g_2.e(it);
            }

         case 1:
            w2.i_2.k("it", it);

            n_2 single;
            if (it instanceof ApiResult) {
               single = n_2.b(it);
            } else {
               single = n_2.b(it);
            }
            return single;
         case 2:
            w2.i_2.k("it", it);
            N5.i_2 observable;
            if (it instanceof ApiResult) {
               observable = new N5.i_2(it);
            } else {
               observable = new N5.i_2(it);
            }
            return observable;
         // Covers kind 3 and any other value; a null item throws NullPointerException "item is
         // null".
         default:
            Object response;
            if (it instanceof ApiResult) {
               Objects.requireNonNull(it, "item is null");
               response = new O5.e_2(it);
            } else {
               Objects.requireNonNull(it, "item is null");
               response = new O5.e_2(it);
            }
            return response;
      }
   }
}
