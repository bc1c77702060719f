/*
 * Declares the favorite-list screen's view events as ViewEvent.ViewEventData types nested under
 * one sealed class.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class CarFavoriteListViewEvent {
    object ShowCarModels : ViewEvent.ViewEventData<Unit>()
    data class CarSelected(val carNo: String) : ViewEvent.ViewEventData<Unit>()
}
