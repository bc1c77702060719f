/*
 * Fetches a terms document address through GetAppTermsUseCase and publishes it on termsUrl for the
 * activity to observe. Each public method builds a Param with its terms type and subscribes
 * through the base class's sub helper. The subscription is added to compositeDisposable. Only
 * onSuccess is supplied and only it writes to the private _termsUrl, so a failed fetch leaves
 * termsUrl unchanged.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.domain.use_case.settings.GetAppTermsUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TermsViewViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getAppTermsUseCase: GetAppTermsUseCase,
) : BaseViewModel(state) {

    /**
     * Written with setValue, so onSuccess must run on the main thread; the latest value is
     * replayed to each new observer.
     */
    private val _termsUrl = MutableLiveData<String>()
    val termsUrl: LiveData<String> = _termsUrl

    /**
     * The settings privacy type also routes here, so it shares this parameter and result.
     */
    fun getPrivacyPolicy() {
        (
            getAppTermsUseCase.invoke(GetAppTermsUseCase.Param(TermsType.PRIVACY_POLICY)).sub<String>(
                onSuccess = {
                    _termsUrl.value = it
                }
            )).addTo(
            compositeDisposable
        )
    }

    /**
     * A second call while an earlier one is pending adds another subscription, and whichever
     * succeeds last sets the value.
     */
    fun getTermsOfService() {
        (
            getAppTermsUseCase.invoke(GetAppTermsUseCase.Param(TermsType.TERMS_OF_SERVICE)).sub<String>(
                onSuccess = {
                    _termsUrl.value = it
                }
            )).addTo(
            compositeDisposable
        )
    }
}
