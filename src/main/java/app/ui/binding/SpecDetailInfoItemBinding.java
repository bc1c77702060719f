/*
 * Binds the head of one model on the spec detail page: its name, its price and a RecyclerView for
 * the main specs. inflate creates the layout detached and passes its root to bind. bind looks up
 * the three children in order and throws on the first missing one. The constructor only stores the
 * views, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Head of one model on the spec detail page: name, price and the main specs.
 */
public final class SpecDetailInfoItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final MaterialTextView tvName;
   public final MaterialTextView tvPrice;
   public final RecyclerView recyclerView;

   public SpecDetailInfoItemBinding(ConstraintLayout rootView, MaterialTextView tvName, MaterialTextView tvPrice, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.tvName = tvName;
      this.tvPrice = tvPrice;
      this.recyclerView = recyclerView;
   }

   /**
    * attachToParent is applied by hand after an unattached inflate, so bind always sees the item's
    * own root. With attachToParent true, parent must not be null.
    */
   public static SpecDetailInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.spec_detail_info_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Lookups run tv_name, tv_price, recycler_view. The NullPointerException carries the full
    * resource name of the first id not found. For example, a layout missing both tv_price and
    * recycler_view reports only tv_price.
    */
   public static SpecDetailInfoItemBinding bind(View root) {
      MaterialTextView tvName = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_name);
      if (tvName == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_name)));
      }
      MaterialTextView tvPrice = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_price);
      if (tvPrice == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_price)));
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.recycler_view);
      if (recyclerView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.recycler_view)));
      }
      // The layout root must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all three lookups have succeeded.
      return new SpecDetailInfoItemBinding((ConstraintLayout) root, tvName, tvPrice, recyclerView);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
