/*
 * Routes a click on a bottom-sheet view to one of three static handlers on
 * BaseBottomSheetDialogFragment, chosen by the clickType fixed at construction.
 */
package com.dalvoza.toyotasmartgo.ui.base;

import android.view.View;

public final class BaseSheetClickListener implements View.OnClickListener {

    public final int clickType;

    public final BaseBottomSheetDialogFragment sheet;

    public BaseSheetClickListener(final BaseBottomSheetDialogFragment sheet, final int clickType) {
        this.clickType = clickType;
        this.sheet = sheet;
    }

    @Override
    public void onClick(final View view) {
        switch (clickType) {
            case 0:
                BaseBottomSheetDialogFragment.onConfirmClick(sheet, view);
                break;

            case 1:
                BaseBottomSheetDialogFragment.onBackClick(sheet, view);
                break;

            // Any clickType other than 0 or 1 lands here, so an unexpected value still fires the
            // secondary handler rather than being ignored.
            default:
                BaseBottomSheetDialogFragment.onSecondaryClick(sheet, view);
        }
    }
}
