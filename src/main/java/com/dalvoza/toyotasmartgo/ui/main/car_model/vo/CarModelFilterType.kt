/*
 * Ties each car-model filter category to a title resource, a string key and a sheet title resource
 * that defaults to the title; the companion lookup maps a key back to its entry.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.vo

import androidx.annotation.StringRes
import com.dalvoza.toyotasmartgo.R

enum class CarModelFilterType(
    @StringRes
    val titleResId: Int,
    val filterName: String,
    @StringRes
    val sheetTitleResId: Int = titleResId
) {
    MODEL(R.string.common_car_name, "carType"),
    BZ(R.string.common_car_BZ, "bz"),
    PURPOSE(R.string.common_car_purpose, "purpose"),
    ENGINE(R.string.common_car_engine, "engineType"),
    PRICE(R.string.common_car_price, "price"),
    SAFETY(R.string.common_car_safety, "carSecurity"),
    PASSENGERS(R.string.common_car_passengers, "people"),
    /**
     * Only SIZE passes a separate sheet title; every other entry reuses its titleResId.
     */
    SIZE(R.string.common_car_size, "carSize", R.string.common_car_size_sheet);

    companion object {
        /**
         * Keys are compared exactly, so "people" yields PASSENGERS, while "People", an unknown key
         * or null yields null.
         */
        fun getCarModelFilterType(filterType: String?): CarModelFilterType? {
            values().forEach {
                if (it.filterName == filterType) {
                    return it
                }
            }
            return null
        }
    }
}
