/*
 * Supplies TabLayoutMediator with its per-position tab setup by delegating to one of two static
 * methods on OrderCarInstallmentFragment. The method is chosen by an id fixed at construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class OrderCarInstallmentTabListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final int listenerId;
    public final OrderCarInstallmentFragment fragment;

    public OrderCarInstallmentTabListener(OrderCarInstallmentFragment orderCarInstallmentFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = orderCarInstallmentFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.listenerId) {
            case 0:
                OrderCarInstallmentFragment.configureLoanTab(this.fragment, tab, position);
                break;
            // Every id other than 0 uses configureTabText, including ids that were never meant for
            // this listener.
            default:
                OrderCarInstallmentFragment.configureTabText(this.fragment, tab, position);
                break;
        }
    }
}
