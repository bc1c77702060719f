/*
 * Adapts a TabLayoutMediator tab-configuration callback to one of three screen-specific handlers.
 * The handler is chosen by a type code fixed at construction. Each call passes the stored list,
 * the tab and its position on to that handler.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.evulate;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec.CarModelInfoSpecAdapter;
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity;

import java.util.List;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Dispatch code: 0 and 1 pick a specific handler, and any other value falls through to the
     * default.
     */
    public final int type;
    /**
     * List handed unchanged to whichever handler is chosen; this class never reads it.
     */
    public final List items;

    public TabConfigurator(int i5, List list) {
        this.type = i5;
        this.items = list;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i5) {
        int i6 = this.type;
        List list = this.items;
        // type selects which screen's tab setup is used
        switch (i6) {
            case 0:
                CarModelInfoEvaluateAdapter.ViewHolder.configureTab(list, tab, i5);
                return;
            case 1:
                CarModelInfoSpecAdapter.ViewHolder.configureTab(list, tab, i5);
                return;
            default:
                // Any type other than 0 or 1, negative values included, ends up here.
                CarFavoriteEditActivity.setEngineTabTitle(list, tab, i5);
                return;
        }
    }
}
