package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dalvoza.toyotasmartgo.R;

/** The home tab: its header buttons, the unread mark and the feed list. */
public final class FragmentHomeBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout container;
  public final EpoxyRecyclerView epoxyRecycler;
  public final Button favoriteButton;
  public final ImageView ivUnreadNotification;
  public final Button notificationButton;

  public FragmentHomeBinding(ConstraintLayout root, EpoxyRecyclerView epoxyRecycler,
      Button favoriteButton, ImageView ivUnreadNotification, Button notificationButton) {
    this.root = root;
    this.container = root;
    this.epoxyRecycler = epoxyRecycler;
    this.favoriteButton = favoriteButton;
    this.ivUnreadNotification = ivUnreadNotification;
    this.notificationButton = notificationButton;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int[] ids = {R.id.epoxyRecycler, R.id.favoriteButton, R.id.ivUnreadNotification, R.id.notificationButton};
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new FragmentHomeBinding((ConstraintLayout) root, root.findViewById(R.id.epoxyRecycler),
        root.findViewById(R.id.favoriteButton), root.findViewById(R.id.ivUnreadNotification),
        root.findViewById(R.id.notificationButton));
  }
}
