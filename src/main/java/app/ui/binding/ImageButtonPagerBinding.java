/*
 * Inflates a layout and keeps typed references to its constraint-layout root, an ImageButton, a
 * TabLayout and a ViewPager2. inflate finds the children in the order button, tabs, pager, and
 * returns a binding only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonPagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageButton imageButton;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final ViewPager2 pager;

   public ImageButtonPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
      this.rootView = rootView;
      this.imageButton = imageButton;
      this.tabLayout = tabLayout;
      this.pager = pager;
   }

   @NonNull
   public static ImageButtonPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // Attachment is off, so the parent only contributes layout parameters; the caller must add
      // getRoot() to a container.
      View root = inflater.inflate(2131493020, parent, false);
      // id follows each lookup, so a missing child is reported by its own resource name. For
      // example, a null TabLayout leaves id at the tab id, and the pager is never searched.
      int id = 2131296630;
      ImageButton imageButton = (ImageButton)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296630);
      if (imageButton != null) {
         id = 2131297060;
         TabLayout tabLayout = (TabLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297060);
         if (tabLayout != null) {
            id = 2131297465;
            ViewPager2 pager = (ViewPager2)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131297465);
            if (pager != null) {
               // The root is cast to ConstraintLayout without a check, so a different root type
               // fails with ClassCastException here.
               return new ImageButtonPagerBinding((ConstraintLayout)root, imageButton, tabLayout, pager);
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
