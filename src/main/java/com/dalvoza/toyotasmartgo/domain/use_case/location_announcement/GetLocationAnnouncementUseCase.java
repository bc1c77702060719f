/*
 * Produces the location announcement as an RxJava Single. buildUseCase reaches through the
 * injected repository to its messaging API, requests the announcement, and maps the reply with a
 * ResultHandler built from 5 and the repository. The ErrorHandler is handed to the SingleUseCase
 * base.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.location_announcement;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import repository.LocationAnnouncementRepository;

import announcementapi.LocationAnnouncementApi;

import messaging.dependencies.PushDependencies;

import app.injection.ResultHandler;

import com.dalvoza.toyotasmartgo.domain.entity.location_announcement.GetLocationAnnouncementEntity;
import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

public final class GetLocationAnnouncementUseCase extends SingleUseCase<GetLocationAnnouncementEntity> {

    private final LocationAnnouncementRepository locationAnnouncementRepository;

    public GetLocationAnnouncementUseCase(LocationAnnouncementRepository locationAnnouncementRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.locationAnnouncementRepository = locationAnnouncementRepository;
    }

    @Override
    public Single<GetLocationAnnouncementEntity> buildUseCase() {
        // Both casts throw ClassCastException when the injected objects are other types, so the
        // repository must be a PushDependencies whose messaging.api holds a
        // LocationAnnouncementApi.
        PushDependencies repository = (PushDependencies) locationAnnouncementRepository;
        return ((LocationAnnouncementApi) repository.messaging.api).getLocationAnnouncement().map(new ResultHandler(5, repository));
    }
}
