/*
 * Dispatches a view click to one of thirty static handlers across the car-model, car-model info,
 * home, order-car-appointment and settings screens, chosen by an integer action set at
 * construction. Each instance carries an owner, usually the adapter, fragment or activity that
 * built it, and an arg such as a view holder, binding, filter type or service type. onClick casts
 * both to the types the selected case expects and passes them with the clicked view. Because the
 * casts happen only at click time, a mismatch between action and the stored objects surfaces as a
 * ClassCastException when the user taps, not when the listener is created.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.CarModelBinding;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.RatingDialogBinding;

import com.google.android.material.tabs.i_2;
import com.dalvoza.toyotasmartgo.domain.entity.auth.GroupAppEntity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.contact.ContactListAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.discount.DiscountPagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.performance.PerformancePagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.proof.CarModelInfoProofAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.video.VideoPagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelFilterType;
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_site.SiteListAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.AdvertisementAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.HomeFragment;
import com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog.RatingDialogFragment;
import com.dalvoza.toyotasmartgo.ui.main.home.banner.BannerPagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.brand.GrListAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.car_type.CarTypeAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ServiceType;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ShortcutServiceAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ShortcutServiceModelView;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OffersAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteVo;
import com.dalvoza.toyotasmartgo.ui.main.home.trending_video.TrendingVideoPagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.CarModelPromotionAdapter;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.GiftPagerAdapter;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.InnerDecorationAdapter;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareModelsActivity;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceFragment;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.GroupAppsAdapter;
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListAdapter;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/**
 * Lets a call site attach click behaviour by choosing a code; all fields are final, so the target
 * handler and its arguments stay fixed for the listener's life.
 */
