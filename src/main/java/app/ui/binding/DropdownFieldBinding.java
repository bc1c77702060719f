/*
 * Holds a plain View root together with a MaterialAutoCompleteTextView and its TextInputLayout.
 * The root is typed only as View, so getRoot returns exactly what the caller passed, and there is
 * no factory that finds the children.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DropdownFieldBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final MaterialAutoCompleteTextView dropdownText;

   @NonNull
   public final TextInputLayout inputLayout;

   public DropdownFieldBinding(@NonNull View rootView, @NonNull MaterialAutoCompleteTextView dropdownText, @NonNull TextInputLayout inputLayout) {
      this.rootView = rootView;
      this.dropdownText = dropdownText;
      this.inputLayout = inputLayout;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
