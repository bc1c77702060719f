/*
 * Lets the user say whether the car order uses a loan and, if so, pick between a special and a
 * custom loan plan shown as ViewPager2 pages with tabs. Changes to the activity-scoped order data
 * feed the fragment's view model, which builds `carLoans`; `loanDataReady` then wires the tabs and
 * submits pages. Throughout, index 0 of `carLoans` is the special loan and index 1 the custom
 * loan. `hasLoan` drives the checkboxes and the plan section's visibility, and the primary button
 * turns the selected plan into a `LoanInformation` for the host listener.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.SimpleDialogFragment
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.CarLoanVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentListener
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.LoanInformation
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOrderCarInstallmentBinding

/**
 * Hilt-injected fragment whose binding is built by hand in `initViewBinding`. Its tab listeners,
 * observers and button handlers are set up in `initView`.
 */
@AndroidEntryPoint
class OrderCarInstallmentFragment : Hilt_OrderCarInstallmentFragment<FragmentOrderCarInstallmentBinding>() {
    /**
     * Shared with the hosting activity, so the order data and engine name come from the same
     * instance the other steps use.
     */
    private val activityViewModel by activityViewModels<OrderCarAppointmentViewModel>()
    private val viewModel by viewModels<OrderCarInstallmentViewModel>()
    /**
     * Set in `bindFragmentListener`; stays null when neither the parent fragment nor the host
     * implements the interface, and every call on it is then skipped.
     */
    private var listener: OrderCarAppointmentListener? = null

    /**
     * The adapter reports each edit as (old loan, isClear): a clear goes through a confirmation
     * dialog, and any other edit asks the view model to recalculate that loan.
     */
    private val loanAdapter =
        OrderCarLoanAdapter(this) { old, isClear ->
            if (isClear) {
                // The update only runs if the user confirms the dialog; a null `old` is passed on
                // as null.
                SimpleDialogFragment.newInstance(
                    getString(R.string.order_car_installment_clear_message),
                ) {
                    // Keep the first three fields of the loan and reset the fourth one
                    viewModel.updateCustomCarLoan(
                        old?.let { it.copy(it.component1(), it.component2(), it.component3(), null) },
                    )
                }.show(childFragmentManager, null)
            } else {
                // Recalculation result comes back through
                // `OrderCarInstallmentViewEvent.CustomLoanUpdated`, handled in `handleViewEvent`.
                viewModel.calculateCustomCarLoan(old)
            }
        }

    companion object {
        fun newInstance() = OrderCarInstallmentFragment()
    }

