/*
 * Singleton Dagger factory that supplies the result view model's string key. create() always
 * returns the one instance held by InstanceHolder, and get() delegates to the static provide().
 * provide() reads KeyModule and rejects null.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestDriveAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    public static TestDriveAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

	public static final class InstanceHolder {
		/**
		 * Lazy holder idiom: the JVM creates INSTANCE only when InstanceHolder is first loaded,
		 * with no explicit locking.
		 */
		private static final TestDriveAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestDriveAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory();
		public static TestDriveAppointmentResultViewModel_HiltModules_KeyModule_ProvideFactory getInstance() { return INSTANCE; }
		private InstanceHolder() {}
	}

    public static String provide() {
        String key = TestDriveAppointmentResultViewModel_HiltModules.KeyModule.provide();
        // Throws if the module returns null, because a provided value may not be null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
