/*
 * A single GET of the city list, with car name and service type as query parameters.
 */
package locationapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.location.CityAreasDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApi {

    /**
     * Retrofit leaves a null query value out of the URL, so either parameter may be omitted.
     */
    @GET("locations/cities")
    fun fetchCityList(
        @Query("carName") carName: String?,
        @Query("serviceType") serviceType: String?
    ): Single<ApiResult<List<CityAreasDto>>>
}
