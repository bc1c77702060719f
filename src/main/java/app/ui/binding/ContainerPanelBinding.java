/*
 * Inflates a LinearLayout screen that embeds an included app bar and a content container, checks
 * that both exist, and returns them with the root as one object. The app-bar view is turned into
 * its own nested binding before the container is looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

public final class ContainerPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IncludeAppBarBinding includedPanel;

  public final LinearLayout contentLayout;

  public ContainerPanelBinding(LinearLayout rootView,
      IncludeAppBarBinding includedPanel, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.includedPanel = includedPanel;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ContainerPanelBinding inflate(LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied at inflation and nothing is
    // attached.
    View rootView = inflater.inflate(R.layout.container_panel, null, false);
    int id;
    // Any lookup that returns null breaks out with id still naming that view, so the code after
    // the block reports exactly the first missing child.
    missingId: {
      id = R.id.app_bar;
      View panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }
      IncludeAppBarBinding includedPanel = IncludeAppBarBinding.bind(panelView);
      id = R.id.container;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      return new ContainerPanelBinding((LinearLayout) rootView, includedPanel, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
