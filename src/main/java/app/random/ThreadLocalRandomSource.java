/*
 * Supplies the Random kept in an h_2 holder owned by this instance, passing it through i_2.j
 * before the cast.
 */
package app.random;

import java.util.Random;

import w2.i_2;

import y1.h_2;

public final class ThreadLocalRandomSource extends DelegatingRandomSource {
    public final h_2 randomHolder = new h_2(7);

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        i_2.j("get(...)", obj);
        return (Random) obj;
    }
}
