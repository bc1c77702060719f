/*
 * Groups the two outcome events of OTP verification: Success and Failure.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth.defines

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class OtpVerificationViewEvent {
    object Success : ViewEvent.ViewEventData<Unit>()
    object Failure : ViewEvent.ViewEventData<Unit>()
}
