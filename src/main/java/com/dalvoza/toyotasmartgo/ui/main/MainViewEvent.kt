/*
 * Groups the main screen's first-launch and redirect events. Each nested type extends
 * ViewEvent.ViewEventData<Unit> rather than MainViewEvent, so they are handled as ordinary
 * ViewEvent values. They carry their inputs as their own properties and leave the base data
 * payload null.
 */
package com.dalvoza.toyotasmartgo.ui.main

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo

sealed class MainViewEvent {
    /**
     * A singleton, since showing the terms takes no input.
     */
    object FirstTimeToShowAppTerms :
        ViewEvent.ViewEventData<Unit>()

    data class RedirectGRWebView(val userToken: String?, val url: String?) :
            ViewEvent.ViewEventData<Unit>()

    data class RedirectReferralWebView(val url: String?, val shouldShowRatingDialog: Boolean?) :
            ViewEvent.ViewEventData<Unit>()

    data class RedirectCarModelInfo(val carNo: String?) :
            ViewEvent.ViewEventData<Unit>()

    data class RedirectOrderCarAppointment(val orderCarAppointmentVo: OrderCarAppointmentVo) :
            ViewEvent.ViewEventData<Unit>()
    data class RedirectHotaiOauthPage(val redirectPage: LoginRedirectPage) :
            ViewEvent.ViewEventData<Unit>()

}
