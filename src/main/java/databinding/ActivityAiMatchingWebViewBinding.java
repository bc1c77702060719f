/*
 * Holds the views of a layout whose LinearLayout root contains an included toolbar, reached
 * through IncludeToolbarBinding, and a web view. inflate creates the layout without a parent and
 * looks up both children by id. If one is missing, it throws with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * AI matching page: toolbar and the web view
 */
public final class ActivityAiMatchingWebViewBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final LinearLayout llRoot;
   public final IncludeToolbarBinding includeToolbar;
   public final WebView webView;

   public ActivityAiMatchingWebViewBinding(LinearLayout rootView, IncludeToolbarBinding includeToolbar, WebView webView) {
      this.rootView = rootView;
      // llRoot is not a separate view: it is the root again.
      this.llRoot = rootView;
      this.includeToolbar = includeToolbar;
      this.webView = webView;
   }

   public static ActivityAiMatchingWebViewBinding inflate(LayoutInflater inflater) {
      // Nothing is attached here, so the caller must add getRoot() itself.
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.activity_ai_matching_web_view, null, false);
      View includeToolbar = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.include_toolbar);
      WebView webView = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.web_view);
      if (includeToolbar == null || webView == null) {
         // include_toolbar is tested first, so when both views are absent the message names
         // include_toolbar.
         int id = includeToolbar == null ? com.dalvoza.toyotasmartgo.R.id.include_toolbar : com.dalvoza.toyotasmartgo.R.id.web_view;
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
      return new ActivityAiMatchingWebViewBinding((LinearLayout) root, IncludeToolbarBinding.bind(includeToolbar), webView);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
