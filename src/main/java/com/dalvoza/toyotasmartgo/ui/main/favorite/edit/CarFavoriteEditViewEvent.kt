/*
 * Groups two view events, AddSuccess and EditSuccess, each carrying a Unit payload.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class CarFavoriteEditViewEvent {
    object AddSuccess : ViewEvent.ViewEventData<Unit>()
    object EditSuccess : ViewEvent.ViewEventData<Unit>()
}
