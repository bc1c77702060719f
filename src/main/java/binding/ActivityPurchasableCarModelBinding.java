/*
 * Inflates the online-order model list and wraps its views. These are the root ConstraintLayout,
 * an included toolbar bound as IncludeToolbarBinding, an empty-state view and the RecyclerView of
 * models. getRoot returns the root typed as ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvoza.toyotasmartgo.R;

import databinding.IncludeToolbarBinding;

/**
 * The online-order model list (activity_purchasable_car_model).
 */
public final class ActivityPurchasableCarModelBinding implements ViewBinding {
  public final ConstraintLayout clRoot;
  public final IncludeToolbarBinding appBar;
  public final View emptyView;
  public final RecyclerView recyclerView;

  public ActivityPurchasableCarModelBinding(ConstraintLayout clRoot, IncludeToolbarBinding appBar,
      View emptyView, RecyclerView recyclerView) {
    this.clRoot = clRoot;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return clRoot;
  }

  /**
   * view_empty and recycler_view are stored exactly as found, so a missing one leaves its field
   * null instead of throwing. The app bar is located with findViewById and then handed to
   * IncludeToolbarBinding.bind. The root must be a ConstraintLayout for the cast to succeed.
   */
  public static ActivityPurchasableCarModelBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_purchasable_car_model, null, false);
    return new ActivityPurchasableCarModelBinding((ConstraintLayout) view,
        IncludeToolbarBinding.bind(view.findViewById(R.id.app_bar)),
        ViewBindings.findChildViewById(view, R.id.view_empty),
        ViewBindings.findChildViewById(view, R.id.recycler_view));
  }
}
