/*
 * Keeps the three text views of one gift card in final fields set by the constructor, with the
 * LinearLayout card as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * One gift card of the order flow: its name, note and notice.
 */
public final class GiftItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialTextView note;
  public final MaterialTextView notice;
  public final MaterialTextView name;

  /**
   * All three texts share one type, so the call site must pass them in the order note, notice,
   * name.
   */
  public GiftItemBinding(LinearLayout rootView, MaterialTextView note, MaterialTextView notice, MaterialTextView name) {
    this.rootView = rootView;
    this.note = note;
    this.notice = notice;
    this.name = name;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
