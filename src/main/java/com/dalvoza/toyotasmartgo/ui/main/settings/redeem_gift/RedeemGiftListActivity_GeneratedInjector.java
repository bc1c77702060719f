/*
 * Hook through which the component injects fields into a RedeemGiftListActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift;

public interface RedeemGiftListActivity_GeneratedInjector {
    void injectRedeemGiftListActivity(RedeemGiftListActivity activity);
}
