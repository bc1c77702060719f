package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

/**
 * The Hilt component implements this. Hilt_AppointmentHistoryActivity.inject() casts
 * generatedComponent() to this type.
 */
public interface AppointmentHistoryActivity_GeneratedInjector {
  /** Injects dependencies into the {@link AppointmentHistoryActivity}. */
  void injectAppointmentHistoryActivity(AppointmentHistoryActivity appointmentHistoryActivity);
}
