/*
 * Routes two kinds of callback through one class, with the index fixed at construction choosing
 * which static helper each call goes to. apply passes its argument to one of three
 * TestDriveAppointmentViewModel mappers. d passes a tab and a position to one of eight
 * tab-configuring helpers spread over different screens. The two switches are independent, so one
 * index can pick unrelated targets in each: index 7, for example, falls to the default branch of
 * both.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.performance;

import com.google.android.material.tabs.i_2;
import com.google.android.material.tabs.n_2;
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceTypeEntity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.proof.CarModelInfoProofPagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec.SpecTabPagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.video.CarModelInfoVideoAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.AdvertisementDialog;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentViewModel;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.ExpectedTimeVo;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteDialog;
import com.dalvoza.toyotasmartgo.ui.main.home.trending_video.TrendingVideoModelView;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareImageDialog;

public final class PerformanceDispatcher implements n_2, n.a_2 {
    /**
     * Selects the target in both apply and d, and never changes after construction.
     */
    public final int index;

    public PerformanceDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 5 and 6 have their own branch. Every other index, including 0 to 4, 8 and 9,
        // reaches mapServiceType, so obj must then be a ServiceTypeEntity or the cast throws
        // ClassCastException.
        switch (this.index) {
            case 5:
                return TestDriveAppointmentViewModel.mapExpectedTime((ExpectedTimeVo) obj);
            case 6:
                return TestDriveAppointmentViewModel.mapSelectedServiceType((ServiceTypeEntity) obj);
            default:
                return TestDriveAppointmentViewModel.mapServiceType((ServiceTypeEntity) obj);
        }
    }

    @Override
    public final void d(i_2 tab, int position) {
        // Indexes 5, 6 and 7, and any value outside 0 to 9, have no case here and end in
        // CarCompareImageDialog.onConfigureTab.
        switch (this.index) {
            case 0:
                CarModelInfoPerformanceAdapter.ViewHolder.configureTab(tab, position);
                return;
            case 1:
                CarModelInfoProofPagerAdapter.ViewHolder.onConfigureTab(tab, position);
                return;
            case 2:
                SpecTabPagerAdapter.ViewHolder.configureTab(tab, position);
                return;
            case 3:
                CarModelInfoVideoAdapter.ViewHolder.configureTab(tab, position);
                return;
            case 4:
                AdvertisementDialog.configureTab(tab, position);
                return;
            case 8:
                TestDriveRouteDialog.configureTab(tab, position);
                return;
            case 9:
                TrendingVideoModelView.configureTab(tab, position);
                return;
            default:
                CarCompareImageDialog.onConfigureTab(tab, position);
                return;
        }
    }
}
