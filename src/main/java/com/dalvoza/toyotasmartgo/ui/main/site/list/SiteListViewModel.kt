/*
 * Loads sites either near the user or by keyword, and exposes them filtered by the selected
 * SiteType. Every search goes through getSiteList, which posts the result into _siteData. The
 * forever observer set in init then re-runs updateDisplaySites, so displaySites follows each load.
 * updateUserLocation stores the first complete coordinate pair and starts a nearby search, and
 * updateKeyword(null) reuses those coordinates later. A location announcement is fetched once, at
 * construction.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.location_announcement.GetLocationAnnouncementEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.domain.use_case.location_announcement.GetLocationAnnouncementUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.site.SiteViewEvent
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteEntityToVoKt
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteType
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteVo

class SiteListViewModel(
    private val state: SavedStateHandle,
    private val getSiteListUseCase: GetSiteListUseCase,
    private val getLocationAnnouncementUseCase: GetLocationAnnouncementUseCase
) : BaseViewModel(state) {
    /**
     * This starts at EXHIBITION, so loaded sites are filtered to exhibition sites until another
     * type is chosen.
     */
    private val _currentSiteType = MutableLiveData<SiteType?>(SiteType.EXHIBITION)

    private val _siteData = MutableLiveData<List<SiteEntity>?>()
    val siteData: LiveData<List<SiteEntity>?> = _siteData

    private val _displaySites = MutableLiveData<List<SiteEntity>?>()
    val displaySites: LiveData<List<SiteEntity>?> = _displaySites

    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null
    /**
     * This becomes true only once a full coordinate pair is stored. updateKeyword(null) checks it
     * to choose between a nearby search and LocationPermissionDenied.
     */
    private var userLocationAvailable = false

    private val _locationAnnouncement = MutableLiveData<GetLocationAnnouncementEntity?>(null)
    val locationAnnouncement: LiveData<GetLocationAnnouncementEntity?> = _locationAnnouncement

    init {
        // Re-filter the displayed sites whenever the loaded sites change
        siteData.observeForever {
            updateDisplaySites(_currentSiteType.value)
        }
        loadLocationAnnouncement()
    }

    private fun findKeywordSites(keyword: String) {
        getSiteList(null, null, keyword)
    }

    private fun findNearbySites(latitude: Double?, longitude: Double?) {
        getSiteList(latitude, longitude, null)
    }

    private fun getSiteList(
        latitude: Double?,
        longitude: Double?,
        keyword: String?
    ) {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // Coordinates are sent as strings, so 25.03 becomes "25.03", and the first four parameters
        // are always null here.
        compositeDisposable.add(
            getSiteListUseCase.invoke(
                GetSiteListUseCase.Param(
                    null,
                    null,
                    null,
                    null,
                    latitude?.toString(),
                    longitude?.toString(),
                    keyword
                )
            ).sub<List<SiteEntity>> {
                // Null and empty results both publish SiteListSearchEmpty, but the result is still
                // posted, so the displayed list is cleared as well.
                if (!it.isNullOrEmpty()) {
                    viewEventPublisher.onNext(SiteViewEvent.SiteListView(true))
                } else {
                    viewEventPublisher.onNext(SiteViewEvent.SiteListSearchEmpty)
                }
                _siteData.postValue(it)
            }
        )
    }

    fun toSiteVo(model: SiteEntity?): SiteVo? {
        if (model == null) return null

        return SiteVo(
            isExhibition = model.isExhibition,
            fullName = model.fullName,
            address = model.address,
            phone = model.phone,
            serviceTime = model.serviceTime?.let(SiteEntityToVoKt::toVo),
            tags = SiteEntityToVoKt.toTagVo(model),
            latitude = model.latitude?.toDoubleOrNull(),
            longitude = model.longitude?.toDoubleOrNull(),
            coverImage = model.coverImage,
            showCars = model.showCars?.map {
                SiteVo.ShowCar(
                    no = it.no,
                    name = it.name,
                    image = it.image
                )
            },
            cloudSalesperson = model.cloudSalesperson?.map {
                SiteVo.CloudSalesperson(
                    name = it.name,
                    title = it.title,
                    photo = it.photo
                )
            }
        )
    }

    /**
     * Stores the type and posts a filtered copy of the current _siteData value. A site whose
     * isExhibition is null matches neither EXHIBITION nor MAINTENANCE; it appears only in the
     * unfiltered branch.
     */
    fun updateDisplaySites(siteType: SiteType?) {
        _currentSiteType.postValue(siteType)
        when (siteType) {
            SiteType.EXHIBITION -> {
                _displaySites.postValue(_siteData.value?.filter { it.isExhibition == true })
            }

            SiteType.MAINTENANCE -> {
                _displaySites.postValue(_siteData.value?.filter { it.isExhibition == false })
            }

            SiteType.BZ4X_EXHIBITION -> {
                // Both flags must be true, so an exhibition site with a null bZ4X is excluded.
                _displaySites.postValue(_siteData.value?.filter { it.isExhibition == true && it.bZ4X == true })
            }

            else -> {
                _displaySites.postValue(_siteData.value)
            }
        }
    }

    /**
     * Non-blank text runs a keyword search. An empty or whitespace-only string only publishes
     * SiteListView(false) and makes no request. Null falls back to a nearby search when a location
     * is stored, and otherwise publishes LocationPermissionDenied.
     */
    fun updateKeyword(keyword: String?) {
        if (!keyword.isNullOrBlank()) {
            findKeywordSites(keyword)
        } else if (keyword != null && keyword.isBlank()) {
            viewEventPublisher.onNext(SiteViewEvent.SiteListView(false))
        } else if (keyword == null) {
            if (userLocationAvailable) {
                findNearbySites(currentLatitude, currentLongitude)
            } else {
                viewEventPublisher.onNext(SiteViewEvent.LocationPermissionDenied)
            }
        }
    }

    // Only the first known location starts a nearby search
    fun updateUserLocation(currentLatitude: Double?, currentLongitude: Double?) {
        // Once coordinates are stored, later calls change nothing, even calls with nulls, so
        // userLocationAvailable stays true.
        if (this.currentLatitude != null && this.currentLongitude != null) return

        if (currentLatitude != null && currentLongitude != null) {
            this.currentLatitude = currentLatitude
            this.currentLongitude = currentLongitude
            findNearbySites(currentLatitude, currentLongitude)
            userLocationAvailable = true
        } else {
            // A null coordinate before any location is stored makes a later updateKeyword(null)
            // report LocationPermissionDenied.
            userLocationAvailable = false
        }
    }

    private fun loadLocationAnnouncement() {
        compositeDisposable.add(
            getLocationAnnouncementUseCase.invoke().sub<GetLocationAnnouncementEntity> {
                _locationAnnouncement.postValue(it)
            }
        )
    }
}
