/*
 * Builds the settings screen, where each row either opens another activity or web page, usually
 * after logging an analytics event, or starts a sign-in, profile or sign-out flow. Clicks call
 * into SettingsViewModel; results come back as LiveData that initView observes, either updating
 * the binding through helper observers or launching a browser intent. The sign-in LiveData is
 * shared state: observers render it, and the account and login handlers read its current value
 * synchronously to pick a branch. initView wires everything once per view, and onStart asks the
 * view model to re-check sign-in each time the fragment starts.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_services.MemberServicesActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.membership_terms.MembershipTermsListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListActivity
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsBinding

/**
 * Hilt injects dependencies into this fragment, and the binding type parameter ties it to the
 * settings layout.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding>() {

    /**
     * The factory attaches an empty argument bundle, so callers pass nothing and arguments is
     * non-null.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment().apply {
                arguments = Bundle().apply {}
            }
        }
    }

    /**
     * Scoped to this fragment, so settings state is dropped with it; getViewModel exposes it to
     * the base class.
     */
    private val viewModel: SettingsViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Shared with the host activity, so the unread notification count comes from the activity and
     * outlives this fragment.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    override fun bindFragmentListener(context: Context) {}

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If binding is null nothing is wired, neither listeners nor observers.
        binding?.apply {
            toolbarLayout.toolbar.title = getString(R.string.navi_tab_settings)
            appIntroRow.setOnClickListener { onAppIntroClick(it) }
            appTermsRow.setOnClickListener { onAppTermsClick(it) }
            memberBenefitsRow.setOnClickListener { onMemberBenefitsClick(it) }
            notificationRow.setOnClickListener { onNotificationClick(it) }
            appPrivacyRow.setOnClickListener { onAppPrivacyClick(it) }
            qaRow.setOnClickListener { onQaClick(it) }
            paymentRow.setOnClickListener { onPaymentClick(it) }
            exchangeRow.setOnClickListener { onExchangeClick(it) }
            htGroupsRow.setOnClickListener { onHtGroupsClick(it) }
            appointmentRow.setOnClickListener { onAppointmentClick(it) }
            accountRow.setOnClickListener { onAccountClick(it) }
            screenshotSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onScreenshotToggle(buttonView, isChecked)
            }
            customerServiceRow.setOnClickListener { onCustomerServiceClick(it) }
            favoriteCarRow.setOnClickListener { onFavoriteCarClick(it) }
            logoutOrLoginButton.setOnClickListener {
                onLogoutOrLoginClick(it)
            }
            secondaryButton.setOnClickListener { onOpenUrlClick(it) }

            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
            // not duplicated when the view is recreated.
            activityViewModel.notificationUnreadCount.observe(
                viewLifecycleOwner,
                Observer(NotificationCountObserver(this))
            )
            // The observer also gets the fragment itself, so it can reach fragment-level members
            // such as isSignIn.
            viewModel.isSignIn().observe(
                viewLifecycleOwner,
                Observer(SignInStateObserver(this, this@SettingsFragment))
            )
            viewModel.registerProfile.observe(
                viewLifecycleOwner,
                Observer(RegisterProfileObserver(this))
            )
            // Receives the URL produced after the view model's redirectHotaiOauthUrl call (reached
            // from the account and login handlers) and opens it in whatever app handles
            // ACTION_VIEW.
            viewModel.redirectHotaiOathUrl.observe(viewLifecycleOwner) {
                // Null or empty values are ignored, so a cleared or failed URL opens nothing.
                if (!it.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it)
                    // The extra travels with the intent; the receiving app decides whether to read
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("enable_dom_storage", true)
                    startActivity(intent)
                }
            }
            // Same launch as above for the profile-modification URL, built with the two-argument
            // Intent constructor.
            viewModel.redirectHotaiModifyUrl.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("enable_dom_storage", true)
                    startActivity(intent)
                }
            }
            // Keeps the switch and window state in line with the stored screenshot setting when
            // the view is created.
            viewModel.isScreenshotEnabled().observe(
                viewLifecycleOwner, Observer(ScreenshotStateObserver(this, this@SettingsFragment))
            )
            // Applies the edge-to-edge handling to the root layout after all wiring is done.
            llRoot.adjustEdgeToEdge()
        }
    }

    /**
     * True only when the LiveData holds exactly true; a null value, meaning no check result yet,
     * reads as false.
     */
    fun isSignIn(): Boolean = viewModel.isSignIn().value == true

    /**
     * Re-checks sign-in on every start, including on return from any activity this fragment
     * launched, so the rows reflect the current account.
     */
    override fun onStart() {
        super.onStart()
        viewModel.checkSignIn()
    }

    /**
     * Most row handlers follow this pattern: log a Settings event, then start the destination; the
     * view argument is unused.
     */
    private fun onAppIntroClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreAppIntro
        )
        WebviewActivity.start(
            requireActivity(),
            getString(R.string.web_title_app_intro),
            getString(R.string.web_url_app_intro),
        )
    }

    /**
     * Terms and privacy use the same viewer activity, differing only in the TermsType passed.
     */
    private fun onAppTermsClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreAppTerms
        )
        TermsViewActivity.start(
            requireContext(),
            TermsType.SETTINGS_TERMS_OF_SERVICE
        )
    }

    private fun onAppPrivacyClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreAppPrivacy
        )
        TermsViewActivity.start(
            requireContext(),
            TermsType.SETTINGS_PRIVACY_PRIVACY
        )
    }

    private fun onQaClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreQA
        )
        WebviewActivity.start(
            requireActivity(),
            getString(R.string.web_title_qa),
            getString(R.string.web_url_qa),
        )
    }

    private fun onMemberBenefitsClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreMemberBenefits
        )
        MembershipTermsListActivity.start(requireActivity())
    }

    private fun onCustomerServiceClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreCustomerService
        )
        // Unlike the other web rows, this call passes an extra true argument to
        // WebviewActivity.start.
        WebviewActivity.start(
            requireActivity(),
            getString(R.string.web_title_customer_service),
            getString(R.string.web_url_customer_service),
            true
        )
    }

    /**
     * A null sign-in value falls into the else branch, so an unknown state is treated as signed
     * out and starts the login redirect.
     */
    private fun onAccountClick(view: View) {
        if (viewModel.isSignIn().value == true) {
            viewModel.sendEventLog(
                requireContext(),
                FaEvent.Settings.MorePersonInfo
            )
            viewModel.redirectHotaiModifyUrl()
        } else {
            viewModel.sendEventLog(
                requireContext(),
                FaEvent.Settings.MoreNotLoginYet
            )
            viewModel.redirectHotaiOauthUrl()
        }
    }

    private fun onPaymentClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MorePayment
        )
        OrderHistoryListActivity.start(requireActivity())
    }

    /**
     * Opens the gift-exchange URL directly with no analytics event, unlike the other rows.
     */
    private fun onOpenUrlClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(R.string.url_gift_exchange))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("enable_dom_storage", true)
        startActivity(intent)
    }

    private fun onExchangeClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreExchange
        )
        RedeemGiftListActivity.start(requireActivity())
    }

    private fun onHtGroupsClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreHTGroups
        )
        // Started with requireContext, while most other destinations receive requireActivity.
        MemberServicesActivity.start(requireContext())
    }

    private fun onNotificationClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreNotification
        )
        NotificationListActivity.start(requireActivity())
    }

    /**
     * Signed in shows a confirmation dialog; signed out starts the login redirect.
     */
    private fun onLogoutOrLoginClick(view: View) {
        if (viewModel.isSignIn().value == true) {
            viewModel.sendEventLog(
                requireContext(),
                FaEvent.Settings.MoreLogOut
            )
            // The dialog title is empty; signOut runs only from the dialog's confirm callback, so
            // dismissing it leaves the session as it is.
            showDialog(
                MaterialButtonAlertDialog.newInstance(
                    "",
                    MaterialButtonAlertType.SignOutAlert(getString(R.string.confirm))
                ) {
                    viewModel.signOut()
                }
            )
        } else if (viewModel.isSignIn().value == false) {
            viewModel.sendEventLog(
                requireContext(),
                FaEvent.Settings.MoreLogIn
            )
            viewModel.redirectHotaiOauthUrl()
        }
    }

    private fun onFavoriteCarClick(view: View) {
        // Records this class's simple name as the entry point before the favorites list opens, and
        // logs no analytics event.
        viewModel.setFavoriteCarEntrance(SettingsFragment::class.java.simpleName)
        CarFavoriteListActivity.start(requireActivity())
    }

    private fun onAppointmentClick(view: View) {
        viewModel.sendEventLog(
            requireContext(),
            FaEvent.Settings.MoreReservation
        )
        AppointmentHistoryListActivity.start(requireActivity())
    }

    // While screenshots are disabled the window is marked secure.
    private fun onScreenshotToggle(buttonView: CompoundButton, isChecked: Boolean) {
        // The setting is saved before the window flag changes, so the stored value and the secure
        // flag follow the same isChecked value.
        viewModel.setScreenshotConfig(isChecked)
        if (isChecked) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
