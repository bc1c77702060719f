/*
 * Holds the image, radio button and name of one interior choice in final fields set once by the
 * constructor; getRoot returns the item's LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * One interior choice of the order flow: its image, radio button and name.
 */
public final class InnerDecorationItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivInnerDecoration;
  public final RadioButton rbSelectInnerDecoration;
  public final MaterialTextView tvInnerDecorationName;

  /**
   * Views are stored as passed; nothing here groups the radio buttons of different items, so
   * single choice across items is not enforced by this class.
   */
  public InnerDecorationItemBinding(LinearLayout rootView, ImageView ivInnerDecoration, RadioButton rbSelectInnerDecoration, MaterialTextView tvInnerDecorationName) {
    this.rootView = rootView;
    this.ivInnerDecoration = ivInnerDecoration;
    this.rbSelectInnerDecoration = rbSelectInnerDecoration;
    this.tvInnerDecorationName = tvInnerDecorationName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
