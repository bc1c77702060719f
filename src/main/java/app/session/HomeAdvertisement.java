/*
 * Records a date string and a count as a value; two records are equal only when both the date and
 * the count match.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAdvertisement {
    public final String date;
    public final int count;

    public HomeAdvertisement(String date, int count) {
        this.date = date;
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeAdvertisement)) {
            return false;
        }
        HomeAdvertisement other = (HomeAdvertisement) obj;
        return Intrinsics.areEqual(this.date, other.date) && this.count == other.count;
    }

    public final int hashCode() {
        String str = this.date;
        // A null date hashes as 0, so a null date with count 3 hashes to 3; otherwise the result
        // is dateHash * 31 + count.
        return Integer.hashCode(this.count) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public final String toString() {
        return "HomeAdvertisement(date=" + this.date + ", count=" + this.count + ")";
    }
}
