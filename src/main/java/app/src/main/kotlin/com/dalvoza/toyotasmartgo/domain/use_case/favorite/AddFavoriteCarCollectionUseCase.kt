/*
 * Builds an AddFavoriteCarRequest from Param and returns the repository's Single, whose
 * AddFavoriteCarCollectionEntity is the use case's result. Unlike the analytics use case, no
 * scheduler is applied here, so threading depends on the repository or the caller.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.favorite

import handler.ErrorHandler
import com.dalvoza.toyotasmartgo.data.dto.favorite.AddFavoriteCarRequest
import com.dalvoza.toyotasmartgo.domain.entity.favorite.AddFavoriteCarCollectionEntity
import com.dalvoza.toyotasmartgo.domain.repository.FavoriteCarRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class AddFavoriteCarCollectionUseCase(
    private val favoriteCarRepository: FavoriteCarRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<AddFavoriteCarCollectionUseCase.Param, AddFavoriteCarCollectionEntity>(
    errorHandler
) {
    override fun buildUseCase(param: Param): Single<AddFavoriteCarCollectionEntity> {
        // The arguments are passed by position, so their order must match AddFavoriteCarRequest's
        // constructor. Seven adjacent Strings and three adjacent Ints mean a swapped pair would
        // still compile.
        val request = AddFavoriteCarRequest(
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
        return favoriteCarRepository.addFavoriteCar(request)
    }

    /**
     * Every field is nullable and copied as is. No value is checked or defaulted before the
     * request is built.
     */
    data class Param(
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
