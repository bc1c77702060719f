package repository

/**
 * The member's bookings; its implementation is `app.appointment.AppointmentHistoryRepository`.
 */
interface AppointmentHistoryPort
