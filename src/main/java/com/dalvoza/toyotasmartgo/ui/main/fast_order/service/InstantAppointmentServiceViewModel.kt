/*
 * Holds the form state for picking a car model, engine and service for an instant appointment,
 * with the model and engine type kept in saved state. On start it loads the car model list; once
 * that arrives a model is selected, which then loads that model's engines and service types in
 * parallel. A MediatorLiveData kept active forever watches the model, engine and service. It
 * clears the engine and service when the model changes and recomputes isFormValid after each
 * change.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.service

import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.session.PreferenceManager
import app.session.EncryptedPreferenceStore as SharedPreferenceManager
import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceTypeEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import result.ApiResult
import result.ApiSuccess as Success
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * The preference manager is cast to the encrypted store to read and clear the login car name, so
 * it must be that type.
 */
class InstantAppointmentServiceViewModel(
    private val getCarModelListUseCase: GetCarModelListUseCase,
    private val getServiceTypeUseCase: GetServiceTypeUseCase,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
    private val preferenceManager: PreferenceManager,
    private val state: SavedStateHandle
) : BaseViewModel(state) {

    /**
     * Backed by a saved-state key, so a restored model is reselected when the list loads instead
     * of the login default.
     */
    private val _carModel = state.getLiveData<String?>("car_model")
    val carModel: LiveData<String?> get() = _carModel

    private val _engineType = state.getLiveData<String?>("engine_type")
    val engineType: LiveData<String?> get() = _engineType

    private val _carEngine = MutableLiveData<String?>()
    val carEngine: LiveData<String?> get() = _carEngine

    private val _service = MutableLiveData<String?>()
    val service: LiveData<String?> get() = _service

    /**
     * Posted once by fetchCarModels; its arrival starts the selection chain in init, and its value
     * is later searched for the selected model's number.
     */
    private var _rawCarModelList = MutableLiveData<List<CarModelEntity>>()
    private var carModelList: List<RadioButtonData> = emptyList()
    private val _carEngineList = MutableLiveData<List<RadioButtonData>?>()
    val carEngineList: LiveData<List<RadioButtonData>?> get() = _carEngineList

    /**
     * Kept beside the filtered list so isInstantService can read isInstant by name; null until the
     * first successful service fetch.
     */
    private var _rawServiceList: List<ServiceTypeEntity>? = null
    private val _serviceList = MutableLiveData<List<RadioButtonData>>()
    val serviceList: LiveData<List<RadioButtonData>> get() = _serviceList

    private val _isFormValid = MutableLiveData<Boolean>()
    val isFormValid: LiveData<Boolean> get() = _isFormValid
    private val observeInputFields = MediatorLiveData<Unit>()
    /**
     * Counts model emissions seen while a saved engine type exists; see the carModel source below.
     */
    var count = 0

    init {
        fetchCarModels()

        /**
         * Once the car model list arrives, selects the saved car model or the one stored at login
         */
        observeInputFields.addSource(_rawCarModelList) {
            // A saved model wins over the login preference; with neither, nothing is selected and
            // the form stays invalid.
            val selectedCarModel = _carModel.value
            if (selectedCarModel == null) {
                (preferenceManager as SharedPreferenceManager).preferences
                    .getString("hotaiLoginTestDriveCarName", null)?.let {
                        setCarModel(it)
                        // The login car name is removed with a synchronous commit so it preselects
                        // only once.
                        val editor = (preferenceManager as SharedPreferenceManager).preferences.edit()
                        editor.remove("hotaiLoginTestDriveCarName")
                        editor.commit()
                    }
            } else {
                setCarModel(selectedCarModel)
            }
        }

        /**
         * Resets [carEngine] and [service] when [carModel] changes
         */
        observeInputFields.addSource(carModel) {
            // The saved engine type is reapplied on the first two model emissions and cleared on
            // the second, so later model changes reset the engine to null; after a restore, the
            // saved model and the later setCarModel call can use up both.
            if (_engineType.value == null) {
                setCarEngine(null)
            } else {
                setCarEngine(_engineType.value)
                count += 1
                if (count == 2) {
                    _engineType.value = null
                }
            }
            // Service types depend on the model, so any model change drops the chosen service.
            setService(null)
            checkFormValid()
        }

        /**
         * Revalidates the form when [carEngine] changes
         */
        observeInputFields.addSource(carEngine) {
            checkFormValid()
        }

        /**
         * Revalidates the form when [service] changes
         */
        observeInputFields.addSource(service) {
            checkFormValid()
        }

        /**
         * Keeps [observeInputFields] active so its sources are observed
         */
        observeInputFields.observeForever {
        }
    }

    override fun onCleared() {
        observeInputFields.removeSource(_rawCarModelList)
        observeInputFields.removeSource(_carModel)
        observeInputFields.removeSource(_carEngine)
        observeInputFields.removeSource(_service)
        super.onCleared()
    }

    /**
     * Setting the value fires the carModel source, which resets engine and service, before engines
     * and services are reloaded.
     */
    fun setCarModel(carModel: String) {
        _carModel.value = carModel
        fetchCarEnginesAndServices()
    }

    /**
     * Get all car models
     */
    private fun fetchCarModels() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val param = GetCarModelListUseCase.Param()
        (
            getCarModelListUseCase(param).sub<List<CarModelEntity>> { list: List<CarModelEntity>? ->
                _rawCarModelList.postValue(list ?: emptyList())
                // The raw list feeds the selection chain while these enabled items feed the
                // picker; a null list becomes empty in both.
                carModelList = list?.map {
                    RadioButtonData(it.name, true)
                } ?: emptyList()
            }).addTo(
            compositeDisposable
        )
    }

    /**
     * Get the engines and the service types of the selected car model
     */
    private fun fetchCarEnginesAndServices() {
        // Looks up the model's number by name; if the list is not loaded or the name is missing,
        // an empty string is sent, while the service request uses the name itself.
        val selectedCarModel = _rawCarModelList.value?.find {
            it.name == _carModel.value
        }?.no ?: ""
        val carEnginesParam = GetCarModelInfoUseCase.Param(selectedCarModel, null, null)
        val serviceParam = GetServiceTypeUseCase.Param(_carModel.value ?: "")
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // zip waits for both requests and runs the combiner once; each list changes only when its
        // own result is a Success, so a failed call keeps the previous list.
        val results = Single.zip(
            getCarModelInfoUseCase(carEnginesParam),
            getServiceTypeUseCase(serviceParam),
            BiFunction { enginesResult: ApiResult, servicesResult: ApiResult ->
                if (enginesResult is Success) {
                    _carEngineList.postValue(
                        (enginesResult.data as? CarModelInfoEntity)?.carInfo?.engineTypes?.map {
                            RadioButtonData(it, true)
                        }
                    )
                }
                if (servicesResult is Success) {
                    // Elements of other types are dropped; services whose availableService() is
                    // false leave the picker but stay here for isInstantService.
                    _rawServiceList = (servicesResult.data as? List<*>)?.filterIsInstance<ServiceTypeEntity>()
                    _serviceList.postValue(
                        _rawServiceList?.map {
                            RadioButtonData(it.name, it.availableService())
                        }?.filter {
                            it.enabled
                        } ?: emptyList()
                    )
                }
            }
        )
        val observer = ConsumerSingleObserver(
            Consumer { _: Unit ->
                viewEventPublisher.onNext(ViewEvent.Done)
            },
            Functions.ON_ERROR_MISSING
        )
        results.subscribe(observer)
        observer.addTo(compositeDisposable)
    }

    fun setService(service: String?) {
        _service.value = service
    }

    fun setCarEngine(carEngine: String?) {
        _carEngine.value = carEngine
    }

    fun getCarModels(): List<RadioButtonData> {
        return carModelList
    }

    /**
     * To differentiate instant and regular appointment services
     * @return  true if instant appointment service,
     *          false if regular appointment service,
     *          or null if no service matches the selection
     */
    fun isInstantService(): Boolean? {
        // Matches the selected service by name; with no list or no selection it returns null.
        return _rawServiceList?.find { it.name == _service.value }?.isInstant
    }

    /**
     * Updates [isFormValid] from the selected car model, engine and service
     */
    private fun checkFormValid() {
        // As && binds tighter than ||, this means the engine list is null or empty, or an engine
        // is chosen; for example a list [A, B] with no engine gives false, an empty list gives
        // true.
        val isCarEngineNotNeed = _carEngineList.value.isNullOrEmpty() || _carEngineList.value.isNullOrEmpty().not()
                && _carEngine.value.isNullOrEmpty().not()
        // Needs a non-empty model, a non-empty service and the engine condition above.
        _isFormValid.value = (_carModel.value.isNullOrEmpty()
            .not()) && (_service.value.isNullOrEmpty().not()) && isCarEngineNotNeed
    }
}
