/*
 * Holds the order result and order id from saved state under the activity's extra keys, and looks
 * up the bonus test-drive activity for that order. checkHasBonusActivity publishes a fullscreen
 * loading event, calls the use case with the order id, and writes the response's two flags into
 * the LiveData the activity observes.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderBonusActivityStatusEntity
import com.dalvoza.toyotasmartgo.domain.use_case.order.GetOrderBonusActivityStatusUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarResult

class OrderCarAppointmentResultViewModel(
    private val state: SavedStateHandle,
    private val getOrderBonusActivityStatusUseCase: GetOrderBonusActivityStatusUseCase
) : BaseViewModel(state) {

    val orderCarResult = state.getLiveData<OrderCarResult>(OrderCarAppointmentResultActivity.ARG_RESULT_RESULT)

    val orderId = state.getLiveData<String>(OrderCarAppointmentResultActivity.ARG_ORDER_ID)

    //是否有預約試乘活動
    private val _isBonusOrder =MutableLiveData<Boolean>()
    val isBonusOrder: LiveData<Boolean> = _isBonusOrder

    //是否有成功參加預約試乘活動
    private val _isSuccessJoinActivity = MutableLiveData<Boolean>()
    val isSuccessJoinActivity : LiveData<Boolean> = _isSuccessJoinActivity

    //查詢是否有預約試駕的活動
    fun checkHasBonusActivity() {
        // Without an order id, neither the loading event nor the request is made.
        val orderId = orderId.value ?: return
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val param = GetOrderBonusActivityStatusUseCase.Param(orderId)
        compositeDisposable.add(
            getOrderBonusActivityStatusUseCase(param)
                .sub<OrderBonusActivityStatusEntity>{
                    // A null response sets both flags to null, which the activity shows the same
                    // way as false.
                    _isBonusOrder.value = it?.isCarModelEligible
                    _isSuccessJoinActivity.value = it?.orderActivityStatus
                })
    }
}
