/*
 * Singleton FileObserver that watches a fixed directory under shared storage for files that have
 * finished being written. onEvent accepts a file as a screenshot by its extension or by a keyword
 * in its name. On a match it raises the shared triggerOnResume flag and then calls the single
 * registered callback, if there is one. subscribe replaces any earlier callback and unsubscribe
 * clears it. The flag stays set until setTriggerOnResume(false) is called.
 */
package com.dalvoza.toyotasmartgo.ui.util;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScreenshotObserver extends FileObserver {
    /**
     * onEvent runs on the FileObserver's background thread, so this field and the flag are
     * volatile and each thread sees the latest value.
     */
    private static volatile kotlin.jvm.functions.Function0 onScreenshot;
    public static final ScreenshotObserver INSTANCE = new ScreenshotObserver();
    private static final List<String> SCREENSHOT_KEYWORD = CollectionsKt.listOf(new String[]{"screen", "screenrecord", "screenrecords", "screen_record", "screen_records", "screencap", "screen_cap", "screen-cap", "screen cap", "capture"});
    private static volatile boolean triggerOnResume = false;

    private ScreenshotObserver() {
        // 8 = FileObserver.CLOSE_WRITE
        super("/sdcard/Pictures/Screenshots/", 8);
    }

    /**
     * Returns false for null or empty paths. Otherwise it lowercases the path with Locale.ROOT and
     * looks for any keyword as a substring; for example, Screen_Record.mp4 matches through screen.
     */
    private final boolean containsScreenshotKeyword(String filePath) {
        if (filePath != null && filePath.length() != 0) {
            Iterator<String> it = SCREENSHOT_KEYWORD.iterator();
            while (it.hasNext()) {
                String strToLowerCase = filePath.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
                if (StringsKt.contains(strToLowerCase, it.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean getTriggerOnResume() {
        return triggerOnResume;
    }

    @Override // android.os.FileObserver
    public void onEvent(int event, String filePath) {
        if (event != 8 || filePath == null || filePath.length() == 0) {
            return;
        }
        String strToLowerCase = filePath.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
        // A file passes when it ends in .png or .jpg in any letter case, or when its name contains
        // a keyword. For example, shot.JPG passes and clip.webm is ignored.
        if (!StringsKt.endsWith(strToLowerCase, ".png", false)) {
            String strToLowerCase2 = filePath.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strToLowerCase2, "toLowerCase(...)");
            if (!StringsKt.endsWith(strToLowerCase2, ".jpg", false) && !containsScreenshotKeyword(filePath)) {
                return;
            }
        }
        triggerOnResume = true;
        kotlin.jvm.functions.Function0 function0 = onScreenshot;
        if (function0 != null) {
            // The callback runs on the observer thread, after the flag has been set.
            function0.invoke();
        }
    }

    public final void setTriggerOnResume(boolean triggerOnResume) {
        ScreenshotObserver.triggerOnResume = triggerOnResume;
    }

    public final void subscribe(kotlin.jvm.functions.Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "doOnScreenshot");
        onScreenshot = function0;
    }

    public final void unsubscribe() {
        onScreenshot = null;
    }
}
