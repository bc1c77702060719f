/*
 * Forwards each bounded draw to the java.util.Random that a subclass's getRandom supplies.
 */
package app.random;

import java.util.Random;

public abstract class DelegatingRandomSource extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bound) {
        return getRandom().nextInt(bound);
    }

}
