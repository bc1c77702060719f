/*
 * Drives a cascading place picker for a car order appointment: city, then area, then site, then
 * salesperson. The city list loads once at construction. Choosing an area fetches sites for the
 * city, the area and the saved user location, and choosing a site fetches that site's
 * salespersons. A MediatorLiveData watches the four selections, so setting an upper level clears
 * the levels below it and recomputes whether the button is enabled. Fetched lists arrive via
 * postValue, so the list getters return empty lists until each fetch delivers.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.location.CityEntity
import com.dalvoza.toyotasmartgo.domain.entity.sales.SalesPersonEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.sales.GetSalespersonsUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.SiteVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SalesPersonInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SiteInformation
import io.reactivex.rxjava3.kotlin.addTo

class PlaceInformationViewModel(
    private val state: SavedStateHandle,
    private val fetchCityListUseCase: FetchCityListUseCase,
    private val getSiteListUseCase: GetSiteListUseCase,
    private val getSalespersonsUseCase: GetSalespersonsUseCase,
) : BaseViewModel(state) {
    /**
     * Restored from saved state under "user_location". In fetchSiteList, first is sent as
     * longitude and second as latitude, and either may be null.
     */
    private val _userLocation = state.getLiveData<Pair<Double?, Double?>>("user_location")
    private val _cityData = MutableLiveData<List<CityEntity>>()

    private val _currentCity = MutableLiveData<String?>(null)
    val currentCity: LiveData<String?> = _currentCity

    private val _currentArea = MutableLiveData<String?>(null)
    val currentArea: LiveData<String?> = _currentArea

    private val _site = MutableLiveData<List<SiteEntity>>()
    private val _currentSite = MutableLiveData<SiteEntity?>(null)
    val currentSite: LiveData<SiteEntity?> = _currentSite

    private val _salesperson = MutableLiveData<List<SalesPersonEntity>>()
    private val _currentSalesperson = MutableLiveData<SalesPersonEntity?>(null)
    val currentSalesperson: LiveData<SalesPersonEntity?> = _currentSalesperson

    private val _buttonEnabled = MutableLiveData<Boolean>(false)
    val buttonEnabled: LiveData<Boolean> = _buttonEnabled

    /**
     * Exists only to hold the four selection sources. Its own Unit value is never set.
     */
    private val observeInputFields = MediatorLiveData<Unit>()

    /**
     * Enabled only when all four selections are non-null. An empty-string area counts as chosen,
     * so the "" set after a city change passes this check.
     */
    private fun checkInputFields() {
        _buttonEnabled.value = _currentCity.value != null && _currentArea.value != null
                && _currentSite.value != null && _currentSalesperson.value != null
    }

    private fun fetchSalespersonList() {
        // Returns without emitting the loading event when the site lacks either code, and the
        // previous salesperson list stays in place.
        val dealerCode = _currentSite.value?.dealerCode ?: return
        val sectionCode = _currentSite.value?.code ?: return
        val param = GetSalespersonsUseCase.Param(dealerCode, sectionCode)
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getSalespersonsUseCase(param).sub<List<SalesPersonEntity>> { _salesperson.postValue(it) }.addTo(compositeDisposable)
    }

    private fun fetchSiteList() {

        val city = _currentCity.value
        val area = _currentArea.value
        val longitude = _userLocation.value?.first?.toString()
        val latitude = _userLocation.value?.second?.toString()
        // The first two parameters are always null here, and an area of "" is passed as is.
        val param = GetSiteListUseCase.Param(null, null, city, area, longitude, latitude)
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getSiteListUseCase(param).sub<List<SiteEntity>> { _site.postValue(it) }.addTo(compositeDisposable)
    }

    /**
     * Empty when cities have not arrived, when no city name equals currentCity, or when the
     * matching city has no areas. With duplicate names, the first match wins.
     */
    fun getAreaList(): List<RadioButtonData> =
        _cityData.value?.find { it.name == currentCity.value }?.area?.map { RadioButtonData(it) } ?: listOf()


    fun getCityList(): List<RadioButtonData> = _cityData.value?.map { RadioButtonData(it.name) } ?: listOf()

    fun getAvailableSiteList(): List<SiteVo> = _site.value?.map {
        SiteVo(
            name = it.fullName,
            address = it.address,
            distance = it.distance?.toString()
        )
    } ?: listOf()

    fun getAvailableSalespersonList(): List<RadioButtonData> =
        _salesperson.value?.map { RadioButtonData(it.text) } ?: listOf()

    fun selectArea(name: String?) {
        _currentArea.value = name
        if (name != null) {
            fetchSiteList()
        }
    }

    fun selectCity(name: String?) {
        _currentCity.value = name
    }


    fun selectSalesperson(name: String?) {
        // Looks up by display text. A null name only matches an entity whose text is null, so
        // passing null normally clears the selection.
        _currentSalesperson.value = _salesperson.value?.find { it.text == name }

    }

    fun selectSite(name: String?) {
        // Matches on fullName and takes the first match on duplicates. The fetch below runs even
        // when nothing matched, but fetchSalespersonList then returns early.
        _currentSite.value = _site.value?.find { it.fullName == name }
        if (name != null) {
            fetchSalespersonList()
        }
    }

    /**
     * branchCode comes from the site's code, the same value that was sent as sectionCode when
     * fetching salespersons.
     */
    fun getSiteInformation(): SiteInformation {
        return SiteInformation(
            dealerCode = _currentSite.value?.dealerCode,
            branchCode = _currentSite.value?.code,
            city = _currentCity.value,
            area = _currentArea.value,
            name = _currentSite.value?.fullName,
        )
    }

    fun getSalespersonInformation(): SalesPersonInformation {
        return SalesPersonInformation(
            name = _currentSalesperson.value?.name,
            id = _currentSalesperson.value?.id,
            sectionCode = _currentSalesperson.value?.sectionCode,
            type = _currentSalesperson.value?.type
        )
    }

    /**
     * Returns null while the city list is still loading, which distinguishes that state from
     * false.
     */
    fun isAreaAvailable(): Boolean? =
        _cityData.value?.any { it.name == currentCity.value && !it.area.isNullOrEmpty() }

    init {

        fetchCityListUseCase(FetchCityListUseCase.Param(null, null)).sub<List<CityEntity>>
        { _cityData.postValue(it) }
            .addTo(compositeDisposable)

        // Because the mediator is observed forever, setting a selection runs these callbacks
        // synchronously. For example, selectCity("A") sets the area to "", which fetches sites for
        // A and fires the area callback. That callback clears site and salesperson, and each of
        // those fires its own callback before the city callback runs its own check.
        observeInputFields.addSource(_currentCity) {
            if (it != null) {
                selectArea("")
                selectSite(null)
                selectSalesperson(null)
            }
            // Also runs when the city is set to null, which disables the button without clearing
            // the lower levels.
            checkInputFields()
        }
        observeInputFields.addSource(_currentArea) {
            if (it != null) {
                selectSite(null)
                selectSalesperson(null)
            }
            checkInputFields()
        }
        observeInputFields.addSource(_currentSite) {
            if (it != null) {
                selectSalesperson(null)
            }
            checkInputFields()
        }
        // A salesperson has no level below it, so this callback only rechecks the button.
        observeInputFields.addSource(_currentSalesperson) {
            checkInputFields()
        }
        // Keeps the mediator active so its sources are observed
        observeInputFields.observeForever {}
    }

}
