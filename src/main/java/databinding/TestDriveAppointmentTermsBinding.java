package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class TestDriveAppointmentTermsBinding implements ViewBinding {
  public final LinearLayout root;
  public final LinearLayout llRoot;

  public TestDriveAppointmentTermsBinding(LinearLayout root,
      LinearLayout llRoot) {
    this.root = root;
    this.llRoot = llRoot;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
