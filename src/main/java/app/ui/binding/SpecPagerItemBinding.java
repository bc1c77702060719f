/*
 * Binds one model card in the spec pager: a name, a price and a button inside a ConstraintLayout.
 * inflate builds the card detached and passes it to bind. bind finds the three children by id,
 * throws a NullPointerException naming the first one missing, and hands them to the constructor.
 * All fields are final, so a binding always refers to the same views.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Card of one model in the car info spec pager.
 */
public final class SpecPagerItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final MaterialTextView name;
   public final MaterialTextView tvPrice;
   public final MaterialButton button;

   public SpecPagerItemBinding(ConstraintLayout rootView, MaterialTextView name, MaterialTextView tvPrice, MaterialButton button) {
      this.rootView = rootView;
      this.name = name;
      this.tvPrice = tvPrice;
      this.button = button;
   }

   /**
    * Inflating with attach set to false keeps the card itself as bind's input; attaching follows
    * by hand. When attachToParent is true, parent must be non-null.
    */
   public static SpecPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.spec_pager_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Checks run name, tvPrice, button, and the first missing id ends the call with its resource
    * name in the message. A root that is not a ConstraintLayout fails at the cast only after all
    * three children are found.
    */
   public static SpecPagerItemBinding bind(View root) {
      MaterialTextView name = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.name);
      if (name == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.name)));
      }
      MaterialTextView tvPrice = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tvPrice);
      if (tvPrice == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tvPrice)));
      }
      MaterialButton button = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.button);
      if (button == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.button)));
      }
      return new SpecPagerItemBinding((ConstraintLayout) root, name, tvPrice, button);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
