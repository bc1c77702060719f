/*
 * Describes a comparison between two cars. A map groups rows under string keys. Each row pairs an
 * optional spec for car1 with one for car2. A spec can carry a check flag, a title and a typed
 * element that lists assets, each with a URL, title and subtitle.
 */
package com.dalvoza.toyotasmartgo.domain.entity.car_model

/**
 * Every level is nullable, so readers must handle a missing map, group list, row, car side,
 * element or asset list before reaching asset data.
 */
data class CarModelCompareEntity(
    val specs: Map<String,List<CompareItems>>?,
) {
    override fun toString(): String {
        return "CarModelCompareEntity(specs=$specs)"
    }

    /**
     * car1 and car2 are separate fields, so each row holds exactly two sides and never more.
     */
    data class CompareItems(
        val title: String?,
        val car1: SpecInfo?,
        val car2: SpecInfo?,
    ) {
        override fun toString(): String {
            return "CompareItems(title=$title, car1=$car1, car2=$car2)"
        }

        data class SpecInfo(
            val isCheck: Boolean?,
            val title: String?,
            val elements: Element?
        ) {
            override fun toString(): String {
                return "SpecInfo(isCheck=$isCheck, title=$title, elements=$elements)"
            }

            data class Element(
                val type: String?,
                val assets: List<Asset>?,
            ) {
                override fun toString(): String {
                    return "Element(type=$type, assets=$assets)"
                }

                data class Asset(
                    val url: String?,
                    val title: String?,
                    val subTitle: String?,
                ) {
                    override fun toString(): String {
                        return "Asset(url=$url, title=$title, subTitle=$subTitle)"
                    }
                }
            }
        }
    }
}
