/*
 * Parcelable route list handed to the dialog through its arguments. The list and each image URL
 * may be null.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestDriveRouteVo(val data: List<TestDriveRouteData>?) : Parcelable {

    @Parcelize
    data class TestDriveRouteData(
        val imageUrl: String?,
        val isShortRoute: Boolean
    ) : Parcelable
}
