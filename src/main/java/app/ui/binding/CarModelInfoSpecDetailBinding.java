/*
 * Creates the spec detail page binding. inflate builds the layout without a parent, looks up four
 * required children by id in one loop and fails at the first one missing. The app bar child is
 * wrapped by IncludeToolbarBinding.bind, and the root serves as both rootView and llRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import databinding.IncludeToolbarBinding;

/**
 * Spec detail page: toolbar, one pager page per model, previous and next buttons.
 */
public final class CarModelInfoSpecDetailBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final LinearLayout llRoot;
   public final IncludeToolbarBinding appBar;
   public final ViewPager2 viewPager;
   public final MaterialButton btnPrev;
   public final MaterialButton btnNext;

   public CarModelInfoSpecDetailBinding(LinearLayout rootView, IncludeToolbarBinding appBar, ViewPager2 viewPager, MaterialButton btnPrev, MaterialButton btnNext) {
      this.rootView = rootView;
      // llRoot is the same object as rootView, not a separate lookup; the constructor has no
      // parameter for it.
      this.llRoot = rootView;
      this.appBar = appBar;
      this.viewPager = viewPager;
      this.btnPrev = btnPrev;
      this.btnNext = btnNext;
   }

   public static CarModelInfoSpecDetailBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.car_model_info_spec_detail, null, false);
      // Positions in this array drive the casts below: 0 is the app bar, 1 the pager, 2 previous
      // and 3 next, so reordering the ids without the casts mismatches the types.
      int[] ids = {com.dalvoza.toyotasmartgo.R.id.app_bar, com.dalvoza.toyotasmartgo.R.id.view_pager, com.dalvoza.toyotasmartgo.R.id.btn_prev, com.dalvoza.toyotasmartgo.R.id.btn_next};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         views[i] = ViewBindings.findChildViewById(root, ids[i]);
         // The first null ends inflation with the missing view's resource name; views after it are
         // not looked up.
         if (views[i] == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
         }
      }
      return new CarModelInfoSpecDetailBinding((LinearLayout) root, IncludeToolbarBinding.bind(views[0]), (ViewPager2) views[1], (MaterialButton) views[2], (MaterialButton) views[3]);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
