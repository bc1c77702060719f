/*
 * Finds the matching URL for the AI location screen, asking the user for a city and area when
 * needed. Creation runs a plain sales check whose count either ends the flow, loads the district
 * list or publishes a URL. After the district list loads, setting city fills areaList and requests
 * the area sheet, and setting area sends a district request whose URL goes to matchingUrl. Each
 * request first emits a full-screen loading event and is added to compositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetAiMatchingDistrictEntity
import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetAiMatchingSaleEntity
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingDistrictUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetAiMatchingSalesUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData

class AiLocationCheckWebViewViewModel(
    private val getAiMatchingDistrictUseCase: GetAiMatchingDistrictUseCase,
    private val getAiMatchingSalesUseCase: GetAiMatchingSalesUseCase,
    private val state: SavedStateHandle,
) : BaseViewModel(state) {

    companion object {
        /**
         * Counts compared against the check result in aiMatchingCheck.
         */
        const val NO_MATCHING = -1
        const val NEW_MATCHING_REQUIRED = 0
    }

    private val _matchingUrl = MutableLiveData<String?>()
    val matchingUrl: LiveData<String?> = _matchingUrl

    /**
     * Filled by startMatchingWithLocation; cityList has one entry per district entity, so a city
     * listed twice shows twice.
     */
    var locationList: List<GetAiMatchingDistrictEntity>? = null
    var cityList: List<RadioButtonData>? = null
    var areaList: List<RadioButtonData>? = null

    var city: String? = null
        set(value) {
            field = value
            // The first entity with the chosen city supplies the areas; with no match or no loaded
            // list, areaList becomes null and the sheet shows empty, yet the area event is still
            // sent.
            val shopList = locationList?.firstOrNull {
                it.city == value
            }
            areaList = shopList?.areas?.map {
                RadioButtonData(it, true)
            }
            viewEventPublisher.onNext(AiLocationCheckWebViewEvent.ShowAreaSelectDialog.INSTANCE)
        }

    var area: String? = null
        set(value) {
           field = value
            // Uses the city picked earlier, so city must be set before area for the request to
            // carry both.
            aiMatchingByDistrict(city, value)
        }

    init {
        aiMatchingCheck()
    }

    private fun aiMatchingByDistrict(city: String?, area: String?) {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val param = GetAiMatchingSalesUseCase.Param(
            AiMatchingType.district.name, city, area
        )
        (getAiMatchingSalesUseCase(param).sub<GetAiMatchingSaleEntity> {
            // A null result or URL stores null, which the activity ignores.
            _matchingUrl.value = it?.url
        }).addTo(compositeDisposable)
    }

    private fun aiMatchingCheck() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val param = GetAiMatchingSalesUseCase.Param()
        (getAiMatchingSalesUseCase(param).sub<GetAiMatchingSaleEntity> {
            // Example: count 0 loads districts and shows the city sheet; count 1 or 2 publishes
            // the URL; -1, null or any other count does nothing.
            when (it?.count) {
                // 不需要配對
                NO_MATCHING -> {

                }
                // 需要配對座標
                NEW_MATCHING_REQUIRED -> {
                    startMatchingWithLocation()
                }
                // 有配對座標 & URL
                1, 2 -> {
                    _matchingUrl.value = it.url
                }
            }
        }).addTo(compositeDisposable)
    }

    private fun startMatchingWithLocation() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        (getAiMatchingDistrictUseCase().sub<List<GetAiMatchingDistrictEntity>> {
            locationList = it
            cityList = it?.map {
                RadioButtonData(it.city, true)
            }
            viewEventPublisher.onNext(AiLocationCheckWebViewEvent.ShowCitySelectDialog.INSTANCE)
        }).addTo(compositeDisposable)
    }

    enum class AiMatchingType {
        district
    }
}
