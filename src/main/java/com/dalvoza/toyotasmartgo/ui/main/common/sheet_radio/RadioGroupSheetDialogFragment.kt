/*
 * Shows a bottom sheet with one radio button per option and hands the chosen value back on
 * confirm. newInstance packs the options, current value, button type and banner flag into the
 * arguments, and keeps the callback in the constructor. initContentView unpacks them and builds
 * the buttons with each option's list index as its view id. onConfirmButtonClicked maps the
 * checked id back to an option, and the secondary button reaches a Listener found in bindListener
 * only for the appointment-time type.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.RadioChoiceBinding
import app.ui.binding.SheetRadioGroupBinding
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment

class RadioGroupSheetDialogFragment(
    val onItemSelected: (item: String?) -> Unit = {}
) : BaseBottomSheetDialogFragment<SheetRadioGroupBinding>() {
    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_CURRENT_ITEM = "current_item"
        private const val ARG_BUTTON_TYPE = "button_type"
        private const val ARG_IS_AI_MATCHING = "is_ai_matching"

        fun newInstance(
            label: String,
            data: List<RadioButtonData>,
            currentItem: String?,
            buttonType: RadioButtonType? = null,
            isAiMatching: Boolean = false,
            onItemSelected: (item: String?) -> Unit
        ): RadioGroupSheetDialogFragment = RadioGroupSheetDialogFragment(onItemSelected)
            .apply {
                arguments = Bundle().apply {
                    putString("label", label)
                    putParcelableArrayList(ARG_DATA, ArrayList(data))
                    putString(ARG_CURRENT_ITEM, currentItem)
                    putParcelable(ARG_BUTTON_TYPE, buttonType)
                    putBoolean(ARG_IS_AI_MATCHING, isAiMatching)
                }
            }

        /** The car comparison's form of the call: title, options, selected value, callback. */
        fun newInstance(
            title: String,
            options: List<RadioButtonData>,
            selectedValue: String?,
            selectCallback: (item: String?) -> Unit
        ): RadioGroupSheetDialogFragment = newInstance(title, options, selectedValue, onItemSelected = selectCallback)
    }

    // Filled from the arguments in initContentView; onConfirmButtonClicked relies on its order
    // matching the radio button ids.
    private var data: List<RadioButtonData> = emptyList()
    private var buttonType: RadioButtonType? = null
    private var listener: Listener? = null

    interface Listener {
        fun onContactBtnClicked()
    }

    override fun bindListener(context: Context) {
        // Prefers the parent fragment over the host context; if neither implements Listener this
        // stays null and the contact action is skipped.
        listener = parentFragment as? Listener ?: context as? Listener
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): SheetRadioGroupBinding {
        // Inflates the sheet's layout by resource id without attaching it, then checks its
        // required children by hand before building the binding.
        val view = inflater.inflate(2131493032, container, false)
        // Look up each required child in turn; the id of the first one missing is reported
        var missingId = 2131296661
        if ((ViewBindings.findChildViewById<android.view.View>(view, 2131296661) as ShapeableImageView?) != null) {
            missingId = 2131296742
            val llAiBanner = ViewBindings.findChildViewById<android.view.View>(view, 2131296742) as LinearLayout?
            if (llAiBanner != null) {
                missingId = 2131296926
                val radioGroup = ViewBindings.findChildViewById<android.view.View>(view, 2131296926) as RadioGroup?
                if (radioGroup != null) {
                    missingId = 2131297248
                    if ((ViewBindings.findChildViewById<android.view.View>(view, 2131297248) as MaterialTextView?) != null) {
                        missingId = 2131297424
                        val viewEmpty = ViewBindings.findChildViewById<android.view.View>(view, 2131297424) as LinearLayout?
                        if (viewEmpty != null) {
                            // Only the banner, radio group and empty view go into the binding; the
                            // other two lookups just confirm that those views exist.
                            return SheetRadioGroupBinding(view as NestedScrollView, llAiBanner, radioGroup, viewEmpty)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onConfirmButtonClicked() {
        // With no enabled option, including an empty list, nothing can be chosen, so null is
        // reported.
        if (data.any { it.enabled }) {
            contentViewBinding?.radioGroup?.apply {
                // Button ids are list indices: checking the third button gives id 2 and
                // data[2].value; with nothing checked RadioGroup returns -1, getOrNull gives null,
                // and null is reported. With no content binding the sheet closes without calling
                // back.
                onItemSelected(data.getOrNull(checkedRadioButtonId)?.value)
            }
            dismiss()
        } else {
            onItemSelected(null)
            dismiss()
        }
    }

    override fun onSecondaryButtonClicked() {
        // Only the appointment-time type has a secondary action, forwarded to the listener.
        buttonType?.let {
            when (it) {
                RadioButtonType.INSTANT_APPOINTMENT_TIME -> listener?.onContactBtnClicked()
                else -> {}
            }
        }
    }

    override fun initContentView(binding: SheetRadioGroupBinding?) {
        data = args.getParcelableArrayList<RadioButtonData>(ARG_DATA)?.toList() ?: emptyList()
        val currentItem = args.getString(ARG_CURRENT_ITEM) ?: ""
        buttonType = args.getParcelable(ARG_BUTTON_TYPE)
        val isAiMatching = args.getBoolean(ARG_IS_AI_MATCHING, false)

        binding?.apply {

            // Exactly one of the empty view and the radio group is visible, depending on whether
            // there are options.
            viewEmpty.isVisible = data.isEmpty()

            llAiBanner.isVisible = isAiMatching

            radioGroup.apply {
                isVisible = data.isNotEmpty()
                for (item in data) {
                    addView(
                        RadioChoiceBinding.inflate(
                            LayoutInflater.from(requireContext()),
                            this
                        ).button.apply {
                            // The id is the option's position in data, which
                            // onConfirmButtonClicked uses to find it again.
                            id = data.indexOf(item)
                            text = item.value
                            // The button whose value matches the current item starts checked,
                            // giving confirm a default answer.
                            isChecked = currentItem == item.value
                            isEnabled = item.enabled
                        }

                    )
                }
            }

            buttonType?.let {
                when (it) {
                    RadioButtonType.INSTANT_APPOINTMENT_TIME -> {
                        // With no options, confirm only reports null, so the primary button is
                        // relabelled as a way back.
                        if (data.isEmpty()) {

                            updatePrimaryText(getString(R.string.go_back))
                        }

                        // For this type the secondary button always gets the
                        // R.string.konnect_to_call_center text, and its click reaches
                        // listener.onContactBtnClicked.
                        updateSecondaryText(getString(R.string.konnect_to_call_center))
                    }

                    else -> {}
                }
            }

        }
    }
}
