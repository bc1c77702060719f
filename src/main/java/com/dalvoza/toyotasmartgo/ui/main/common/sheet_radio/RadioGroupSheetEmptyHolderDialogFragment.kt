/*
 * Shows a bottom sheet of radio choices taken from the fragment arguments and reports the chosen
 * value, or null, through the onItemSelected callback. newInstance packs the choices, current
 * value and button type into a Bundle. initContentView reads them back and builds one RadioButton
 * per choice, using its list index as the view id. onConfirmButtonClicked turns the checked id
 * back into a list index. The secondary button is forwarded to a Listener only for the
 * INSTANT_APPOINTMENT_TIME type. Until initContentView fills data, the list is empty and confirm
 * reports null.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment
import app.ui.binding.RadioChoiceBinding
import app.ui.binding.ScrollRadioBinding

class RadioGroupSheetEmptyHolderDialogFragment(
    val onItemSelected: (String?) -> Unit = {}
) : BaseBottomSheetDialogFragment<ScrollRadioBinding>() {

    private var data: List<RadioButtonData> = emptyList()
    private var buttonType: RadioButtonType? = null
    private var listener: Listener? = null

    override fun bindListener(context: Context) {
        // Looks at the parent fragment first, then the host context. If neither implements
        // Listener, this stays null and the secondary button does nothing.
        listener = (parentFragment as? Listener) ?: (context as? Listener)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollRadioBinding {
        val view = inflater.inflate(2131493031, container, false)
        val radioGroup = ViewBindings.findChildViewById<android.view.View>(view, 2131296926) as RadioGroup?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296926))
        return ScrollRadioBinding(view as NestedScrollView, radioGroup)
    }

    override fun onConfirmButtonClicked() {
        // An empty list also passes this test, so confirming with no enabled choice reports null
        // without reading the group.
        if(data.none { it.enabled }) {
            onItemSelected(null)
            dismiss()
            return
        }

        // If the binding is already gone, no callback fires, but the sheet is still dismissed
        // below.
        contentViewBinding?.radioGroup?.let { radioGroup ->
            val checkedIndex = radioGroup.checkedRadioButtonId
            // Button ids are list indices, so checking the third button yields id 2 and data[2].
            // With nothing checked, RadioGroup returns -1, getOrNull gives null, and null is
            // reported.
            val selectedItem = data.getOrNull(checkedIndex)
            onItemSelected(selectedItem?.value)
        }
        dismiss()
    }

    override fun onSecondaryButtonClicked() {
        when(buttonType) {

            RadioButtonType.INSTANT_APPOINTMENT_TIME -> {
                listener?.onContactBtnClicked()
            }

            else -> {}
        }
    }

    override fun initContentView(binding: ScrollRadioBinding?) {
        data = args.getParcelableArrayList<RadioButtonData>(ARG_DATA)?.toList().orEmpty()
        // A missing current item falls back to an empty string, so the comparison below works on a
        // non-null value.
        val currentItem = args.getString(ARG_CURRENT_ITEM) ?: ""
        buttonType = args.getParcelable(ARG_BUTTON_TYPE)

        binding?.radioGroup?.apply {
            // With no choices the whole group is hidden.
            visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
            data.forEach { item ->
                val radioButton: RadioButton = RadioChoiceBinding.inflate(LayoutInflater.from(requireContext()), this).button as RadioButton

                radioButton.id = data.indexOf(item)
                radioButton.text = item.value
                radioButton.isChecked = currentItem == item.value
                // A disabled choice is still listed but cannot be checked.
                radioButton.isEnabled = item.enabled

                addView(radioButton)
            }
        }
    }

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
            isAppliedByAiMatching: Boolean = false,
            onItemSelected: (String?) -> Unit
        ): RadioGroupSheetEmptyHolderDialogFragment {
            val args = Bundle().apply {
                putString("label", label)
                // putParcelableArrayList needs an ArrayList, so the list is copied into one.
                putParcelableArrayList(ARG_DATA, ArrayList(data))
                putString(ARG_CURRENT_ITEM, currentItem)
                putParcelable(ARG_BUTTON_TYPE, buttonType)
                putBoolean(ARG_IS_AI_MATCHING, isAppliedByAiMatching)
            }
            // Only the callback goes through the constructor; every other value travels in the
            // arguments Bundle.
            return RadioGroupSheetEmptyHolderDialogFragment(
                onItemSelected = onItemSelected
            ).apply {
                arguments = args
            }
        }
    }

    interface Listener {
        fun onContactBtnClicked()
    }
}
