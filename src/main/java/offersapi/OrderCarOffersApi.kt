/*
 * One GET of the offers list, answered as a Single of the server's wrapper around the list.
 */
package offersapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.order_car_offers.OffersListDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface OrderCarOffersApi {

    @GET("offers")
    fun getOffersList(): Single<ApiResult<List<OffersListDto>>>
}
