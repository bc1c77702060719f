/*
 * Holds typed references to the settings layout's views. inflate creates the view tree, and the
 * private constructor looks up each child by id once and keeps it in a public final field, so
 * callers reach views without further lookups. A missing id stops construction with a
 * NullPointerException, so a binding either has every field set or is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarLayoutBinding;

import com.dalvoza.toyotasmartgo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/** The settings tab (R.layout.fragment_settings): its rows, the screenshot switch and the two buttons. */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final MaterialTextView accountRow;

    @NonNull
    public final MaterialTextView notificationRow;

    @NonNull
    public final MaterialTextView paymentRow;

    @NonNull
    public final MaterialTextView favoriteCarRow;

    @NonNull
    public final MaterialTextView appointmentRow;

    @NonNull
    public final MaterialTextView customerServiceRow;

    @NonNull
    public final MaterialTextView appIntroRow;

    @NonNull
    public final MaterialTextView exchangeRow;

    @NonNull
    public final MaterialTextView htGroupsRow;

    @NonNull
    public final MaterialTextView qaRow;

    @NonNull
    public final MaterialTextView memberBenefitsRow;

    @NonNull
    public final MaterialTextView appTermsRow;

    @NonNull
    public final MaterialTextView appPrivacyRow;

    @NonNull
    public final SwitchMaterial screenshotSwitch;

    @NonNull
    public final MaterialButton logoutOrLoginButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Looks views up in field order, from toolbarLayout to secondaryButton. The first id not found
     * throws from find, and later ids are never searched. Because the constructor is private,
     * inflate is the only way this class produces an instance.
     */
    private FragmentSettingsBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        // The toolbar is an included layout, so the found view is wrapped in its own
        // ToolbarLayoutBinding rather than stored as a view.
        this.toolbarLayout = ToolbarLayoutBinding.bind(find(rootView, R.id.toolbar_layout));
        this.llRoot = find(rootView, R.id.ll_root);
        this.accountRow = find(rootView, R.id.account_row);
        this.notificationRow = find(rootView, R.id.notification_row);
        this.paymentRow = find(rootView, R.id.payment_row);
        this.favoriteCarRow = find(rootView, R.id.favorite_car_row);
        this.appointmentRow = find(rootView, R.id.appointment_row);
        this.customerServiceRow = find(rootView, R.id.customer_service_row);
        this.appIntroRow = find(rootView, R.id.app_intro_row);
        this.exchangeRow = find(rootView, R.id.exchange_row);
        this.htGroupsRow = find(rootView, R.id.ht_groups_row);
        this.qaRow = find(rootView, R.id.qa_row);
        this.memberBenefitsRow = find(rootView, R.id.member_benefits_row);
        this.appTermsRow = find(rootView, R.id.app_terms_row);
        this.appPrivacyRow = find(rootView, R.id.app_privacy_row);
        this.screenshotSwitch = find(rootView, R.id.screenshot_switch);
        this.logoutOrLoginButton = find(rootView, R.id.logout_or_login_button);
        this.secondaryButton = find(rootView, R.id.secondary_button);
    }

    /**
     * Generic lookup whose type T comes from the field being assigned. A view of another class is
     * not caught here; it fails with ClassCastException at that assignment in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name, so the message says
            // which view is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; attaching is done on the next line.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
        return new FragmentSettingsBinding((NestedScrollView) root);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
