/*
 * Inflates a layout whose only bound view is its ConstraintLayout root and wraps it; no child
 * views are looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalvoza.toyotasmartgo.R;

public final class ConstraintOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ConstraintOnlyBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ConstraintOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and the view is
    // added by hand afterwards only when attachToParent is set, so both cases share one path.
    View rootView = inflater.inflate(R.layout.constraint_only, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return new ConstraintOnlyBinding((ConstraintLayout) rootView);
  }
}
