/*
 * One GET of the salespeople of a dealer's branch. Both codes are sent as non-null query
 * parameters.
 */
package salesapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.sales.SalespersonDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SalesApi {

    @GET("salespersons")
    fun getSalespersons(
        @Query("dealerCode") dealerCode: String,
        @Query("branchCode") branchCode: String
    ): Single<ApiResult<List<SalespersonDto>>>
}
