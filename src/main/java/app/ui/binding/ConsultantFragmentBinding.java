package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class ConsultantFragmentBinding implements ViewBinding {
  public final LinearLayout root;
  public final ToolbarLayoutBinding includedToolbar;
  public final LinearLayout llRoot;
  public final WebView webView;

  public ConsultantFragmentBinding(LinearLayout root,
      ToolbarLayoutBinding includedToolbar,
      LinearLayout llRoot,
      WebView webView) {
    this.root = root;
    this.includedToolbar = includedToolbar;
    this.llRoot = llRoot;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
