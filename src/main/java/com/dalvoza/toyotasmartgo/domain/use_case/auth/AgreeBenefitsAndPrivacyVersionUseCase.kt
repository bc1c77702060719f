/*
 * Sends the member benefits version and the privacy policy version together in one
 * AgreeBenefitsAndPrivacyVersionRequest. The request goes through the AuthApi found at
 * firebaseMessaging.api of the implementation. The reply is reduced to Unit, so a caller learns
 * only whether the call succeeded or failed.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.api.auth.AuthApi
import app.auth.mapper.AuthDependencies as AuthRepositoryImpl
import app.auth.mapper.DiscardResultMapper
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.data.dto.auth.AgreeBenefitsAndPrivacyVersionRequest
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import kotlin.Unit as EmptyResult

class AgreeBenefitsAndPrivacyVersionUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<AgreeBenefitsAndPrivacyVersionUseCase.Param, EmptyResult>(errorHandler) {
    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        // The request goes straight to the API client held by the repository implementation.
        val repository = authRepository as AuthRepositoryImpl
        return (repository.firebaseMessaging.api as AuthApi).agreeBenefitsAndPrivacyVersion(
            AgreeBenefitsAndPrivacyVersionRequest(
                memberBenefitsVersion = param.memberBenefitsVersion,
                privacyPolicyVersion = param.privacyPolicyVersion
            )
        ).map(DiscardResultMapper.INSTANCE)
    }

    /**
     * Both versions are nullable and are passed to the request as given.
     */
    data class Param(val memberBenefitsVersion: String?, val privacyPolicyVersion: String?)
}
