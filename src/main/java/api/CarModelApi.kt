/*
 * Retrofit turns each method into one HTTP request and delivers the answer as a Single of the
 * server's ApiResult wrapper. The listing, filter, detail, comparison, bonus-activity, quota and
 * gift calls are GETs driven by path and query values. Only the pending bonus order is a POST with
 * a body, and it is the only call here with the AuthorizationRequired header.
 */
package api

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.car_model.ActivityStateDto
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelCompareDto
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelDto
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelFilterItemDto
import com.dalvoza.toyotasmartgo.data.dto.car_model.CarModelInfoDto
import com.dalvoza.toyotasmartgo.data.dto.car_model.CreatePendingBonusOrderDto
import com.dalvoza.toyotasmartgo.data.dto.car_model.CreatePendingBonusOrderRequest
import com.dalvoza.toyotasmartgo.data.dto.car_model.OrderCarGiftDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The car-model calls of the server.
 */
interface CarModelApi {

    /**
     * Every filter is optional, and Retrofit leaves a null query out of the URL. Each list element
     * becomes its own repeated key: carTypeList=[A, B] gives carTypeList=A&carTypeList=B.
     */
    @GET("car-models")
    fun getCarModelList(
        @Query("search") search: String?,
        @Query("carTypeList") carTypeList: List<String>?,
        @Query("bzList") bzList: List<String>?,
        @Query("priceMin") priceMin: Int?,
        @Query("priceMax") priceMax: Int?,
        @Query("carSecurity") carSecurity: List<String>?,
        @Query("engineTypeList") engineTypeList: List<String>?,
        @Query("peopleMin") peopleMin: Int?,
        @Query("peopleMax") peopleMax: Int?,
        @Query("purposeList") purposeList: List<String>?,
        @Query("width") width: Int?,
        @Query("height") height: Int?,
        @Query("length") length: Int?,
        @Query("isPurchase") isPurchase: Boolean?
    ): Single<ApiResult<List<CarModelDto?>>>

    @GET("car-models/filters")
    fun getCarModelFilterList(): Single<ApiResult<List<CarModelFilterItemDto?>>>

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so no must be set. Null
     * coordinates are simply left out.
     */
    @GET("car-models/{no}")
    fun getCarModelInfo(
        @Path("no") no: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<ApiResult<CarModelInfoDto>>

    /**
     * Each element adds one repeated key, and an empty list adds no key of that name.
     */
    @GET("car-models/compare")
    fun compare(
        @Query("cars") cars: List<String>,
        @Query("engines") engines: List<String>,
        @Query("models") models: List<String>
    ): Single<ApiResult<CarModelCompareDto>>

    @GET("car-models/{no}/bonus-activity")
    fun getActivityStatus(@Path("no") no: String): Single<ApiResult<ActivityStateDto>>

    @GET("bonus-orders/quotas")
    fun getBonusOrderActivityQuotas(): Single<ApiResult<Int>>

    @Headers("AuthorizationRequired: 1")
    @POST("bonus-orders/pending")
    fun createPendingBonusOrder(
        @Body request: CreatePendingBonusOrderRequest
    ): Single<ApiResult<CreatePendingBonusOrderDto>>

    /**
     * A null no makes Retrofit throw IllegalArgumentException while it builds the request.
     */
    @GET("car-models/{no}/gifts")
    fun getAvailableOrderCarGifts(@Path("no") no: String?): Single<ApiResult<List<OrderCarGiftDto?>>>
}
