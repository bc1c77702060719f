/*
 * Holds a LinearLayout root and the TextView label inside it. There is no factory, so callers pass
 * both views in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView label;

   public LabelBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
      this.rootView = rootView;
      this.label = label;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
