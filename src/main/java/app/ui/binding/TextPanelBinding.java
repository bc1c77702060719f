/*
 * Wraps a LinearLayout root and one MaterialTextView child, both set by the constructor; getRoot
 * returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialTextView textView;

  public TextPanelBinding(LinearLayout rootView, MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
