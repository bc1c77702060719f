/*
 * Edits a saved favorite car: the Param fields are packed into an EditFavoriteCarRequest and sent
 * with the id through editFavoriteCar on the dependencies' service api. EditFavoriteMapper, built
 * from the same dependencies, turns the single result into an EditFavoriteCarCollectionEntity.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.favorite

import app.favorite.EditFavoriteMapper
import app.favorite.FavoriteCarDetailDependencies
import com.dalvoza.toyotasmartgo.data.dto.favorite.EditFavoriteCarRequest
import com.dalvoza.toyotasmartgo.domain.entity.favorite.EditFavoriteCarCollectionEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import com.dalvoza.toyotasmartgo.domain.repository.FavoriteCarRepository

class EditFavoriteCarCollectionUseCase(
    private val favoriteCarRepository: FavoriteCarRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<EditFavoriteCarCollectionUseCase.Param, EditFavoriteCarCollectionEntity>(errorHandler) {

    override fun buildUseCase(param: Param): ReactiveSingle<EditFavoriteCarCollectionEntity> {
        // The injected repository must also implement FavoriteCarDetailDependencies, or this cast
        // throws ClassCastException as soon as buildUseCase runs.
        val deps = favoriteCarRepository as FavoriteCarDetailDependencies
        // Arguments reach EditFavoriteCarRequest by position, so their order must match its
        // constructor; null values pass through unchanged.
        return deps.service.api.editFavoriteCar(
            param.id, EditFavoriteCarRequest(
                param.carNo,
                param.carModelName,
                param.colorNo,
                param.isInsuranceNeed,
                param.isExciseTaxSubsidyNeed,
                param.isUsedCarValuationNeed,
                param.carLoanType,
                param.monthlyPayment,
                param.downPayment,
                param.loanPrice,
                param.loanRate,
                param.numberOfPayments
            )
        ).map(EditFavoriteMapper(deps))
    }

    /**
     * Every field is nullable, so callers may leave any unset; id is sent apart from the request.
     */
    data class Param(
        val id: String?,
        val carNo: String?,
        val carModelName: String?,
        val colorNo: String?,
        val isInsuranceNeed: String?,
        val isExciseTaxSubsidyNeed: String?,
        val isUsedCarValuationNeed: String?,
        val carLoanType: String?,
        val monthlyPayment: Int?,
        val downPayment: Int?,
        val loanPrice: Int?,
        val loanRate: Double?,
        val numberOfPayments: Int?
    )
}
