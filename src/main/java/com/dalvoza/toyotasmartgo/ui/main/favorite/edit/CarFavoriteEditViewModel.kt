/*
 * Backs a screen that builds or edits a saved favorite car setup. At construction it reads the car
 * number and an optional earlier selection from the saved state, then fetches the model info. When
 * that arrives it starts one loan request per engine type and one tax request. User choices go
 * through setters into LiveData, and a mediator recomputes whether the save button is enabled.
 * updateCarLoan and updateCarTax turn the cached responses into display values. pushFavoriteCar
 * sends an add or an edit request and keeps the returned id and PDF links.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.GetCarLoanEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.favorite.AddFavoriteCarCollectionEntity
import com.dalvoza.toyotasmartgo.domain.entity.favorite.EditFavoriteCarCollectionEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_loan.GetCarTaxEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarLoanUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_loan.GetCarTaxUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.AddFavoriteCarCollectionUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.EditFavoriteCarCollectionUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.CarLoanVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.FavoriteOptions
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.util.removeTaiwaneseTenThousandDollar
import com.dalvoza.toyotasmartgo.ui.util.toTenThousand
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Takes the SavedStateHandle for its keys and the five use cases for its network calls, each of
 * which runs through sub and is added to compositeDisposable.
 */
class CarFavoriteEditViewModel(
    private val state: SavedStateHandle,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
    private val addFavoriteCarCollectionUseCase: AddFavoriteCarCollectionUseCase,
    private val editFavoriteCarCollectionUseCase: EditFavoriteCarCollectionUseCase,
    private val getCarLoanUseCase: GetCarLoanUseCase,
    private val getCarTaxUseCase: GetCarTaxUseCase
) : BaseViewModel(state) {
    /**
     * Set only by a successful add or edit in pushFavoriteCar, from the response's share block;
     * stays null until then.
     */
    var downLoadPdfUrl: String? = null
    var sharePdfUrl: String? = null
    /**
     * Read once in init to start loading, and again in pushFavoriteCar and getCarNo.
     */
    private val _carNo = state.getLiveData<String>("car_no") // 傳入車型編號
    /**
     * A non-null value puts the screen in edit mode: pushFavoriteCar edits the record with this id
     * instead of adding one, and its loan seeds loanType and customCarLoan.
     */
    val defaultSelection = state.getLiveData<FavoriteOptions>("default_selection")

    // 拿回來的車輛資訊（Data）
    private val _carModelInfo = MutableLiveData<OrderCarAppointmentVo>()
    val carModelInfo: LiveData<OrderCarAppointmentVo> = _carModelInfo

    // 綁定變數（UI 直接 observe）
    private val _displaySpecialCarLoan = MutableLiveData<CarLoanVo>() // 特殊方案
    val displaySpecialCarLoan: LiveData<CarLoanVo> = _displaySpecialCarLoan

    // ✅ 多方案貸款快取（key=method / value=GetCarLoanEntity）
    private val _specialCarLoans = HashMap<String, GetCarLoanEntity>()

    /**
     * Whole tax response kept by fetchCarTax so updateCarTax can look up another model later
     * without a new request.
     */
    var carTaxData: GetCarTaxEntity? = null
    private val _carTax = MutableLiveData<GetCarTaxEntity.Tax> ()

    val carTax: LiveData<GetCarTaxEntity.Tax> = _carTax

    //類型、配件、保險變數
    private val _selectedModelName = MutableLiveData<String>() // 車款名稱
    val selectedModelName: LiveData<String> = _selectedModelName

    private val _selectedColorName = MutableLiveData<String>() // 車色名稱
    val selectedColorName: LiveData<String> = _selectedColorName

    private val _insurance = MutableLiveData<String>() // 汽車保險
    val insurance: LiveData<String> = _insurance

    private val _isTaxSubsidyRequired = MutableLiveData<String>() // 行政規費(ISTAXPAY)
    val isTaxSubsidyRequired: LiveData<String> = _isTaxSubsidyRequired

    private val _isValuationRequired = MutableLiveData<String>() // 折舊評估(ISASSESSMENT)
    val isValuationRequired: LiveData<String> = _isValuationRequired

    /**
     * Starts false, so saving is blocked until both a model and a color have been chosen.
     */
    private val _buttonEnabled = MutableLiveData(false)

    val buttonEnabled: LiveData<Boolean> = _buttonEnabled

    /**
     * observeForever keeps this mediator active; without an observer, MediatorLiveData never
     * forwards source changes and checkInputFields would never run.
     */
    private val observeInputFields = MediatorLiveData<Unit>().apply {
        addSource(selectedColorName) { checkInputFields() }
        addSource(selectedModelName) { checkInputFields() }
        addSource(insurance) { checkInputFields() }
        addSource(isTaxSubsidyRequired) { checkInputFields() }
        addSource(isValuationRequired) { checkInputFields() }
        observeForever { }

    }

    // 圖片
    private val _car360Images = MutableLiveData<List<Drawable>>()
    val car360Images: LiveData<List<Drawable>> = _car360Images

    var customCarLoan: CarLoanVo? = null

    /**
     * Read once when the object is built, after defaultSelection has been set; with no earlier
     * loan it falls back to SPECIAL.
     */
    var loanType: CarLoanVo.LoanType? = defaultSelection.value?.carLoanVo?.type
        ?: CarLoanVo.LoanType.SPECIAL

    /**
     * Holds the id returned by the last add or edit; only this class can set it.
     */
    var favoriteDataId: Int? = null
        private set

    // 引擎類別
    var engineType: String? = null


    private fun checkInputFields() {
        // Only model and color decide the result; the other three sources merely trigger a
        // recheck. An empty string counts as unselected, which is what selectModelName leaves when
        // a model is tapped twice.
        _buttonEnabled.value = _selectedModelName.value?.isNotEmpty() == true &&
                _selectedColorName.value?.isNotEmpty() == true
    }

    /**
     * 取得車輛資訊
     */
    private fun getCarModelInfo(carNo: String?) {
        if (carNo == null) return
        // Shows the loading screen before the request. On success it posts the info, requests a
        // loan for each non-null engine type, then requests tax.
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getCarModelInfoUseCase(GetCarModelInfoUseCase.Param(no = carNo)).sub<CarModelInfoEntity>(
            onSuccess = {
                _carModelInfo.postValue(OrderCarAppointmentVo.fromCarModelInfo(it))

                // 多方案「引擎類型」快取：把【每個引擎類型】逐一請求（重點！）
                val types = it?.carInfo?.engineTypes?.filterNotNull()
                fetchCarLoan(carNo, types)

                fetchCarTax(carNo)
            }
        ).addTo(compositeDisposable)
    }

    /**
     * 更新顯示的特殊車貸
     */
    fun updateCarLoan() {
        // Null model: shows an empty CarLoanVo and clears the custom car price. An empty name from
        // a deselect is not null, so it takes the path below.
        if (_selectedModelName.value == null) {
            _displaySpecialCarLoan.postValue(CarLoanVo())
            customCarLoan?.carPrice = null
            return
        }
        // engineType is set from outside; if it is still null, both the custom car price and the
        // displayed loan become null.
        val specialCarLoan = getSpecialCarLoan(engineType)

        customCarLoan?.carPrice = specialCarLoan?.carPrice
        _displaySpecialCarLoan.postValue(specialCarLoan)
    }

    //依引擎類型取得特殊車貸
    private fun getSpecialCarLoan(engineType: String?): CarLoanVo? {
        // Missing engine type gives null. A type with no cached loan still returns a plan, with
        // loan price 0, the full car price as down payment and monthly payment 0.
        if (engineType == null) return null
        val loan = _specialCarLoans[engineType]
        // 取車款車價（字串）
        val carModels =
            _carModelInfo.value?.carModels?.mapNotNull { it.value }?.flatten() // 將List<List<ModelVo>> 攤平成List<ModelVo>
        // Searches every model group after flattening and takes the first model whose name equals
        // the selected one.
        val model = carModels?.find { it?.name == _selectedModelName.value }
        // Car price comes from the first info entry labelled 車價. Its MEM text goes through the two
        // string helpers to become a number.
        val retail = model?.info?.firstOrNull { it?.TYPB == "車價" }?.MEM.orEmpty()
        val carPriceNum = retail.removeTaiwaneseTenThousandDollar().toTenThousand()
        val loanPrice = loan?.loanPrice ?: 0
        // 頭期款：車價 - 貸款金額
        val downPayment = if (carPriceNum > loanPrice) carPriceNum - loanPrice else 0

        //除以貸款期數
        val count = loan?.numberOfPayments ?: 0
        // Car price 800000 with loan 500000 over 36 payments gives down payment 300000 and monthly
        // 500000 / 36 = 13888, since integer division drops the remainder. With 0 payments the
        // whole loan becomes the monthly amount.
        val monthlyPayment = if (count > 0) loanPrice / count else loanPrice
        return CarLoanVo(
            type = CarLoanVo.LoanType.SPECIAL,
            carPrice = carPriceNum,       //車價
            monthlyLoan = monthlyPayment, // 每月還款(特殊貸款：依期數)
            downPayment = downPayment,
            totalLoan = loanPrice,        //貸款金額
            loanRatio = loan?.loanRate ?: 0.0,
            loanCount = loan?.numberOfPayments ?: 0
        )
    }

    //依車型取得車色圖片
    private fun getColorImages(colorName: String?): List<String>? {
        // Looks up the color's image list by color name and keeps only the non-null IMG strings.
        if (colorName == null) return null
        val carModelInfo = _carModelInfo.value
        return carModelInfo?.colorImages
            ?.get(colorName) // Map<String, List<Image>>
            ?.mapNotNull { it.IMG } // Image.IMG: String?
    }

    //取得車色序號(color_no)
    private fun getColorNo(colorName: String?): String? {
        val carModelInfo = _carModelInfo.value
        // Returns the SNO of the first color card whose IMGTPC equals the name; null if none
        // matches or info has not loaded.
        return carModelInfo?.colorCards
            ?.firstOrNull { it?.IMGTPC == colorName }
            ?.SNO
    }

    //依車型取得外觀圖片
    fun getCarImages(modelName: String?): List<String>? {
        // Looks up the image360 list by model name and keeps only the non-null IMG strings.
        if (modelName == null) return null
        val carModelInfo = _carModelInfo.value
        return carModelInfo?.image360
            ?.get(modelName) // Map<String, List<Image>>
            ?.mapNotNull { it.IMG } // Image.IMG: String?
    }

    //取車型編號
    private fun getModelNo(modelName: String?): String? {
        val carModelInfo = _carModelInfo.value
        // Flattens the model groups and returns the no of the first model with this name.
        return carModelInfo?.carModels?.mapNotNull { it.value }?.flatten()
            ?.firstOrNull { it?.name == modelName }
            ?.no
    }

    /**
     * Shows the loading screen, then chooses the loan to send and calls add or edit with the
     * current selections.
     */
    fun pushFavoriteCar() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        // SPECIAL sends the displayed special plan and CUSTOM sends customCarLoan; a null loanType
        // sends every loan field as null.
        val saleToUI: CarLoanVo? = when (loanType) {
            CarLoanVo.LoanType.SPECIAL -> _displaySpecialCarLoan.value
            CarLoanVo.LoanType.CUSTOM -> customCarLoan
            else -> null
        }
        // With no earlier selection a new favorite is added; on success the id and PDF links are
        // stored and AddSuccess is emitted.
        if (defaultSelection.value == null) {
            addFavoriteCarCollectionUseCase(
                    AddFavoriteCarCollectionUseCase.Param(
                        carNo = _carNo.value,
                        carModelName = _selectedModelName.value,
                        colorNo = getColorNo(_selectedColorName.value),
                        isInsuranceNeed = _insurance.value,
                        isExciseTaxSubsidyNeed = _isTaxSubsidyRequired.value,
                        isUsedCarValuationNeed = _isValuationRequired.value,
                        carLoanType = saleToUI?.type?.displayName,
                        monthlyPayment = saleToUI?.monthlyLoan,
                        downPayment = saleToUI?.downPayment,
                        loanPrice = saleToUI?.totalLoan,
                        loanRate = saleToUI?.loanRatio,
                        numberOfPayments = saleToUI?.loanCount
                    )
                ).sub<AddFavoriteCarCollectionEntity>(
                onSuccess = {
                    favoriteDataId = it?.id
                    sharePdfUrl = it?.share?.pdf
                    downLoadPdfUrl = it?.share?.pdfDownload
                    viewEventPublisher.onNext(CarFavoriteEditViewEvent.AddSuccess)
                }
            ).addTo(compositeDisposable)
        } else {
            // Edits the record whose id came with defaultSelection. The result handling matches
            // the add branch, except that it emits EditSuccess.
            editFavoriteCarCollectionUseCase(
                    EditFavoriteCarCollectionUseCase.Param(
                        id = defaultSelection.value?.id.toString(),
                        carNo = _carNo.value,
                        carModelName = _selectedModelName.value,
                        colorNo = getColorNo(_selectedColorName.value),
                        isInsuranceNeed = _insurance.value,
                        isExciseTaxSubsidyNeed = _isTaxSubsidyRequired.value,
                        isUsedCarValuationNeed = _isValuationRequired.value,
                        carLoanType = saleToUI?.type?.displayName,
                        monthlyPayment = saleToUI?.monthlyLoan,
                        downPayment = saleToUI?.downPayment,
                        loanPrice = saleToUI?.totalLoan,
                        loanRate = saleToUI?.loanRatio,
                        numberOfPayments = saleToUI?.loanCount
                    )
                ).sub<EditFavoriteCarCollectionEntity>(
                onSuccess = {
                    favoriteDataId = it?.id
                    sharePdfUrl = it?.share?.pdf
                    downLoadPdfUrl = it?.share?.pdfDownload
                    viewEventPublisher.onNext(CarFavoriteEditViewEvent.EditSuccess)
                }
            ).addTo(compositeDisposable)
        }

    }


    //取得車型外觀圖片
    fun getCar360ImagesUrls(modelName: String?): List<String>? {
        // Same lookup as getCarImages, written with let.
        return modelName?.let {
            _carModelInfo.value?.image360?.get(it)?.mapNotNull { img -> img.IMG }
        }
    }

    //取得車型預設圖片
    fun getDefaultImageUrl(modelName: String?): String? {
        // Fallback order: first 360 image of the model, then the first image in colorImages under
        // that same model name, then the info's defaultImage.
        return getCarImages(modelName)?.getOrNull(0)
            ?: getColorImages(modelName)?.getOrNull(0)
            ?: _carModelInfo.value?.defaultImage
    }

    fun updateCarTax() {
        // No model chosen clears the displayed tax to null.
        if (_selectedModelName.value == null) {
            _carTax.postValue(null)
            return
        }
        val defaultValue: GetCarTaxEntity.Tax? = null
        // Looks up the selected model in the cached tax map. The result is null when the model is
        // absent or the tax response has not arrived.
        val tax = carTaxData?.tax?.getOrDefault(_selectedModelName.value, defaultValue)

        _carTax.postValue(tax)
    }

    /**
     * Runs after the loan requests have been started, without waiting for them. Its success
     * recomputes the displayed tax for the current model.
     */
    private fun fetchCarTax(carNo: String?) {
        if (carNo == null) return
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val param = GetCarTaxUseCase.Param(carNo)
        getCarTaxUseCase(param).sub<GetCarTaxEntity>(
            onSuccess = {
                carTaxData = it
                updateCarTax()
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Stops silently if either argument is null; an empty list sends no loan request.
     */
    private fun fetchCarLoan(carNo: String?, enginetypes: List<String>?) {
        if (carNo == null) return
        if (enginetypes == null) return

        // Fires one request per engine type, so responses can arrive in any order. A duplicate
        // type sends a second request, and the later response overwrites the cache entry.
        for (s in enginetypes) {
            val param = GetCarLoanUseCase.Param(
                carNo = carNo,
                engineName = s
            )

            // Each success caches the loan under its engine type and recomputes the display, so
            // the shown plan updates as responses come in. A null response leaves any earlier
            // entry in place.
            getCarLoanUseCase(param).sub<GetCarLoanEntity>(
                onSuccess = { loan: GetCarLoanEntity? ->
                    loan?.let { _specialCarLoans[s] = it }// ✅ 多方案：把引擎類型與車貸資料綁定起來存進 Map
                    updateCarLoan()
                }
            ).addTo(compositeDisposable)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the change also triggers the button
     * check.
     */
    fun setTaxSubsidy(taxSubsidy: String?) {
        // 更新選中的稅費補助資料
        _isTaxSubsidyRequired.value = taxSubsidy
    }

    /**
     * Main-thread setter; the mediator reruns checkInputFields on change.
     */
    fun setValuation(valuation: String?) {
        // 更新選中的折舊評估資料
        _isValuationRequired.value = valuation
    }

    /**
     * Main-thread setter; the mediator reruns checkInputFields on change.
     */
    fun setInsurance(insurance: String?) {
        // 更新選中的汽車保險資料
        _insurance.value = insurance
    }

    fun getCarNo(): String? {
        return _carNo.value
    }

    fun selectModelName(modelName: String?) {
        // Selecting the current model again sets it to an empty string, which deselects it and
        // disables the save button.
        if (_selectedModelName.value == modelName) _selectedModelName.value = ""
        else _selectedModelName.value = modelName
    }

    /**
     * Setting null or an empty string disables the save button through checkInputFields.
     */
    fun selectColorName(color_name: String?) {
        _selectedColorName.value = color_name
    }

    //更新 360 圖片
    fun update360Images(images: List<Drawable>) {
        // postValue allows the call from a background thread; observers get the list later on the
        // main thread.
        _car360Images.postValue(images)
    }

    private fun initCustomCarLoan(carLoanVoData: CarLoanVo?) {
        // Keeps an earlier custom loan as is. Otherwise it starts a custom plan with 24 payments,
        // 0 down payment, rate 0.0 and no totals yet.
        customCarLoan = if (carLoanVoData?.type == CarLoanVo.LoanType.CUSTOM) {
            carLoanVoData
        } else {
            CarLoanVo(
                type = CarLoanVo.LoanType.CUSTOM,
                monthlyLoan = null,
                downPayment = 0,
                totalLoan = null,
                loanRatio = 0.0,
                loanCount = 24
            )
        }
    }

    //載入車輛資訊並設定初始自訂貸款方案
    init {
        // The init block sits after every property, and Kotlin runs initializers in declaration
        // order, so every field these calls touch already exists.
        getCarModelInfo(_carNo.value)
        initCustomCarLoan(defaultSelection.value?.carLoanVo)
    }


}
