/*
 * Has the same card-and-image shape as the card image binding but is a separate type; the caller
 * builds it by passing a card root and image view it has already found.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CardImageItemBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ShapeableImageView imageView;

  public CardImageItemBinding(MaterialCardView rootView,
      ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
