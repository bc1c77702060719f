/*
 * Immutable holder for install-referrer details: the store, the referrer string, client-side and
 * optional server-side timestamps in seconds, and a click-through flag. equals and hashCode cover
 * all seven fields and treat nulls safely. toString prints each field by name.
 */
package app.install.referrer;

import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrerResult {
    public final String appStore;
    public final long installBeginTimestampSeconds;
    /**
     * The server-side timestamps are boxed and may be null, unlike the primitive client-side ones.
     */
    public final Long installBeginTimestampServerSeconds;
    public final String installReferrer;
    public final boolean isClickThrough;
    public final long referrerClickTimestampSeconds;
    public final Long referrerClickTimestampServerSeconds;

    public InstallReferrerResult(String appStore, long installBeginTimestampSeconds, String installReferrer, long referrerClickTimestampSeconds, Long installBeginTimestampServerSeconds, Long referrerClickTimestampServerSeconds, boolean isClickThrough) {
        this.appStore = appStore;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
        this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
        this.isClickThrough = isClickThrough;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallReferrerResult)) {
            return false;
        }
        InstallReferrerResult installReferrerResult = (InstallReferrerResult) obj;
        // Any single mismatch among the seven fields fails the check. Intrinsics.areEqual is
        // null-safe, so two null strings or two null Longs compare equal.
        if (!Intrinsics.areEqual(this.appStore, installReferrerResult.appStore) || this.installBeginTimestampSeconds != installReferrerResult.installBeginTimestampSeconds || !Intrinsics.areEqual(this.installReferrer, installReferrerResult.installReferrer) || this.referrerClickTimestampSeconds != installReferrerResult.referrerClickTimestampSeconds || !Intrinsics.areEqual(this.installBeginTimestampServerSeconds, installReferrerResult.installBeginTimestampServerSeconds) || !Intrinsics.areEqual(this.referrerClickTimestampServerSeconds, installReferrerResult.referrerClickTimestampServerSeconds) || this.isClickThrough != installReferrerResult.isClickThrough) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String store = this.appStore;
        int clickServerHash = 0;
        // Uses the usual multiply-by-31 chain, and null strings and Longs contribute 0. For
        // example, a null appStore with installBeginTimestampSeconds 1 gives (1 + 0 × 31) × 31 =
        // 31.
        int hash = (Long.hashCode(this.installBeginTimestampSeconds) + ((store == null ? 0 : store.hashCode()) * 31)) * 31;
        String referrer = this.installReferrer;
        int hash2 = (Long.hashCode(this.referrerClickTimestampSeconds) + ((hash + (referrer == null ? 0 : referrer.hashCode())) * 31)) * 31;
        Long beginServerSeconds = this.installBeginTimestampServerSeconds;
        if (beginServerSeconds == null) {
            // hash is reused as scratch for the begin-server hash, because its earlier value is
            // already folded into hash2.
            hash = 0;
        } else {
            hash = beginServerSeconds.hashCode();
        }
        int hash3 = (hash2 + hash) * 31;
        Long clickServerSeconds = this.referrerClickTimestampServerSeconds;
        if (clickServerSeconds != null) {
            clickServerHash = clickServerSeconds.hashCode();
        }
        int hash4 = (hash3 + clickServerHash) * 31;
        boolean clickThrough = this.isClickThrough;
        // true adds 1 and false adds 0, and this last term is the only one not multiplied by 31.
        int clickThroughHash = clickThrough ? 1 : 0;
        return hash4 + clickThroughHash;
    }

    @Override // java.lang.Object
    public String toString() {
        // Null fields appear as the text null.
        return "InstallReferrerResult(appStore=" + this.appStore + ", installBeginTimestampSeconds=" + this.installBeginTimestampSeconds + ", installReferrer=" + this.installReferrer + ", referrerClickTimestampSeconds=" + this.referrerClickTimestampSeconds + ", installBeginTimestampServerSeconds=" + this.installBeginTimestampServerSeconds + ", referrerClickTimestampServerSeconds=" + this.referrerClickTimestampServerSeconds + ", isClickThrough=" + this.isClickThrough + ")";
    }
}
