package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentListener
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOrderCarInsuranceBinding

@AndroidEntryPoint
class OrderCarInsuranceFragment : BaseFragment<FragmentOrderCarInsuranceBinding>() {

    private var listener: OrderCarAppointmentListener? = null

    private val insuranceViewModel by viewModels<OrderCarInsuranceViewModel>()
    private val activityViewModel by activityViewModels<OrderCarAppointmentViewModel>()

    companion object {

        fun newInstance() = OrderCarInsuranceFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {

            bottomButtonView.btnPrimary?.setOnClickListener { onConfirmClick(it) }
            bottomButtonView.btnSecondary?.setOnClickListener { onBackClick(it) }

            insuranceSelectionView.autoCompleteTextView?.setOnClickListener {
                onInsuranceSelectClick(insuranceSelectionView, it)
            }

            val message = getString(R.string.strPrivacyAgreement)
            val spannable = SpannableString(message)
            spannable.setSpan(
                object : ClickableSpan() {
                    // Super isn't called, so the link colour isn't applied and only the underline
                    // marks the link.
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.isUnderlineText = true
                    }

                    override fun onClick(widget: View) {
                        val url = getString(R.string.webAppPrivacyUrl)
                        WebviewActivity.start(requireContext(), "", url)
                    }
                },
                20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            agreementTextView.text = spannable

        }

        insuranceViewModel.insurance.observe(viewLifecycleOwner) {
            // Confirm stays disabled until a non-empty insurance is chosen.
            binding?.bottomButtonView?.btnPrimary?.isEnabled = it.isNotEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? OrderCarAppointmentActivity)?.updateSkipButtonVisibility()
    }

    override fun getViewModel(): BaseViewModel = insuranceViewModel

    override fun bindFragmentListener(context: Context) {
        // A parent fragment takes precedence over the host context as listener.
        listener = parentFragment as? OrderCarAppointmentListener
            ?: context as? OrderCarAppointmentListener
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOrderCarInsuranceBinding {
        // Resource ids are the compiled values of the layout and its child views
        val view = inflater.inflate(2131493050, container, false)
        // missingId always holds the id being checked, so the exception below names the first
        // required view that is absent.
        var missingId = 2131296354
        val bottomButtonView = ViewBindings.findChildViewById<BottomButtonView>(view, 2131296354)
        if (bottomButtonView != null) {
            val root = view as ConstraintLayout
            missingId = 2131296774
            // This view and the last TextView only have to exist; neither is kept in the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296774) != null) {
                missingId = 2131297186
                val insuranceSelectionView = ViewBindings.findChildViewById<TextSelectionView>(view, 2131297186)
                if (insuranceSelectionView != null) {
                    missingId = 2131297299
                    val agreementTextView = ViewBindings.findChildViewById<TextView>(view, 2131297299)
                    if (agreementTextView != null) {
                        missingId = 2131297384
                        if (ViewBindings.findChildViewById<TextView>(view, 2131297384) != null) {
                            return FragmentOrderCarInsuranceBinding(
                                root,
                                bottomButtonView,
                                insuranceSelectionView,
                                agreementTextView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun onConfirmClick(view: View) {
        val insurance = insuranceViewModel.insurance.value

        // A value that was never set is passed on as "".
        listener?.onInsuranceConfirmed(insurance ?: "")
    }

    private fun onBackClick(view: View) {
        (activity as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onInsuranceSelectClick(view: TextSelectionView, anchor: View?) {
        val defaultModel = activityViewModel.getOrderCarInformation().carModelInfo?.modelName ?: ""
        val insurances = activityViewModel.orderCarAppointmentVo.value?.insurance
        val texts =
            insurances?.filter { insurance -> insurance?.modelName == defaultModel }?.map { insurance ->
                if (insurance?.modelName?.isNotEmpty() == true) RadioButtonData(insurance.name) else null
            }?.filterNotNull() ?: emptyList()
        val dialog = RadioGroupSheetDialogFragment.newInstance(
            getString(R.string.strInsuranceCompany),
            texts,
            view.text
        ) {
            // A null choice is stored as "", which disables the confirm button through the
            // observer below.
            insuranceViewModel.setInsurance(it.orEmpty())
            view.setText(it)
        }
        showDialog(dialog)
    }
}
