package app.network;

import app.api.auth.AuthApi;
import app.session.EncryptedPreferenceStore;

import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import com.dalvoza.toyotasmartgo.data.dto.auth.RefreshTokenDto;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.HttpException;

/**
 * The step after an unauthorized answer, given the stored membership token: with a token, it is
 * refreshed through the auth API, the new one is stored, and its emission makes the request run
 * again; with none, or when the refresh itself was refused, the first failure is passed on.
 */
public final class TokenRefresh implements Function<Object, Observable<Object>> {

   public final AuthCallAdapter adapter;
   public final Throwable failure;

   public TokenRefresh(AuthCallAdapter adapter, Throwable failure)
   {
      this.adapter = adapter;
      this.failure = failure;
   }

   @Override
   public final Observable<Object> apply(Object token) {
      if (((String) token).length() == 0 || isRefreshCall(this.failure)) {
         return Observable.error(this.failure);
      }
      AuthApi api = (AuthApi) this.adapter.authApiServiceHolder.get();
      return api.refreshToken()
            .map(result -> {
               RefreshTokenDto dto = ((ApiResult<RefreshTokenDto>) result).getData();
               String newToken = dto != null ? dto.getAccessToken() : null;
               if (newToken == null || newToken.length() == 0) {
                  throw this.failure;
               }
               ((EncryptedPreferenceStore) this.adapter.pref).setMembershipToken(newToken);
               return (Object) newToken;
            })
            .toObservable()
            .onErrorResumeNext(error -> Observable.error(this.failure));
   }

   // The refresh call goes through the same adapter; its own 401 must not start another refresh.
   private static boolean isRefreshCall(Throwable failure) {
      return failure instanceof HttpException && ((HttpException) failure).response() != null
            && ((HttpException) failure).response().raw().request().url().encodedPath().endsWith("/member/token/refresh");
   }
}
