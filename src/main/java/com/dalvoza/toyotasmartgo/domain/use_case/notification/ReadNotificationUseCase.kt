/*
 * Marks one notification as read by id and emits a NotificationResultEntity. buildUseCase casts
 * the repository to its app-side implementation and reaches the NotificationApi through its api
 * property. It calls readNotification and converts the successful response with a
 * NotificationResultAltMapper built from the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.notification

import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import notification.NotificationRepository
import notificationapi.NotificationApi
import app.notification.api.NotificationRepository as NotificationRepositoryImpl
import app.notification.api.NotificationResultAltMapper
import io.reactivex.rxjava3.core.Single as ReactiveSingle

/**
 * It has the same shape and result type as DeleteNotificationUseCase; the two differ only in the
 * API call and the mapper class.
 */
class ReadNotificationUseCase(
    private val notificationRepository: NotificationRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<ReadNotificationUseCase.Param, NotificationResultEntity>(errorHandler) {

    data class Param(
        val id: String
    )

    override fun buildUseCase(param: Param): ReactiveSingle<NotificationResultEntity> {
        // Calls the API held by the repository's remote data source and maps the result
        val repository = notificationRepository as NotificationRepositoryImpl
        val remoteDataSource = repository.api
        return (remoteDataSource.api as NotificationApi)
            .readNotification(param.id)
            .map(NotificationResultAltMapper(repository))
    }
}
