/*
 * OkHttp interceptor that fills in default JSON headers, a device-token header and either an
 * Authorization or an APP_ID header. Marker headers set by callers decide which of these apply,
 * and the markers are stripped before the request is sent. A header already present with a
 * non-empty value is left as it is; the interceptor only adds headers that are missing or empty.
 * After the call, the start of the response body is logged through Timber.
 */
package app.network;

import app.session.EncryptedPreferenceStore;
import app.session.PreferenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AuthHeaderInterceptor implements Interceptor {

   public final PreferenceManager pref;

   public AuthHeaderInterceptor(PreferenceManager pref)
   {
      Intrinsics.checkNotNullParameter(pref, "pref");
      this.pref = pref;
   }

   @Override
   public final Response intercept(Chain chain) throws IOException {

      Intrinsics.checkNotNullParameter(chain, "chain");

      Request aReq = chain.request();

      Request.Builder reqBuilder = aReq.newBuilder();

      String headerAccept = aReq.header("Accept");

      if(headerAccept == null || headerAccept.length() == 0)
      {
         reqBuilder.addHeader("Accept", "application/json");
      }

      String headerContentType = aReq.header("Content-Type");

      if(headerContentType == null || headerContentType.length() == 0)
      {
         reqBuilder.addHeader("Content-Type", "application/json");
      }

      // The injected PreferenceManager must be an EncryptedPreferenceStore, or this cast throws
      // ClassCastException.
      EncryptedPreferenceStore pref = (EncryptedPreferenceStore)this.pref;

      final String deviceToken = pref.getDeviceId();
      boolean isDeviceTokenRequired = true;

      // The device token is sent by default; only a DeviceTokenRequired marker of exactly "0"
      // suppresses it.
      if(Intrinsics.areEqual(aReq.header("DeviceTokenRequired"), "0"))
      {
         isDeviceTokenRequired = false;
      }

      if(deviceToken.length() > 0 && isDeviceTokenRequired)
      {
         String device_token = aReq.header("device-token");

         if (device_token == null || device_token.length() == 0) {
            reqBuilder.addHeader("device-token", deviceToken);
         }
      }

      reqBuilder.removeHeader("DeviceTokenRequired");

      String authToken = pref.preferences.getString("membershipToken", null);

      boolean authIsRequired = false;

      // Authorization is opt-in: only marker "1" adds the bearer token. For example, a stored
      // token abc gives the header value "Bearer abc".
      if(Intrinsics.areEqual(aReq.header("AuthorizationRequired"), "1"))
      {
         authIsRequired = true;
      }

      if (authToken != null && authToken.length() != 0 && authIsRequired) {
         String authorization = aReq.header("Authorization");

         if (authorization == null || authorization.length() == 0) {
            reqBuilder.addHeader("Authorization", "Bearer ".concat(authToken));
         }
      }

      reqBuilder.removeHeader("AuthorizationRequired");

      // the marker is read from the original request, so "2" still matches here
      if(Intrinsics.areEqual(aReq.header("AuthorizationRequired"), "2"))
      {
         // Under marker "2" no bearer token was added above, so APP_ID is set unless the caller
         // supplied its own Authorization header.
         String supportToken = "SGAPP";

         String apiToken = aReq.header("Authorization");

         if (apiToken == null || apiToken.length() == 0) {
            reqBuilder.addHeader("APP_ID", supportToken);
         }
      }
      reqBuilder.removeHeader("AuthorizationRequired");


      Request request = reqBuilder.build();

      Response res = chain.proceed(request);

      // peekBody copies at most 1024 bytes without consuming the body, so the caller can still
      // read the full response.
      Timber.d(res.peekBody(1024).string(), new Object[0]);


      return res;
   }
}
