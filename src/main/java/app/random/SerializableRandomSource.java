/*
 * Serializable source with no state of its own; each call is forwarded to
 * RandomSource.platformSource.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
    @Override
    public final int nextBits(int bound) {
        return RandomSource.platformSource.nextBits(bound);
    }
}
