/*
 * Returns a new array of the given length filled from a per-thread SecureRandom, created on each
 * thread's first call.
 */
package app.security;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final ThreadLocal<SecureRandom> secureRandoms = ThreadLocal.withInitial(SecureRandom::new);

    public static byte[] generate(int length) {
        byte[] bytes = new byte[length];
        ((SecureRandom) secureRandoms.get()).nextBytes(bytes);
        return bytes;
    }
}
