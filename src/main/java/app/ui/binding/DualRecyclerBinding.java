/*
 * Holds two RecyclerViews and has no separate root field. getRoot returns the first recycler view,
 * so that is the view a caller attaches to a parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
   @NonNull
   public final RecyclerView firstRecyclerView;

   @NonNull
   public final RecyclerView secondRecyclerView;

   public DualRecyclerBinding(@NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView) {
      this.firstRecyclerView = firstRecyclerView;
      this.secondRecyclerView = secondRecyclerView;
   }

   @Override
   public View getRoot() {
      return this.firstRecyclerView;
   }
}
