/*
 * Resolves a cache directory from the config's Context and optional subfolder name, creating the
 * folder when it is missing. It then builds a t0.d_2 over that directory with a 250 MiB limit.
 * build returns null if no usable directory results.
 */
package app.image.cache;

import android.content.Context;

import com.google.android.gms.internal.measurement.j1_2;

import java.io.File;

public abstract class DiskCacheFactory {
    public final j1_2 config;
    /**
     * 262144000 bytes is 250 × 1024 × 1024, that is 250 MiB.
     */
    public final long maxSizeBytes = 262144000;

    public DiskCacheFactory(j1_2 config) {
        this.config = config;
    }

    public final t0.d_2 build() {
        File cacheDir = null;
        File dir = ((Context) this.config.m).getCacheDir();
        if (dir != null && (String) this.config.n != null) {
            dir = new File(dir, (String) this.config.n);
        }
        // mkdirs runs only when the path is not already a directory; if it fails, cacheDir stays
        // null.
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                cacheDir = dir;
        }
        if (cacheDir == null) {
            return null;
        }
        t0.d_2 cache = new t0.d_2();
        cache.p = new w5.e_2(8);
        cache.o = cacheDir;
        cache.l = this.maxSizeBytes;
        cache.n = new w5.e_2(9);
        return cache;
    }
}
