/*
 * Inflates a list screen whose LinearLayout root holds an included app bar and a RecyclerView; the
 * app bar becomes a nested search-toolbar binding, and the list is checked before the whole is
 * returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

public final class ListPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SearchToolbarBinding includedHeader;

  public final RecyclerView recyclerView;

  public ListPanelBinding(LinearLayout rootView,
      SearchToolbarBinding includedHeader, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ListPanelBinding inflate(LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and nothing is attached here.
    View rootView = inflater.inflate(R.layout.list_panel, null, false);
    int id;
    missingId: {
      id = R.id.app_bar;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is wrapped through bindAppBar as soon as its view is found, before the
      // RecyclerView is checked.
      SearchToolbarBinding includedHeader = SearchToolbarBinding.bindAppBar(headerView);
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ListPanelBinding((LinearLayout) rootView, includedHeader, recyclerView);
    }
    // id still holds app_bar or recycler_view, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
