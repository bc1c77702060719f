/*
 * Binds an included app bar by looking up its toolbar, favourite and share icons and tab strip
 * under a root that must be the AppBarLayout itself. bind tries each id in turn; at the first one
 * missing it stops and throws with that id's resource name, and otherwise builds the binding
 * through the plain constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The included app bar of a detail screen: toolbar with favourite and share icons, and a tab strip.
 */
public final class IncludedBarBinding implements ViewBinding {
  public final AppBarLayout rootView;

  public final MaterialToolbar tbDefault;

  public final ImageView ivFavorite;

  public final ImageView ivShare;

  public final TabSelectedBoldView tsbView;

  public IncludedBarBinding(AppBarLayout rootView, MaterialToolbar tbDefault,
      ImageView ivFavorite, ImageView ivShare, TabSelectedBoldView tsbView) {
    this.rootView = rootView;
    this.tbDefault = tbDefault;
    this.ivFavorite = ivFavorite;
    this.ivShare = ivShare;
    this.tsbView = tsbView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static IncludedBarBinding bind(View rootView) {
    int id;
    // The labelled block lets every failed lookup break to one shared throw, with id still holding
    // the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, the message names the
      // earliest of them.
      id = R.id.tb_default;
      MaterialToolbar tbDefault = ViewBindings.findChildViewById(rootView, id);
      if (tbDefault == null) {
        break missingId;
      }
      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.tsb_view;
      TabSelectedBoldView tsbView = ViewBindings.findChildViewById(rootView, id);
      if (tsbView == null) {
        break missingId;
      }
      // The cast requires the root to be the AppBarLayout; any other root throws
      // ClassCastException, and only after all four lookups have succeeded.
      return new IncludedBarBinding((AppBarLayout) rootView, tbDefault, ivFavorite, ivShare, tsbView);
    }
    // This point is reached only by a break, so id is the first missing view's id: for example
    // iv_share when the toolbar and favourite icon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
