/*
 * Builds the car info overview section's binding. inflate creates the layout tree, optionally adds
 * it to a parent and hands it to bind, which finds nine required child views by id and stops at
 * the first one missing. The root must be a ConstraintLayout, since bind casts it to one only
 * after all lookups succeed.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.google.android.material.chip.ChipGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.widget.ImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Overview section of the car info page: the 360 image slide, colours, name, types, price and offers.
 */
public final class CarModelInfoBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView ivSlide;
   public final Group gpSlide;
   public final MaterialTextView tvTpc;
   public final MaterialTextView tvName;
   public final MaterialTextView tvCarType;
   public final MaterialTextView tvPrice;
   public final MaterialTextView tvNote;
   public final ChipGroup cgColor;
   public final ChipGroup cgDiscount;

   public CarModelInfoBinding(ConstraintLayout rootView, ImageView ivSlide, Group gpSlide, MaterialTextView tvTpc, MaterialTextView tvName, MaterialTextView tvCarType, MaterialTextView tvPrice, MaterialTextView tvNote, ChipGroup cgColor, ChipGroup cgDiscount) {
      this.rootView = rootView;
      this.ivSlide = ivSlide;
      this.gpSlide = gpSlide;
      this.tvTpc = tvTpc;
      this.tvName = tvName;
      this.tvCarType = tvCarType;
      this.tvPrice = tvPrice;
      this.tvNote = tvNote;
      this.cgColor = cgColor;
      this.cgDiscount = cgDiscount;
   }

   /**
    * With attachToParent true, parent must not be null, because addView is called on it; with
    * false, parent only supplies LayoutParams for the inflated root.
    */
   public static CarModelInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false and then calling addView separately makes inflate return the layout's own
      // root rather than the parent, which bind needs.
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.car_model_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Can be used on its own for a view inflated elsewhere; it reads only children of root, so root
    * must already hold the whole layout.
    */
   public static CarModelInfoBinding bind(View root) {
      // Each lookup has its own null check right after it, so checks run in field order: if both
      // tv_name and tv_price were missing, the error would name tv_name.
      ImageView ivSlide = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.iv_slide);
      if (ivSlide == null) {
         // getResourceName turns the id into its full resource name for the message, ending in
         // id/iv_slide, so a layout mismatch points at the exact view.
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.iv_slide)));
      }
      Group gpSlide = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.gp_slide);
      if (gpSlide == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.gp_slide)));
      }
      MaterialTextView tvTpc = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_tpc);
      if (tvTpc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_tpc)));
      }
      MaterialTextView tvName = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_name);
      if (tvName == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_name)));
      }
      MaterialTextView tvCarType = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_car_type);
      if (tvCarType == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_car_type)));
      }
      MaterialTextView tvPrice = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_price);
      if (tvPrice == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_price)));
      }
      MaterialTextView tvNote = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_note);
      if (tvNote == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_note)));
      }
      // The two ChipGroups come last, so a missing cg_discount is found only after every earlier
      // view was located.
      ChipGroup cgColor = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.cg_color);
      if (cgColor == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.cg_color)));
      }
      ChipGroup cgDiscount = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.cg_discount);
      if (cgDiscount == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.cg_discount)));
      }
      // Reached only once all nine lookups succeed; root is cast here, so a root of another type
      // fails with ClassCastException after the lookups.
      return new CarModelInfoBinding((ConstraintLayout) root, ivSlide, gpSlide, tvTpc, tvName, tvCarType, tvPrice, tvNote, cgColor, cgDiscount);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
