/*
 * Inflates a linear-layout row and keeps typed references to a button and two text views. inflate
 * searches the children in the order button, first label, second label, and stops at the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ButtonLabelsBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final Button button;

   @NonNull
   public final TextView firstLabel;

   @NonNull
   public final TextView secondLabel;

   public ButtonLabelsBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
      this.rootView = rootView;
      this.button = button;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
   }

   @NonNull
   public static ButtonLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // Attachment is off, so the parent only provides layout parameters and the caller adds the
      // root.
      View root = inflater.inflate(2131493029, parent, false);
      // id tracks the lookup in progress so the error can name the first absent child; if the
      // button is missing, neither label is searched.
      int id = 2131296407;
      Button button = (Button)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296407);
      if (button != null) {
         id = 2131297290;
         TextView firstLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297290);
         if (firstLabel != null) {
            id = 2131297384;
            TextView secondLabel = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297384);
            if (secondLabel != null) {
               // The root is cast to LinearLayout without a check, so a layout with a different
               // root type throws ClassCastException here instead of the missing-view error.
               return new ButtonLabelsBinding((LinearLayout)root, button, firstLabel, secondLabel);
            }
         }
      }

      // Reached only when one of the three lookups returned null.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
