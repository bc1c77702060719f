/*
 * Loads the order history list once, when the view model is created, and exposes it to the UI as
 * read-only LiveData. There is no refresh method, so showing a newer list needs a new view model
 * instance.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryEntity
import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderHistoryListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class OrderHistoryListViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getOrderHistoryListUseCase: GetOrderHistoryListUseCase
) : BaseViewModel(state) {

    /**
     * Holds no value until the use case delivers, so observers get nothing before then.
     */
    private val _orderHistoryList = MutableLiveData<List<OrderHistoryEntity>>()
    val orderHistoryList: LiveData<List<OrderHistoryEntity>> get() = _orderHistoryList

    init {
        getOrderHistoryListUseCase()
            .sub<List<OrderHistoryEntity>> { _orderHistoryList.value = it }
            .addTo(compositeDisposable)
    }
}
