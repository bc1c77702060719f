/*
 * Reports a user pseudo id by calling a pixel endpoint whose host is built from a hashed form of
 * that id, then reduces the reply to Unit. The hashed id is cut to 36 characters and formatted
 * into the host. The whole URL is replaced when the app.baseUrl system property is set. The plain
 * id and a fixed pixel id go along with the call.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.auth

import app.auth.mapper.AuthDependencies
import app.auth.mapper.SendUserPseudoIdResultMapper
import kotlin.Unit as EmptyResult
import app.api.auth.AuthApi as ApiService
import handler.ErrorHandler
import io.reactivex.rxjava3.core.Single as ReactiveSingle
import repository.AuthRepository
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase

class SendUserPseudoIdUseCase(
    private val authRepository: AuthRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<SendUserPseudoIdUseCase.Param, EmptyResult>(errorHandler) {

    data class Param(
        val hashedUserPseudoId: String?,
        val userPseudoId: String?
    )

    override fun buildUseCase(param: Param): ReactiveSingle<EmptyResult> {
        val authDeps = (authRepository as AuthDependencies)
        var hashedUserPseudoId = param.hashedUserPseudoId
        val userPseudoId = param.userPseudoId
        val consumer = authDeps.firebaseMessaging
        // The pixel host's subdomain uses at most the first 36 characters
        if (hashedUserPseudoId != null && hashedUserPseudoId.length >= 36) {
            // For example, a 64-character hash keeps characters 0 through 35. A hash of exactly 36
            // characters comes back unchanged, and a shorter or null one passes through as is.
            hashedUserPseudoId = hashedUserPseudoId.substring(0, 36)
        }
        val finalHashedId = hashedUserPseudoId
        var url = String.format("https://%s.t.ssp.hinet.net/pixel", finalHashedId)
        // Runs and tests point the pixel at this machine's stand-in server instead of the outside host.
        System.getProperty("app.baseUrl")?.let { url = it + "pixel" }
        return (consumer.api as ApiService).sendPixel(url, userPseudoId, "PIXEL_ID_PLACEHOLDER")
            .map(SendUserPseudoIdResultMapper.INSTANCE)
    }
}
