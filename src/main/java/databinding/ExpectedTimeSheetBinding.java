/*
 * Holds a sheet of three date and three time selection views as final fields, set by the public
 * constructor from views the caller has found, under a ScrollView root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/** The views of one layout that its caller looks up itself and hands to this constructor. */
public final class ExpectedTimeSheetBinding implements ViewBinding {
  public final ScrollView root;
  public final TextSelectionView date1;
  public final TextSelectionView date2;
  public final TextSelectionView date3;
  public final TextSelectionView time1;
  public final TextSelectionView time2;
  public final TextSelectionView time3;

  /**
   * All six selection views share one type and the dates come before the times, so a misordered
   * call compiles yet mixes up the fields.
   */
  public ExpectedTimeSheetBinding(ScrollView root,
      TextSelectionView date1,
      TextSelectionView date2,
      TextSelectionView date3,
      TextSelectionView time1,
      TextSelectionView time2,
      TextSelectionView time3) {
    this.root = root;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
