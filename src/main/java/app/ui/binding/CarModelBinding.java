/*
 * Keeps the car model tab's views in final fields assigned once by the constructor. getRoot
 * returns rootView, which is a separate field from clRoot even though both are ConstraintLayouts.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.FilterItemView;
import androidx.viewbinding.ViewBinding;

/**
 * Car model tab (grid, search, filters); CarModelFragment looks up the views.
 */
public final class CarModelBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final SearchToolbarBinding includeToolbar;
   public final MaterialButton btnMatchBeginner;
   public final ConstraintLayout clRoot;
   /**
    * Eight filter views in alphabetical order of their suffix; the constructor takes them in the
    * same order, so a misplaced argument silently binds one filter to another's field.
    */
   public final FilterItemView fivBz;
   public final FilterItemView fivEngine;
   public final FilterItemView fivModel;
   public final FilterItemView fivPassengers;
   public final FilterItemView fivPrice;
   public final FilterItemView fivPurpose;
   public final FilterItemView fivSafety;
   public final FilterItemView fivSize;
   /**
    * Two Groups, groupEmpty before groupCarModel; a swap here compiles too.
    */
   public final Group groupEmpty;
   public final Group groupCarModel;
   public final LinearLayout llNewbieBuyer;
   /**
    * rvCarModel precedes rvSearchRecord in the constructor; both are RecyclerViews, so their order
    * must be kept by hand.
    */
   public final RecyclerView rvCarModel;
   public final RecyclerView rvSearchRecord;

   /**
    * Stores every argument as given with no null check, so a missing view surfaces only when its
    * field is first used.
    */
   public CarModelBinding(ConstraintLayout rootView, SearchToolbarBinding includeToolbar, MaterialButton btnMatchBeginner, ConstraintLayout clRoot, FilterItemView fivBz, FilterItemView fivEngine, FilterItemView fivModel, FilterItemView fivPassengers, FilterItemView fivPrice, FilterItemView fivPurpose, FilterItemView fivSafety, FilterItemView fivSize, Group groupEmpty, Group groupCarModel, LinearLayout llNewbieBuyer, RecyclerView rvCarModel, RecyclerView rvSearchRecord) {
      this.rootView = rootView;
      this.includeToolbar = includeToolbar;
      this.btnMatchBeginner = btnMatchBeginner;
      this.clRoot = clRoot;
      this.fivBz = fivBz;
      this.fivEngine = fivEngine;
      this.fivModel = fivModel;
      this.fivPassengers = fivPassengers;
      this.fivPrice = fivPrice;
      this.fivPurpose = fivPurpose;
      this.fivSafety = fivSafety;
      this.fivSize = fivSize;
      this.groupEmpty = groupEmpty;
      this.groupCarModel = groupCarModel;
      this.llNewbieBuyer = llNewbieBuyer;
      this.rvCarModel = rvCarModel;
      this.rvSearchRecord = rvSearchRecord;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
