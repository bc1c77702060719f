/*
 * Models a notification with its id, type, read and creation timestamps, and a nested payload, all
 * nullable with null defaults. The enums list named values, but the fields keep them as plain
 * strings.
 */
package com.dalvoza.toyotasmartgo.domain.entity.notification

data class NotificationEntity(
    val id: String? = null,
    val type: String? = null,
    val data: NotificationData? = null,
    val readAt: String? = null,
    val createdAt: String? = null
) {
    /**
     * Because linkType is a String, matching it against these constants has to go by name.
     */
    enum class LinkType {
        URL,
        CONTENT,
        CAR,
        CAR_ORDER,
        ORDER,
        CAR_COLLECTION,
    }

    /**
     * Lowercase constants, so name yields "lsb" or "all" unchanged.
     */
    enum class NotificationType {
        lsb,
        all
    }

    /**
     * Payload of one notification, with every field nullable and defaulting to null.
     */
    data class NotificationData(
        val id: Int? = null,
        val dealer: String? = null,
        val branch: String? = null,
        val title: String? = null,
        val url: String? = null,
        val linkType: String? = null,
        val contentType: String? = null,
        val imageUrl: String? = null,
        val text: String? = null,
        val secondText: String? = null,
        val thirdText: String? = null,
        val carNo: String? = null
    )
}
