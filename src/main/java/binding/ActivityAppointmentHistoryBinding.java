/*
 * Inflates the appointment detail layout and binds its views in one step. inflate creates the
 * layout with no parent, and the private constructor looks up each child through find. The app bar
 * is wrapped as a nested SearchToolbarBinding through bindAppBar. Lookups run in field order, so
 * the first absent view stops construction with a NullPointerException naming its id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SearchToolbarBinding;
import com.dalvoza.toyotasmartgo.R;

/** The appointment detail: its app bar, the status and rows, the dealer, the user and the map holder. */
public final class ActivityAppointmentHistoryBinding implements ViewBinding {
  public final LinearLayout llRoot;
  public final SearchToolbarBinding toolbar;
  public final ImageView statusImage;
  public final TextView carName;
  public final LinearLayout infoContainer;
  public final LinearLayout llCancelText;
  public final TextView dealerName;
  public final TextView address;
  public final TextView phone;
  public final TextView userName;
  public final TextView userMobile;
  public final TextView userEmail;
  public final View clMapHolder;
  public final View mapLinkView;

  /**
   * The root is cast to LinearLayout before any lookup, so a layout with another root type fails
   * here before any child is searched.
   */
  private ActivityAppointmentHistoryBinding(View root) {
    llRoot = (LinearLayout) root;
    // find supplies the app bar view, and bindAppBar then binds that view's own children into the
    // nested binding.
    toolbar = SearchToolbarBinding.bindAppBar(find(root, R.id.app_bar));
    statusImage = find(root, R.id.status_image);
    carName = find(root, R.id.car_name);
    infoContainer = find(root, R.id.info_container);
    llCancelText = find(root, R.id.ll_cancel_text);
    dealerName = find(root, R.id.dealer_name);
    address = find(root, R.id.address);
    phone = find(root, R.id.phone);
    userName = find(root, R.id.user_name);
    userMobile = find(root, R.id.user_mobile);
    userEmail = find(root, R.id.user_email);
    clMapHolder = find(root, R.id.cl_map_holder);
    mapLinkView = find(root, R.id.map_link_view);
  }

  /** The child with this id, or a NullPointerException naming the missing id. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  public View getRoot() {
    return llRoot;
  }

  /**
   * No parent is given, so the caller must attach getRoot itself. Inflating without a parent also
   * means the root's own layout parameters are not resolved against a container.
   */
  public static ActivityAppointmentHistoryBinding inflate(LayoutInflater inflater) {
    return new ActivityAppointmentHistoryBinding(inflater.inflate(R.layout.activity_appointment_history, null, false));
  }
}
