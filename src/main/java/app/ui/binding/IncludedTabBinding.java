package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The included search bar of the site screen: toolbar, search view and the list/map switch.
 */
public final class IncludedTabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView ivSwitchSiteView;

  public final SearchView searchView;

  public final MaterialToolbar toolbar;

  /** The same toolbar, under the name the screens read. */
  @NonNull
  public final MaterialToolbar tbDefault;

  public IncludedTabBinding(ConstraintLayout rootView, ShapeableImageView ivSwitchSiteView,
      SearchView searchView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ivSwitchSiteView = ivSwitchSiteView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tbDefault = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
