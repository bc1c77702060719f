/*
 * Deletes one notification by id and emits the mapped NotificationResultEntity. buildUseCase casts
 * the NotificationRepository to the app-side implementation and takes that object's api property,
 * then the api inside it. It casts that inner api to NotificationApi and converts the successful
 * response with a NotificationResultMapper built from the repository.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.notification

import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import handler.ErrorHandler
import notification.NotificationRepository
import notificationapi.NotificationApi
import app.notification.api.NotificationRepository as NotificationRepositoryImpl
import app.notification.api.NotificationResultMapper
import io.reactivex.rxjava3.core.Single as ReactiveSingle

/**
 * errorHandler is only handed to ParamSingleUseCase; apart from the repository, this class holds
 * no state of its own.
 */
class DeleteNotificationUseCase(
    private val notificationRepository: NotificationRepository,
    errorHandler: ErrorHandler
) : ParamSingleUseCase<DeleteNotificationUseCase.Param, NotificationResultEntity>(errorHandler) {

    data class Param(
        val id: String
    )

    override fun buildUseCase(param: Param): ReactiveSingle<NotificationResultEntity> {
        // Calls the API held by the repository's remote data source and maps the result
        val repository = notificationRepository as NotificationRepositoryImpl
        val remoteDataSource = repository.api
        /**
         * map touches only a successful response; an error from deleteNotification reaches
         * subscribers unchanged.
         */
        return (remoteDataSource.api as NotificationApi)
            .deleteNotification(param.id)
            .map(NotificationResultMapper(repository))
    }
}
