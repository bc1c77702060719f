/*
 * Shows a full-width modal dialog with two checkboxes that must both be ticked before the confirm
 * button is enabled. It reports the user's answer through the constructor callback: true on
 * confirm, false on cancel. newInstance stores an AppTermsType in the arguments, onCreateView
 * inflates and binds the views, and onViewCreated reads that type back to wire the listeners. For
 * AppTerms the two text views open the terms-of-service and privacy screens. For BenefitAndPrivacy
 * those views are hidden, and each checkbox label gets a bold clickable tail that opens its
 * membership content. Every handler works through the shared binding field, which stays null until
 * onCreateView succeeds.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import databinding.AppTermsBinding

/**
 * onConfirmClicked receives true after the confirm button is pressed and false when the dialog is
 * cancelled; by default it does nothing.
 */
class AppTermsDialog(val onConfirmClicked: (Boolean) -> Unit = {}) : DialogFragment() {

    // Assigned only after every required child view is found; the listeners and checkButtonEnabled
    // do nothing while it is null.
    var binding: AppTermsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131493021, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = 2131296374
        // The lookups nest so that each id is assigned just before its view is searched; when any
        // lookup fails, control drops out of all the blocks with id still holding that view's id.
        val confirmButton = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131296374) as Button?
        if (confirmButton != null) {
            id = 2131296430
            val secondCheckBox = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131296430) as CheckBox?
            if (secondCheckBox != null) {
                id = 2131296432
                val firstCheckBox = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131296432) as CheckBox?
                if (firstCheckBox != null) {
                    id = 2131297335
                    val tvPrivacyPolicy = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131297335) as TextView?
                    if (tvPrivacyPolicy != null) {
                        id = 2131297383
                        val tvTermsOfService = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131297383) as TextView?
                        if (tvTermsOfService != null) {
                            id = 2131297384
                            val contentText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131297384) as TextView?
                            if (contentText != null) {
                                id = 2131297438
                                val secondIndicator = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131297438) as LinearLayout?
                                if (secondIndicator != null) {
                                    id = 2131297454
                                    val firstIndicator = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131297454) as LinearLayout?
                                    if (firstIndicator != null) {
                                        // The root is cast rather than looked up, so the inflated
                                        // top view must be a LinearLayout or a ClassCastException
                                        // is thrown.
                                        val root = view as LinearLayout
                                        binding = AppTermsBinding(
                                            root, confirmButton, secondCheckBox, firstCheckBox,
                                            tvPrivacyPolicy, tvTermsOfService, contentText,
                                            secondIndicator, firstIndicator
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so binding stays null and the fragment fails
        // to create its view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and these window settings are
        // then skipped.
        dialog?.apply {
            // Tapping outside no longer dismisses, but a back press can still cancel and reach
            // onCancel.
            setCanceledOnTouchOutside(false)
            // A fully transparent window background leaves only the layout's own drawing visible.
            window?.setBackgroundDrawable(ColorDrawable(0x00000000))
            // Full screen width, with the height fitted to the content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or differently typed argument gives null, so the when below changes nothing
        // and the layout keeps its default texts and gets no link listeners.
        val type = arguments?.getSerializable(ARG_TYPE) as? AppTermsType

        binding?.apply {
            // Each checkbox swaps its indicator between the check drawable and the unchecked
            // gradient, then re-evaluates whether confirm may be enabled.
            firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
                firstIndicator.background =
                    if (isChecked) ContextCompat.getDrawable(
                        firstCheckBox.context,
                        R.drawable.ic_shapes_snapping_check
                    )
                    else ContextCompat.getDrawable(firstCheckBox.context, R.drawable.gradient_snapping_terms_status)
                checkButtonEnabled()
            }

            secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
                secondIndicator.background =
                    if (isChecked) ContextCompat.getDrawable(
                        secondCheckBox.context,
                        R.drawable.ic_shapes_snapping_check
                    )
                    else ContextCompat.getDrawable(secondCheckBox.context, R.drawable.gradient_snapping_terms_status)

                checkButtonEnabled()
            }

            confirmButton.setOnClickListener {
                // dismiss does not go through onCancel, so a confirm fires the callback only with
                // true.
                onConfirmClicked.invoke(true)
                dismiss()
            }

            // The branch follows the argument's type; BenefitAndPrivacy also carries the two
            // contents that its links pass on.
            when (type) {
                is AppTermsType.AppTerms -> {
                    tvTermsOfService.setOnClickListener {
                        TermsViewActivity.start(
                            context = tvTermsOfService.context, termsType = TermsType.TERMS_OF_SERVICE,
                        )
                    }
                    tvPrivacyPolicy.setOnClickListener {
                        TermsViewActivity.start(
                            context = tvPrivacyPolicy.context, termsType = TermsType.PRIVACY_POLICY,
                        )
                    }
                }

                is AppTermsType.BenefitAndPrivacy -> {
                    // In this mode the links sit inside the checkbox labels, so the separate text
                    // views are hidden.
                    tvTermsOfService.isVisible = false
                    tvPrivacyPolicy.isVisible = false
                    contentText.text = getString(R.string.terms_not_member_terms_content)
                    val firstCheckBoxContent = getString(R.string.terms_not_member_member_benefit)
                    val firstCheckBoxContent2 = getString(R.string.terms_not_member_member_benefit_check)
                    // Each label is plain prefix text followed by a styled tail, and only the tail
                    // is clickable.
                    val prefixSpannableText = SpannableStringBuilder().append(firstCheckBoxContent)
                    val linkSpannableText = SpannableStringBuilder(firstCheckBoxContent2).apply {
                        val yellow = ContextCompat.getColor(firstCheckBox.context, R.color.black)
                        // Spans cover the tail from 0 to its length, so a 6-character tail is
                        // styled at indices 0 to 5; appending it to the prefix shifts these spans
                        // by the prefix length.
                        setSpan(ForegroundColorSpan(yellow), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // type is smart-cast to BenefitAndPrivacy here, so benefitContent
                                // may be null and is passed on as is.
                                TermsViewActivity.start(
                                    context = firstCheckBox.context,
                                    termsType = TermsType.MEMBERSHIP_BENEFIT(type.benefitContent)
                                )
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // super is not called, so the default link colour is never applied
                                // and the ForegroundColorSpan colour stays; this line also removes
                                // the underline.
                                ds.isUnderlineText = false
                            }
                        }, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val combinedText = prefixSpannableText.append(linkSpannableText)
                    firstCheckBox.text = combinedText
                    // Without LinkMovementMethod the ClickableSpan never receives taps.
                    firstCheckBox.movementMethod = LinkMovementMethod.getInstance()

                    // The second label is built the same way but opens the privacy content.
                    val secondCheckBoxContent = getString(R.string.terms_not_member_member_privacy_policy)
                    val secondCheckBoxContent2 = getString(R.string.terms_not_member_member_privacy_policy_check)
                    val prefixSpannableText2 = SpannableStringBuilder().append(secondCheckBoxContent)
                    val linkSpannableText2 = SpannableStringBuilder(secondCheckBoxContent2).apply {
                        val yellow = ContextCompat.getColor(secondCheckBox.context, R.color.black)
                        setSpan(ForegroundColorSpan(yellow), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                TermsViewActivity.start(
                                    context = secondCheckBox.context,
                                    termsType = TermsType.MEMBERSHIP_PRIVACY(type.privacyPolicyContent)
                                )
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                            }
                        }, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val combinedText2 = prefixSpannableText2.append(linkSpannableText2)
                    secondCheckBox.text = combinedText2
                    secondCheckBox.movementMethod = LinkMovementMethod.getInstance()
                }

                // With no type, the layout stays as inflated.
                null -> {}
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, for example by back press, reports false.
        onConfirmClicked.invoke(false)
    }

    private fun checkButtonEnabled() {
        binding?.apply {
            // Confirm stays enabled only while both boxes are checked, so unchecking either one
            // disables it again.
            confirmButton.isEnabled = firstCheckBox.isChecked && secondCheckBox.isChecked
        }
    }

    companion object {

        const val ARG_TYPE = "type"

        /**
         * The type is stored in the arguments bundle, while the callback is held only as a
         * constructor field.
         */
        fun newInstance(type : AppTermsType, onConfirmClicked: (Boolean) -> Unit) =
            AppTermsDialog(onConfirmClicked).apply {
                val args = Bundle()
                args.putSerializable(ARG_TYPE, type)
                arguments = args
            }
    }
}
