/*
 * Inflates and binds one checkbox row: inflate creates the row from its layout without attaching
 * it, and bind finds the checkbox and fails at once if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Row of the checkbox filter sheet.
 */
public final class CheckListItemBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MaterialCheckBox checkBox;

   public CheckListItemBinding(LinearLayout rootView, MaterialCheckBox checkBox) {
      this.rootView = rootView;
      this.checkBox = checkBox;
   }

   /**
    * Passing false keeps the row detached so a list can attach it later, while the parent still
    * supplies the layout parameters.
    */
   public static CheckListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      return bind(inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.check_list_item, parent, false));
   }

   public static CheckListItemBinding bind(View root) {
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.check_box);
      // Failing here puts the missing id's resource name in the message, instead of leaving a null
      // field to fail later at first use.
      if (checkBox == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.check_box)));
      }
      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new CheckListItemBinding((LinearLayout) root, checkBox);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
