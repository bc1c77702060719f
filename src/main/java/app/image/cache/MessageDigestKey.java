/*
 * Keeps the caller's MessageDigest next to its own P0.e_2, which is created once per instance; c
 * returns that same object on every call.
 */
package app.image.cache;

import java.security.MessageDigest;

public final class MessageDigestKey implements P0.b_2 {
    public final P0.e_2 digestPool = new P0.e_2();
    public final MessageDigest digest;

    public MessageDigestKey(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final P0.e_2 c() {
        return this.digestPool;
    }
}
