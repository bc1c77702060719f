/*
 * Groups the views of a scrollable single-choice sheet: a banner layout, the radio group of
 * choices and an empty-state layout. Only a constructor is given, so the caller looks up each view
 * and passes it in. getRoot returns the NestedScrollView that wraps them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The single-choice sheet's content: the AI-matching banner, the radio group and the empty state.
 */
public final class SheetRadioGroupBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LinearLayout llAiBanner;

  public final RadioGroup radioGroup;

  public final LinearLayout viewEmpty;

  public SheetRadioGroupBinding(NestedScrollView rootView, LinearLayout llAiBanner,
      RadioGroup radioGroup, LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.llAiBanner = llAiBanner;
    this.radioGroup = radioGroup;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
