/*
 * Loads a favorite car's detail by id, then the model information for that car's number. The
 * detail is exposed as LiveData and the model information as a plain property. The id lives in
 * SavedStateHandle, so init fetches with whatever id was saved or passed in. Each fetch writes the
 * id back, emits a fullscreen loading event and, on success, posts the detail and chains the model
 * request. Subscriptions are added to compositeDisposable, and getCurrentModelVo finds a match
 * only after both loads finish.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarDetailEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo

class CarFavoriteDetailViewModel(
    private val state: SavedStateHandle,
    private val getFavoriteCarUseCase: GetFavoriteCarUseCase,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase
) : BaseViewModel(state) {

    /**
     * Bound to the saved-state key "id", so a value set here survives recreation of the ViewModel.
     */
    val id: MutableLiveData<String?> = state.getLiveData("id")

    private val _favoriteCarDetail = MutableLiveData<FavoriteCarDetailEntity?>()
    val favoriteCarDetail: LiveData<FavoriteCarDetailEntity?> = _favoriteCarDetail

    var carModelInfo: OrderCarAppointmentVo? = null
    init {
        fetchFavoriteCarDetail(id.value)
    }

    fun fetchFavoriteCarDetail(id: String?) {
        this.id.value = id
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getFavoriteCarUseCase(GetFavoriteCarUseCase.Param(id)).sub<FavoriteCarDetailEntity> { it: FavoriteCarDetailEntity? ->
            _favoriteCarDetail.postValue(it)
            // Chained here so the model lookup always uses the car number of the detail just
            // loaded.
            getCarModelInfo(it?.carNo)
        }.addTo(compositeDisposable)
    }

    /**
     * 根據詳細資訊中的車型名稱，比對車型資料，取得相對應必須用的車型資訊
     */
    fun getCurrentModelVo(name: String?): ModelVo? {
        return if (carModelInfo == null || carModelInfo?.models == null) {
            null
        } else {
            // Null lists are dropped and all map values are flattened. It returns the first model
            // whose name equals the loaded detail's carModelName, or null if none matches.
            carModelInfo?.models?.values?.filterNotNull()?.flatten()?.find {
                it?.name == _favoriteCarDetail.value?.car?.carModelName
            }
        }
    }

    private fun getCarModelInfo(carNo: String?) {
        // If the detail has no car number, the chain stops here and carModelInfo keeps its earlier
        // value.
        if (carNo == null) {
            return
        }
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getCarModelInfoUseCase(GetCarModelInfoUseCase.Param(carNo)).sub<CarModelInfoEntity> { it: CarModelInfoEntity? ->
            carModelInfo = OrderCarAppointmentVo.fromCarModelInfo(it)
        }.addTo(compositeDisposable)
    }
}
