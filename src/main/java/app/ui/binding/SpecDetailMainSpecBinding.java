/*
 * Holds one row of the main specs: two MaterialTextViews and a divider inside a ConstraintLayout.
 * There is no inflate or bind, so whoever creates the row looks up the views and passes them in.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Row of the main specs on the spec detail page; SpecDetailMainSpecAdapter looks up the views.
 */
public final class SpecDetailMainSpecBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final MaterialTextView memTextView;
   public final MaterialTextView spcTextView;
   /**
    * The divider is typed as a plain View, so any view class in the layout can serve as it.
    */
   public final View vDivider;

   public SpecDetailMainSpecBinding(ConstraintLayout rootView, MaterialTextView memTextView, MaterialTextView spcTextView, View vDivider) {
      this.rootView = rootView;
      this.memTextView = memTextView;
      this.spcTextView = spcTextView;
      this.vDivider = vDivider;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
