/*
 * Holds a plain View root and two MaterialButtons. There is no factory, and getRoot returns
 * exactly the root the caller passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final MaterialButton firstButton;

   @NonNull
   public final MaterialButton secondButton;

   /**
    * buttonOne becomes firstButton and buttonTwo becomes secondButton; both share a type, so
    * swapped arguments still compile.
    */
   public TwoButtonBinding(@NonNull View rootView, @NonNull MaterialButton buttonOne, @NonNull MaterialButton buttonTwo) {
      this.rootView = rootView;
      this.firstButton = buttonOne;
      this.secondButton = buttonTwo;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
