package compat;

import android.view.View;

/**
 * API 26 step of the search fields: autofill neither fills the view nor looks into its children.
 */
public final class Api26ViewCompat {

    private Api26ViewCompat() {
    }

    public static void configure(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
