/*
 * Represents one fixed version whose text form is 1.9.22, ordered and compared through an integer
 * code.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code;

    public Version() {
        // Each component of the version must lie between 0 and 255 before the code is fixed.
        if (!new IntRange(0, 255).contains(1) || !new IntRange(0, 255).contains(9) || !new IntRange(0, 255).contains(22)) {
            throw new IllegalArgumentException("Version components are out of range: 1.9.22".toString());
        }
        this.code = 67862;
    }

    @Override
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // The only constructor stores the same code in every instance, so two versions always
        // compare as 0 and are equal.
        return this.code - other.code;
    }

    public final boolean equals(Object obj) {
        Version version = obj instanceof Version ? (Version) obj : null;
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    public final int hashCode() {
        return this.code;
    }

    public final String toString() {
        return "1.9.22";
    }
}
