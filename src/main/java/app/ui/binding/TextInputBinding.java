/*
 * Holds a plain View root, a TextInputEditText and its TextInputLayout. The root is typed only as
 * View, so getRoot returns exactly what the caller passed, and the children must be found by the
 * caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class TextInputBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final TextInputEditText editText;

   @NonNull
   public final TextInputLayout inputLayout;

   public TextInputBinding(@NonNull View rootView, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout) {
      this.rootView = rootView;
      this.editText = editText;
      this.inputLayout = inputLayout;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
