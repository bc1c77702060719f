/*
 * Holds the favourite list screen's views: the list, toolbar, edit icon and done text, the
 * empty-state holder with its add button, and an inner layout. The constructor only stores what
 * the fragment found, and getRoot returns the outer LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * The favourite list fragment's views; CarFavoriteListFragment looks them up.
 */
public final class FragmentCarFavoriteListBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;
  public final MaterialButton btnAddMoreFavoriteCar;
  public final ImageView ivEditFavorite;
  public final LinearLayoutCompat llEmptyHolder;
  /**
   * Inner layout, separate from rootView, which is the view getRoot returns.
   */
  public final LinearLayoutCompat llRoot;
  public final RecyclerView rv;
  public final MaterialToolbar toolbar;
  public final TextView tvEditDone;

  /**
   * Three LinearLayoutCompat parameters come first (root), fourth (empty holder) and fifth (inner
   * layout); swapping two of them compiles but binds the wrong view.
   */
  public FragmentCarFavoriteListBinding(LinearLayoutCompat rootView,
      MaterialButton btnAddMoreFavoriteCar, ImageView ivEditFavorite,
      LinearLayoutCompat llEmptyHolder, LinearLayoutCompat llRoot, RecyclerView rv,
      MaterialToolbar toolbar, TextView tvEditDone) {
    this.rootView = rootView;
    this.btnAddMoreFavoriteCar = btnAddMoreFavoriteCar;
    this.ivEditFavorite = ivEditFavorite;
    this.llEmptyHolder = llEmptyHolder;
    this.llRoot = llRoot;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvEditDone = tvEditDone;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
