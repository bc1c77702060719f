package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class BannerPagerBinding implements ViewBinding {
  public final LinearLayout root;
  public final ViewPager2 pager;

  public BannerPagerBinding(LinearLayout root, ViewPager2 pager) {
    this.root = root;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
