/*
 * Both calls send the AuthorizationRequired header and answer with the server's ApiResult wrapper
 * in a Single.
 */
package app.api.appointment

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.appointment_history.AppointmentHistoryDto
import com.dalvoza.toyotasmartgo.data.dto.appointment_history.AppointmentHistoryInfoDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The member's test-drive and visit bookings on the server.
 */
interface AppointmentHistoryApi {

    @Headers("AuthorizationRequired: 1")
    @GET("appointments")
    fun getAppointmentHistoryList(): Single<ApiResult<List<AppointmentHistoryDto?>>>

    /**
     * A null id makes Retrofit throw IllegalArgumentException while building the request, because
     * path values must not be null.
     */
    @Headers("AuthorizationRequired: 1")
    @GET("appointments/{id}")
    fun getAppointmentHistoryInfo(@Path("id") id: String?): Single<ApiResult<AppointmentHistoryInfoDto>>
}
