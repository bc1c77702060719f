package com.dalvoza.toyotasmartgo.domain.use_case.settings;

import reactive.ReactiveSingle;

import errors.ErrorHandler;

import mapper.RedeemGiftMapper;

import settings.SettingsRepository;

import settingsdata.SettingsRepositoryImpl;

import gift.RedeemGiftItem;

import com.dalvoza.toyotasmartgo.domain.use_case.base.SingleUseCase;

import java.util.List;

import app.task.AsyncLoadTask;

public final class GetRedeemGiftUseCase extends SingleUseCase<List<RedeemGiftItem>> {

    private final SettingsRepository settingsRepository;

    public GetRedeemGiftUseCase(SettingsRepository settingsRepository, ErrorHandler errorHandler) {
        super(errorHandler);
        this.settingsRepository = settingsRepository;
    }

    @Override
    public ReactiveSingle<List<RedeemGiftItem>> buildUseCase() {
        // Requires SettingsRepositoryImpl. Other implementations fail this cast.
        SettingsRepositoryImpl repository = (SettingsRepositoryImpl) settingsRepository;
        // Selector 3 with the repository chooses which load this task performs.
        AsyncLoadTask task = new AsyncLoadTask(3, repository);
        // The mapper is itself the returned ReactiveSingle, built around the task with selector 1.
        return new RedeemGiftMapper(1, task);
    }
}
