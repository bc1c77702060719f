/*
 * Holds a LinearLayoutCompat root and the ConstraintLayout content area inside it. There is no
 * factory method, so callers supply both views, and getRoot returns the outer compat layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CompatLayoutBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final ConstraintLayout contentLayout;

   public CompatLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout contentLayout) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
