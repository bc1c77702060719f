/*
 * Loads the gift list once, at creation, and exposes it as LiveData of string pairs in the form
 * RedeemGiftListAdapter shows. The second string becomes the row title and the first is passed on
 * when a row is tapped.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetRedeemGiftUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class RedeemGiftListViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getRedeemGiftUseCase: GetRedeemGiftUseCase
) : BaseViewModel(state) {

    private val _redeemGiftList = MutableLiveData<List<Pair<String, String>>>()
    val redeemGiftList: LiveData<List<Pair<String, String>>> get() = _redeemGiftList

    init {
        // The list is published exactly as the use case delivers it, with no sorting or filtering
        // here.
        getRedeemGiftUseCase()
            .sub<List<Pair<String, String>>> { _redeemGiftList.value = it }
            .addTo(compositeDisposable)
    }
}
