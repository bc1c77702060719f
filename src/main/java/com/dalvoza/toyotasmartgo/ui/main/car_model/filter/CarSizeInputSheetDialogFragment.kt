/*
 * Shows a bottom sheet where the user types a car length, width and height to filter car models,
 * and hands the typed size back through a callback. newInstance stores the label and any
 * previously applied size filter in the arguments bundle. initViewBinding builds the binding by
 * looking up the three size inputs, and initContentView pre-fills them from that stored filter. On
 * confirm, the inputs are parsed into a size filter, or null when none is usable, before the sheet
 * closes.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.CarSizeInputSheetBinding

import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CarModelSizeInputView

class CarSizeInputSheetDialogFragment(private val onConfirmed: (FilterItemVo.InputItemVo?) -> Unit = {}) : BaseBottomSheetDialogFragment<CarSizeInputSheetBinding>() {

    companion object {

        private const val ARG_FILTERED_DATA = "filtered_data"

        /**
         * A null filteredData is stored as a null parcelable, so every input then starts empty.
         */
        fun newInstance(label: String, filteredData: FilterItemVo.InputItemVo?, onConfirmed: (FilterItemVo.InputItemVo?) -> Unit) =
            CarSizeInputSheetDialogFragment(onConfirmed).apply {
                arguments = Bundle().apply {
                    putString("label", label)
                    putParcelable(ARG_FILTERED_DATA, filteredData)
                }
            }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): CarSizeInputSheetBinding {

        // The root view is cast to ConstraintLayout further down when the binding is built.
        val view: View = inflater.inflate(2131493030, container, false)

        // Binds the three size inputs; reports the first one missing from the layout
        var missingId = 2131296465
        val heightInput = ViewBindings.findChildViewById<View>(view, 2131296465) as CarModelSizeInputView?
        if (heightInput != null) {
            missingId = 2131296466
            val lengthInput = ViewBindings.findChildViewById<View>(view, 2131296466) as CarModelSizeInputView?
            if (lengthInput != null) {
                missingId = 2131296467
                val widthInput = ViewBindings.findChildViewById<View>(view, 2131296467) as CarModelSizeInputView?
                if (widthInput != null) {
                    return CarSizeInputSheetBinding(view as ConstraintLayout, heightInput, lengthInput, widthInput)
                }
            }
        }

        // missingId is advanced before each lookup, so it always names the view whose lookup
        // failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    // The secondary button does nothing extra here.
    override fun onSecondaryButtonClicked() = Unit

    // The callback runs before dismiss(), while the binding can still be read; with no binding the
    // callback receives null.
    override fun onConfirmButtonClicked() {

        onConfirmed.invoke(
            contentViewBinding?.let { bind ->

                val l = bind.lengthInput.getText().toIntOrNull()
                val w = bind.widthInput.getText().toIntOrNull()
                val h = bind.heightInput.getText().toIntOrNull()

                // Each value comes from toIntOrNull, so blank or non-numeric text becomes null.
                // Example: "4500", "" and "abc" give values 4500, null and null in the order
                // length, width, height. Only when all three are null is null reported, meaning no
                // size filter.
                when {
                    l != null || w != null || h != null -> FilterItemVo.InputItemVo(l, w, h)
                    else -> null
                }
            }
        )

        dismiss()

    }

    override fun initContentView(binding: CarSizeInputSheetBinding?) {

        // Each missing value is shown as an empty field rather than the text "null".
        val filteredData: FilterItemVo.InputItemVo? = args.getParcelable(ARG_FILTERED_DATA)

        binding?.run {

            this.lengthInput.setText(filteredData?.length?.toString() ?: "")
            this.widthInput.setText(filteredData?.width?.toString() ?: "")
            this.heightInput.setText(filteredData?.height?.toString() ?: "")

        }

    }

    override fun bindListener(context: Context) = Unit

}
