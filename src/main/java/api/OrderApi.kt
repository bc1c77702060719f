/*
 * Retrofit declarations for the member's orders: gift check, same-car check, bonus activity, order
 * detail, order list and placing an order. Each method sends the AuthorizationRequired header. All
 * but the gift check answer with the server's ApiResult wrapper in a Single.
 */
package api

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.order.CheckOrderSameCarRequest
import com.dalvoza.toyotasmartgo.data.dto.order.OrderBonusActivityStatusDto
import com.dalvoza.toyotasmartgo.data.dto.order.OrderCarAppointmentDto
import com.dalvoza.toyotasmartgo.data.dto.order.OrderCarAppointmentRequest
import com.dalvoza.toyotasmartgo.data.dto.order.OrderHistoryDto
import com.dalvoza.toyotasmartgo.data.dto.order.OrderHistoryInfoDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The pre-order calls of the server; all of them need the member's token.
 */
interface OrderApi {

    /** Succeeds when every gift can still be had; an error answer otherwise. */
    @Headers("AuthorizationRequired: 1")
    @POST("orders/gifts/check")
    fun checkGiftsStatus(@Body gifts: List<String?>): Single<Unit>

    @Headers("AuthorizationRequired: 1")
    @POST("orders/check-same-car")
    fun checkOrderSameCar(@Body request: CheckOrderSameCarRequest): Single<ApiResult<Boolean>>

    /**
     * A null orderId makes Retrofit throw IllegalArgumentException while building the request. A
     * null id in getOrderHistoryInfo does the same.
     */
    @Headers("AuthorizationRequired: 1")
    @GET("orders/{orderId}/bonus-activity")
    fun getOrderBonusActivityStatus(
        @Path("orderId") orderId: String?
    ): Single<ApiResult<OrderBonusActivityStatusDto>>

    @Headers("AuthorizationRequired: 1")
    @GET("orders/{id}")
    fun getOrderHistoryInfo(@Path("id") id: String?): Single<ApiResult<OrderHistoryInfoDto>>

    /**
     * List elements are nullable in the type, so callers must skip null entries.
     */
    @Headers("AuthorizationRequired: 1")
    @GET("orders")
    fun getOrderHistoryList(): Single<ApiResult<List<OrderHistoryDto?>>>

    @Headers("AuthorizationRequired: 1")
    @POST("orders")
    fun orderCarAppointment(
        @Body request: OrderCarAppointmentRequest
    ): Single<ApiResult<OrderCarAppointmentDto>>
}
