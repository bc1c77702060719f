/*
 * Holds the user's rent yes/no choice and the chosen month-count label, and derives an input-valid
 * flag from both through a MediatorLiveData. Rent options are supplied from outside, filtered by
 * model name into radio labels of the form "<installmentCount> 期". The label the user picks is
 * matched back against the stored options to read the deposit, monthly fee and rental id.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo

class OrderCarRentViewModel(private val state: SavedStateHandle) : BaseViewModel(state) {

    private val _isRent = MutableLiveData<Boolean>()
    val isRent: LiveData<Boolean> = _isRent

    private val _isInputValid = MutableLiveData<Boolean>(false)
    val isInputValid: LiveData<Boolean> = _isInputValid

    private val _rentMonthCount = MutableLiveData<String>()
    private val rentMonthCount: LiveData<String> = _rentMonthCount

    fun getRentMonthCount(): LiveData<String> = rentMonthCount

    // Re-checks the input whenever the rent choice or the month count changes
    private val observeInputFields = MediatorLiveData<Unit>().apply {
        addSource(isRent) { checkInputValid() }
        addSource(rentMonthCount) { checkInputValid() }
        // The empty observer keeps the mediator active even when no UI observes it; without it,
        // neither source would dispatch and checkInputValid would never run.
        observeForever { }
    }

    /**
     * Renting needs a non-empty month count. Not renting is always valid. An unset choice (null)
     * stays invalid.
     */
    private fun checkInputValid() {
        //是否租車需要同時判斷租車期數
        if (_isRent.value == true) {
            if (_rentMonthCount.value.isNullOrEmpty()) {
                _isInputValid.setValue(false)
            } else {
                _isInputValid.setValue(true)
            }
        } else if (_isRent.value == false) {
            _isInputValid.setValue(true)
        } else {
            _isInputValid.setValue(false)
        }
    }

    fun setRent(isRent: Boolean) {
        _isRent.setValue(isRent)
    }

    fun setRentMonthCount(monthCount: String) {
        _rentMonthCount.setValue(monthCount)
    }

    private var _rentOptions: List<OrderCarAppointmentVo.RentalInfoVo> = emptyList()

    fun setRentOptions(options: List<OrderCarAppointmentVo.RentalInfoVo>) {
        _rentOptions = options
    }

    /**
     * Options with the same installmentCount for one model produce identical labels.
     */
    fun getRentOptions(modelName: String) : List<RadioButtonData> {
        return _rentOptions.filter { it.modelName == modelName }.map { rentalInfo ->
            RadioButtonData("${rentalInfo.installmentCount} 期")
        }
    }

    fun getSecurityDeposit(): Int? {
        // Searches every stored option, whatever its model, and the first label match wins. It
        // returns null before a month is chosen or when no label matches.
        val rentalInfo = _rentOptions.find { "${it.installmentCount} 期" == rentMonthCount.value }
        return rentalInfo?.securityDeposit
    }

    // 月租費
    fun getMonthlyRentalFee(): Int? {
        val rentalInfo = _rentOptions.find { "${it.installmentCount} 期" == rentMonthCount.value }
        return rentalInfo?.monthlyRentalFee
    }

    fun getRentId(): Int? {
        val rentalInfo = _rentOptions.find { "${it.installmentCount} 期" == rentMonthCount.value }
        return rentalInfo?.id
    }
}
