/*
 * Retrofit interface in which each method declares one server call, built from its annotations.
 * Every call returns a Single that emits the answer wrapped in ApiResult.
 */
package carloanapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.car_loan.CalculateCarLoanDto
import com.dalvoza.toyotasmartgo.data.dto.car_loan.CalculateCarLoanRequest
import com.dalvoza.toyotasmartgo.data.dto.car_loan.GetCarLoanDto
import com.dalvoza.toyotasmartgo.data.dto.car_loan.GetCarTaxDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The car-loan calls of the server.
 */
interface CarLoanApiService {

    /**
     * Both query parameters are sent on every call, exactly as given.
     */
    @GET("car-loan")
    fun getCarLoan(
        @Query("carNo") carNo: String,
        @Query("engineName") engineName: String
    ): Single<ApiResult<GetCarLoanDto>>

    @GET("car-loan/tax")
    fun getCarTax(@Query("carNo") carNo: String): Single<ApiResult<GetCarTaxDto>>

    /**
     * The request object is serialized as the JSON body of the POST.
     */
    @POST("car-loan/calculate")
    fun calculateCarLoan(@Body request: CalculateCarLoanRequest): Single<ApiResult<CalculateCarLoanDto>>
}
