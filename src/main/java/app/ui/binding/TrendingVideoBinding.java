package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class TrendingVideoBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  public TrendingVideoBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
