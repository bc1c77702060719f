/*
 * Defines events telling the screen whether a bonus applies, the first with a quota flag.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class CarModelInfoViewEvent {
    data class HasBonusEvent(val hasQuotas: Boolean) : ViewEvent.ViewEventData<Unit>()
    object NoBonusEvent : ViewEvent.ViewEventData<Unit>()
}
