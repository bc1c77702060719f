/*
 * Reads membership values from the owner's preference store each time it is called, with the query
 * type set at construction choosing the result. Types 0 and 1 return the stored member state and
 * membership token, as an empty string when absent, and any other type returns a Boolean
 * membership check. Nothing is cached, so every call sees the preferences as they are at that
 * moment.
 */
package app.auth.mapper;

import app.session.EncryptedPreferenceStore;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipStatusCallable implements Callable {
    public final int queryType;
    public final AuthDependencies owner;

    public MembershipStatusCallable(AuthDependencies owner, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int queryType = this.queryType;
        String fallback = "";
        AuthDependencies owner = this.owner;
        switch (queryType) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Casts the owner's PreferenceManager to EncryptedPreferenceStore; any other
                // implementation throws ClassCastException.
                String value = ((EncryptedPreferenceStore) owner.preferenceManager).preferences.getString("memberState", null);
                return value != null ? value : fallback;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String value = ((EncryptedPreferenceStore) owner.preferenceManager).preferences.getString("membershipToken", null);
                return value != null ? value : fallback;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                EncryptedPreferenceStore store = (EncryptedPreferenceStore) owner.preferenceManager;
                // An empty token counts as absent, and areEqual treats a missing memberState as
                // unequal to "3", so either case returns false.
                String value = store.preferences.getString("membershipToken", null);
                // True when a token is stored and the stored member state is "3".
                return value != null && value.length() != 0 && Intrinsics.areEqual(store.preferences.getString("memberState", null), "3");
            }
        }
    }
}
