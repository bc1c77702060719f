package compat;

import android.view.View;

/**
 * Keeps the autofill service away from a view and its children (API 26 and later).
 */
public final class Api26ViewCompat {
    private Api26ViewCompat() {
    }

    public static void configure(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
