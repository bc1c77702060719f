/*
 * Gathers references for a filter screen: a constraint-layout root, a nested SearchToolbarBinding,
 * a filter container, eight FilterItemView filters, two constraint Groups and two RecyclerViews.
 * There is no factory, so every view comes in through the constructor. The constructor's parameter
 * order differs from the field declaration order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.FilterItemView;

import androidx.viewbinding.ViewBinding;

public final class FilterPanelBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final FilterItemView brandFilter;

   @NonNull
   public final FilterItemView colorFilter;

   @NonNull
   public final FilterItemView distanceFilter;

   @NonNull
   public final FilterItemView fuelFilter;

   /**
    * A ConstraintLayout Group sets the visibility of every view it references at once, so toggling
    * firstGroup shows or hides its members together.
    */
   @NonNull
   public final Group firstGroup;

   @NonNull
   public final RecyclerView firstList;

   @NonNull
   public final Group secondGroup;

   @NonNull
   public final RecyclerView secondList;

   @NonNull
   public final FilterItemView sortFilter;

   /**
    * This is a binding, not a view; the toolbar view comes from its getRoot, whose type depends on
    * the kind it was built with.
    */
   @NonNull
   public final SearchToolbarBinding toolbar;

   @NonNull
   public final FilterItemView yearFilter;

   @NonNull
   public final FilterItemView priceFilter;

   @NonNull
   public final FilterItemView modelFilter;

   @NonNull
   public final ConstraintLayout filterLayout;

   /**
    * The arguments run root, toolbar, filter layout, then the brand, model, year, price, color,
    * fuel, sort and distance filters, then the two groups and the two lists. Swapping two
    * FilterItemView arguments still compiles but wires the wrong filters.
    */
   public FilterPanelBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SearchToolbarBinding toolbar,
      @NonNull ConstraintLayout filterLayout,
      @NonNull FilterItemView brandFilter,
      @NonNull FilterItemView modelFilter,
      @NonNull FilterItemView yearFilter,
      @NonNull FilterItemView priceFilter,
      @NonNull FilterItemView colorFilter,
      @NonNull FilterItemView fuelFilter,
      @NonNull FilterItemView sortFilter,
      @NonNull FilterItemView distanceFilter,
      @NonNull Group firstGroup,
      @NonNull Group secondGroup,
      @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList
   ) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.filterLayout = filterLayout;
      this.brandFilter = brandFilter;
      this.modelFilter = modelFilter;
      this.yearFilter = yearFilter;
      this.priceFilter = priceFilter;
      this.colorFilter = colorFilter;
      this.fuelFilter = fuelFilter;
      this.sortFilter = sortFilter;
      this.distanceFilter = distanceFilter;
      this.firstGroup = firstGroup;
      this.secondGroup = secondGroup;
      this.firstList = firstList;
      this.secondList = secondList;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
