/*
 * Holds a LinearLayoutCompat root, the nested binding of an included app bar and a WebView, all
 * taken as given by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class WebViewPanelBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final IncludeAppBarBinding includedPanel;

  public final WebView webView;

  public WebViewPanelBinding(LinearLayoutCompat rootView,
      IncludeAppBarBinding includedPanel, WebView webView) {
    this.rootView = rootView;
    this.includedPanel = includedPanel;
    this.webView = webView;
  }

  /**
   * Returns the LinearLayoutCompat root for code that holds only the ViewBinding.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
