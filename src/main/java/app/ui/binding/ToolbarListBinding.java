/*
 * Holds references for a list screen: a constraint-layout root, a nested SearchToolbarBinding, a
 * content layout, a RecyclerView and a LinearLayout named emptyLayout. There is no factory, so
 * every view comes in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final LinearLayout emptyLayout;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * This is a binding; its getRoot returns either a ConstraintLayout or an AppBarLayout,
    * depending on the kind it was built with.
    */
   @NonNull
   public final SearchToolbarBinding toolbar;

   /**
    * The arguments run root, toolbar, content, recycler, empty layout, which differs from the
    * field declaration order.
    */
   public ToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull SearchToolbarBinding toolbar, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
      this.emptyLayout = emptyLayout;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
