/*
 * Events the site map screen sends to its view; MoveCamera carries coordinates and a site name.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.map

import com.dalvoza.toyotasmartgo.ui.base.ViewEvent

class SiteMapViewEvent {
    data class MoveCamera(val latitude: String?, val longitude: String?, val fullName: String?) : ViewEvent.ViewEventData<Unit>()
}
