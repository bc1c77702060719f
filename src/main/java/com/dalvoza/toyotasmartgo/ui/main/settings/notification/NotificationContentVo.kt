/*
 * Parcelable notification content that can travel in an Intent or Bundle. Every field is nullable
 * and defaults to null, so callers can build an instance with only the fields they have.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationContentVo(
    val id: Int? = null,
    val notificationType: String? = null,
    val dealer: String? = null,
    val branch: String? = null,
    val title: String? = null,
    val url: String? = null,
    val linkType: String? = null,
    val contentType: String? = null,
    val imageUrl: String? = null,
    val text: String? = null,
    val secondText: String? = null,
    val thirdText: String? = null
) : Parcelable {
    enum class NotificationType {
        all, lbs
    }

    enum class ContentType {
        NOTEXT, ALL, NOIMAGE
    }
}
