/*
 * Holds the event signalling that car model setup has finished.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class CarModelViewEvent {
    object CarModelInitDone : ViewEvent.ViewEventData<Unit>()
}
