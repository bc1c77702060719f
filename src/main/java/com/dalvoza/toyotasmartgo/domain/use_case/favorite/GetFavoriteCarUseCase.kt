/*
 * Fetches one favorite car by id through getFavoriteCar on the dependencies' service api, then
 * maps the single result to a FavoriteCarDetailEntity with FavoriteCarDetailMapper, which is given
 * the same dependencies object.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.favorite

import app.favorite.FavoriteCarDetailDependencies
import app.favorite.FavoriteCarDetailMapper
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarDetailEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import com.dalvoza.toyotasmartgo.domain.repository.FavoriteCarRepository

class GetFavoriteCarUseCase(
    private val favoriteCarRepository: FavoriteCarRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<GetFavoriteCarUseCase.Param, FavoriteCarDetailEntity>(errorHandler) {

    override fun buildUseCase(param: Param): ReactiveSingle<FavoriteCarDetailEntity> {
        // The repository must also implement FavoriteCarDetailDependencies, or this cast throws
        // ClassCastException.
        val deps = favoriteCarRepository as FavoriteCarDetailDependencies
        val service = deps.service
        val id = param.id

        return service
            .api
            .getFavoriteCar(id)
            .map(FavoriteCarDetailMapper(deps))
    }

    /**
     * id may be null and is forwarded to getFavoriteCar unchecked.
     */
    data class Param(
        val id: String?
    )
}
