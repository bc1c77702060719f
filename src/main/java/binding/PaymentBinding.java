package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The payment page: its web view; the root is also held as llRoot.
 */
public final class PaymentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llRoot;

  public final WebView webView;

  public PaymentBinding(LinearLayout rootView, LinearLayout llRoot, WebView webView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
