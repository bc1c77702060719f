/*
 * Binds the add-success page: inflate creates a detached layout tree, and the private constructor
 * looks up the included toolbar, the content text and seven action buttons under its root and
 * keeps them as final fields. getRoot hands back that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvoza.toyotasmartgo.R;
import com.google.android.material.button.MaterialButton;

/**
 * The "added to favourites" page (activity_car_model_add_success).
 */
public final class ActivityCarModelAddSuccessBinding implements ViewBinding {
  public final LinearLayout llRoot;
  public final IncludeToolbarBinding appBar;
  public final TextView tvContent;
  public final MaterialButton btnDownloadPdf;
  public final MaterialButton btnSharePdf;
  public final MaterialButton btnAiLocationCheck;
  public final MaterialButton btnInstantAppointment;
  public final MaterialButton btnOrderAppointment;
  public final MaterialButton btnFavoriteDetail;
  public final MaterialButton btnHome;

  /**
   * Every lookup is a plain findViewById on llRoot, so an id absent from the layout leaves its
   * field null instead of throwing.
   */
  private ActivityCarModelAddSuccessBinding(LinearLayout llRoot) {
    this.llRoot = llRoot;
    this.appBar = IncludeToolbarBinding.bind(llRoot.findViewById(R.id.app_bar));
    this.tvContent = llRoot.findViewById(R.id.tv_content);
    this.btnDownloadPdf = llRoot.findViewById(R.id.btn_download_pdf);
    this.btnSharePdf = llRoot.findViewById(R.id.btn_share_pdf);
    this.btnAiLocationCheck = llRoot.findViewById(R.id.btn_ai_location_check);
    this.btnInstantAppointment = llRoot.findViewById(R.id.btn_instant_appointment);
    this.btnOrderAppointment = llRoot.findViewById(R.id.btn_order_appointment);
    this.btnFavoriteDetail = llRoot.findViewById(R.id.btn_favorite_detail);
    this.btnHome = llRoot.findViewById(R.id.btn_home);
  }

  @Override
  public LinearLayout getRoot() {
    return llRoot;
  }

  /**
   * With a null parent the XML root's layout parameters are not applied and the view is not
   * attached; the cast assumes the layout's root is a LinearLayout.
   */
  public static ActivityCarModelAddSuccessBinding inflate(LayoutInflater inflater) {
    return new ActivityCarModelAddSuccessBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_car_model_add_success, null, false));
  }
}
