/*
 * Gathers the ActivityManager, display metrics and a scale factor from a Context when it is
 * constructed. The factor starts at 4 below API 26 and at 1 from API 26 on. It drops to 0 on
 * low-RAM devices at API 26 or higher.
 */
package app.image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    public final ActivityManager activityManager;
    public final Context context;
    public float scaleFactor;
    public final R2.c_2 screenMetrics;
    public static final int SDK_SCALE =
            Build.VERSION.SDK_INT < 26 ? 4 : 1;

    public MemorySizeCalculator(Context context) {
        float initialScale = SDK_SCALE;
        this.scaleFactor = initialScale;
        this.context = context;
        // The string "activity" is the value of Context.ACTIVITY_SERVICE.
        this.activityManager =
                (ActivityManager) context.getSystemService("activity");
        this.screenMetrics =
                new R2.c_2(
                        19, context.getResources().getDisplayMetrics());
        // Low-RAM devices on API 26+ get no scaled share
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.scaleFactor = 0.0f;
        }
    }
}
