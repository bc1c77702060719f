package com.dalvoza.toyotasmartgo.ui.util;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import w2.i_2;

/**
 * The callback and the flag are static, so only one subscriber is held; a later subscribe replaces
 * the earlier one.
 */
public final class ScreenshotObserver extends FileObserver {
    private static n6.a_2 onScreenshot;
    public static final ScreenshotObserver INSTANCE = new ScreenshotObserver();
    private static final List<String> SCREENSHOT_KEYWORD = i_2.u(new String[]{"screen", "screenrecord", "screenrecords", "screen_record", "screen_records", "screencap", "screen_cap", "screen-cap", "screen cap", "capture"});
    /**
     * Stays true after the callback fires until a caller resets it with setTriggerOnResume.
     */
    private static boolean triggerOnResume = false;

    private ScreenshotObserver() {
        // 8 = FileObserver.CLOSE_WRITE
        super("/sdcard/Pictures/Screenshots/", 8);
    }

    /**
     * Lowercases with Locale.ROOT so matching does not depend on the device locale. A null or
     * empty path returns false.
     */
    private final boolean containsScreenshotKeyword(String filePath) {
        if (filePath != null && filePath.length() != 0) {
            Iterator<String> it = SCREENSHOT_KEYWORD.iterator();
            while (it.hasNext()) {
                String strToLowerCase = filePath.toLowerCase(Locale.ROOT);
                i_2.j("toLowerCase(...)", strToLowerCase);
                if (u6.i_2.H(strToLowerCase, it.next(), false)) {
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
        // Only CLOSE_WRITE events with a non-empty name count, matching the mask given to the
        // constructor.
        if (event != 8 || filePath == null || filePath.length() == 0) {
            return;
        }
        String strToLowerCase = filePath.toLowerCase(Locale.ROOT);
        i_2.j("toLowerCase(...)", strToLowerCase);
        // A name that passes the .png or .jpg check, or that holds a keyword, counts as a
        // screenshot; anything else is ignored.
        if (!u6.i_2.J(strToLowerCase, ".png")) {
            String strToLowerCase2 = filePath.toLowerCase(Locale.ROOT);
            i_2.j("toLowerCase(...)", strToLowerCase2);
            if (!u6.i_2.J(strToLowerCase2, ".jpg") && !containsScreenshotKeyword(filePath)) {
                return;
            }
        }
        // The flag is set before the callback runs, so the callback already sees it as true.
        triggerOnResume = true;
        n6.a_2 function0 = onScreenshot;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public final void setTriggerOnResume(boolean triggerOnResume) {
        ScreenshotObserver.triggerOnResume = triggerOnResume;
    }

    public final void subscribe(n6.a_2 function0) {
        i_2.k("doOnScreenshot", function0);
        onScreenshot = function0;
    }

    /**
     * Leaves triggerOnResume as it is.
     */
    public final void unsubscribe() {
        onScreenshot = null;
    }
}
