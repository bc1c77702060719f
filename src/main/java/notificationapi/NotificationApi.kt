/*
 * Declares Retrofit calls for the notification centre: listing, a range lookup, marking one or all
 * as read, deleting, tracking one notification, and a vendor notice. Each yields an RxJava Single
 * of the server's ApiResult wrapper. Unlike the favourite-car calls, none of them adds the
 * AuthorizationRequired header.
 */
package notificationapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.notification.LsbRangeDto
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationDto
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationRequestDto
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationResultDto
import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationTrackRequestDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The notification-centre calls of the server.
 */
interface NotificationApi {

    @GET("notifications")
    fun getNotificationList(): Single<ApiResult<List<NotificationDto?>>>

    @GET("notifications/lsb-range")
    fun getLsbRange(): Single<ApiResult<LsbRangeDto>>

    @PUT("notifications/read-all")
    fun readAllNotifications(): Single<ApiResult<NotificationResultDto>>

    /**
     * The id is placed into the path. Retrofit URL-encodes it, so a slash in the id cannot reach
     * another path.
     */
    @PUT("notifications/{id}/read")
    fun readNotification(@Path("id") id: String): Single<ApiResult<NotificationResultDto>>

    @DELETE("notifications/{id}")
    fun deleteNotification(@Path("id") id: String): Single<ApiResult<NotificationResultDto>>

    /**
     * Here the body comes first and the path id second, the reverse of the order used in the other
     * calls.
     */
    @POST("notifications/{id}/track")
    fun trackNotification(
        @Body request: NotificationTrackRequestDto,
        @Path("id") notificationId: String
    ): Single<ApiResult<Any?>>

    @POST("notifications/vendor")
    fun notifyInVendor(@Body request: NotificationRequestDto): Single<ApiResult<Any?>>
}
