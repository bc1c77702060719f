/*
 * Pairs a LinearLayoutCompat root with the one MaterialButton inside it. There is no inflate or
 * bind method, so callers must find both views themselves and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final MaterialButton button;

   public ButtonBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
