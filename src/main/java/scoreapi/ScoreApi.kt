/*
 * One POST that sends a scoring body. The answer's data is typed Any?, so only success or failure
 * matters.
 */
package scoreapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.score.ScoringRequestBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ScoreApi {

    @POST("scores")
    fun scoring(@Body body: ScoringRequestBody): Single<ApiResult<Any?>>
}
