package com.dalvoza.toyotasmartgo.domain.use_case.auth

import authapi.AuthApi
import authdata.AuthRepositoryImpl
import app.auth.mapper.GetEmailMapper
import authrepository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetEmailEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import errorhandling.ErrorHandler
import reactive.ReactiveSingle

/**
 * Looks up the email tied to a mobile phone number and maps it into a GetEmailEntity.
 */
class GetEmailUseCase(private val authRepository: AuthRepository,
                      errorHandler: ErrorHandler) : ParamSingleUseCase<GetEmailUseCase.Param, GetEmailEntity>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<GetEmailEntity> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        // Throws ClassCastException unless the repository is AuthRepositoryImpl with an AuthApi
        // data source.
        return (repository.dataSource.m as AuthApi).getEmail(
            mobilePhone = param.mobilePhone
        ).map(
            GetEmailMapper(repository)
        )
    }

    /**
     * The phone number is nullable and passed as is.
     */
    data class Param(val mobilePhone: String?)
}
