/*
 * Declares the one call that injects dependencies into a TestDriveAppointmentTermsFragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

public interface TestDriveAppointmentTermsFragment_GeneratedInjector {
  void injectTestDriveAppointmentTermsFragment(
      TestDriveAppointmentTermsFragment testDriveAppointmentTermsFragment);
}
