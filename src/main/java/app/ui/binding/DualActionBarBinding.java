/*
 * Holds a LinearLayoutCompat root, a MaterialButton and a second LinearLayoutCompat. Both layouts
 * share the same type, so the constructor's argument order decides which one becomes the root and
 * which becomes secondaryLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class DualActionBarBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final LinearLayoutCompat secondaryLayout;

   public DualActionBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button, @NonNull LinearLayoutCompat secondaryLayout) {
      this.rootView = rootView;
      this.button = button;
      this.secondaryLayout = secondaryLayout;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
