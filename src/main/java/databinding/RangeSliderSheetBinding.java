/*
 * Inflates or binds a sheet layout holding a RangeSlider and seven text views, checking each
 * required child and keeping it in a public final field. inflate only creates the view tree and
 * hands off to bind, which does every lookup, so a layout inflated elsewhere can be bound with
 * bind alone. A missing child throws a NullPointerException naming it, and the binding is built
 * only after all eight children are found.
 */
package databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.slider.RangeSlider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Content of the range filter sheets (price, seats): a two-thumb slider with its values and scale.
 */
public final class RangeSliderSheetBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final MaterialTextView titleText;
   public final MaterialTextView minValueText;
   public final MaterialTextView maxValueText;
   /**
    * The slider itself; the text fields around it are separate views whose text this class never
    * sets.
    */
   public final RangeSlider slider;
   public final MaterialTextView minRangeText;
   public final MaterialTextView midPointText;
   public final MaterialTextView tvRangePoint2;
   public final MaterialTextView maxRangeText;

   public RangeSliderSheetBinding(ConstraintLayout rootView, MaterialTextView titleText, MaterialTextView minValueText, MaterialTextView maxValueText, RangeSlider slider, MaterialTextView minRangeText, MaterialTextView midPointText, MaterialTextView tvRangePoint2, MaterialTextView maxRangeText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.minValueText = minValueText;
      this.maxValueText = maxValueText;
      this.slider = slider;
      this.minRangeText = minRangeText;
      this.midPointText = midPointText;
      this.tvRangePoint2 = tvRangePoint2;
      this.maxRangeText = maxRangeText;
   }

   public static RangeSliderSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach is passed as false so the inflater returns the sheet's own root, which bind needs;
      // with true it would return the parent instead.
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.range_slider_sheet, parent, false);
      // Attaching happens here, after inflation, so attachToParent true requires a non-null
      // parent.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Looks children up in a fixed order (title, min and max values, slider, min range, mid point,
    * second range point, max range) and stops at the first one absent, so later ids are not
    * searched.
    */
   public static RangeSliderSheetBinding bind(View root) {
      MaterialTextView titleText = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.title_text);
      if (titleText == null) {
         // getResourceName turns the numeric id into its resource name, and concat joins it to the
         // fixed message.
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.title_text)));
      }
      MaterialTextView minValueText = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.min_value_text);
      if (minValueText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.min_value_text)));
      }
      MaterialTextView maxValueText = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.max_value_text);
      if (maxValueText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.max_value_text)));
      }
      RangeSlider slider = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.slider);
      if (slider == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.slider)));
      }
      MaterialTextView minRangeText = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.min_range_text);
      if (minRangeText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.min_range_text)));
      }
      MaterialTextView midPointText = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.mid_point_text);
      if (midPointText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.mid_point_text)));
      }
      MaterialTextView tvRangePoint2 = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.tv_range_point2);
      if (tvRangePoint2 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.tv_range_point2)));
      }
      MaterialTextView maxRangeText = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.max_range_text);
      if (maxRangeText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.dalvoza.toyotasmartgo.R.id.max_range_text)));
      }
      // root must be a ConstraintLayout; any other root class fails this cast with
      // ClassCastException, even after all lookups succeed.
      return new RangeSliderSheetBinding((ConstraintLayout) root, titleText, minValueText, maxValueText, slider, minRangeText, midPointText, tvRangePoint2, maxRangeText);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
