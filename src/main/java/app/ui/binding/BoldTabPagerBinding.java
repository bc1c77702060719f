/*
 * Inflates a layout and keeps typed references to its constraint-layout root, a
 * TabSelectedBoldView, a title text view and a ViewPager2. The static inflate method looks up each
 * child in a fixed order. It builds the binding only when all three children are found, and
 * getRoot hands the root back to whichever screen attaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView;

import androidx.viewbinding.ViewBinding;

public final class BoldTabPagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TabSelectedBoldView boldTab;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final ViewPager2 pager;

   public BoldTabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabSelectedBoldView boldTab, @NonNull MaterialTextView titleText, @NonNull ViewPager2 pager) {
      this.rootView = rootView;
      this.boldTab = boldTab;
      this.titleText = titleText;
      this.pager = pager;
   }

   @NonNull
   public static BoldTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // Passing false means inflate never attaches the root; the parent only supplies layout
      // parameters, so the caller must add getRoot() to a container itself.
      View root = inflater.inflate(2131492947, parent, false);
      // id always holds the resource currently being searched for. When a lookup returns null, for
      // example the title, id already equals that title's id and the later lookups are skipped.
      int id = 2131297172;
      TabSelectedBoldView boldTab = (TabSelectedBoldView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297172);
      if (boldTab != null) {
         id = 2131297384;
         MaterialTextView titleText = (MaterialTextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297384);
         if (titleText != null) {
            id = 2131297465;
            ViewPager2 pager = (ViewPager2)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297465);
            if (pager != null) {
               return new BoldTabPagerBinding((ConstraintLayout)root, boldTab, titleText, pager);
            }
         }
      }

      // Reached only after a failed lookup; the name of the last id tried becomes part of the
      // NullPointerException message.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
