/*
 * Holds a NestedScrollView root and a RadioGroup inside it. There is no factory, and getRoot
 * returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollRadioBinding implements ViewBinding {
   @NonNull
   public final RadioGroup radioGroup;

   @NonNull
   public final NestedScrollView scrollView;

   public ScrollRadioBinding(@NonNull NestedScrollView rootView, @NonNull RadioGroup radioGroup) {
      this.scrollView = rootView;
      this.radioGroup = radioGroup;
   }

   @Override
   public View getRoot() {
      return this.scrollView;
   }
}
