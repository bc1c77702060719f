/*
 * Holds a filter name, a name and an optional FilterItemEntity, all of them nullable.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

data class CarModelFilterEntity(
    val filterName:String?,
    val name:String?,
    val filterItemEntity: FilterItemEntity?,
) {
    override fun toString(): String {
        return "CarModelFilterEntity(filterName=$filterName, name=$name, filterItemEntity=$filterItemEntity)"
    }
}
