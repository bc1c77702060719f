/*
 * Holds four TextSelectionView fields and a BottomButtonView under a LinearLayout root, all
 * supplied through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView;
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView;

/**
 * Step 2 of the pre-order: city, area, site and salesperson pickers with the confirm bar.
 */
public final class PlaceInformationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BottomButtonView bottomActionBar;

  public final TextSelectionView modelSelection2;

  public final TextSelectionView locationSelection;

  public final TextSelectionView modelSelection3;

  public final TextSelectionView modelSelection;

  /**
   * The constructor takes the four selection views in the order modelSelection2,
   * locationSelection, modelSelection3, modelSelection. Because all four share one type, arguments
   * given in another order still compile but land in the wrong fields.
   */
  public PlaceInformationBinding(LinearLayout rootView, BottomButtonView bottomActionBar, TextSelectionView modelSelection2, TextSelectionView locationSelection, TextSelectionView modelSelection3, TextSelectionView modelSelection) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.modelSelection2 = modelSelection2;
    this.locationSelection = locationSelection;
    this.modelSelection3 = modelSelection3;
    this.modelSelection = modelSelection;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