public final class CarModelClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 28 each select one handler; any other value, including negatives, goes to
     * OrderHistoryListAdapter's item handler.
     */
    public final int action;
    /**
     * Second argument of the handler; its required type depends on action, for example a
     * CarModelBinding for 0, a CarModelFilterType for 1 and 26, a ServiceType for 17 and 18, and a
     * view holder for most adapter cases.
     */
    public final Object arg;
    /**
     * First argument of the handler, cast to the screen or adapter type the action implies; the
     * listener holds a reference to it for as long as the view keeps this listener.
     */
    public final Object owner;

    /**
     * Parameter order is action, owner, arg, unlike the multi-argument listener, which takes
     * action last; swapping owner and arg still compiles because both are Object, but fails the
     * casts at click time.
     */
    public CarModelClickListener(int action, Object owner, Object arg) {
        this.action = action;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts, forwards once and returns, so one click runs exactly one handler; for
        // example, action 12 casts owner to HomeFragment and arg to ImageView, then calls
        // HomeFragment.onImageClick with the tapped view.
        switch (this.action) {
            case 0:
                // Owner and arg here are a fragment and its binding, whereas most later cases pass
                // an adapter and one of its view holders.
                CarModelFragment.onBindingClick((CarModelFragment) this.owner, (CarModelBinding) this.arg, view);
                return;
            case 1:
                CarModelFragment.onFilterTypeClick((CarModelFragment) this.owner, (CarModelFilterType) this.arg, view);
                return;
            case 2:
                CarModelListAdapter.ViewHolder.onItemClick((CarModelListAdapter) this.owner, (CarModelListAdapter.ViewHolder) this.arg, view);
                return;
            case 3:
                CarModelSearchRecordAdapter.ViewHolder.onBindViewHolder((CarModelSearchRecordAdapter) this.owner, (CarModelSearchRecordAdapter.ViewHolder) this.arg, view);
                return;
            case 4:
                CarModelInfoActivity.onTabClick((CarModelInfoActivity) this.owner, (i_2) this.arg, view);
                return;
            case 5:
                ContactListAdapter.ViewHolder.onBindViewHolder((ContactListAdapter) this.owner, (ContactListAdapter.ViewHolder) this.arg, view);
                return;
            case 6:
                DiscountPagerAdapter.ViewHolder.onItemClick((DiscountPagerAdapter) this.owner, (DiscountPagerAdapter.ViewHolder) this.arg, view);
                return;
            case 7:
                PerformancePagerAdapter.ViewHolder.onItemClick((PerformancePagerAdapter) this.owner, (PerformancePagerAdapter.ViewHolder) this.arg, view);
                return;
            case 8:
                CarModelInfoProofAdapter.ViewHolder.onBindViewHolder((CarModelInfoProofAdapter) this.owner, (CarModelInfoProofAdapter.ViewHolder) this.arg, view);
                return;
            case 9:
                VideoPagerAdapter.ViewHolder.onBindViewHolder((VideoPagerAdapter) this.owner, (VideoPagerAdapter.ViewHolder) this.arg, view);
                return;
            case 10:
                SiteListAdapter.ViewHolder.onItemClick((SiteListAdapter) this.owner, (SiteListAdapter.ViewHolder) this.arg, view);
                return;
            case 11:
                AdvertisementAdapter.ViewHolder.onItemClick((AdvertisementAdapter) this.owner, (AdvertisementAdapter.ViewHolder) this.arg, view);
                return;
            case 12:
                HomeFragment.onImageClick((HomeFragment) this.owner, (ImageView) this.arg, view);
                return;
            case 13:
                RatingDialogFragment.onBindingClick((RatingDialogFragment) this.owner, (RatingDialogBinding) this.arg, view);
                return;
            case 14:
                BannerPagerAdapter.ViewHolder.onItemClick((BannerPagerAdapter) this.owner, (BannerPagerAdapter.ViewHolder) this.arg, view);
                return;
            case 15:
                GrListAdapter.ViewHolder.onItemClick((GrListAdapter) this.owner, (GrListAdapter.ViewHolder) this.arg, view);
                return;
            case 16:
                CarTypeAdapter.ProductViewHolder.onItemClick((CarTypeAdapter) this.owner, (CarTypeAdapter.ProductViewHolder) this.arg, view);
                return;
            case 17:
                ShortcutServiceAdapter.onServiceClick((ShortcutServiceAdapter) this.owner, (ServiceType) this.arg, view);
                return;
            case 18:
                ShortcutServiceModelView.onServiceClick((ShortcutServiceModelView) this.owner, (ServiceType) this.arg, view);
                return;
            case 19:
                OffersAdapter.ViewHolder.onItemClick((OffersAdapter) this.owner, (OffersAdapter.ViewHolder) this.arg, view);
                return;
            case 20:
                // Here arg is a TestDriveRouteData item rather than a view holder, so the listener
                // carries the specific route it was built with.
                TestDriveRouteAdapter.ViewHolder.onItemClick((TestDriveRouteAdapter) this.owner, (TestDriveRouteVo.TestDriveRouteData) this.arg, view);
                return;
            case 21:
                TrendingVideoPagerAdapter.ViewHolder.onItemClick((TrendingVideoPagerAdapter) this.owner, (TrendingVideoPagerAdapter.ViewHolder) this.arg, view);
                return;
            case 22:
                CarModelPromotionAdapter.ViewHolder.onItemClick((CarModelPromotionAdapter) this.owner, (CarModelPromotionAdapter.ViewHolder) this.arg, view);
                return;
            case 23:
                GiftPagerAdapter.ViewHolder.onItemClick((GiftPagerAdapter) this.owner, (GiftPagerAdapter.ViewHolder) this.arg, view);
                return;
            case 24:
                InnerDecorationAdapter.ViewHolder.onBindViewHolder((InnerDecorationAdapter) this.owner, (InnerDecorationAdapter.ViewHolder) this.arg, view);
                return;
            case 25:
                // Cases 25 and 26 call the same-named handlers as cases 0 and 1 but on the
                // comparison activity, with a FilterPanelBinding in place of a CarModelBinding.
                CarCompareModelsActivity.onBindingClick((CarCompareModelsActivity) this.owner, (FilterPanelBinding) this.arg, view);
                return;
            case 26:
                CarCompareModelsActivity.onFilterTypeClick((CarCompareModelsActivity) this.owner, (CarModelFilterType) this.arg, view);
                return;
            case 27:
                OrderCarInsuranceFragment.onSelectionClick((OrderCarInsuranceFragment) this.owner, (TextSelectionView) this.arg, view);
                return;
            case 28:
                // Here arg is the GroupAppEntity itself, not a holder, so the entity is captured
                // when the listener is built.
                GroupAppsAdapter.ViewHolder.onBindViewHolder((GroupAppsAdapter) this.owner, (GroupAppEntity) this.arg, view);
                return;
            // Catch-all: any code outside 0 to 28 lands here, so an unexpected code casts owner to
            // OrderHistoryListAdapter and throws if it is something else.
            default:
                OrderHistoryListAdapter.ViewHolder.onItemClick((OrderHistoryListAdapter) this.owner, (OrderHistoryListAdapter.ViewHolder) this.arg, view);
                return;
        }
    }
}
