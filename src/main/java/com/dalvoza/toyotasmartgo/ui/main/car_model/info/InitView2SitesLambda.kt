/*
 * Turns the entity's showrooms into site rows sorted by ascending distance. The sites adapter then
 * receives a single CarModelInfoSiteData, which holds those rows plus the current
 * location-permission result.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites.CarModelInfoSiteData
import kotlin.jvm.internal.Lambda

internal class InitView2SitesLambda(
    private val entity: CarModelInfoEntity,
    private val activity: CarModelInfoActivity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val showrooms = entity.showrooms
        val showroomItems: List<CarModelInfoSiteData.CarModelInfoSite>? = if (showrooms != null) {
            val arrayList: ArrayList<CarModelInfoSiteData.CarModelInfoSite> =
                ArrayList(if (showrooms is Collection<*>) showrooms.size else 10)
            for (item in showrooms) {
                // Null showrooms or fields become blanks. The name joins COMPNM and BRANCHFULLNM
                // with a space, so when both are missing the name is a single space. Distance
                // defaults to 0.0, which sorts such sites first.
                arrayList.add(CarModelInfoSiteData.CarModelInfoSite(
                    arrayOf(item?.COMPNM ?: "", item?.BRANCHFULLNM ?: "").joinToString(" "),
                    item?.ADDR ?: "",
                    item?.distance ?: 0.0
                ))
            }
            // Sorting is stable, so two sites at equal distance keep their showroom order.
            arrayList.sortedWith(InitView2SortedByComparator<CarModelInfoSiteData.CarModelInfoSite>())
        } else {
            null
        }
        // A null showrooms list still submits one item, with an empty site list.
        activity.carModelInfoSitesAdapter.submitList(listOf(CarModelInfoSiteData(
            activity.isLocationPermissionGranted(),
            showroomItems ?: emptyList()
        )))
    }
}
