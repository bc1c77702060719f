/*
 * Holds typed references to a ConstraintLayout screen whose children are a BottomButtonView and a
 * RecyclerView, and it can be built only through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;

import androidx.viewbinding.ViewBinding;

public final class BottomButtonListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomButtonView bottomButton;

  public final RecyclerView recyclerView;

  public BottomButtonListBinding(ConstraintLayout rootView,
      BottomButtonView bottomButton, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the top-level ConstraintLayout, so code that sees only the ViewBinding interface can
   * still attach or show this layout.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
