/*
 * Fetches the details of one order once, at creation, and publishes them as LiveData. The order is
 * picked by the "id" entry in the saved state.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryInfoEntity
import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderHistoryInfoUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getOrderHistoryInfoUseCase: GetOrderHistoryInfoUseCase
) : BaseViewModel(state) {

    /**
     * Read only in init, so a later change to the "id" entry does not start a new fetch.
     */
    private val _id = state.getLiveData<Int>("id")

    private val _orderHistoryInfo = MutableLiveData<OrderHistoryInfoEntity>()
    val orderHistoryInfo: LiveData<OrderHistoryInfoEntity> get() = _orderHistoryInfo

    init {
        // A missing id makes both the Int and its string null, so the use case receives
        // Param(null).
        getOrderHistoryInfoUseCase(GetOrderHistoryInfoUseCase.Param(_id.value?.toString()))
            .sub<OrderHistoryInfoEntity> { _orderHistoryInfo.value = it }
            .addTo(compositeDisposable)
    }
}
