/*
 * Retrofit declarations for AI matching, each answering with the server's ApiResult wrapper in a
 * Single. The member-state read and the mapped report carry the AuthorizationRequired header; the
 * district and sales reads do not.
 */
package app.api.aimatching

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.ai_matching.AiMatchingDistrictDto
import com.dalvoza.toyotasmartgo.data.dto.ai_matching.AiMatchingSalesDto
import com.dalvoza.toyotasmartgo.data.dto.ai_matching.UserMatchingStateDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AiMatchingApi {

    @GET("ai-matching/districts")
    fun getDistricts(): Single<ApiResult<List<AiMatchingDistrictDto>>>

    @Headers("AuthorizationRequired: 1")
    @GET("ai-matching/state")
    fun getUserMatchingState(): Single<ApiResult<UserMatchingStateDto>>

    /**
     * Every value is optional, and a null one is left out. Coordinates travel as text.
     */
    @GET("ai-matching/sales")
    fun getAiMatchingSales(
        @Query("type") type: String?,
        @Query("city") city: String?,
        @Query("area") area: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Single<ApiResult<AiMatchingSalesDto>>

    @Headers("AuthorizationRequired: 1")
    @POST("ai-matching/mapped")
    fun userMapped(): Single<ApiResult<Any?>>
}
