/*
 * Dispatches a click to one of several handlers chosen by kind, so a single listener class can
 * serve different views. The two stored objects are cast to whatever that handler expects, so kind
 * must match the types passed to the constructor or the click throws a ClassCastException.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift;

import dialog.DismissOnClickListener;

import app.ui.binding.IncludedTabBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment;
import com.dalvoza.toyotasmartgo.ui.main.site.map.SitePagerAdapter;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 routes to RedeemGiftListAdapter's view holder, 1 to SiteFragment, 2
     * to SitePagerAdapter's view holder, and any other value to the dialog branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                RedeemGiftListAdapter.ViewHolder.handleItemClick((RedeemGiftListAdapter) first, (RedeemGiftListAdapter.ViewHolder) second, view);
                return;
            case 1:
                SiteFragment.onSwitchSiteViewClick((IncludedTabBinding) first, (SiteFragment) second, view);
                return;
            case 2:
                SitePagerAdapter.ViewHolder.handleItemClick((SitePagerAdapter) first, (SitePagerAdapter.ViewHolder) second, view);
                return;
            // In this branch first is never read and second must be a Context, which the dialog
            // and its link view are built on.
            default: {
                Context context = (Context) second;
                int ignored = IntegrationValidatorDialogRowItem.l;
                // Shows the integration detail dialog with a clickable link
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("null\n");
                TextView linkView = new TextView(context);
                linkView.setMovementMethod(LinkMovementMethod.getInstance());
                linkView.setGravity(1);
                linkView.setText(Html.fromHtml("<a href=null</a>"));
                builder.setView(linkView);
                // Non-cancelable, so a back press or a tap outside does not close the dialog; only
                // the positive button is offered.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DismissOnClickListener());
                builder.create().show();
                return;
            }
        }
    }
}
