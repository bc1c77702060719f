/*
 * Two home-screen server calls, each answered as a Single of the ApiResult wrapper: a GET of the
 * home data, and a POST that sends a referral request in its body.
 */
package homeapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.home.GetReferralUrlDto
import com.dalvoza.toyotasmartgo.data.dto.home.GetReferralUrlRequest
import com.dalvoza.toyotasmartgo.data.dto.home.HomeDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HomeApi {

    @GET("home")
    fun getHomeData(): Single<ApiResult<HomeDto>>

    @POST("home/referral-url")
    fun getReferralUrl(@Body request: GetReferralUrlRequest): Single<ApiResult<GetReferralUrlDto>>
}
