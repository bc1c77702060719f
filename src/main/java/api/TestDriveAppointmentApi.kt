/*
 * Retrofit declarations for test drives: three GET lookups (service types, sites, free time slots)
 * and two POST bookings, a regular one and an instant one. Only the two bookings carry the
 * AuthorizationRequired header. Each answer is the server's ApiResult wrapper in a Single.
 */
package api

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.AvailableTimeDto
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.BookingTestDriveDto
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.BookingTestDriveRequest
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.InstantAppointmentDto
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.InstantAppointmentRequest
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.ServiceTypeDto
import com.dalvoza.toyotasmartgo.data.dto.test_drive_appointment.SiteDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The test-drive and site calls of the server.
 */
interface TestDriveAppointmentApi {

    @GET("test-drive/service-types")
    fun getServiceType(@Query("carName") carName: String): Single<ApiResult<List<ServiceTypeDto?>>>

    /**
     * All filters are optional, and a null one is left out of the URL. Latitude and longitude go
     * as text, unlike the Double coordinates of the car-model detail call, and nearby goes as true
     * or false.
     */
    @GET("test-drive/sites")
    fun getSiteList(
        @Query("carName") carName: String?,
        @Query("serviceType") serviceType: String?,
        @Query("city") city: String?,
        @Query("area") area: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("keyword") keyword: String?,
        @Query("nearby") nearby: Boolean?
    ): Single<ApiResult<List<SiteDto?>>>

    /**
     * All five values are non-null, so every request names a car, engine, dealer, branch and date.
     * The text format of the date is set by the caller.
     */
    @GET("test-drive/available-times")
    fun getAvailableTimeList(
        @Query("carName") carName: String,
        @Query("engineName") engineName: String,
        @Query("dealerCode") dealerCode: String,
        @Query("branchCode") branchCode: String,
        @Query("date") date: String
    ): Single<ApiResult<List<AvailableTimeDto?>>>

    @Headers("AuthorizationRequired: 1")
    @POST("test-drive/booking")
    fun bookingTestDrive(@Body request: BookingTestDriveRequest): Single<ApiResult<BookingTestDriveDto>>

    @Headers("AuthorizationRequired: 1")
    @POST("test-drive/instant")
    fun reserveInstantAppointment(
        @Body request: InstantAppointmentRequest
    ): Single<ApiResult<InstantAppointmentDto>>
}
