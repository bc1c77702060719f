/*
 * Pairs a MaterialCardView root with the ShapeableImageView it holds; nothing here inflates or
 * looks views up, so whoever calls the constructor must supply both.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ShapeableImageView imageView;

  public CardImageBinding(MaterialCardView rootView,
      ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
