/*
 * Keeps the PDF reader screen's views as final fields, set once by the public constructor from
 * views the caller supplies. It does no lookup or null check, and getRoot returns rootView, which
 * the constructor takes separately from llRoot.
 */
package databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SearchToolbarBinding;

import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;

/**
 * The PDF reader's views; CarFavoritePDFReaderActivity.initViewBinding looks them up.
 */
public final class ActivityCarFavoritePdfReaderBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final SearchToolbarBinding appBar;
  public final BottomButtonView bottomButton;
  public final LinearLayout llRoot;
  public final WebView webView;

  public ActivityCarFavoritePdfReaderBinding(LinearLayout rootView, SearchToolbarBinding appBar,
      BottomButtonView bottomButton, LinearLayout llRoot, WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomButton = bottomButton;
    this.llRoot = llRoot;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
