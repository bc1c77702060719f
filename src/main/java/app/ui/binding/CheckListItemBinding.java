package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvoza.toyotasmartgo.R;

/**
 * One row of a check list: a check box that carries its own text.
 */
public final class CheckListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public CheckListItemBinding(LinearLayout rootView, CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CheckListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.check_list_item, parent, false);
    CheckBox checkBox = ViewBindings.findChildViewById(root, R.id.check_box);
    if (checkBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.check_box)));
    }
    return new CheckListItemBinding((LinearLayout) root, checkBox);
  }
}
