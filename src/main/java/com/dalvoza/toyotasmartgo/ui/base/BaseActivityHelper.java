/*
 * Static helpers that read typed extras from an Intent and turn off the recents screenshot for an
 * activity.
 */
package com.dalvoza.toyotasmartgo.ui.base;

import android.content.Intent;

import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.data.FavoriteCarAddSuccessVo;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo;
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewType;

import java.io.Serializable;

public abstract class BaseActivityHelper {

    /**
     * Uses the class-checked overload, which yields null when the extra is missing or is not a
     * WebviewType; the key is passed in, unlike the fixed keys used below.
     */
    public static Serializable getWebviewTypeExtra(final Intent intent, final String name) {
        return intent.getSerializableExtra(name, WebviewType.class);
    }

    /**
     * Stops the system from showing a snapshot of this activity on the recents screen.
     */
    public static void disableRecentsScreenshot(final BaseActivity activity) {
        activity.setRecentsScreenshotEnabled(false);
    }

    public static Object getAddSuccessVoExtra(final Intent intent) {
        return intent.getParcelableExtra("addSuccessVo", FavoriteCarAddSuccessVo.class);
    }

    public static Object getOrderCarAppointmentVoExtra(final Intent intent) {
        return intent.getParcelableExtra("argOrderCarAppointmentVo", OrderCarAppointmentVo.class);
    }
}
