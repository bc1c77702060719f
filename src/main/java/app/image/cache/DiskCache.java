/*
 * Contract for a keyed disk cache that can be cleared, written and looked up.
 */
package app.image.cache;

import java.io.File;

import x0.k_2;

public interface DiskCache {
    void clear();

    void put(v0.g_2 key, k_2 value);

    File getFile(v0.g_2 key);
}
