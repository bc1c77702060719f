/*
 * Base for sources of bounded integers, with two shared instances. The serializable one forwards
 * every call to platformSource, which is chosen once when this class loads.
 */
package app.random;

public abstract class RandomSource {

    public static final SerializableRandomSource serializableSource = new SerializableRandomSource();
    public static final DelegatingRandomSource platformSource;

    static {
        // The thread-local fallback is only used when a version below 34 is reported
        DelegatingRandomSource platformRandom;
        Integer version = l6.a_2.a;
        // A null version takes the same branch as 34 or above.
        if (version == null || version.intValue() >= 34) {
            platformRandom = new q6.a_2();
        } else {
            platformRandom = new ThreadLocalRandomSource();
        }
        platformSource = platformRandom;
    }

    public abstract int nextBits(int bound);

}
