/*
 * Maps the answer to a pending-bonus-order request into its entity, for an RxJava map step.
 */
package carmodel

import app.carmodel.mapper.CarModelRepository
import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.car_model.CreatePendingBonusOrderDto
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CreatePendingBonusOrderEntity
import io.reactivex.rxjava3.functions.Function

/**
 * The id of the pending bonus order that the server opened.
 */
class CreatePendingBonusOrderMapper(private val repository: CarModelRepository) :
    Function<ApiResult<CreatePendingBonusOrderDto>, CreatePendingBonusOrderEntity> {

    /**
     * Missing data gives an entity with a null id instead of an error, so callers must check it.
     */
    override fun apply(result: ApiResult<CreatePendingBonusOrderDto>) =
        CreatePendingBonusOrderEntity(result.data?.pending_order_id)
}
