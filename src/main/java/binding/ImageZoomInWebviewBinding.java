package binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The zoomable image page: close button, toolbar and web view.
 */
public final class ImageZoomInWebviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView closeButton;

  public final MaterialToolbar toolbar;

  /** The same toolbar, under the name the screens read. */
  @NonNull
  public final MaterialToolbar tbDefault;

  public final WebView webView;

  public ImageZoomInWebviewBinding(LinearLayout rootView, ImageView closeButton, MaterialToolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.tbDefault = toolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
