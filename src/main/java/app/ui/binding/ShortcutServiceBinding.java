/*
 * Wraps an already inflated layout whose ConstraintLayout root holds one GridLayout. bind finds
 * the grid and the constructor keeps both references; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

/** The shortcut-service row: a grid that its model fills with one item per service. */
public final class ShortcutServiceBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final GridLayout glShortcutService;

  public ShortcutServiceBinding(ConstraintLayout root, GridLayout glShortcutService) {
    this.root = root;
    this.glShortcutService = glShortcutService;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Nothing is inflated here, so the caller must pass a view that is already inflated. If the grid
   * is absent, this throws a NullPointerException carrying the grid's full resource name. If
   * rootView is not a ConstraintLayout, the cast throws a ClassCastException.
   */
  public static ShortcutServiceBinding bind(View rootView) {
    GridLayout grid = ViewBindings.findChildViewById(rootView, R.id.glShortcutService);
    if (grid == null) {
      String missingId = rootView.getResources().getResourceName(R.id.glShortcutService);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ShortcutServiceBinding((ConstraintLayout) rootView, grid);
  }
}
