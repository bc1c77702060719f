/*
 * Hosts the sign-in flow. It builds its view binding by hand, puts a SignInFragment into the
 * fcv_sign_in container when views are initialised, and on request adds a SignUpFragment to the
 * same container. Callers get intents from the two factory methods and receive RESULT_OK when
 * finishWithResultOk closes the screen.
 */
package com.dalvoza.toyotasmartgo.ui.main.membership.sign_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.dalvoza.toyotasmartgo.R;

import binding.SignInActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import signin.BaseActivity;
import signin.SignInFragment;
import signin.SignInView;
import signin.SignUpFragment;

import base.BaseViewModel;
import base.FragmentReplacer;
import base.NavigationClickListener;

public final class SignInActivity extends BaseActivity implements
        SignInView {
    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    public static final int DEFAULT_VALUE = 0;

    public static final Intent createIntentWithFlags(Context context) {
        // Throws at once on a null context; createIntent below does not make this check.
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, SignInActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT makes the result of this activity go to the activity that
        // started the caller, so the caller need not relay it.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        return intent;
    }

    public static final Intent createIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Fragment signInFragment = new SignInFragment();
        signInFragment.K0(new Bundle());
        // The fragment goes to FragmentReplacer.replace with the fcv_sign_in container id, which
        // must exist in the layout inflated by createViewBinding.
        replaceFragment(FragmentReplacer.replace(this, R.id.fcv_sign_in, signInFragment, null));
        SignInActivityBinding who = (SignInActivityBinding) this.binding;
        // The toolbar navigation listener is attached only when a binding exists.
        if (who != null) {
            who.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
    }

    @Override
    public ViewBinding createViewBinding() {
        // Inflated without a parent. Each required child is then looked up in turn, and id always
        // holds the one being sought, so a failure names the first missing view; for example, a
        // layout without ctl throws "Missing required view with ID: " followed by the ctl resource
        // name.
        View view = getLayoutInflater().inflate(R.layout.activity_sign_in, null, false);
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBarLayout != null) {
            id = R.id.ctl;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.ctl);
            if (collapsingToolbarLayout != null) {
                id = R.id.fcv_sign_in;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view,
                        R.id.fcv_sign_in);
                if (fragmentContainerView != null) {
                    id = R.id.nest_sv;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nest_sv);
                    if (nestedScrollView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (materialToolbar != null) {
                            // Reached only when all five children are found; the root view is cast
                            // to ConstraintLayout.
                            return new SignInActivityBinding((ConstraintLayout) view, appBarLayout, collapsingToolbarLayout, fragmentContainerView, nestedScrollView, materialToolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void finishWithResultOk() {
        // The result must be set before finish so that it is delivered to the starting activity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSignUpFragment() {
        Fragment signUpFragment = new SignUpFragment();
        signUpFragment.K0(new Bundle());
        // Unlike initViews, this goes through FragmentReplacer.add into the same container.
        replaceFragment(FragmentReplacer.add(this, R.id.fcv_sign_in, signUpFragment, null, false));
    }
}
