/*
 * Dispatches a click to one of six static handlers, chosen by an integer action, each of which
 * needs three stored objects plus the clicked view. Three of the cases wire a SearchView, each
 * taking a binding, the search view and the hosting fragment or activity. The car-model,
 * comparison and site screens therefore share one argument layout for their search clicks.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.ui.binding.CarModelBinding;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.IncludedTabBinding;

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.more.MoreListAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.MoreType;
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessActivity;
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.data.FavoriteCarAddSuccessVo;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarLoanAdapter;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

public final class CarModelMultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object owner;

    /**
     * Unlike the two-argument click listener, action comes last here; the three objects are stored
     * untyped and are only checked by the casts in onClick.
     */
    public CarModelMultiClickListener(Object owner, Object arg1, Object arg2, int action) {
        this.action = action;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns after one call; for example, action 2 treats owner as a
        // FavoriteCarAddSuccessVo, arg1 as the activity and arg2 as an OrderCarAppointmentVo, so
        // owner is not always the screen.
        switch (this.action) {
            case 0:
                CarModelFragment.onSearchClick((CarModelBinding) this.owner, (SearchView) this.arg1, (CarModelFragment) this.arg2, view);
                return;
            case 1:
                MoreListAdapter.ViewHolder.onItemClick((MoreListAdapter) this.owner, (MoreType) this.arg1, (CarModelInfoEntity.FindOutMoreEntity) this.arg2, view);
                return;
            case 2:
                CarModelAddSuccessActivity.onAppointmentClick((FavoriteCarAddSuccessVo) this.owner, (CarModelAddSuccessActivity) this.arg1, (OrderCarAppointmentVo) this.arg2, view);
                return;
            case 3:
                CarCompareModelsActivity.onSearchClick((FilterPanelBinding) this.owner, (SearchView) this.arg1, (CarCompareModelsActivity) this.arg2, view);
                return;
            case 4:
                OrderCarLoanAdapter.CustomViewHolder.onSelectionClick((TextSelectionView) this.owner, (OrderCarLoanAdapter) this.arg1, (OrderCarLoanAdapter.CustomViewHolder) this.arg2, view);
                return;
            // Any code other than 0 to 4 reaches the site search handler, which expects an
            // IncludedTabBinding as owner.
            default:
                SiteFragment.onSearchClick((IncludedTabBinding) this.owner, (SearchView) this.arg1, (SiteFragment) this.arg2, view);
                return;
        }
    }
}
