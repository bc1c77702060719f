package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.session.PreferenceManager
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CreatePendingBonusOrderUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckGiftsStatusUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.ToStringHelper
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.CarModelInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.PriceInformation
import com.dalvoza.toyotasmartgo.ui.util.ModelVoUtilsKt
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CreatePendingBonusOrderEntity

class CarModelInformationViewModel(
    private val state: SavedStateHandle,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
    private val checkGiftsStatusUseCase: CheckGiftsStatusUseCase,
    private val preferenceManager: PreferenceManager,
    private val createPendingBonusOrderUseCase: CreatePendingBonusOrderUseCase,
) : BaseViewModel(state) {

    /**
     * This is backed by SavedStateHandle, so values written through the returned MutableLiveData
     * are saved under "defaultSelection" and restored after process recreation.
     */
    private val defaultSelection = state.getLiveData<Boolean?>("defaultSelection", null)
    fun getDefaultSelection(): MutableLiveData<Boolean?> = defaultSelection

    private val _availableGifts = MutableLiveData<List<ModelVo.OrderCarGiftVo>>()
    val availableGifts: LiveData<List<ModelVo.OrderCarGiftVo>> = _availableGifts

    private val _selectedColorName = MutableLiveData<String>()
    val selectedColorName: LiveData<String> = _selectedColorName

    private val _selectedModelName = MutableLiveData<String>()
    val selectedModelName: LiveData<String> = _selectedModelName

    /**
     * Starts false, so the button stays disabled until the terms are checked.
     */
    private val _isTermsChecked = MutableLiveData(false)

    private val _buttonEnabled = MutableLiveData(false)
    val buttonEnabled: LiveData<Boolean> = _buttonEnabled

    private var orderVo: OrderCarAppointmentVo? = null

    private val observeInputFields = MediatorLiveData<Unit>()

    init {
        // Each source triggers the same full check, so changing any one field re-evaluates all
        // three conditions together.
        observeInputFields.addSource(_selectedColorName) { checkInputFields() }
        observeInputFields.addSource(_selectedModelName) { checkInputFields() }
        observeInputFields.addSource(_isTermsChecked) { checkInputFields() }
        // The empty observer keeps the MediatorLiveData active. Without an active observer its
        // sources are not forwarded, so checkInputFields would never run and the button would stay
        // disabled.
        observeInputFields.observeForever {  }
    }

    private fun checkInputFields() {
        // Null and empty strings both count as unfilled, so the button is enabled only when both a
        // color and a model are chosen and the terms box is checked.
        _buttonEnabled.value = _selectedColorName.value?.isNotEmpty() == true
                && _selectedModelName.value?.isNotEmpty() == true
                && (_isTermsChecked.value == true)
    }

    private fun createPendingOrder(doOnSuccess: () -> Unit) {
        // The id is cleared before the request so a failed request leaves no old id behind. The
        // failure handler clears it again.
        preferenceManager.setPendingOrderId(null)
        val param = CreatePendingBonusOrderUseCase.Param(
            carName = orderVo?.carName.orEmpty(),
            carType = _selectedModelName.value.orEmpty(),
        )
        compositeDisposable.add(
            createPendingBonusOrderUseCase(param).sub<CreatePendingBonusOrderEntity>(
                onError = {
                    preferenceManager.setPendingOrderId(null)
                    false
                },
            ) {
                // The stored id is null when the result is null.
                preferenceManager.setPendingOrderId(it?.pendingOrderId)
                doOnSuccess()
            },
        )
    }

    private fun toColorCardVo(colorCardEntity: CarModelInfoEntity.CarInfoEntity.ColorCardEntity) =
        colorCardEntity.let {
            OrderCarAppointmentVo.OrderColorCardVo(it.IMG, it.IMGTPC, it.SNO, it.TPC, it.price)
        }

    private fun toColorVo(colorCardEntity: CarModelInfoEntity.ModelEntity.ColorCardEntity) =
        colorCardEntity.let {
            ModelVo.ColorVo(it.SNO, it.TPC, it.IMGTPC, it.IMG)
        }

    private fun toGiftVo(entity: CarModelInfoEntity.ModelEntity.GiftEntity) =
        entity.let {
            ModelVo.OrderCarGiftVo(it.name, it.note, it.notice)
        }

    private fun toImages360Vo(images360Entity: CarModelInfoEntity.CarInfoEntity.Images360Entity) =
        images360Entity.let {
            OrderCarAppointmentVo.OrderImages360Vo(it.CLRNO, it.IMG, it.UNTC)
        }

    /**
     * A null entity gives a ModelVo with every field null. Null list elements stay as null
     * entries, because let returns null for them.
     */
    private fun toModelVo(modelEntity: CarModelInfoEntity.ModelEntity?) =
        ModelVo(
            info = modelEntity?.info?.map { infoEntity ->
                infoEntity?.let { entity ->
                    toSpecVo(entity, modelEntity?.low)
                }
            },
            mainSpec = modelEntity?.mainSpec?.map { spec ->
                spec?.let { mainSpec ->
                    toSpecVo(mainSpec, modelEntity?.low)
                }
            },
            name = modelEntity?.name,
            spcode = modelEntity?.spcode,
            no = modelEntity?.no,
            subSpec = modelEntity?.subSpec?.map { spec ->
                spec?.let { subSpec ->
                    toSpecVo(subSpec, modelEntity?.low)
                }
            },
            colors = modelEntity?.colors?.map { color ->
                color?.let { colorCard ->
                    toColorVo(colorCard)
                }
            },
            gifts = modelEntity?.gifts?.map { gift ->
                gift?.let { giftEntity ->
                    toGiftVo(giftEntity)
                }
            },
        )

    private fun toOrderCarAppointmentVo(carEntity: CarModelInfoEntity?) =
        OrderCarAppointmentVo(
            carName = carEntity?.carInfo?.name,
            carNo = carEntity?.carInfo?.no,
            infoModels = carEntity?.carInfo?.carTypes,
            infoEngines = carEntity?.carInfo?.engineTypes,
            colorCards = carEntity?.carInfo?.colorCards?.map { colorEntity ->
                colorEntity?.let { entity ->
                    toColorCardVo(entity)
                }
            },
            models = carEntity?.models?.mapValues { models ->
                models.value?.map { carModel ->
                    toModelVo(carModel)
                }
            },
            null,
            defaultImage = carEntity?.carInfo?.image,
            colorImages = carEntity?.carInfo?.colorImages?.mapValues { colorImages ->
                colorImages.value.map { color ->
                    toOrderColorCardVo(color)
                }
            },
            image360 = carEntity?.carInfo?.images360?.mapValues { images360 ->
                images360.value.map { image360 ->
                    toImages360Vo(image360)
                }
            },
            orderTermsUrl = carEntity?.orderTermsUrl,
            orderPrivacyPolicyUrl = carEntity?.orderPrivacyPolicyUrl,
            activityTermsUrl = carEntity?.activityTermsUrl,
            carModels = carEntity?.carModels?.mapValues { carModels ->
                carModels.value?.map { model ->
                    toModelVo(model)
                }
            },
            shareMessage = carEntity?.share?.message,
            discountBanners = carEntity?.discountBanners,
            rental = carEntity?.rental?.map { rental ->
                rental.key to (rental.value?.map { installment ->
                    OrderCarAppointmentVo.RentalInfoVo(
                        id = installment.id,
                        installmentCount = installment.installmentCount,
                        monthlyRentalFee = installment.monthlyRentalFee,
                        securityDeposit = installment.securityDeposit,
                        modelName = installment.modelName,
                    )
                } ?: emptyList())
            }?.toMap(),
            accessories = carEntity?.accessories?.map { accessory ->
                OrderCarAppointmentVo.AccessoriesVo(
                    id = accessory?.id,
                    name = accessory?.name,
                    price = accessory?.price,
                    note = accessory?.note,
                    modelName = accessory?.modelName,
                )
            },
            insurance = carEntity?.insurances?.map { insurance ->
                OrderCarAppointmentVo.InsuranceVo(
                    name = insurance?.name,
                    modelNo = insurance?.modelNo,
                    modelName = insurance?.modelName,
                )
            },
            innerDecorations = carEntity?.images?.interior?.map { image ->
                ModelVoUtilsKt.toImageVo(image)
            },
            isOnlineExclusive = carEntity?.isOnlineExclusive,
            isLandCruiserActivity = carEntity?.isLandCruiserActivity,
        )

    private fun toOrderColorCardVo(colorCardEntity: CarModelInfoEntity.CarInfoEntity.ColorImagesEntity) =
        colorCardEntity.let {
            OrderCarAppointmentVo.OrderColorImagesVo(it.CLRNO, it.IMG, it.SOT)
        }

    private fun toSpecVo(entity: CarModelInfoEntity.ModelEntity.SpecEntity, low: String?) =
        entity.let {
            ModelVo.SpecVo(
                SPC = it.SPC,
                MEM = it.MEM,
                timeLimitedPrice = it.timeLimitedPrice,
                installmentDiscountCount = it.installmentDiscountCount,
                installmentDiscountRate = it.installmentDiscountRate,
                subSpec =  if (low == "1") {
                    it.MEMDIF
                } else {
                    ToStringHelper.join(it.SPC, it.MEM)
                },
                TYPB = it.TYPB,
            )
        }


    fun checkColorName(colorName: String?) {
        // A null color returns early and keeps the previous selection.
        _selectedColorName.value = colorName ?: return
    }

    fun checkGiftsStatus(gifts: List<String>?) {
        // With no gifts, no check or order is made. The stored pending order id is cleared so an
        // id from an earlier attempt does not linger.
        if (gifts.isNullOrEmpty()) {
            preferenceManager.setPendingOrderId(null)
            viewEventPublisher.onNext(CarModelInformationViewEvent.GiftsStatusValid.INSTANCE)
        } else {
            viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
            val param = CheckGiftsStatusUseCase.Param(gifts)
            compositeDisposable.add(
                checkGiftsStatusUseCase(param).sub<Unit>(
                    onError = {
                        preferenceManager.setPendingOrderId(null)
                        false
                    }
                ) {
                    // The pending order is created only after the gift status check succeeds.
                    // GiftsStatusValid is published only after that order is also created, so a
                    // failure in either step sends no GiftsStatusValid from this path.
                    createPendingOrder {
                        viewEventPublisher.onNext(CarModelInformationViewEvent.GiftsStatusValid.INSTANCE)
                    }
                },
            )
        }
    }

    fun checkTerms(isChecked: Boolean) {
        _isTermsChecked.value = isChecked
    }

    fun getCarModelInformation(): CarModelInformation {
        val carModelName = _selectedColorName.value
        return CarModelInformation(
            colorName = carModelName,
            modelName = _selectedModelName.value,
            giftList = _availableGifts.value?.mapNotNull { it.name }
        )
    }


    private val _car360Images = MutableLiveData<List<Drawable>>()
    val car360Images: LiveData<List<Drawable>> = _car360Images

    fun getGifts() = _availableGifts.value?.mapNotNull { it.name }


    fun getInnerDecoration(): String? {
        return innerDecoration
    }

    fun isLuckDrawCar(): Boolean {
        return isLuckDrawCar
    }

    fun selectModelName(modelName: String?) {
        // Choosing the model that is already selected sets it to an empty string, which deselects
        // it. For example, picking "A" twice leaves "", and checkInputFields then disables the
        // button.
        _selectedModelName.value =
            if (_selectedModelName.value == modelName) "" else modelName
    }

    fun setCarPriceInformation(priceInfo: PriceInformation?) {
        this.carPriceInformation = priceInfo
    }

    fun setInnerDecoration(decoration: String?) {
        this.innerDecoration = decoration
    }

    fun setLuckDrawCar(isLuckDrawCar: Boolean) {
        this.isLuckDrawCar = isLuckDrawCar
    }

    fun setOrderVo(orderCarAppointmentVo: OrderCarAppointmentVo) {
        this.orderVo = orderCarAppointmentVo
    }

    private var carPriceInformation: PriceInformation? = null
    private var innerDecoration: String? = null//車內裝飾

    private var isLuckDrawCar: Boolean = false//是否為抽車車型

    fun getCarPriceInformation() = carPriceInformation

    fun update360Images(images: List<Drawable>) {
        _car360Images.postValue(images)
    }

    fun updateGifts(modelName: String?) {
        // A null or empty name gives an empty list and so no gifts. Otherwise all carModels groups
        // are flattened, with null groups skipped. The first model whose name matches wins, so
        // with a duplicate name the earlier group's gifts are used. A null orderVo or carModels
        // also ends in an empty list.
        val models = if (modelName.isNullOrEmpty()) emptyList<ModelVo?>() else orderVo?.carModels?.values?.flatMap {
            if (it != null) it else emptyList()
        }
        // postValue allows calls from a background thread. The value reaches observers later, on
        // the main thread.
        _availableGifts.postValue(
            models?.firstOrNull { it?.name == modelName }?.gifts?.filterNotNull() ?: emptyList()
        )
    }

    fun updateOrderVo(carId: String?) {
        // A null carId returns before the loading event is sent, so no request is made.
        carId ?: return
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val param = GetCarModelInfoUseCase.Param(no = carId)
        compositeDisposable.add(
            getCarModelInfoUseCase(param).sub<CarModelInfoEntity> {
                setOrderVo(toOrderCarAppointmentVo(it))
                // After loading a new car, the model selection is reset to null, so the previous
                // car's model no longer counts as filled and the button is disabled.
                _selectedModelName.postValue(null)
            },
        )
    }
}
