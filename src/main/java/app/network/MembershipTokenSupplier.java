/*
 * Rx Supplier, used with Observable.defer, that reads the stored membership token at subscription
 * time and emits it. It emits an empty string when no token is stored.
 */
package app.network;

import app.session.EncryptedPreferenceStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

public final class MembershipTokenSupplier implements Supplier {

   public final AuthCallAdapter owner;

   public MembershipTokenSupplier(AuthCallAdapter owner)
   {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      AuthCallAdapter adapter = this.owner;
      String token = ((EncryptedPreferenceStore) adapter.pref).preferences
            .getString("membershipToken", (String)null);
      Observable result;
      // A missing token becomes "" because Observable.just rejects null.
      if (token == null) {
         token = "";
      }

      result = Observable.just(token);
      return result;
   }
}
