/*
 * Inflates a LinearLayout-rooted layout with a TabLayout and a ViewPager2, finds both by id and
 * returns them bundled; a missing one raises a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.dalvoza.toyotasmartgo.R;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBinding2(LinearLayout rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TabPagerBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent supplies layout params only; this method never attaches the view, so callers add it
    // themselves.
    View rootView = inflater.inflate(2131492967, parent, false);
    int id;
    // Left with the id of the first required child view that is missing.
    missingId: {
      // The tabs are checked first, so when both are absent the message names tab_layout, not
      // view_pager.
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new TabPagerBinding2((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
