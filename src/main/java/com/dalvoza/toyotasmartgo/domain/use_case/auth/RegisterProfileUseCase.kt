/*
 * Submits profile details to the registerProfile API call and turns the reply into a
 * RegisterProfileEntity. buildUseCase copies the five Param fields straight into a
 * RegisterProfileRequest and hands the repository to the mapper that converts the response.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi as ApiService
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.RegisterProfileMapper
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterProfileRequest
import com.dalvoza.toyotasmartgo.domain.entity.auth.RegisterProfileEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository

class RegisterProfileUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<RegisterProfileUseCase.Param, RegisterProfileEntity>(errorHandler) {

    /**
     * Every field is nullable and passed on unchanged, and nothing here checks the values.
     */
    data class Param(
        val name: String?,
        val email: String?,
        val birthday: String?,
        val sex: String?,
        val idNumber: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<RegisterProfileEntity> {
        /**
         * The cast throws ClassCastException unless authRepository is an AuthRepositoryImpl, which
         * supplies both the API source and the mapper's argument.
         */
        val repository = authRepository as AuthRepositoryImpl
        val remoteDataSource = repository.firebaseMessaging
        val requestBody = RegisterProfileRequest(
            param.name,
            param.email,
            param.birthday,
            param.sex,
            param.idNumber
        )
        return (remoteDataSource.api as ApiService).registerProfile(requestBody)
            .map(RegisterProfileMapper(repository))
    }
}
