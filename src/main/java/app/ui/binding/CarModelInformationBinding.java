/*
 * Binds the pre-order step 1 layout. inflate creates it, optionally adds it to a parent and hands
 * it to bind, which looks up seventeen required children in a fixed order inside a labeled block.
 * The first lookup that comes back null breaks out of the block with id still holding that view's
 * id, and the code after the block turns it into a NullPointerException naming the resource; only
 * when every view is found does the block return the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

/**
 * Step 1 of the pre-order: the car image (360 degrees) or discount banners, engine tabs with model plans, colours, interiors, gifts, terms and confirm.
 */
public final class CarModelInformationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * clRoot is the root view itself, cast in bind, not a child found by id.
   */
  public final ConstraintLayout clRoot;

  public final ConstraintLayout clImageHolder;

  public final ImageView carImageView;

  public final ImageView preloadImageView;

  public final ImageView ivCarBackground;

  public final ConstraintLayout clDiscountBanner;

  public final RecyclerView rvCarModelPromotionList;

  public final TextView carModelTitleTextView;

  public final TabSelectedBoldView tsb;

  public final ViewPager2 vpEngineType;

  public final TextView colorNameTextView;

  public final ChipGroup cgColor;

  public final ViewPager2 vpInnerDecoration;

  public final LinearLayout viewGift;

  public final ViewPager2 vpGift;

  public final TabLayout tab;

  public final CheckBox termsCheckBox;

  public final MaterialButton scheduleConfirmButton;

  public CarModelInformationBinding(ConstraintLayout rootView, ConstraintLayout clRoot, ConstraintLayout clImageHolder, ImageView carImageView, ImageView preloadImageView, ImageView ivCarBackground, ConstraintLayout clDiscountBanner, RecyclerView rvCarModelPromotionList, TextView carModelTitleTextView, TabSelectedBoldView tsb, ViewPager2 vpEngineType, TextView colorNameTextView, ChipGroup cgColor, ViewPager2 vpInnerDecoration, LinearLayout viewGift, ViewPager2 vpGift, TabLayout tab, CheckBox termsCheckBox, MaterialButton scheduleConfirmButton) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clImageHolder = clImageHolder;
    this.carImageView = carImageView;
    this.preloadImageView = preloadImageView;
    this.ivCarBackground = ivCarBackground;
    this.clDiscountBanner = clDiscountBanner;
    this.rvCarModelPromotionList = rvCarModelPromotionList;
    this.carModelTitleTextView = carModelTitleTextView;
    this.tsb = tsb;
    this.vpEngineType = vpEngineType;
    this.colorNameTextView = colorNameTextView;
    this.cgColor = cgColor;
    this.vpInnerDecoration = vpInnerDecoration;
    this.viewGift = viewGift;
    this.vpGift = vpGift;
    this.tab = tab;
    this.termsCheckBox = termsCheckBox;
    this.scheduleConfirmButton = scheduleConfirmButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; inflating
   * with false keeps the returned view the layout root that bind expects.
   */
  public static CarModelInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_model_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarModelInformationBinding bind(View rootView) {
    // Holds the id of the lookup in progress; it is set before each lookup so that, after a break,
    // it names the view that failed.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException without reaching the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // Lookups run in field order and the first null wins: if both tsb and vp_gift are missing,
      // id is R.id.tsb when the break happens, so the message names tsb.
      id = R.id.cl_image_holder;
      ConstraintLayout clImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (clImageHolder == null) {
        break missingId;
      }
      id = R.id.car_image_view;
      ImageView carImageView = ViewBindings.findChildViewById(rootView, id);
      if (carImageView == null) {
        break missingId;
      }
      id = R.id.preload_image_view;
      ImageView preloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (preloadImageView == null) {
        break missingId;
      }
      id = R.id.iv_car_background;
      ImageView ivCarBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCarBackground == null) {
        break missingId;
      }
      id = R.id.cl_discount_banner;
      ConstraintLayout clDiscountBanner = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountBanner == null) {
        break missingId;
      }
      id = R.id.rv_car_model_promotion_list;
      RecyclerView rvCarModelPromotionList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarModelPromotionList == null) {
        break missingId;
      }
      id = R.id.car_model_title_text_view;
      TextView carModelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (carModelTitleTextView == null) {
        break missingId;
      }
      // Each step repeats the same pattern of assigning id, finding the child and breaking on
      // null; a new view needs all three steps to keep the error message accurate.
      id = R.id.tsb;
      TabSelectedBoldView tsb = ViewBindings.findChildViewById(rootView, id);
      if (tsb == null) {
        break missingId;
      }
      id = R.id.vp_engine_type;
      ViewPager2 vpEngineType = ViewBindings.findChildViewById(rootView, id);
      if (vpEngineType == null) {
        break missingId;
      }
      id = R.id.color_name_text_view;
      TextView colorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorNameTextView == null) {
        break missingId;
      }
      id = R.id.cg_color;
      ChipGroup cgColor = ViewBindings.findChildViewById(rootView, id);
      if (cgColor == null) {
        break missingId;
      }
      id = R.id.vp_inner_decoration;
      ViewPager2 vpInnerDecoration = ViewBindings.findChildViewById(rootView, id);
      if (vpInnerDecoration == null) {
        break missingId;
      }
      id = R.id.view_gift;
      LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }
      id = R.id.vp_gift;
      ViewPager2 vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }
      // The last check; passing it means all seventeen children exist.
      id = R.id.schedule_confirm_button;
      MaterialButton scheduleConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleConfirmButton == null) {
        break missingId;
      }
      // This return inside the block skips the throw below. rootView is cast again here and is the
      // same object as clRoot, so the binding's two root fields refer to one view.
      return new CarModelInformationBinding((ConstraintLayout) rootView, clRoot, clImageHolder, carImageView, preloadImageView, ivCarBackground, clDiscountBanner, rvCarModelPromotionList, carModelTitleTextView, tsb, vpEngineType, colorNameTextView, cgColor, vpInnerDecoration, viewGift, vpGift, tab, termsCheckBox, scheduleConfirmButton);
    }
    // Reached only through a break; id still carries the failing lookup's id, and getResourceName
    // expands it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
