/*
 * Wraps a toolbar area that comes in one of two shapes. bind handles a constraint layout holding a
 * SearchView and a MaterialToolbar and builds kind 0. bindAppBar handles an AppBarLayout holding a
 * toolbar and builds kind 1. getRoot uses the stored kind to cast the root back to its concrete
 * type, and toolbar and tbDefault point at the same object.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class SearchToolbarBinding implements ViewBinding {
   // 0: ConstraintLayout root holding a search view, otherwise an AppBarLayout root
   public final int kind;

   @NonNull
   public final ViewGroup rootView;

   /**
    * For a kind 1 binding this is the AppBarLayout root itself, since bindAppBar passes it twice,
    * so code that needs a real search view must check kind first.
    */
   @NonNull
   public final ViewGroup searchView;

   @NonNull
   public final MaterialToolbar toolbar;

   /** The same toolbar, under the name the screens read. */
   @NonNull
   public final MaterialToolbar tbDefault;

   public SearchToolbarBinding(@NonNull ViewGroup rootView, @NonNull ViewGroup searchView, @NonNull MaterialToolbar toolbar, int kind) {
      this.kind = kind;
      this.rootView = rootView;
      this.searchView = searchView;
      this.toolbar = toolbar;
      this.tbDefault = toolbar;
   }

   @NonNull
   public static SearchToolbarBinding bind(@NonNull View rootView) {
      // The search view is looked up before the toolbar, so a layout missing both is reported by
      // the search view's name.
      int id = 2131297056;
      SearchView searchView = (SearchView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297056);
      if (searchView != null) {
         id = 2131297076;
         MaterialToolbar toolbar = (MaterialToolbar)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297076);
         if (toolbar != null) {
            // The root is cast to ConstraintLayout without a check; any other root type throws
            // ClassCastException.
            return new SearchToolbarBinding((ConstraintLayout)rootView, searchView, toolbar, 0);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static SearchToolbarBinding bindAppBar(@NonNull View rootView) {
      // This cast runs before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException before a missing toolbar could be reported.
      AppBarLayout appBarLayout = (AppBarLayout)rootView;
      int id = 2131297076;
      MaterialToolbar toolbar = (MaterialToolbar)androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131297076);
      if (toolbar != null) {
         return new SearchToolbarBinding(appBarLayout, appBarLayout, toolbar, 1);
      } else {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public View getRoot() {
      int kind = this.kind;
      ViewGroup rootView = this.rootView;
      // The cast does not change which object is returned; it only fails with ClassCastException
      // when the root does not match the kind set by the factory.
      switch (kind) {
         case 0:
            return (ConstraintLayout)rootView;
         default:
            return (AppBarLayout)rootView;
      }
   }
}
