/*
 * Routes a click on either of the quick-match card's two areas back into QuickMatchModelView,
 * using the index fixed at bind time to pick the static handler.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.quick_match;

import android.view.View;

public final class QuickMatchClickListener implements View.OnClickListener {
    public final int index;
    public final QuickMatchModelView modelView;

    public QuickMatchClickListener(QuickMatchModelView modelView, int index) {
        this.index = index;
        this.modelView = modelView;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 maps to the match-car handler; 1 and any other value fall through to the
        // online-order handler.
        switch (this.index) {
            case 0:
                QuickMatchModelView.onMatchCarClick(this.modelView, it);
                return;
            default:
                QuickMatchModelView.onOnlineOrderCarClick(this.modelView, it);
                return;
        }
    }
}
