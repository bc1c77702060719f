/*
 * Site-screen view events; each extends ViewEvent.ViewEventData<Unit>, not the sealed parent,
 * which serves only as a namespace.
 */
package com.dalvoza.toyotasmartgo.ui.main.site

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

sealed class SiteViewEvent {
    data class SiteListView(val show: Boolean) : ViewEvent.ViewEventData<Unit>()
    object SiteListSearchEmpty : ViewEvent.ViewEventData<Unit>()
    object LocationPermissionDenied : ViewEvent.ViewEventData<Unit>()
}
