/*
 * Supplies TestDriveAppointmentViewModel's key through a stateless singleton factory. create()
 * returns the InstanceHolder instance, and get() calls the static provide(). provide() reads
 * KeyModule and checks that the key is not null.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestDriveAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static TestDriveAppointmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = TestDriveAppointmentViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, so class-loading rules give a single instance
         * without synchronized code.
         */
        private static final TestDriveAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestDriveAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();
        public static TestDriveAppointmentViewModel_HiltModules_KeyModule_ProvideFactory getInstance() { return INSTANCE; }
        private InstanceHolder() {}
    }
}
