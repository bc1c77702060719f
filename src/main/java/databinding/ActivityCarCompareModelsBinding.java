package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SearchToolbarBinding;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.FilterItemView;

/**
 * The model picker of the comparison: search bar with its history, the eight filters and the model list with its empty texts.
 */
public final class ActivityCarCompareModelsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clRoot;

  public final SearchToolbarBinding toolbar;

  public final RecyclerView rvSearchRecord;

  public final FilterItemView fivModel;

  public final FilterItemView fivBz;

  public final FilterItemView fivPurpose;

  public final FilterItemView fivEngine;

  public final FilterItemView fivPrice;

  public final FilterItemView fivSafety;

  public final FilterItemView fivPassengers;

  public final FilterItemView fivSize;

  public final RecyclerView firstList;

  public final TextView firstGroup;

  public final TextView secondGroup;

  public ActivityCarCompareModelsBinding(ConstraintLayout rootView, ConstraintLayout clRoot, SearchToolbarBinding toolbar, RecyclerView rvSearchRecord, FilterItemView fivModel, FilterItemView fivBz, FilterItemView fivPurpose, FilterItemView fivEngine, FilterItemView fivPrice, FilterItemView fivSafety, FilterItemView fivPassengers, FilterItemView fivSize, RecyclerView firstList, TextView firstGroup, TextView secondGroup) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.toolbar = toolbar;
    this.rvSearchRecord = rvSearchRecord;
    this.fivModel = fivModel;
    this.fivBz = fivBz;
    this.fivPurpose = fivPurpose;
    this.fivEngine = fivEngine;
    this.fivPrice = fivPrice;
    this.fivSafety = fivSafety;
    this.fivPassengers = fivPassengers;
    this.fivSize = fivSize;
    this.firstList = firstList;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCarCompareModelsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_car_compare_models, null, false));
  }

  public static ActivityCarCompareModelsBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.compare_models_toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SearchToolbarBinding toolbar = SearchToolbarBinding.bind(toolbarView);
      id = R.id.rv_search_record;
      RecyclerView rvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecord == null) {
        break missingId;
      }
      id = R.id.fiv_model;
      FilterItemView fivModel = ViewBindings.findChildViewById(rootView, id);
      if (fivModel == null) {
        break missingId;
      }
      id = R.id.fiv_bz;
      FilterItemView fivBz = ViewBindings.findChildViewById(rootView, id);
      if (fivBz == null) {
        break missingId;
      }
      id = R.id.fiv_purpose;
      FilterItemView fivPurpose = ViewBindings.findChildViewById(rootView, id);
      if (fivPurpose == null) {
        break missingId;
      }
      id = R.id.fiv_engine;
      FilterItemView fivEngine = ViewBindings.findChildViewById(rootView, id);
      if (fivEngine == null) {
        break missingId;
      }
      id = R.id.fiv_price;
      FilterItemView fivPrice = ViewBindings.findChildViewById(rootView, id);
      if (fivPrice == null) {
        break missingId;
      }
      id = R.id.fiv_safety;
      FilterItemView fivSafety = ViewBindings.findChildViewById(rootView, id);
      if (fivSafety == null) {
        break missingId;
      }
      id = R.id.fiv_passengers;
      FilterItemView fivPassengers = ViewBindings.findChildViewById(rootView, id);
      if (fivPassengers == null) {
        break missingId;
      }
      id = R.id.fiv_size;
      FilterItemView fivSize = ViewBindings.findChildViewById(rootView, id);
      if (fivSize == null) {
        break missingId;
      }
      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }
      id = R.id.first_group;
      TextView firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }
      id = R.id.second_group;
      TextView secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }
      return new ActivityCarCompareModelsBinding((ConstraintLayout) rootView, clRoot, toolbar, rvSearchRecord, fivModel, fivBz, fivPurpose, fivEngine, fivPrice, fivSafety, fivPassengers, fivSize, firstList, firstGroup, secondGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
