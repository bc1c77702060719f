/*
 * Each element is cast to CarModelInfoSite, so sorting any other element type throws
 * ClassCastException. Equal distances compare as 0.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites.CarModelInfoSiteData

// Orders sites by ascending distance.
class InitView2SortedByComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as CarModelInfoSiteData.CarModelInfoSite).distance,
            (b as CarModelInfoSiteData.CarModelInfoSite).distance
        )
    }
}
