/*
 * Used by Hilt_OrderHistoryListActivity.inject() to fill an OrderHistoryListActivity's injected
 * members.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history;

public interface OrderHistoryListActivity_GeneratedInjector {
    void injectOrderHistoryListActivity(OrderHistoryListActivity orderHistoryListActivity);
}
