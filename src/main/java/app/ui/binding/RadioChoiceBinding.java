/*
 * Wraps a single compound button that is either a Chip or a RadioButton, with kind deciding which
 * type getRoot casts it to. inflate builds the binding from a layout whose root is a RadioButton
 * and always passes kind 2, so bindings made by inflate take the RadioButton branch of getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

public final class RadioChoiceBinding implements ViewBinding {
   // 0 and 1: the root is a Chip, otherwise a RadioButton
   public final int kind;

   @NonNull
   public final CompoundButton button;

   public RadioChoiceBinding(@NonNull CompoundButton button, @NonNull CompoundButton rootButton, int kind) {
      this.kind = kind;
      this.button = button;
   }

   @NonNull
   public static RadioChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable RadioGroup parent) {
      // The RadioGroup parent only supplies layout parameters; attachment is off, so the caller
      // must add the button to the group.
      View root = inflater.inflate(2131492991, parent, false);
      if (root == null) {
         throw new NullPointerException("rootView");
      } else {
         // The cast is unchecked; a layout whose root is not a RadioButton throws
         // ClassCastException here.
         RadioButton radioButton = (RadioButton)root;
         return new RadioChoiceBinding(radioButton, radioButton, 2);
      }
   }

   @Override
   public View getRoot() {
      CompoundButton button = this.button;
      int kind = this.kind;
      // For kinds 0 and 1 the button is cast to Chip whichever inner branch runs, so a binding of
      // kind 0 or 1 that wraps a RadioButton fails with ClassCastException. Any other kind, such
      // as the 2 from inflate, returns the button as a RadioButton.
      switch (kind) {
         case 0: {
            Chip chip;
            switch (kind) {
               case 0:
                  chip = (Chip)button;
                  break;
               default:
                  chip = (Chip)button;
                  break;
            }
            return chip;
         }
         case 1: {
            Chip chip;
            switch (kind) {
               case 0:
                  chip = (Chip)button;
                  break;
               default:
                  chip = (Chip)button;
                  break;
            }
            return chip;
         }
         default:
            return (RadioButton)button;
      }
   }
}
