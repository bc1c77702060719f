/*
 * Inflates a layout and keeps typed references to its constraint-layout root, a TabLayout, a title
 * text view and a ViewPager2. inflate finds the children in the order tabs, title, pager, and
 * builds the binding only when all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final ViewPager2 pager;

   public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull MaterialTextView titleText, @NonNull ViewPager2 pager) {
      this.rootView = rootView;
      this.tabLayout = tabLayout;
      this.titleText = titleText;
      this.pager = pager;
   }

   @NonNull
   public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // Attachment is off, so the parent only contributes layout parameters and the caller adds
      // getRoot() to a container.
      View root = inflater.inflate(2131492945, parent, false);
      // id follows each lookup, so a missing child is named in the error. For example, a null
      // title leaves id at the title's id, and the pager lookup is skipped.
      int id = 2131297060;
      TabLayout tabLayout = (TabLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297060);
      if (tabLayout != null) {
         id = 2131297384;
         MaterialTextView titleText = (MaterialTextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297384);
         if (titleText != null) {
            id = 2131297465;
            ViewPager2 pager = (ViewPager2)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297465);
            if (pager != null) {
               // The root is cast to ConstraintLayout without a check, so another root type throws
               // ClassCastException here.
               return new TabPagerBinding((ConstraintLayout)root, tabLayout, titleText, pager);
            }
         }
      }

      // Reached only after one of the lookups returned null.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
