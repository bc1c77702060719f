/*
 * Loads the car models offered for purchase once, when the view model is created, and exposes them
 * to the screen as observable LiveData. Creation first publishes a full-screen loading event, then
 * subscribes to the use case and adds the subscription to the base class's disposable set.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

class PurchasableCarModelViewModel(
    private val getCarModelListUseCase: GetCarModelListUseCase,
    private val state: SavedStateHandle
) : BaseViewModel(state) {
    /**
     * Only the success callback below sets this, so it holds no value until the first result
     * arrives.
     */
    private val _carModelList = MutableLiveData<List<CarModelEntity>>()
    val carModelList: LiveData<List<CarModelEntity>> = _carModelList

    init {
        loadCarModelList()
    }

    private fun loadCarModelList() {
        val param = GetCarModelListUseCase.Param(
            isPurchase = true,
        )

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            getCarModelListUseCase.invoke(param)
                .sub<List<CarModelEntity>> { carModelModels -> _carModelList.value = carModelModels }
        )
    }
}
