/*
 * Thin wrappers around platform calls that exist from API level 26, each marked @RequiresApi(26),
 * so callers must check the SDK level before calling them. Two wrappers share the availability
 * channel id, so getAvailabilityChannel finds the channel that createAvailabilityChannel built
 * once it has been registered. The others set a color mode, text auto-sizing, autofill importance
 * and font variation settings.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public abstract class PlatformCompat {
    @RequiresApi(26)
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id is registered.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    @RequiresApi(26)
    public static NotificationChannel createAvailabilityChannel(String notificationTitleString) {
        // Only builds the channel with high importance. It is not registered here, so the caller
        // must pass it to NotificationManager.createNotificationChannel.
        final NotificationChannel notificationChannel = new NotificationChannel
                ("com.google.android.gms.availability",
                        notificationTitleString,
                        NotificationManager.IMPORTANCE_HIGH);
        return notificationChannel;
    }

    @RequiresApi(26)
    public static void setColorMode(Configuration configuration, int value) {
        configuration.colorMode = value;
    }

    @RequiresApi(26)
    public static void setAutoSizePresetSizes(TextView textView, int[] presetSizes) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so presetSizes are taken in pixels.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
    }

    @RequiresApi(26)
    public static void setAutoSizeUniform(TextView textView, int minimumTextSize, int maximumTextSize, int granularity) {
        // Also unit 0, pixels, for the minimum, maximum and granularity values.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minimumTextSize, maximumTextSize, granularity, 0);
    }

    @RequiresApi(26)
    public static void disableTextInputAutofill(TextInputView textInputView) {
        // 2 is View.IMPORTANT_FOR_AUTOFILL_NO, and disableWebViewAutofill uses the same value.
        textInputView.setImportantForAutofill(2);
    }

    @RequiresApi(26)
    public static void disableWebViewAutofill(WebView webView) {
        webView.setImportantForAutofill(2);
    }

    @RequiresApi(26)
    public static void setFontVariation(TextView textView, String fontVariation) {
        textView.setFontVariationSettings(fontVariation);
    }
}
