/*
 * Holds the views of the first step of an instant appointment. Three TextSelectionViews cover
 * service, car model and engine, and a BottomButtonView sits beside them inside a
 * ConstraintLayout. The caller looks up each view and passes it to the constructor, and getRoot
 * returns the root typed as ConstraintLayout.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/**
 * The instant appointment's first step; InstantAppointmentServiceFragment looks the views up.
 */
public final class FragmentInstantAppointmentServiceBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final BottomButtonView bottomButton;
  public final TextSelectionView carEngine;
  public final TextSelectionView carModel;
  public final TextSelectionView service;

  /**
   * The three selections share one type, so the arguments must follow the order carEngine,
   * carModel, service, or the wrong view will land in each field.
   */
  public FragmentInstantAppointmentServiceBinding(ConstraintLayout rootView,
      BottomButtonView bottomButton, TextSelectionView carEngine, TextSelectionView carModel,
      TextSelectionView service) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.carEngine = carEngine;
    this.carModel = carModel;
    this.service = service;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
