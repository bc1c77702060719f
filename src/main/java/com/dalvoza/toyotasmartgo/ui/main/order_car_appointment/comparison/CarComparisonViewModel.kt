/*
 * Holds the state of a two-car comparison screen and fetches comparison and order data through two
 * use cases. Each car has an option, a selected engine and a selected model, all kept in LiveData.
 * The first car's option comes from saved state, and the second is set only by setCar2Option.
 * Setting an option or picking a model calls compareCarModel, which sends both cars' names,
 * engines and models to the compare use case and posts the result. Picking an engine resets the
 * model to a placeholder that blocks comparing until a model is chosen.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.CarModelCompareUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo

class CarComparisonViewModel(
    private val state: SavedStateHandle,
    private val carModelCompareUseCase: CarModelCompareUseCase,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
) : BaseViewModel(state) {
    var carCompareNumber: Int = 2

    /**
     * Backed by the SavedStateHandle key, so the first car survives recreation and can be preset
     * through that key, while car2 starts empty.
     */
    private val _car1 = state.getLiveData<CarCompareOption?>("arg_car_1_option")
    val car1: LiveData<CarCompareOption?> = _car1

    private val _car2 = MutableLiveData<CarCompareOption?>()
    val car2: LiveData<CarCompareOption?> = _car2

    private val _car1Engine = MutableLiveData<String?>()
    val car1Engine: LiveData<String?> = _car1Engine

    private val _car1Model = MutableLiveData<String?>()
    val car1Model: LiveData<String?> = _car1Model

    private val _car2Engine = MutableLiveData<String?>()
    val car2Engine: LiveData<String?> = _car2Engine

    private val _car2Model = MutableLiveData<String?>()
    val car2Model: LiveData<String?> = _car2Model

    private val _carCompareEntity = MutableLiveData<CarModelCompareEntity?>()
    val carCompareEntity: LiveData<CarModelCompareEntity?> = _carCompareEntity

    private val _orderCarModelInfo = MutableLiveData<OrderCarAppointmentVo?>()
    val orderCarModelInfo: LiveData<OrderCarAppointmentVo?> = _orderCarModelInfo

    /**
     * Defaults to the first engine key and that engine's first model. With engineModelMap {"2.0":
     * ["A","B"]} the engine becomes "2.0" and the model "A". A missing map or list leaves "".
     */
    init {
        _car1Engine.value = _car1.value?.engineModelMap?.keys?.firstOrNull().orEmpty()
        _car1Model.value = _car1.value?.engineModelMap?.run {
            get(_car1Engine.value)
        }?.firstOrNull().orEmpty()

        // Car2 is still null here, so this first request carries only car1's values.
        compareCarModel()
    }

    /**
     * Skipped only while either model holds the placeholder string "請選擇". Empty or null models
     * still send a request.
     */
    fun compareCarModel() {
        if (_car1Model.value == "請選擇" || _car2Model.value == "請選擇") return
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        // Null values are dropped and car1 always comes first, so with car2 unset each list holds
        // just one entry.
        val carNames = mutableListOf<String>().also {
            _car1.value?.carName?.let { name -> it.add(name) }
            _car2.value?.carName?.let { name -> it.add(name) }
        }
        val engineList = mutableListOf<String>().also {
            _car1Engine.value?.let { engine -> it.add(engine) }
            _car2Engine.value?.let { engine -> it.add(engine) }
        }
        val modelList = mutableListOf<String>().also {
            _car1Model.value?.let { model -> it.add(model) }
            _car2Model.value?.let { model -> it.add(model) }
        }

        val param = CarModelCompareUseCase.Param(carNames, engineList, modelList)
        compositeDisposable.add(
            carModelCompareUseCase.invoke(param)
                .sub<CarModelCompareEntity> { entity ->
                    _carCompareEntity.postValue(entity)
                }
        )
    }

    fun getCar1EngineOptions(): List<RadioButtonData> {
        return _car1.value?.engineModelMap?.map {
            RadioButtonData(it.key)
        }.orEmpty()
    }

    /**
     * Reads the current car1 engine, so after selectCar1Engine this returns that engine's models.
     * An engine with no entry gives an empty list.
     */
    fun getCar1ModelOptions(): List<RadioButtonData> {
        return _car1.value?.engineModelMap?.run {
            get(_car1Engine.value)
        }?.map {
            RadioButtonData(it)
        }.orEmpty()
    }

    fun getCar2EngineOptions(): List<RadioButtonData> {
        return _car2.value?.engineModelMap?.map {
            RadioButtonData(it.key)
        }.orEmpty()
    }

    fun getCar2ModelOptions(): List<RadioButtonData> {
        return _car2.value?.engineModelMap?.run {
            get(_car2Engine.value)
        }?.map {
            RadioButtonData(it)
        }.orEmpty()
    }

    /**
     * Sets the placeholder model and does not compare. A later selectCar1Model supplies the real
     * model and runs the comparison.
     */
    fun selectCar1Engine(engine: String?) {
        if (engine == null) return
        _car1Engine.value = engine
        _car1Model.value = "請選擇"
    }

    /**
     * Blank or null picks are ignored, so the placeholder stays and comparing remains blocked.
     */
    fun selectCar1Model(model: String?) {
        if (model.isNullOrBlank()) return
        _car1Model.value = model
        compareCarModel()
    }

    fun selectCar2Engine(engine: String?) {
        if (engine == null) return
        _car2Engine.value = engine
        _car2Model.value = "請選擇"
    }

    fun selectCar2Model(model: String?) {
        if (model.isNullOrBlank()) return
        _car2Model.value = model
        compareCarModel()
    }

    /**
     * Replaces car1, resets its engine and model to the first defaults as in init, then compares.
     */
    fun setCar1Option(option: CarCompareOption?) {
        if (option == null) return
        _car1.value = option
        _car1Engine.value = option.engineModelMap?.keys?.firstOrNull().orEmpty()
        _car1Model.value = option.engineModelMap?.run {
            get(_car1Engine.value)
        }?.firstOrNull().orEmpty()

        compareCarModel()
    }

    /**
     * In this class, this is the only method that sets car2.
     */
    fun setCar2Option(option: CarCompareOption?) {
        if (option == null) return
        _car2.value = option
        _car2Engine.value = option.engineModelMap?.keys?.firstOrNull().orEmpty()
        _car2Model.value = option.engineModelMap?.run {
            get(_car2Engine.value)
        }?.firstOrNull().orEmpty()

        compareCarModel()
    }

    fun setCar1EngineWithDefaultModel(engine: String?) {
        if (engine == null) return
        _car1Engine.value = engine
        // Like the other setters, this sets the model to "" when the engine has no list or the
        // list is empty. It does not compare.
        _car1Model.value = _car1.value?.engineModelMap?.get(engine)?.firstOrNull().orEmpty()
    }

    fun setCar2EngineWithDefaultModel(engine: String?) {
        if (engine == null) return
        _car2Engine.value = engine
        // There is no orEmpty here, unlike the car1 version, so a missing list leaves the model
        // null. No comparison is started.
        _car2Model.value = _car2.value?.engineModelMap?.get(engine)?.firstOrNull()
    }

    /**
     * A null id does nothing. Otherwise it shows loading and posts the fetched entity mapped to
     * OrderCarAppointmentVo.
     */
    fun getOrderCarModelInfo(carId: String?) {
        if (carId == null) {
            return
        }

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        val param = GetCarModelInfoUseCase.Param(carId)
        compositeDisposable.add(
            getCarModelInfoUseCase.invoke(param).sub<CarModelInfoEntity> { entity ->
                _orderCarModelInfo.postValue(OrderCarAppointmentVo.fromCarModelInfo(entity))
            }
        )
    }
}
