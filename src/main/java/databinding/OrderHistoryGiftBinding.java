package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One gift row of an order: name, helper and note, and the divider below it.
 */
public final class OrderHistoryGiftBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView name;

  public final TextView helper;

  public final TextView note;

  public final View divider;

  public OrderHistoryGiftBinding(LinearLayout rootView, TextView name, TextView helper,
      TextView note, View divider) {
    this.rootView = rootView;
    this.name = name;
    this.helper = helper;
    this.note = note;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
