/*
 * Wraps just a ConstraintLayout root with no child references; getRoot returns that layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public RootBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
