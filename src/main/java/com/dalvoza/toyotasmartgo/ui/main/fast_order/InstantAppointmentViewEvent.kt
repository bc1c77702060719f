package com.dalvoza.toyotasmartgo.ui.main.fast_order

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

/**
 * 試駕預約事件
 *
 */
sealed class InstantAppointmentViewEvent {
    /**
     * 導向立讓車
     */
    object RedirectToInstantAppointment: ViewEvent.ViewEventData<Unit>()
    /**
     * 導向非立讓車
     */
    object RedirectToNormalAppointment: ViewEvent.ViewEventData<Unit>()
    /**
     * 發送成功，並帶入手機號碼
     * @property phoneNumber String?
     */
    data class SendOtpSuccess(val phoneNumber: String?): ViewEvent.ViewEventData<Unit>()
}
