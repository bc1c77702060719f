/*
 * Keeps the bottom sheet frame's views as final fields set by the public constructor from views
 * the caller supplies; no lookup or null check is done, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;

/**
 * The frame of every bottom sheet: label, helper label, close button, the content container and
 * the primary and secondary buttons.
 */
public final class BottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BottomButtonView buttons;

  public final FrameLayout contentViewContainer;

  public final ImageButton closeButton;

  public final TextView label;

  public final TextView labelHelper;

  /**
   * label and labelHelper are both TextView, so swapping them in a call compiles and binds them
   * the wrong way round.
   */
  public BottomSheetBinding(LinearLayout rootView, BottomButtonView buttons,
      FrameLayout contentViewContainer, ImageButton closeButton, TextView label,
      TextView labelHelper) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.contentViewContainer = contentViewContainer;
    this.closeButton = closeButton;
    this.label = label;
    this.labelHelper = labelHelper;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
