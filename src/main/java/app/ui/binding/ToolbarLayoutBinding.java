/*
 * Binds an already inflated constraint layout that holds a MaterialToolbar. bind finds the toolbar
 * under the given root and wraps both views, exposing the toolbar under two field names that point
 * at the same object. Unlike SearchToolbarBinding, it has only one shape, and getRoot needs no
 * cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialToolbar toolbar;

   /** The same toolbar, under the name the screens read. */
   @NonNull
   public final MaterialToolbar tbDefault;

   // kind is accepted but not stored
   public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, int kind) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.tbDefault = toolbar;
   }

   @NonNull
   public static ToolbarLayoutBinding bind(@NonNull View rootView) {
      // id holds the toolbar's resource, so a missing toolbar is reported by that name in the
      // exception.
      int id = 2131297076;
      MaterialToolbar toolbar = (MaterialToolbar)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297076);
      if (toolbar != null) {
         // The root is cast to ConstraintLayout without a check, so any other root type throws
         // ClassCastException instead of the missing-view error.
         return new ToolbarLayoutBinding((ConstraintLayout)rootView, toolbar, 1);
      } else {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