    /**
     * The parent fragment takes priority over the host context.
     */
    override fun bindFragmentListener(context: Context) {
        listener =
            parentFragment as? OrderCarAppointmentListener
                ?: context as? OrderCarAppointmentListener
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentOrderCarInstallmentBinding {
        // Inflated without attaching; the caller decides where the root goes.
        val view = inflater.inflate(R.layout.fragment_order_car_installment, container, false)
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.bottom_button_view
        val bottomButtonView = ViewBindings.findChildViewById<BottomButtonView>(view, missingId)
        if (bottomButtonView != null) {
            missingId = R.id.loan_checkbox
            val loanCheckbox = ViewBindings.findChildViewById<CheckBox>(view, missingId)
            if (loanCheckbox != null) {
                missingId = R.id.no_loan_checkbox
                val noLoanCheckbox = ViewBindings.findChildViewById<CheckBox>(view, missingId)
                if (noLoanCheckbox != null) {
                    // The root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as ConstraintLayout
                    missingId = R.id.loan_option_layout
                    // `loan_option_layout`, `loan_radio_group` and the two option text views are
                    // only checked for presence and are not kept in the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                        missingId = R.id.loan_radio_group
                        if (ViewBindings.findChildViewById<RadioGroup>(view, missingId) != null) {
                            missingId = R.id.tsb_loan
                            val tsbLoan = ViewBindings.findChildViewById<TabSelectedBoldView>(view, missingId)
                            if (tsbLoan != null) {
                                missingId = R.id.tv_loan
                                val tvLoan = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                if (tvLoan != null) {
                                    missingId = R.id.tv_loan_option_title
                                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                        missingId = R.id.tv_loan_option_hint
                                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                            missingId = R.id.vp_loan
                                            val vpLoan = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                                            if (vpLoan != null) {
                                                return FragmentOrderCarInstallmentBinding(
                                                    root,
                                                    bottomButtonView,
                                                    loanCheckbox,
                                                    noLoanCheckbox,
                                                    tsbLoan,
                                                    tvLoan,
                                                    vpLoan,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, so the message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is OrderCarInstallmentViewEvent.CustomLoanUpdated -> {
                // With a special loan both pages are shown and the custom one sits at position 1;
                // without it, the custom loan is the only page at position 0.
                if (viewModel.hasSpecialLoad) {
                    loanAdapter.submitList(viewModel.carLoans)
                    loanAdapter.notifyItemChanged(1)
                } else {
                    // Wraps `carLoans[1]` in a one-item list; if `carLoans` has fewer than two
                    // entries the list holds a single null.
                    val customLoans = arrayListOf(viewModel.carLoans.getOrNull(1))
                    loanAdapter.submitList(customLoans)
                    loanAdapter.notifyItemChanged(0)
                }
            }
            else -> {}
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            // ViewPager
            vpLoan.adapter = loanAdapter
            // With at most two pages, this keeps both pages built while either is visible.
            vpLoan.offscreenPageLimit = 1

            // Bottom Button
            bottomButtonView.btnPrimary?.setOnClickListener {
                // A null `hasLoan` counts as no loan, so the host receives null.
                val existLoan = viewModel.hasLoan.value == true
                if (existLoan.not()) {
                    listener?.onLoanConfirmed(null)
                    return@setOnClickListener
                }

                var selectLoan: CarLoanVo? = null
                // Tab choice maps to `carLoans` by index: SPECIAL reads index 0, CUSTOM index 1; a
                // null loan type leaves `selectLoan` null and every plan field below is sent as
                // null.
                when (viewModel.loanType) {
                    CarLoanVo.LoanType.SPECIAL -> selectLoan = viewModel.carLoans[0]
                    CarLoanVo.LoanType.CUSTOM -> selectLoan = viewModel.carLoans[1]
                    else -> {}
                }

                listener?.onLoanConfirmed(
                    LoanInformation(
                        existLoan = viewModel.hasLoan.value ?: false,
                        customLoan = viewModel.loanType?.displayName == getString(R.string.subscribe_loan_custom),
                        requestPeriod = selectLoan?.loanCount,
                        downPayment = selectLoan?.downPayment,
                        monthlyInstallment = selectLoan?.monthlyLoan,
                        loanAmount = selectLoan?.totalLoan,
                        loanRatio = selectLoan?.loanRatio,
                    ),
                )
            }
            bottomButtonView.btnSecondary?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Checkbox
            loanCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setHasLoan(isChecked)
            }
            // Kept opposite to `loanCheckbox` by the `hasLoan` observer: unchecking
            // `noLoanCheckbox` sets `hasLoan` true, and the observer then checks `loanCheckbox`.
            noLoanCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setHasLoan(!isChecked)
            }

            // Tab
            tsbLoan.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.run {
                            // Tabs carry only text, so the loan type is found by matching display
                            // names; no match yields null.
                            val loanType =
                                CarLoanVo.LoanType.values().firstOrNull {
                                    it.displayName == text.toString()
                                }
                            viewModel.setLoanType(loanType)
                            // Only this listener re-checks input validity; the listener added in
                            // `initLoanAdapter` sets the loan type without checking it.
                            viewModel.checkInputValid()
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                },
            )
        }

        // Each new order value rebuilds the loan list from the order details and engine name held
        // by the activity view model.
        activityViewModel.orderCarAppointmentVo.observe(viewLifecycleOwner) {
            viewModel.initSpecialCarLoans(it, activityViewModel.getOrderCarInformation(), activityViewModel.getEngineName())
        }

        // `initLoanAdapter` runs on every true emission, attaching a mediator and adding a tab
        // listener each time.
        viewModel.loanDataReady.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                initLoanAdapter()
                if (!viewModel.hasSpecialLoad) {
                    val customLoans = arrayListOf(viewModel.carLoans.getOrNull(1))
                    loanAdapter.submitList(customLoans)
                    // Set explicitly because the lone custom page has no second tab to select.
                    viewModel.setLoanType(CarLoanVo.LoanType.CUSTOM)
                } else {
                    loanAdapter.submitList(viewModel.carLoans)
                }
            }
        }

        // Visibility is applied before the null check, so a null value also hides the plan
        // section.
        viewModel.hasLoan.observe(viewLifecycleOwner) { showLoanPlan ->
            binding?.tvLoan?.visibility = if (showLoanPlan == true) View.VISIBLE else View.GONE
            binding?.tsbLoan?.visibility = if (showLoanPlan == true) View.VISIBLE else View.GONE
            binding?.vpLoan?.visibility = if (showLoanPlan == true) View.VISIBLE else View.GONE

            // Null means the user has not chosen yet, so both checkboxes are cleared instead of
            // one being checked.
            if (showLoanPlan == null) {
                binding?.run {
                    loanCheckbox.isChecked = false
                    noLoanCheckbox.isChecked = false
                }
                return@observe
            }

            binding?.run {
                // Setting the checkboxes here fires their listeners, but they only write back the
                // value just observed, e.g. true sets `loanCheckbox` on and `noLoanCheckbox` off,
                // which passes `!false` = true again.
                loanCheckbox.isChecked = showLoanPlan
                noLoanCheckbox.isChecked = !showLoanPlan
            }
        }

        viewModel
            .isInputInvalid
            .observe(
                viewLifecycleOwner,
            ) {
                // The primary button is enabled only while the value is true; null or false
                // disables it.
                binding?.bottomButtonView?.btnPrimary?.isEnabled = it == true
            }
    }

    private fun setTabVisibility(hasLoans: Boolean) {
        binding?.run {
            if (viewModel.hasSpecialLoad.not()) {
                tsbLoan.visibility = View.GONE
            } else {
                tsbLoan.visibility = if (hasLoans) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initLoanAdapter() {
        binding?.run {
            if (viewModel.hasSpecialLoad) {
                // Tab labels follow `carLoans` order: position 0 is special and position 1 is
                // custom.
                TabLayoutMediator(tsbLoan, vpLoan) { tab, position ->
                    tab.text =
                        when (position) {
                            0 -> {
                                getString(R.string.subscribe_loan_special)
                            }

                            1 -> {
                                getString(R.string.subscribe_loan_custom)
                            }

                            else -> {
                                // Throws if the adapter ever reports more than two pages.
                                throw IllegalStateException("Invalid position $position")
                            }
                        }
                }.attach()
            } else {
                // 沒有優惠專案時，Tab 應該還是要顯示，但只顯示一個分頁且無法選其他的
                TabLayoutMediator(tsbLoan, vpLoan) { tab, position ->
                    tab.text =
                        when (position) {
                            // Only one page exists here, so any position other than 0 throws.
                            0 -> {
                                getString(R.string.subscribe_loan_custom)
                            }
                            else -> {
                                throw IllegalStateException("Invalid position $position")
                            }
                        }
                }.attach()
            }

            tsbLoan.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.run {
                            // Reads `tab.text` the same way as the listener in `initView`.
                            val loanType = CarLoanVo.LoanType.values().firstOrNull { it.displayName == tab.text.toString() }
                            viewModel.setLoanType(loanType)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                },
            )
        }
    }

    override fun onResume() {
        // Only updates the skip button when hosted by `OrderCarAppointmentActivity`; other hosts
        // are ignored.
        super.onResume()
        (activity as? OrderCarAppointmentActivity)?.updateSkipButtonVisibility()
    }
}
