/*
 * Concrete subclass that adds nothing, so it builds caches exactly as DiskCacheFactory does.
 */
package app.image.cache;

import com.google.android.gms.internal.measurement.j1_2;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(j1_2 config) {
        super(config);
    }
}
