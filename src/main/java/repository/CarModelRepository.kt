/*
 * Declares one call here: the gifts available for an order, given the use case's parameter,
 * emitted once as a list.
 */
package repository

import com.dalvoza.toyotasmartgo.domain.entity.car_model.OrderCarGiftEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetAvailableOrderCarGiftsUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The car-model data; its implementation is `app.carmodel.mapper.CarModelRepository`.
 */
interface CarModelRepository {
    fun getAvailableOrderCarGifts(param: GetAvailableOrderCarGiftsUseCase.Param): Single<List<OrderCarGiftEntity>>
}
