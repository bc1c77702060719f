/*
 * Shows the sign-up success screen: a confirm button and a three-column grid of group apps. The
 * view model is created through ViewModelLazy from this activity's store and default factory. Its
 * groupApps LiveData feeds a StateObserver once setupViews runs. inflateBinding builds the binding
 * with both views present. setupViews reads the binding field and does nothing while it is null.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GroupAppAdapter;

import base.BaseViewModel;
import base.NavigationClickListener;

import com.google.android.material.button.MaterialButton;
import com.dalvoza.toyotasmartgo.R;

import databinding.ActivitySignUpSuccessBinding;

import ge.d_2;

import hilt.Hilt_SignUpSuccessActivity;

import l5.f_2;

import livedata.StateObserver;

import se.t_2;

import util.GridSpacingItemDecoration;

public final class SignUpSuccessActivity extends Hilt_SignUpSuccessActivity {
  public static final int DEFAULT_VALUE = 0;

  /**
   * ViewModelLazy creates the view model on the first getValue and returns the same instance
   * afterwards. The two providers are only asked for the store and factory at that point.
   */
  public final d_2 viewModelLazy = new ViewModelLazy(
      t_2.a(SignUpSuccessViewModel.class),
      new ViewModelStoreProvider(this),
      new ViewModelFactoryProvider(this)
  );

  public final d_2 adapterLazy = f_2.g(AdapterFactory.INSTANCE);

  public final SignUpSuccessViewModel getSignUpViewModel() {
    return (SignUpSuccessViewModel)this.viewModelLazy.getValue();
  }

  @Override
  public void setupViews(Bundle bundle) {
    ActivitySignUpSuccessBinding binding = (ActivitySignUpSuccessBinding) this.binding;

    // Without a binding there are no views to wire, so the method returns and sets nothing up.
    if (binding == null) {
      return;
    }
    binding.btnConfirm.setOnClickListener(new NavigationClickListener(this));
    RecyclerView rv = binding.rv;
    rv.setAdapter((GroupAppAdapter) this.adapterLazy.getValue());
    rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
    // getDimension gives pixels for the current screen density, and the int cast drops the
    // fraction, so 42.7 px becomes 42.
    int itemDecorationSpaceHorizontal = (int) rv.getResources().getDimension(R.dimen.dp_16);
    int itemDecorationSpaceVertical = (int) rv.getResources().getDimension(R.dimen.dp_30);
    rv.g(new GridSpacingItemDecoration(0, 0, 0, 0, itemDecorationSpaceVertical, itemDecorationSpaceHorizontal, 3, 15));


    LiveData groupApps = getSignUpViewModel().groupApps;
    // Because the activity is the owner, updates arrive only while it is started, and the observer
    // is removed when it is destroyed.
    groupApps.observe(this, new StateObserver(this));
  }

  @Override
  public BaseViewModel getViewModel() {
    return (BaseViewModel)this.getSignUpViewModel();
  }

  @Override
  public e1.a_2 inflateBinding() {
    // Inflated without a parent and not attached. The binding's root is the view returned from
    // here.
    View view = this.getLayoutInflater().inflate(R.layout.activity_sign_up_success, null, false);
    // viewId always holds the id being checked, so the exception names the first missing view. For
    // example, if btn_confirm is found but rv is not, the message names rv.
    int viewId = R.id.btn_confirm;
    MaterialButton btnConfirm = (MaterialButton) e1.b_2.a(view, R.id.btn_confirm);
    if (btnConfirm != null) {
      viewId = R.id.rv;
      RecyclerView rv = (RecyclerView) e1.b_2.a(view, R.id.rv);
      if (rv != null) {
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout)view;
        return new ActivitySignUpSuccessBinding(root, btnConfirm, rv);
      }
    }

    Resources resources = view.getResources();
    String resourceName = resources.getResourceName(viewId);
    String message = "Missing required view with ID: ";
    String fullMessage = message.concat(resourceName);
    throw new NullPointerException(fullMessage);
  }
}
