/*
 * Hosts the change-account flow in one fragment container. It starts with EditAccountFragment,
 * then moves on as the fragments call showVerifyPassword, showVerifySms and showSuccess through
 * AccountEditView. Each later step replaces the container's content rather than adding to it. The
 * last step opens EditSuccessActivity with a title and content and closes this activity.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.profile_edit.account;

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

import databinding.ActivityEditAccountBinding;
import databinding.IncludeAppBarBinding;

import editaccount.AccountEditView;
import editaccount.BaseEditAccountActivity;
import editaccount.EditAccountFragment;
import editaccount.VerifyPasswordFragment;
import editaccount.VerifySmsFragment;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Hosts the steps for changing the account.
 */
public final class EditAccountActivity
        extends BaseEditAccountActivity
        implements AccountEditView {

    public static final int NO_VALUE = 0;

    /**
     * Sets up the toolbar and shows the first step.
     *
     * @param savedInstanceState The saved bundle from onCreate
     */
    @Override
    public void setup(Bundle savedInstanceState) {
        // The binding is created by createBinding and held by the base class; if it is absent,
        // setup does nothing.
        ActivityEditAccountBinding binding = (ActivityEditAccountBinding) this.binding;
        if (binding == null) {
            return;
        }

        MaterialToolbar toolbar = (MaterialToolbar) binding.appBar.tbDefault;
        FragmentReplacer.setupToolbar(this, toolbar,
                getString(R.string.settings_edit_account_subject_title),
                null, 4, null);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // The fragment is built on every call but added only on a fresh start. After recreation
        // the fragment manager restores the existing one, and adding it again would put a second
        // copy in the container.
        Fragment fragment = new EditAccountFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        if (savedInstanceState == null) {
            commitTransaction(FragmentReplacer.addFragment(this,
                    R.id.fcv_edit_account, fragment, null, 4, null));
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; the root LinearLayout becomes the activity's content through
        // the returned binding.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_account, null, false);
        // Tracks which required view is missing for the error message. It starts as the app bar
        // and switches to the container only when the app bar was found.
        int missingId = R.id.app_bar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.app_bar);
        if (appBarView != null) {
            IncludeAppBarBinding appBar = IncludeAppBarBinding.bind(appBarView);
            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fcv_edit_account);
            if (container != null) {
                return new ActivityEditAccountBinding((LinearLayout) view, appBar, container);
            }
            missingId = R.id.fcv_edit_account;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails at once with the missing view's resource name instead of returning a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the password verification step.
     */
    @Override
    public void showVerifyPassword() {
        Fragment fragment = new VerifyPasswordFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        // Replace swaps out the current step in the container, so only one step's fragment is
        // shown at a time.
        commitTransaction(FragmentReplacer.replaceFragment(this,
                R.id.fcv_edit_account, fragment, null, false, 12, null));
    }

    /**
     * Shows the SMS verification step.
     *
     * @param account The new account to verify
     */
    @Override
    public void showVerifySms(String account) {
        Fragment fragment = new VerifySmsFragment();
        Bundle arguments = new Bundle();
        // Passed under "account", the same key VerifySmsViewModel reads from its SavedStateHandle.
        arguments.putString("account", account);
        fragment.setArguments(arguments);
        commitTransaction(FragmentReplacer.replaceFragment(this,
                R.id.fcv_edit_account, fragment, null, false, 12, null));
    }

    /**
     * Opens the success screen and closes this one.
     */
    @Override
    public void showSuccess() {
        String title = getString(R.string.settings_edit_account_success_title);
        String content = getString(R.string.settings_edit_account_success_content);
        // The success text is passed as the extras "title" and "content".
        startActivity(new Intent(this, EditSuccessActivity.class).putExtra("title", title).putExtra("content", content));
        // Finishing removes this flow from the back stack, so going back from the success screen
        // does not reopen a verification step.
        finish();
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }
}
