/*
 * Parcelable advertisement list passed inside a Bundle; every item field is nullable and defaults
 * to null.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeAdvertisementDataList(
    val dataList: List<HomeAdvertisementData>
) : Parcelable {

    /**
     * id keys the adapter's diffing.
     */
    @Parcelize
    data class HomeAdvertisementData(
        val id: Int? = null,
        val imageUrl: String? = null,
        val eventUrl: String? = null,
        val type: String? = null,
        val isLoginRequired: Boolean? = null,
        val isOpenScoreModal: Boolean? = null
    ) : Parcelable
}
