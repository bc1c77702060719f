package carmodeldata

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import io.reactivex.rxjava3.functions.Function

/**
 * The number of bonus orders still open; a missing answer counts as none.
 */
object BonusQuotaMapper : Function<ApiResult<Int>, Int> {
    override fun apply(result: ApiResult<Int>) = result.data ?: 0
}
