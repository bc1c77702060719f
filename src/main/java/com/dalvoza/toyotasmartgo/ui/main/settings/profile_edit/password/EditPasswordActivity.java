/*
 * Hosts the change-password flow in one fragment container. It starts with EditPasswordFragment,
 * then moves on when EditPasswordView callbacks arrive. showUpdate replaces the step and passes on
 * the old password; showSuccess opens EditSuccessActivity and closes this activity. The layout is
 * bound by hand, failing fast if a required view is missing.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import base.BaseViewModel;
import base.FragmentReplacer;
import base.NavigationClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalvoza.toyotasmartgo.R;
import com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.EditSuccessActivity;

import databinding.ActivityEditPasswordBinding;
import databinding.IncludeAppBarBinding;

import editpassword.BaseEditPasswordActivity;
import editpassword.EditPasswordFragment;
import editpassword.EditPasswordUpdateFragment;
import editpassword.EditPasswordView;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Hosts the steps for changing the password.
 */
public final class EditPasswordActivity
        extends BaseEditPasswordActivity
        implements EditPasswordView {

    public static final int NO_VALUE = 0;

    /**
     * Sets up the toolbar and shows the first step.
     *
     * @param savedInstanceState The saved bundle from onCreate
     */
    @Override
    public void setup(Bundle savedInstanceState) {
        // The binding is created by createBinding and held by the base class; if it is absent,
        // setup returns before any toolbar or fragment work.
        ActivityEditPasswordBinding binding = (ActivityEditPasswordBinding) this.binding;
        if (binding == null) {
            return;
        }

        MaterialToolbar toolbar = (MaterialToolbar) binding.appBar.tbDefault;
        FragmentReplacer.setupToolbar(this, toolbar,
                getString(R.string.settings_edit_password_subject_title),
                null, 4, null);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        // The fragment is built on every call but added only on a fresh start, because after
        // recreation the fragment manager restores the existing one.
        Fragment fragment = new EditPasswordFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        if (savedInstanceState == null) {
            commitTransaction(FragmentReplacer.addFragment(this,
                    R.id.fcv_edit_password, fragment, null, 4, null));
        }
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_password, null, false);
        // Starts as the app bar ID and switches to the container ID only when the app bar exists,
        // so the message names the first missing view.
        int missingId = R.id.app_bar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBarView != null) {
            IncludeAppBarBinding appBar = IncludeAppBarBinding.bind(appBarView);
            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fcv_edit_password);
            if (container != null) {
                return new ActivityEditPasswordBinding((LinearLayout) view, appBar, container);
            }
            missingId = R.id.fcv_edit_password;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Throws with the missing view's resource name instead of returning a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the password update step.
     *
     * @param oldPassword The old password, passed on to the update step
     */
    @Override
    public void showUpdate(String oldPassword) {
        Fragment fragment = new EditPasswordUpdateFragment();
        Bundle arguments = new Bundle();
        // Passed under "old password", the same key EditPasswordUpdateViewModel reads from its
        // SavedStateHandle.
        arguments.putString("old password", oldPassword);
        fragment.setArguments(arguments);
        // Replace removes the verify step from the container, so only the update step is shown.
        commitTransaction(FragmentReplacer.replaceFragment(this,
                R.id.fcv_edit_password, fragment, null, false, 12, null));
    }

    /**
     * Opens the success screen and closes this one.
     */
    @Override
    public void showSuccess() {
        String title = getString(R.string.settings_edit_password_success_title);
        String content = getString(R.string.settings_edit_password_success_content);
        startActivity(new Intent(this, EditSuccessActivity.class).putExtra("title", title).putExtra("content", content));
        // Finishing drops this flow, so going back from the success screen does not return to a
        // password step.
        finish();
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }
}
