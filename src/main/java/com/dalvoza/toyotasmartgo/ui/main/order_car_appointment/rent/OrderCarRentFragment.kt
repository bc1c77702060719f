package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetEmptyHolderDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentListener
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RentSelectionBinding

@AndroidEntryPoint
class OrderCarRentFragment : Hilt_OrderCarRentFragment<RentSelectionBinding>() {
    private var listener: OrderCarAppointmentListener? = null

    private val rentViewModel by viewModels<OrderCarRentViewModel>()
    /**
     * This is shared with the host activity, so it sees the same car model the activity selected.
     */
    private val activityViewModel by activityViewModels<OrderCarAppointmentViewModel>()

    companion object {
        fun newInstance(): OrderCarRentFragment {
            return OrderCarRentFragment()
        }
    }

    override fun bindFragmentListener(context: Context) {
        // The parent fragment takes priority over the host context, and listener stays null if
        // neither implements the interface.
        listener = (parentFragment as? OrderCarAppointmentListener) ?: (context as? OrderCarAppointmentListener)
    }

    override fun initView(savedInstanceState: Bundle?) {
        listener?.onTitleChanged(getString(R.string.title_car_rent))

        binding?.apply {

            buttonNext.btnPrimary?.setOnClickListener { view ->

                listener?.onRentConfirmed(rentViewModel.isRent.value ?: false, rentViewModel.getRentId())
            }

            radioRentYes.setOnClickListener { view ->
                rentViewModel.setRent(true)
            }

            radioRentNo.setOnClickListener { view ->
                rentViewModel.setRent(false)
            }

            // The model name is read once, when the view is built. The month dialog always offers
            // options for that name.
            val modelName = activityViewModel.getOrderCarInformation().carModelInfo?.modelName.orEmpty()
            spinnerMonth.autoCompleteTextView?.setOnClickListener { view ->
                showDialog(
                    RadioGroupSheetEmptyHolderDialogFragment.newInstance(
                        getString(R.string.label_rent_month),
                        rentViewModel.getRentOptions(modelName),
                        spinnerMonth.text,
                        listener = { data ->

                            rentViewModel.setRentMonthCount(data.orEmpty())
                            spinnerMonth.setText(data)
                            textMonthlyPayment.text = if (rentViewModel.getMonthlyRentalFee() == null) {
                                "-"
                            } else {
                                "${rentViewModel.getMonthlyRentalFee()} 元"
                            }
                            textDeposit.text = if (rentViewModel.getSecurityDeposit() == null) {
                                "-"
                            } else {
                                "${rentViewModel.getSecurityDeposit()} 元"
                            }
                        }
                    )
                )
            }

            // These are placeholders until a month is picked. The isRent observer may overwrite
            // them when it fires.
            textMonthlyPayment.text = "-"
            textDeposit.text = "-"
        }

        // 依車型更新租賃選項
        activityViewModel.orderCarAppointmentVo.observe(viewLifecycleOwner) { orderCarAppointmentVo ->
            val options = orderCarAppointmentVo
                ?.rental
                ?.get(activityViewModel.getOrderCarInformation().carModelInfo?.modelName)
                .orEmpty()
            // Rental options are keyed by car model name. A missing model or a missing rental map
            // yields an empty option list.
            rentViewModel.setRentOptions(options)
        }

        rentViewModel.isRent.observe(viewLifecycleOwner) { isRent ->
            binding?.apply {
                // When isRent is null, both radios stay unchecked, so the user has to pick one
                // explicitly.
                radioRentYes.isChecked = isRent == true
                radioRentNo.isChecked = isRent == false

                spinnerMonth.isEnabled = isRent == true

                // Any value other than true, including the initial null, clears the chosen month.
                // Switching to "no" therefore drops an earlier selection and resets both amounts
                // to "-".
                if (isRent == true) {
                    // 顯示租賃月數和金額等相關資訊
                    textMonthlyPayment.text = if (rentViewModel.getMonthlyRentalFee() == null) {
                        "-"
                    } else {
                        "${rentViewModel.getMonthlyRentalFee()} 元"
                    }
                    textDeposit.text = if (rentViewModel.getSecurityDeposit() == null) {
                        "-"
                    } else {
                        "${rentViewModel.getSecurityDeposit()} 元"
                    }
                } else {
                    // 清除租賃月數和金額等相關資訊
                    rentViewModel.setRentMonthCount("")
                    spinnerMonth.autoCompleteTextView?.setText("")
                    textMonthlyPayment.text = "-"
                    textDeposit.text = "-"
                }
            }
        }

        rentViewModel.isInputValid.observe(viewLifecycleOwner) { isValid ->
            binding?.apply {
                // The button stays disabled until validity is explicitly true.
                buttonNext.btnPrimary?.isEnabled = isValid == true
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RentSelectionBinding {
        return RentSelectionBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): BaseViewModel = rentViewModel

    override fun onResume() {
        super.onResume()

        // The skip button is refreshed on every resume, including when the user returns to this
        // page.
        val activity = this.activity as? OrderCarAppointmentActivity
        activity?.updateSkipButtonVisibility()
    }
}
