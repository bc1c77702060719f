/*
 * Models one notification record whose read and creation times are kept as raw strings, wrapping a
 * nested payload with the content to show.
 */
package com.dalvoza.toyotasmartgo.data.dto.notification

data class NotificationDto(
    val id: String? = null,
    val type: String? = null,
    val notification: Notification? = null,
    val read_at: String? = null,
    val created_at: String? = null
) {
    /**
     * Payload properties keep snake_case names, so Gson matches them to JSON keys without
     * annotations.
     */
    data class Notification(
        val id: Int? = null,
        val dealer: String? = null,
        val branch: String? = null,
        val title: String? = null,
        val click_url: String? = null,    //外連網址
        val link_type: String? = null,    //啟動方式
        val content_type: String? = null, //資料類型
        val image_url: String? = null,
        val text: String? = null,
        val second_text: String? = null,
        val third_text: String? = null,
        val car_no: String? = null
    )
}
