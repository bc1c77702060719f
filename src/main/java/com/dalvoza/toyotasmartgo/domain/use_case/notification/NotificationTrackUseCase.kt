/*
 * Reports a notification as tracked. buildUseCase sends a fixed request body and the notification
 * id in one trackNotification call on the repository's NotificationApi. It turns the response into
 * Unit, so callers learn only whether the call succeeded or failed.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.notification

import com.dalvoza.toyotasmartgo.data.dto.notification.NotificationTrackRequestDto
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import notification.NotificationRepository
import notificationapi.NotificationApi
import app.notification.api.EmptyResultMapper
import app.notification.api.NotificationRepository as NotificationRepositoryImpl
import io.reactivex.rxjava3.core.Single as ReactiveSingle

class NotificationTrackUseCase(
    private val notificationRepository: NotificationRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<NotificationTrackUseCase.Param, Unit>(errorHandler) {

    data class Param(
        val notificationId: String
    )

    override fun buildUseCase(param: Param): ReactiveSingle<Unit> {
        // Calls the API held by the repository's remote data source and maps the result
        val repository = notificationRepository as NotificationRepositoryImpl
        /**
         * The body carries the same literal on every call, so only the notification id from Param
         * differs between requests.
         */
        val dto = NotificationTrackRequestDto("general")
        val remoteDataSource = repository.api
        return (remoteDataSource.api as NotificationApi)
            .trackNotification(dto, param.notificationId)
            .map(EmptyResultMapper.INSTANCE)
    }
}
