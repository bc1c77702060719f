package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.CalculateCarLoanEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.GetCarLoanEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.CalculateCarLoanUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarLoanUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.CarLoanVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarInformation
import io.reactivex.rxjava3.kotlin.addTo

class OrderCarInstallmentViewModel(
    private val state: SavedStateHandle,
    private val getCarLoanUseCase: GetCarLoanUseCase,
    private val calculateCarLoanUseCase: CalculateCarLoanUseCase
) : BaseViewModel(state) {

    var hasSpecialLoad: Boolean = false

    private val _hasLoan = MutableLiveData<Boolean>()
    val hasLoan: LiveData<Boolean> = _hasLoan

    private val _isInputInvalid = MutableLiveData<Boolean>(false)
    val isInputInvalid: LiveData<Boolean> = _isInputInvalid

    var isSpecialCalculateValid = MutableLiveData<Boolean>(false)

    var isCustomCalculateValid = MutableLiveData<Boolean>(false)

    private val observeInputFields = MediatorLiveData<Any?>()

    var totalLoan: Int? = null

    var loanType: CarLoanVo.LoanType? = null

    val carLoans = arrayListOf<CarLoanVo?>(null, null)//0:特殊, 1:自訂

    private val _loanDataReady = MutableLiveData<Boolean>(false)
    val loanDataReady: LiveData<Boolean> = _loanDataReady

    init {
        //3 observeInputFields
        observeInputFields.apply {
            addSource(hasLoan) { checkInputValid() }
            addSource(isSpecialCalculateValid) { checkInputValid() }
            addSource(isCustomCalculateValid) { checkInputValid() }
            // A MediatorLiveData only forwards its sources while it has an active observer. This
            // empty observer keeps the three sources feeding checkInputValid.
            observeForever { }
        }
    }

    fun initSpecialCarLoans(
        orderCarAppointmentVo: OrderCarAppointmentVo,
        orderCarInformation: OrderCarInformation?,
        branchNo: String?
    ) {
        val allModelList: List<ModelVo?>? = orderCarAppointmentVo.carModels?.mapNotNull {
            it.value?.toList()
        }?.flatten()

        // The first model whose name matches is used. With no match, the price lookup finds
        // nothing and the special price becomes 0.
        val specificModel: ModelVo? = allModelList?.find { it?.name == orderCarInformation?.carModelInfo?.modelName }

        val carPrice = specificModel?.info?.find { it?.TYPB == "車價" }
        // A limited-time price that is empty, "0" or "0萬" counts as absent, and the MEM price is
        // used instead.
        var specialPrice =
            if (carPrice?.timeLimitedPrice.isNullOrEmpty() || carPrice?.timeLimitedPrice == "0" || carPrice?.timeLimitedPrice == "0萬") {
                priceWithTheThousandsToInt(carPrice?.MEM)
            } else {
                priceWithTheThousandsToInt(carPrice?.timeLimitedPrice)
            }

        val installmentDiscountCount = carPrice?.installmentDiscountCount
        val installmentDiscountRate = carPrice?.installmentDiscountRate

        getCarLoanUseCase.invoke(
            GetCarLoanUseCase.Param(orderCarAppointmentVo.carNo ?: "", branchNo ?: "")
        )
            .sub<GetCarLoanEntity> {
                totalLoan = it?.loanPrice
                if(installmentDiscountCount != null && installmentDiscountRate != null && totalLoan != null) {
                    hasSpecialLoad = true
                    //算出特殊方案車貸
                    val downPayment = specialPrice - (totalLoan ?: 0)

                    val param = CalculateCarLoanUseCase.Param(
                        false,
                        carPrice = specialPrice,
                        downPaymentAmount = downPayment,
                        installmentMonths = installmentDiscountCount,
                        installmentRate = installmentDiscountRate
                    )
                    viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
                    calculateCarLoanUseCase.invoke(param)
                        .sub<CalculateCarLoanEntity>({
                            isSpecialCalculateValid.value = false
                            false
                        }) {
                            isSpecialCalculateValid.value = true
                            //儲存特殊方案資訊
                            carLoans[0] = CarLoanVo(
                                CarLoanVo.LoanType.SPECIAL,
                                carPrice = specialPrice,
                                monthlyLoan = it?.monthlyPaymentAmount,
                                downPayment = it?.downPaymentAmount,
                                totalLoan = totalLoan,
                                loanRatio = installmentDiscountRate,
                                loanCount = installmentDiscountCount,
                            )
                            //特殊方案ok後，初試化自訂貸款
                            initCustomCarLoan(specialPrice)
                        }.addTo(compositeDisposable)
                }else{
                    // Without a discount count, rate or loan price there is no special plan. Slot
                    // 0 still holds the price and loan and counts as valid, so the custom plan can
                    // load.
                    hasSpecialLoad = false
                    carLoans[0] = CarLoanVo(
                        CarLoanVo.LoanType.SPECIAL,
                        carPrice = specialPrice,
                        monthlyLoan = null,
                        downPayment = null,
                        totalLoan = totalLoan,
                        loanRatio = null,
                        loanCount = null,
                    )
                    isSpecialCalculateValid.value = true
                    //特殊方案ok後，初試化自訂貸款
                    initCustomCarLoan(specialPrice)
                }
            }.addTo(compositeDisposable)

    }

    fun initCustomCarLoan(carPrice: Int) {
        carLoans[1] = CarLoanVo(
            type = CarLoanVo.LoanType.CUSTOM,
            carPrice = carPrice,
            monthlyLoan = null,
            downPayment = null,
            totalLoan = carPrice,
            loanRatio = customLoanRatio,
            loanCount = null,
        )
        // Only this line sets the ready flag. Both special paths reach it only after slot 0 is
        // filled, so if the special calculation fails, the flag stays false.
        _loanDataReady.value = true

    }

    //試算自訂方案
    fun calculateCustomCarLoan(carLoan: CarLoanVo?) {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        calculateCarLoanUseCase.invoke(
            CalculateCarLoanUseCase.Param(
                isCustom = true,
                carPrice = carLoan?.carPrice ?: 0,
                downPaymentAmount = carLoan?.downPayment ?: 0,
                installmentMonths = carLoan?.loanCount ?: 0,
                installmentRate = carLoan?.loanRatio
            )
        )
            .sub<CalculateCarLoanEntity>({
                isCustomCalculateValid.value = false
                false
            }) {
                //儲存在自訂方案
                isCustomCalculateValid.value = true
                // The caller's object is updated in place with the calculated figures and then
                // stored in slot 1. A null argument clears that slot.
                carLoan?.apply {
                    monthlyLoan = it?.monthlyPaymentAmount
                    downPayment = it?.downPaymentAmount
                    this.totalLoan = it?.installmentAmount
                    loanRatio = it?.installmentRate
                    loanCount = it?.installmentMonths
                }

                carLoans[1] = carLoan

                viewEventPublisher.onNext(
                    OrderCarInstallmentViewEvent.CustomLoanUpdated
                )
            }.addTo(compositeDisposable)
    }

    fun updateCustomCarLoan(carLoan: CarLoanVo?) {
        carLoans[1] = carLoan
        viewEventPublisher.onNext(
            OrderCarInstallmentViewEvent.CustomLoanUpdated
        )
    }

    fun setHasLoan(hasLoan: Boolean) {
        // postValue delivers later on the main thread, so checkInputValid sees the new value only
        // when the mediator fires.
        _hasLoan.postValue(hasLoan)
    }

    fun checkInputValid() {
        //hasLoan 值為null 不檢查的話，會默認有誤
        if (_hasLoan.value == null) return
        if (_hasLoan.value == false) {
            _isInputInvalid.postValue(true)
            return
        }
        // A change to loanType alone does not rerun this check; it reruns only when one of the
        // three observed sources changes. With loanType null nothing is posted, so the last value
        // stands.
        when (loanType) {
            CarLoanVo.LoanType.SPECIAL -> {
                //特殊方案
                _isInputInvalid.postValue(isSpecialCalculateValid.value == true)
            }
            CarLoanVo.LoanType.CUSTOM -> {
                //自訂方案
                _isInputInvalid.postValue(isCustomCalculateValid.value == true)
            }
            else -> {}
        }
    }

    private fun priceWithTheThousandsToInt(priceStr: String?): Int {
        return if (priceStr.isNullOrEmpty()) {
            0
        } else {
            ((priceStr.replace("萬", "").toDoubleOrNull() ?: 0.0) * 10000).toInt()
        }
    }

    companion object {
        const val customLoanRatio = 0.035 //自訂方案貸款利率
    }
}
