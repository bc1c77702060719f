/*
 * Produces the redeem-gift list of string pairs by wrapping an AsyncLoadTask in
 * Single.fromCallable. The task is built with 3 and the downcast SettingsRepositoryImpl.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.settings;

import io.reactivex.rxjava3.core.Single;

import handler.ErrorHandler;

import kotlin.Pair;

import settingsdomain.SettingsRepository;

import settingsdata.SettingsRepositoryImpl;


import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import app.task.AsyncLoadTask;

public final class GetRedeemGiftUseCase extends SingleUseCase<List<Pair<String, String>>> {

    private final SettingsRepository settingsRepository;

    public GetRedeemGiftUseCase(SettingsRepository settingsRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.settingsRepository = settingsRepository;
    }

    @Override
    public Single<List<Pair<String, String>>> buildUseCase() {
        SettingsRepositoryImpl repository = (SettingsRepositoryImpl) settingsRepository;
        AsyncLoadTask task = new AsyncLoadTask(3, repository);
        // fromCallable defers the work: the same task instance runs on each subscription rather
        // than when buildUseCase returns, and any exception it throws becomes the Single's error.
        return Single.fromCallable(task);
    }
}
