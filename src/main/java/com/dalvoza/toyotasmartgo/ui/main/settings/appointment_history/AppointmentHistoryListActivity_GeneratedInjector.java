package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history;

/**
 * The Hilt component implements this. Hilt_AppointmentHistoryListActivity.inject() casts
 * generatedComponent() to this type.
 */
public interface AppointmentHistoryListActivity_GeneratedInjector {
  /** Injects dependencies into the {@link AppointmentHistoryListActivity}. */
  void injectAppointmentHistoryListActivity(AppointmentHistoryListActivity appointmentHistoryListActivity);
}
