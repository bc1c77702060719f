/*
 * Configures a tab for a TabLayoutMediator by delegating to one of two static tab setup methods
 * picked by caseIndex. It carries no target object, only the index.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final int caseIndex;

    public TabConfigListener(final int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        // 0 uses CarModelInformationFragment$initView$2$9.configureTab, and every other value uses
        // EngineTypePagerAdapter.ViewHolder.onConfigureTab; both receive the tab and its position.
        switch (this.caseIndex) {
            case 0: {
                CarModelInformationFragment$initView$2$9.configureTab(tab, position);
                return;
            }
            default: {
                EngineTypePagerAdapter.ViewHolder.onConfigureTab(tab, position);
            }
        }
    }
}
