/*
 * Forwards a click on a TextSelectionView to one of four static handlers in
 * PlaceInformationFragment. It passes along the fragment and the selection view fixed at
 * construction, plus the clicked view.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

public final class PlaceInformationClickListener implements View.OnClickListener {
    public final int clickIndex;
    public final PlaceInformationFragment fragment;
    public final TextSelectionView selectionView;

    /**
     * The index is stored as given and is never range-checked; onClick decides what out-of-range
     * values do.
     */
    public PlaceInformationClickListener(PlaceInformationFragment placeInformationFragment, TextSelectionView textSelectionView, int i) {
        this.clickIndex = i;
        this.fragment = placeInformationFragment;
        this.selectionView = textSelectionView;
    }

    // Routes the click to the fragment handler chosen by clickIndex.
    @Override
    public final void onClick(View view) {
        // The fields are read into locals once, and each case returns right after its handler, so
        // one handler runs per click.
        int i = this.clickIndex;
        TextSelectionView textSelectionView = this.selectionView;
        PlaceInformationFragment placeInformationFragment = this.fragment;
        // Only 0, 1 and 2 have their own cases, so any other index, such as 3, -1 or 7, falls to
        // the fourth handler.
        switch (i) {
            case 0:
                PlaceInformationFragment.onFirstTextSelectionClick(placeInformationFragment, textSelectionView, view);
                return;
            case 1:
                PlaceInformationFragment.onSecondTextSelectionClick(placeInformationFragment, textSelectionView, view);
                return;
            case 2:
                PlaceInformationFragment.onThirdTextSelectionClick(placeInformationFragment, textSelectionView, view);
                return;
            default:
                PlaceInformationFragment.onFourthTextSelectionClick(placeInformationFragment, textSelectionView, view);
                return;
        }
    }
}
