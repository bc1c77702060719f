/*
 * Holds the favourite edit screen's views as final fields, filled only through the public
 * constructor with views the caller has already found. No lookup, inflation or null check happens
 * here, so every field is exactly the argument passed in its position, and getRoot returns
 * rootView. Besides the toolbar binding and the confirm button, the views form a colour area, a
 * car image area, three numbered radio button sets, two tab views with two pagers, and several fee
 * and tax texts.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

/**
 * The favourite edit screen's views; CarFavoriteEditActivity.initViewBinding looks them up.
 */
public final class ActivityCarFavoriteEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final IncludeToolbarBinding includeToolbar;
  public final MaterialButton btnConfirm;
  public final ChipGroup cgColor;
  public final ConstraintLayout clCarImage;
  /**
   * clRoot is a field separate from rootView; the constructor does not require them to be the same
   * view, and getRoot returns only rootView.
   */
  public final ConstraintLayout clRoot;
  public final ImageView ivCar;
  public final ImageView ivCarBackground;
  public final LinearLayoutCompat llCarRotate;
  /**
   * The radio buttons arrive as ten separate arguments rather than as groups: rbInsurance has four
   * and the other two sets three each, and nothing here ties any of them to a RadioGroup.
   */
  public final RadioButton rbInsurance1;
  public final RadioButton rbInsurance2;
  public final RadioButton rbInsurance3;
  public final RadioButton rbInsurance4;
  public final RadioButton rbTaxSubsidy1;
  public final RadioButton rbTaxSubsidy2;
  public final RadioButton rbTaxSubsidy3;
  public final RadioButton rbValuation1;
  public final RadioButton rbValuation2;
  public final RadioButton rbValuation3;
  public final TabSelectedBoldView tsb;
  public final TabSelectedBoldView tsbLoan;
  public final MaterialTextView tvColorName;
  public final TextView tvMoreInfo;
  public final TextView tvFees;
  public final TextView tvFuelTax;
  public final TextView tvLicenseTax;
  public final TextView tvTaxTotal;
  public final ViewPager2 vpEngine;
  public final ViewPager2 vpLoan;

  /**
   * Many parameters share a type (ten RadioButton, five TextView, three ConstraintLayout, and two
   * each of ImageView, TabSelectedBoldView and ViewPager2), so swapping two of them still compiles
   * and binds the wrong view to a field; callers must keep exactly this order.
   */
  public ActivityCarFavoriteEditBinding(ConstraintLayout rootView,
      IncludeToolbarBinding includeToolbar, MaterialButton btnConfirm, ChipGroup cgColor,
      ConstraintLayout clCarImage, ConstraintLayout clRoot, ImageView ivCar,
      ImageView ivCarBackground, LinearLayoutCompat llCarRotate, RadioButton rbInsurance1,
      RadioButton rbInsurance2, RadioButton rbInsurance3, RadioButton rbInsurance4,
      RadioButton rbTaxSubsidy1, RadioButton rbTaxSubsidy2, RadioButton rbTaxSubsidy3,
      RadioButton rbValuation1, RadioButton rbValuation2, RadioButton rbValuation3,
      TabSelectedBoldView tsb, TabSelectedBoldView tsbLoan, MaterialTextView tvColorName,
      TextView tvMoreInfo, TextView tvFees, TextView tvFuelTax, TextView tvLicenseTax,
      TextView tvTaxTotal, ViewPager2 vpEngine, ViewPager2 vpLoan) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.btnConfirm = btnConfirm;
    this.cgColor = cgColor;
    this.clCarImage = clCarImage;
    this.clRoot = clRoot;
    this.ivCar = ivCar;
    this.ivCarBackground = ivCarBackground;
    this.llCarRotate = llCarRotate;
    this.rbInsurance1 = rbInsurance1;
    this.rbInsurance2 = rbInsurance2;
    this.rbInsurance3 = rbInsurance3;
    this.rbInsurance4 = rbInsurance4;
    this.rbTaxSubsidy1 = rbTaxSubsidy1;
    this.rbTaxSubsidy2 = rbTaxSubsidy2;
    this.rbTaxSubsidy3 = rbTaxSubsidy3;
    this.rbValuation1 = rbValuation1;
    this.rbValuation2 = rbValuation2;
    this.rbValuation3 = rbValuation3;
    this.tsb = tsb;
    this.tsbLoan = tsbLoan;
    this.tvColorName = tvColorName;
    this.tvMoreInfo = tvMoreInfo;
    this.tvFees = tvFees;
    this.tvFuelTax = tvFuelTax;
    this.tvLicenseTax = tvLicenseTax;
    this.tvTaxTotal = tvTaxTotal;
    this.vpEngine = vpEngine;
    this.vpLoan = vpLoan;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
