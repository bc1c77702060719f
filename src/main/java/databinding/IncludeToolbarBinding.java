package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * An included app bar holding the screen's toolbar (tb_default).
 */
public final class IncludeToolbarBinding implements ViewBinding {
   public final AppBarLayout rootView;
   public final MaterialToolbar tbDefault;

   public IncludeToolbarBinding(AppBarLayout rootView, MaterialToolbar tbDefault) {
      this.rootView = rootView;
      this.tbDefault = tbDefault;
   }

   public static IncludeToolbarBinding bind(View root) {
      MaterialToolbar tbDefault = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tb_default);
      if (tbDefault == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tb_default)));
      }
      return new IncludeToolbarBinding((AppBarLayout) root, tbDefault);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
