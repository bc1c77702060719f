package app.network;

import app.session.EncryptedPreferenceStore;

/**
 * Supplies the stored membership token; a missing token becomes "", so the emitted value is never
 * null.
 */
public final class MembershipTokenSupplier implements H5.e_2 {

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
      N5.i_2 result;
      if (token == null) {
         token = "";
      }

      result = new N5.i_2(token);
      return result;
   }
}
