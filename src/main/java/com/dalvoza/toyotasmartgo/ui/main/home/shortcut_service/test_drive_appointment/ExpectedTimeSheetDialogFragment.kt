/*
 * Collects three alternate appointment slots, each a date plus a time, in a bottom sheet and hands
 * them back as an ExpectedTimeVo through the onConfirmed callback. newInstance packs the service
 * type and any earlier selection into the arguments, and initContentView reads them to set the
 * labels and the time choices for that service. It also splits each stored "date time" string on a
 * space to prefill the six fields and wires date pickers and time dropdowns. Every date pick or
 * time text change calls checkField, which enables the primary button only when all six fields
 * hold text. On confirm, each date and time are joined again with one space, mirroring the split,
 * and the sheet dismisses.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ScrollView
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.datepicker.MaterialDatePicker
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.ExpectedTimeVo
import com.dalvoza.toyotasmartgo.ui.util.convertDateToTimeInMillis
import com.dalvoza.toyotasmartgo.ui.util.materialDatePicker
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import databinding.ExpectedTimeSheetBinding
import java.util.Calendar

/**
 * The callback travels through the constructor, not the arguments bundle, and defaults to a no-op
 * when none is given.
 */
class ExpectedTimeSheetDialogFragment(
    val onConfirmed: (ExpectedTimeVo) -> Unit = {}
) : BaseBottomSheetDialogFragment<ExpectedTimeSheetBinding>() {

    companion object {
        private const val ARG_SERVICE = "service"
        private const val ARG_EXPECTED_TIME = "expected_time"

        /**
         * Service goes in as Serializable and the previous selection as Parcelable, and both may
         * be null. A null service takes the else branches in initContentView, so the labels stay
         * unchanged and the time lists are empty.
         */
        fun newInstance(
            label: String,
            labelHelper: String,
            service: ServiceType?,
            expectedTimeVo: ExpectedTimeVo?,
            onConfirmed: (ExpectedTimeVo) -> Unit
        ): ExpectedTimeSheetDialogFragment {
            val args = Bundle().apply {
                putString("label", label)
                putString("label_helper", labelHelper)
                putSerializable(ARG_SERVICE, service)
                putParcelable(ARG_EXPECTED_TIME, expectedTimeVo)
            }
            return ExpectedTimeSheetDialogFragment(onConfirmed).apply {
                arguments = args
            }
        }

        private const val DATE_PICKER_TITLE = "SELECT DATE"
    }

    // 檢查是否可以繼續確定
    fun checkField() {
        // Reads the fields from contentViewBinding but toggles the button on binding; if
        // contentViewBinding is null, the button state is left as it was. Example: all three dates
        // and time1 and time2 filled but time3 empty makes all false, so the button stays
        // disabled.
        contentViewBinding?.apply {
            binding?.buttons?.btnPrimary?.isEnabled = listOf(
                date1, date2, date3, time1, time2, time3
            ).all {
                it.text.isNullOrEmpty().not()
            }
        }
    }

    override fun initContentView(binding: ExpectedTimeSheetBinding?) {
        // With cancelling off, a back press or outside tap does not close the sheet, so leaving it
        // depends on the button handlers.
        isCancelable = false

        // The safe cast yields null when the argument is absent or of another type, which then
        // counts as no service below.
        val service: ServiceType? =
            args.getSerializable(ARG_SERVICE) as? ServiceType
        val expectedTime =
            args.getParcelable<ExpectedTimeVo>(ARG_EXPECTED_TIME)

        // 根據服務類型設定 Label
        when (service) {
            ServiceType.TEST_DRIVE -> {
                updateLabel(getString(R.string.label_test_drive_second_alternate_time))
                updateLabelHelper(getString(R.string.helper_test_drive_second_alternate_time))
            }

            ServiceType.VISIT -> {
                updateLabel(getString(R.string.label_test_drive_visit_alternate_time))
                updateLabelHelper(getString(R.string.helper_test_drive_visit_alternate_time))
            }

            else -> {}
        }

        // 將時間字串轉成 List
        val times = when (service) {
            ServiceType.TEST_DRIVE -> {
                resources.getStringArray(R.array.time_test_drive).asList()
            }

            ServiceType.VISIT -> {
                resources.getStringArray(R.array.time_visit).asList()
            }

            else -> emptyList()
        }

        // Date picker 定義
        val currentDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 2)
        }.timeInMillis
        val maxDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 21)
        }.timeInMillis
        // A stored value "D T" splits into index 0 for the date and index 1 for the time;
        // getOrNull yields null instead of throwing when the string has no space.
        val dateText1 = expectedTime?.expectedDateTime1?.split(" ")?.getOrNull(0)
        val dateText2 = expectedTime?.expectedDateTime2?.split(" ")?.getOrNull(0)
        val dateText3 = expectedTime?.expectedDateTime3?.split(" ")?.getOrNull(0)
        val timeText1 = expectedTime?.expectedDateTime1?.split(" ")?.getOrNull(1)
        val timeText2 = expectedTime?.expectedDateTime2?.split(" ")?.getOrNull(1)
        val timeText3 = expectedTime?.expectedDateTime3?.split(" ")?.getOrNull(1)

        binding?.apply {
            // 第一備選日期
            date1.setText(dateText1)
            // Each click builds a new picker seeded from the field's current text; the selection
            // callback writes the chosen date and rechecks the button, since date fields have no
            // text listener.
            date1.autoCompleteTextView?.setOnClickListener {
                materialDatePicker(
                    DATE_PICKER_TITLE,
                    date1.text.convertDateToTimeInMillis(),
                    currentDate,
                    maxDate
                ) {
                    date1.setText(it)
                    checkField()
                }.show(
                    childFragmentManager, MaterialDatePicker::class.java.simpleName
                )
            }
            // 第二備選日期
            date2.setText(dateText2)
            date2.autoCompleteTextView?.setOnClickListener {
                materialDatePicker(
                    DATE_PICKER_TITLE,
                    date2.text.convertDateToTimeInMillis(),
                    currentDate,
                    maxDate
                ) {
                    date2.setText(it)
                    checkField()
                }.show(
                    childFragmentManager, MaterialDatePicker::class.java.simpleName
                )
            }
            // 第三備選日期
            date3.setText(dateText3)
            date3.autoCompleteTextView?.setOnClickListener {
                materialDatePicker(
                    DATE_PICKER_TITLE,
                    date3.text.convertDateToTimeInMillis(),
                    currentDate,
                    maxDate
                ) {
                    date3.setText(it)
                    checkField()
                }.show(
                    childFragmentManager, MaterialDatePicker::class.java.simpleName
                )
            }
            // 第一備選時間
            time1.setText(timeText1)
            // All three time fields share the same service-specific list, and typing or picking
            // from it changes the text, which triggers checkField.
            time1.autoCompleteTextView?.setAdapter(
                ArrayAdapter(requireContext(), 2131493163, times)
            )
            time1.autoCompleteTextView?.addTextChangedListener(
                afterTextChanged = {
                    checkField()
                })
            // 第二備選時間
            time2.setText(timeText2)
            time2.autoCompleteTextView?.setAdapter(
                ArrayAdapter(requireContext(), 2131493163, times)
            )
            time2.autoCompleteTextView?.addTextChangedListener(
                afterTextChanged = {
                    checkField()
                })
            // 第三備選時間
            time3.setText(timeText3)
            time3.autoCompleteTextView?.setAdapter(
                ArrayAdapter(requireContext(), 2131493163, times)
            )
            time3.autoCompleteTextView?.addTextChangedListener(
                afterTextChanged = {
                    checkField()
                })
        }

        // The prefilled text was set before the time listeners were attached and date fields only
        // recheck after a pick, so this call sets the initial button state for restored values.
        checkField()
    }

    override fun bindListener(context: Context) {

    }

    override fun onConfirmButtonClicked() {
        contentViewBinding?.apply {
            // Joining with a single space keeps the format that initContentView splits on when the
            // sheet is opened again with this result.
            val expectedTimeVo = ExpectedTimeVo(
                "${date1.text} ${time1.text}",
                "${date2.text} ${time2.text}",
                "${date3.text} ${time3.text}"
            )
            onConfirmed(expectedTimeVo)
            // The callback runs before dismiss, so the receiver gets the value while the sheet is
            // still attached.
            dismiss()
        }
    }

    override fun onSecondaryButtonClicked() {

    }

    // Builds the binding by hand; the root must be a ScrollView, or the cast throws.
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ExpectedTimeSheetBinding {
        // Inflate the sheet layout and look up each required date/time field
        val view = inflater.inflate(2131493035, container, false)
        // id is reassigned before each lookup so that, when a child is absent, the throw after the
        // nested checks reports the name of the first missing view.
        var id = 2131297182
        val date1: TextSelectionView? = ViewBindings.findChildViewById(view, id)
        if (date1 != null) {
            id = 2131297183
            val date2: TextSelectionView? = ViewBindings.findChildViewById(view, id)
            if (date2 != null) {
                id = 2131297184
                val date3: TextSelectionView? = ViewBindings.findChildViewById(view, id)
                if (date3 != null) {
                    id = 2131297191
                    val time1: TextSelectionView? = ViewBindings.findChildViewById(view, id)
                    if (time1 != null) {
                        id = 2131297192
                        val time2: TextSelectionView? = ViewBindings.findChildViewById(view, id)
                        if (time2 != null) {
                            id = 2131297193
                            val time3: TextSelectionView? = ViewBindings.findChildViewById(view, id)
                            if (time3 != null) {
                                return ExpectedTimeSheetBinding(
                                    view as ScrollView, date1, date2, date3, time1, time2, time3
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Any missing field ends here, so the binding is never created with a null child.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
