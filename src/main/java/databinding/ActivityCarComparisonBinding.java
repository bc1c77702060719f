/*
 * Binds a ConstraintLayout screen for comparing two cars. It holds a toolbar, expandToggle with
 * specContainer, clAddCarHolder, and for each car an image, four text views and its buttons. bind
 * fetches the views one by one by id and throws with the resource name of the first absent view;
 * inflate inflates without a parent and delegates to bind. The constructor takes every view
 * positionally, in the order bind passes them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.IncludedBarBinding;
import com.dalvoza.toyotasmartgo.R;

/**
 * The comparison of two cars: each car's picture, name, price, engine and model pickers, the add/replace/detail buttons, and the spec sections.
 */
public final class ActivityCarComparisonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clRoot;

  public final IncludedBarBinding searchToolbar;

  public final TextView expandToggle;

  public final LinearLayout specContainer;

  public final ImageView car1Image;

  public final TextView car1Name;

  public final TextView car1Title;

  public final TextView car1Engine;

  public final TextView car1Model;

  public final Button car1Change;

  public final Button car1Detail;

  public final LinearLayout clAddCarHolder;

  public final Button car2Change;

  public final LinearLayout llCarHolder02;

  public final ImageView car2Image;

  public final TextView car2Name;

  public final TextView car2Title;

  public final TextView car2Engine;

  public final TextView car2Model;

  public final Button car2Replace;

  public final Button car2Detail;

  /**
   * All arguments are positional and many share a type, so swapping two TextViews here or in
   * bind's call still compiles but binds the wrong views.
   */
  public ActivityCarComparisonBinding(ConstraintLayout rootView, ConstraintLayout clRoot, IncludedBarBinding searchToolbar, TextView expandToggle, LinearLayout specContainer, ImageView car1Image, TextView car1Name, TextView car1Title, TextView car1Engine, TextView car1Model, Button car1Change, Button car1Detail, LinearLayout clAddCarHolder, Button car2Change, LinearLayout llCarHolder02, ImageView car2Image, TextView car2Name, TextView car2Title, TextView car2Engine, TextView car2Model, Button car2Replace, Button car2Detail) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.searchToolbar = searchToolbar;
    this.expandToggle = expandToggle;
    this.specContainer = specContainer;
    this.car1Image = car1Image;
    this.car1Name = car1Name;
    this.car1Title = car1Title;
    this.car1Engine = car1Engine;
    this.car1Model = car1Model;
    this.car1Change = car1Change;
    this.car1Detail = car1Detail;
    this.clAddCarHolder = clAddCarHolder;
    this.car2Change = car2Change;
    this.llCarHolder02 = llCarHolder02;
    this.car2Image = car2Image;
    this.car2Name = car2Name;
    this.car2Title = car2Title;
    this.car2Engine = car2Engine;
    this.car2Model = car2Model;
    this.car2Replace = car2Replace;
    this.car2Detail = car2Detail;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCarComparisonBinding inflate(LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot().
    return bind(inflater.inflate(R.layout.activity_car_comparison, null, false));
  }

  public static ActivityCarComparisonBinding bind(View rootView) {
    int id;
    // A break out of this block lands on the error path with id still set to the lookup that
    // failed.
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException first.
      // clRoot is the root itself.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // The toolbar is found by comparison_toolbar, which is also the name an error here reports.
      id = R.id.comparison_toolbar;
      View searchToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarView == null) {
        break missingId;
      }
      // The included toolbar is bound through IncludedBarBinding.bind before the remaining lookups
      // run.
      IncludedBarBinding searchToolbar = IncludedBarBinding.bind(searchToolbarView);
      // If expand_toggle and car1_name are both absent, this earlier check decides the message,
      // which names expand_toggle.
      id = R.id.expand_toggle;
      TextView expandToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandToggle == null) {
        break missingId;
      }
      id = R.id.spec_container;
      LinearLayout specContainer = ViewBindings.findChildViewById(rootView, id);
      if (specContainer == null) {
        break missingId;
      }
      // The first car's views follow in order: image, name, title, engine and model, then the
      // change and detail buttons.
      id = R.id.car1_image;
      ImageView car1Image = ViewBindings.findChildViewById(rootView, id);
      if (car1Image == null) {
        break missingId;
      }
      id = R.id.car1_name;
      TextView car1Name = ViewBindings.findChildViewById(rootView, id);
      if (car1Name == null) {
        break missingId;
      }
      id = R.id.car1_title;
      TextView car1Title = ViewBindings.findChildViewById(rootView, id);
      if (car1Title == null) {
        break missingId;
      }
      id = R.id.car1_engine;
      TextView car1Engine = ViewBindings.findChildViewById(rootView, id);
      if (car1Engine == null) {
        break missingId;
      }
      id = R.id.car1_model;
      TextView car1Model = ViewBindings.findChildViewById(rootView, id);
      if (car1Model == null) {
        break missingId;
      }
      id = R.id.car1_change;
      Button car1Change = ViewBindings.findChildViewById(rootView, id);
      if (car1Change == null) {
        break missingId;
      }
      id = R.id.car1_detail;
      Button car1Detail = ViewBindings.findChildViewById(rootView, id);
      if (car1Detail == null) {
        break missingId;
      }
      // clAddCarHolder and car2_change are checked before llCarHolder02 and the second car's own
      // views.
      id = R.id.cl_add_car_holder;
      LinearLayout clAddCarHolder = ViewBindings.findChildViewById(rootView, id);
      if (clAddCarHolder == null) {
        break missingId;
      }
      id = R.id.car2_change;
      Button car2Change = ViewBindings.findChildViewById(rootView, id);
      if (car2Change == null) {
        break missingId;
      }
      id = R.id.ll_car_holder02;
      LinearLayout llCarHolder02 = ViewBindings.findChildViewById(rootView, id);
      if (llCarHolder02 == null) {
        break missingId;
      }
      // The second car repeats the first car's five views but ends with replace and detail buttons
      // instead of change and detail.
      id = R.id.car2_image;
      ImageView car2Image = ViewBindings.findChildViewById(rootView, id);
      if (car2Image == null) {
        break missingId;
      }
      id = R.id.car2_name;
      TextView car2Name = ViewBindings.findChildViewById(rootView, id);
      if (car2Name == null) {
        break missingId;
      }
      id = R.id.car2_title;
      TextView car2Title = ViewBindings.findChildViewById(rootView, id);
      if (car2Title == null) {
        break missingId;
      }
      id = R.id.car2_engine;
      TextView car2Engine = ViewBindings.findChildViewById(rootView, id);
      if (car2Engine == null) {
        break missingId;
      }
      id = R.id.car2_model;
      TextView car2Model = ViewBindings.findChildViewById(rootView, id);
      if (car2Model == null) {
        break missingId;
      }
      id = R.id.car2_replace;
      Button car2Replace = ViewBindings.findChildViewById(rootView, id);
      if (car2Replace == null) {
        break missingId;
      }
      id = R.id.car2_detail;
      Button car2Detail = ViewBindings.findChildViewById(rootView, id);
      if (car2Detail == null) {
        break missingId;
      }
      // All twenty lookups have succeeded here; the argument order must match the constructor's
      // parameter list.
      return new ActivityCarComparisonBinding((ConstraintLayout) rootView, clRoot, searchToolbar, expandToggle, specContainer, car1Image, car1Name, car1Title, car1Engine, car1Model, car1Change, car1Detail, clAddCarHolder, car2Change, llCarHolder02, car2Image, car2Name, car2Title, car2Engine, car2Model, car2Replace, car2Detail);
    }
    // getResourceName turns the failed id into its full name, such as ...:id/car2_detail, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
