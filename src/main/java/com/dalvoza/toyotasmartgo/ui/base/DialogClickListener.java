/*
 * Lets one View.OnClickListener class serve many screens. The constructor stores an integer
 * clickType and an untyped target; onClick switches on the type, casts the target to the matching
 * class, and forwards the clicked view to that class's static handleClick. Types 0 through 22 each
 * map to one handler, and every other value falls through to YouTubeDialog. The pairing of type
 * and target is set entirely by whoever constructs the listener, and nothing here checks it.
 */
package com.dalvoza.toyotasmartgo.ui.base;

import app.ui.binding.ConsultantFragmentBinding;

import android.view.View;

import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelFragment;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.charge.CarModelInfoChargeAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.compare.CarModelInfoCompareAdapter;
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.contact.CarModelInfoContactAdapter;
import com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog.AppTermsDialog;
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantFragment;
import com.dalvoza.toyotasmartgo.ui.main.favorite.share.CarFavoritePDFReaderActivity;
import com.dalvoza.toyotasmartgo.ui.main.home.AdvertisementDialog;
import com.dalvoza.toyotasmartgo.ui.main.home.HomeFragment;
import com.dalvoza.toyotasmartgo.ui.main.home.brand.BrandModelView;
import com.dalvoza.toyotasmartgo.ui.main.home.car_type.CarTypeAdapter;
import com.dalvoza.toyotasmartgo.ui.main.home.gr_fc.GRFanClubModelView;
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog.TestDriveRouteDialog;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareImageDialog;
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesActivity;
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment;
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoActivity;
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapFragment;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CarCompareSpecView;
import com.dalvoza.toyotasmartgo.ui.web_view.GrWebviewActivity;
import com.dalvoza.toyotasmartgo.ui.web_view.ImageZoomInWebviewActivity;
import com.dalvoza.toyotasmartgo.ui.web_view.YouTubeDialog;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Selects the handler in onClick. Its meaning exists only in the case table below, so adding a
     * screen means adding a new case before default.
     */
    public final int clickType;

    /**
     * Receiver handed to the chosen handler. Its runtime class must match the cast in the case for
     * clickType, or the cast throws when the view is clicked.
     */
    public final Object target;

    /**
     * Both values are final, so one listener instance always forwards to the same handler and
     * target.
     */
    public DialogClickListener(final int clickType, final Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (clickType) {
            case 0:
                BaseDialogFragment.handleClick((BaseDialogFragment) target, view);
                break;

            case 1:
                SimpleDetectDismissDialogFragment.handleClick((SimpleDetectDismissDialogFragment) target, view);
                break;

            case 2:
                CarModelFragment.handleClick((CarModelFragment) target, view);
                break;

            // In cases 3 to 5 the handler is declared on each adapter's ViewHolder, yet the target
            // passed and cast is the adapter itself.
            case 3:
                CarModelInfoChargeAdapter.ViewHolder.handleClick((CarModelInfoChargeAdapter) target, view);
                break;

            case 4:
                CarModelInfoCompareAdapter.ViewHolder.handleClick((CarModelInfoCompareAdapter) target, view);
                break;

            case 5:
                CarModelInfoContactAdapter.ViewHolder.handleClick((CarModelInfoContactAdapter) target, view);
                break;

            case 6:
                AppTermsDialog.handleClick((AppTermsDialog) target, view);
                break;

            // Here the target is the fragment's view binding rather than ConsultantFragment, so
            // this listener must be built with a ConsultantFragmentBinding.
            case 7:
                ConsultantFragment.handleClick((ConsultantFragmentBinding) target, view);
                break;

            case 8:
                CarFavoritePDFReaderActivity.handleClick((CarFavoritePDFReaderActivity) target, view);
                break;

            case 9:
                AdvertisementDialog.handleClick((AdvertisementDialog) target, view);
                break;

            case 10:
                HomeFragment.handleClick((HomeFragment) target, view);
                break;

            case 11:
                BrandModelView.handleClick((BrandModelView) target, view);
                break;

            // As in cases 3 to 5, the handler sits on a nested holder while the target is the
            // CarTypeAdapter.
            case 12:
                CarTypeAdapter.EmptyViewHolder.handleClick((CarTypeAdapter) target, view);
                break;

            case 13:
                GRFanClubModelView.handleClick((GRFanClubModelView) target, view);
                break;

            case 14:
                TestDriveRouteDialog.handleClick((TestDriveRouteDialog) target, view);
                break;

            case 15:
                CarCompareImageDialog.handleClick((CarCompareImageDialog) target, view);
                break;

            case 16:
                MemberServicesActivity.handleClick((MemberServicesActivity) target, view);
                break;

            case 17:
                SiteFragment.handleClick((SiteFragment) target, view);
                break;

            case 18:
                SiteInfoActivity.handleClick((SiteInfoActivity) target, view);
                break;

            case 19:
                SiteMapFragment.handleClick((SiteMapFragment) target, view);
                break;

            case 20:
                CarCompareSpecView.handleClick((CarCompareSpecView) target, view);
                break;

            case 21:
                GrWebviewActivity.handleClick((GrWebviewActivity) target, view);
                break;

            case 22:
                ImageZoomInWebviewActivity.handleClick((ImageZoomInWebviewActivity) target, view);
                break;

            // Catches every value outside 0 to 22, including negatives. A mistyped clickType
            // therefore calls the YouTube dialog handler and fails on the cast unless the target
            // is a YouTubeDialog.
            default:
                YouTubeDialog.handleClick((YouTubeDialog) target, view);
        }
    }
}
