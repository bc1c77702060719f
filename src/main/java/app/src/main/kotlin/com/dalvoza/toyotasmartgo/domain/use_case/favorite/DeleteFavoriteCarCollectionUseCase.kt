/*
 * Deletes a favorite car by passing Param.carId to FavoriteCarRepository.deleteFavoriteCar and
 * returning its Single unchanged, with no scheduler applied.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.favorite

import handler.ErrorHandler
import com.dalvoza.toyotasmartgo.domain.repository.FavoriteCarRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class DeleteFavoriteCarCollectionUseCase(
    private val favoriteCarRepository: FavoriteCarRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<DeleteFavoriteCarCollectionUseCase.Param, Unit>(errorHandler) {

    /**
     * carId is nullable and is not checked, so a null id reaches the repository as is.
     */
    data class Param(
        val carId: String?
    )

    override fun buildUseCase(param: Param): Single<Unit> {
        return favoriteCarRepository.deleteFavoriteCar(param.carId)
    }
}
