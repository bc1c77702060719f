/*
 * Holds the views of a layout whose LinearLayout root contains an included toolbar and a web view.
 * inflate builds the layout with no parent, finds both children by id and wraps the toolbar with
 * IncludeToolbarBinding.bind. If either child is absent, it fails with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * AI location check page: toolbar and the web view
 */
public final class ActivityAiLocationCheckWebViewBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final LinearLayout llRoot;
   public final IncludeToolbarBinding toolbar;
   public final WebView webView;

   public ActivityAiLocationCheckWebViewBinding(LinearLayout rootView, IncludeToolbarBinding toolbar, WebView webView) {
      this.rootView = rootView;
      this.llRoot = rootView;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   public static ActivityAiLocationCheckWebViewBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(com.dalvoza.toyotasmartgo.R.layout.activity_ai_location_check_web_view, null, false);
      View toolbar = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.toolbar_bar);
      WebView webView = ViewBindings.findChildViewById(root, com.dalvoza.toyotasmartgo.R.id.web_view);
      if (toolbar == null || webView == null) {
         // The toolbar is checked first, so when both views are missing the message names
         // toolbar_bar.
         int id = toolbar == null ? com.dalvoza.toyotasmartgo.R.id.toolbar_bar : com.dalvoza.toyotasmartgo.R.id.web_view;
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAiLocationCheckWebViewBinding((LinearLayout) root, IncludeToolbarBinding.bind(toolbar), webView);
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
