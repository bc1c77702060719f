/*
 * Wraps the inflated favourite detail layout and resolves each of its views once, so callers reach
 * them as final fields instead of repeated lookups. inflate builds the tree with no parent and
 * hands its root to the private constructor, the only place the fields are set, and getRoot
 * returns that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvoza.toyotasmartgo.R;
import com.google.android.material.button.MaterialButton;

/**
 * The favourite detail page (activity_car_favorite_detail).
 */
public final class ActivityCarFavoriteDetailBinding implements ViewBinding {
  public final LinearLayout llRoot;
  public final IncludeToolbarBinding appBar;
  public final ImageView ivCar;
  public final TextView tvName;
  public final TextView tvEngine;
  public final TextView tvColor;
  public final TextView tvOptions;
  public final TextView tvLoan;
  public final MaterialButton btnSpec;
  public final MaterialButton btnEdit;
  public final MaterialButton btnPdfPreview;
  public final MaterialButton btnPdfReader;
  public final MaterialButton btnOrderAppointment;
  public final MaterialButton btnInstantAppointment;

  /**
   * Each lookup searches the descendants of llRoot, and findViewById gives null for an id the
   * layout lacks; nothing checks the result, so such a field stays null instead of failing here.
   */
  private ActivityCarFavoriteDetailBinding(LinearLayout llRoot) {
    this.llRoot = llRoot;
    // The app bar is an included layout, so its own binding is built from the view found under
    // R.id.app_bar.
    this.appBar = IncludeToolbarBinding.bind(llRoot.findViewById(R.id.app_bar));
    this.ivCar = llRoot.findViewById(R.id.iv_car);
    this.tvName = llRoot.findViewById(R.id.tv_name);
    this.tvEngine = llRoot.findViewById(R.id.tv_engine);
    this.tvColor = llRoot.findViewById(R.id.tv_color);
    this.tvOptions = llRoot.findViewById(R.id.tv_options);
    this.tvLoan = llRoot.findViewById(R.id.tv_loan);
    this.btnSpec = llRoot.findViewById(R.id.btn_spec);
    this.btnEdit = llRoot.findViewById(R.id.btn_edit);
    this.btnPdfPreview = llRoot.findViewById(R.id.btn_pdf_preview);
    this.btnPdfReader = llRoot.findViewById(R.id.btn_pdf_reader);
    this.btnOrderAppointment = llRoot.findViewById(R.id.btn_order_appointment);
    this.btnInstantAppointment = llRoot.findViewById(R.id.btn_instant_appointment);
  }

  @Override
  public LinearLayout getRoot() {
    return llRoot;
  }

  /**
   * A null parent with attachToRoot false leaves the root detached, so the caller has to attach it
   * itself; the cast throws ClassCastException if the layout's root is not a LinearLayout.
   */
  public static ActivityCarFavoriteDetailBinding inflate(LayoutInflater inflater) {
    return new ActivityCarFavoriteDetailBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_car_favorite_detail, null, false));
  }
}
