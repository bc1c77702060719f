/*
 * Binds the in-app browser layout to typed fields. inflate builds the view tree, looks up the two
 * required children by id, and wraps the app bar view in its own binding. The single root
 * LinearLayout fills both rootView and llRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SearchToolbarBinding;
import com.dalvoza.toyotasmartgo.R;

/**
 * The in-app browser: its app bar (defaultToolbar) and web view; the root is also held as llRoot.
 */
public final class WebviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llRoot;

  public final SearchToolbarBinding defaultToolbar;

  public final WebView webView;

  public WebviewBinding(LinearLayout rootView, LinearLayout llRoot, SearchToolbarBinding defaultToolbar, WebView webView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.defaultToolbar = defaultToolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WebviewBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.layout_webview_activity, null, false);
    // id is reassigned before each lookup so that a failure names the view that was absent: no
    // toolbar reports default_toolbar, and no web view reports webView.
    int id = R.id.default_toolbar;
    View appBar = ViewBindings.findChildViewById(root, id);
    if (appBar != null) {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(root, id);
      if (webView != null) {
        return new WebviewBinding((LinearLayout) root, (LinearLayout) root, SearchToolbarBinding.bindAppBar(appBar), webView);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
