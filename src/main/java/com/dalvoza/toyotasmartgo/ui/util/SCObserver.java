/*
 * Content observer that runs an optional no-argument callback on every change notification it
 * receives, whatever the URI. Its handler is bound to the main looper, so onChange and the
 * callback run on the main thread.
 */
package com.dalvoza.toyotasmartgo.ui.util;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class SCObserver extends ContentObserver {
    private kotlin.jvm.functions.Function0 onScreenshot;

    public SCObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public final kotlin.jvm.functions.Function0 getOnScreenshot() {
        return this.onScreenshot;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        kotlin.jvm.functions.Function0 function0 = this.onScreenshot;
        // With no callback set, notifications are ignored.
        if (function0 != null) {
            function0.invoke();
        }
    }

    public final void setOnScreenshot(kotlin.jvm.functions.Function0 function0) {
        this.onScreenshot = function0;
    }
}
