package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class TestDriveRouteItemBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ImageView imageView;
  public final TextView textView;

  public TestDriveRouteItemBinding(ConstraintLayout root, ImageView imageView, TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
