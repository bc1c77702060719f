/*
 * Inflates a layout whose root is itself a Chip and wraps it, so the chip is both the only field
 * and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
   @NonNull
   public final Chip chip;

   public ChipBinding(@NonNull Chip rootView) {
      this.chip = rootView;
   }

   @NonNull
   public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflated with no parent, so the chip gets no parent layout parameters until a caller adds
      // it somewhere.
      View root = inflater.inflate(2131492952, null, false);
      if (root == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ChipBinding((Chip)root);
      }
   }

   @Override
   public Chip getRoot() {
      return this.chip;
   }
}
