/*
 * Pairs a constraint-layout root with a MaterialButton and a RecyclerView. There is no factory
 * method, so the views must come from the caller, and getRoot returns the constraint layout passed
 * first to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final RecyclerView recyclerView;

   public ButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.button = button;
      this.recyclerView = recyclerView;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
