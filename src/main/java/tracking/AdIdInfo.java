/*
 * Value holder that pairs an advertising id with its limit-tracking flag, with equality defined
 * over both fields.
 */
package tracking;

import java.util.Objects;

public final class AdIdInfo {
    public String advertisingId;
    public boolean limitAdTracking;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        AdIdInfo other = (AdIdInfo) obj;

        return Objects.equals(advertisingId, other.advertisingId) && limitAdTracking == other.limitAdTracking;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1 or 2 times 31; for example, flag true with a null id hashes to
        // 62, so equal objects always hash alike.
        int result = ((limitAdTracking ? 1 : 0) + 1) * 31;
        return result + (advertisingId == null ? 0 : advertisingId.hashCode());
    }
}
