package notification

/**
 * The notification centre; its implementation is `app.notification.api.NotificationRepository`.
 */
interface NotificationRepository
