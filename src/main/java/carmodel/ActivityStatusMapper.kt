package carmodel

import app.carmodel.mapper.CarModelRepository
import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.car_model.ActivityStateDto
import com.dalvoza.toyotasmartgo.domain.entity.car_model.ActivityStateEntity
import io.reactivex.rxjava3.functions.Function

/**
 * Whether a car model's bonus-order activity is online; a missing answer gives a null flag.
 */
class ActivityStatusMapper(private val repository: CarModelRepository) :
    Function<ApiResult<ActivityStateDto>, ActivityStateEntity> {

    override fun apply(result: ApiResult<ActivityStateDto>) = ActivityStateEntity(result.data?.isActivityOnline)
}
