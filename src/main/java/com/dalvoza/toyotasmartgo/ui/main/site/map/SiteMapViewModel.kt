/*
 * Fetches sites and exposes them filtered by the chosen site type, and emits camera moves when a
 * page is selected. A fetch writes siteData, and the observer set in init then refilters it into
 * displaySites. The shouldRefreshSites flag links camera gestures, nearby fetches and page
 * selection, so the order of those calls decides whether a fetch runs or a camera event is sent.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteType
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteVo
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteEntityToVoKt
import io.reactivex.rxjava3.kotlin.addTo

class SiteMapViewModel constructor(
  private val state: SavedStateHandle,
  private val getSiteListUseCase: GetSiteListUseCase
) : BaseViewModel(state) {

  /**
   * Holds the unfiltered result of the last fetch; displaySites always comes from it.
   */
  private val _siteData = MutableLiveData<List<SiteEntity>?>()
  val siteData: LiveData<List<SiteEntity>?> = _siteData
  private val _displaySites = MutableLiveData<List<SiteEntity>?>()
  val displaySites: LiveData<List<SiteEntity>?> = _displaySites

  /**
   * Remembers the last filter so that new fetch results are filtered the same way; it starts as
   * EXHIBITION.
   */
  private val _currentSiteType = MutableLiveData<SiteType?>(SiteType.EXHIBITION)

  /**
   * Set from the last camera move, true only for a gesture; page selection reads it and then
   * clears it.
   */
  private var shouldRefreshSites = true

  init {
    // observeForever has no lifecycle owner, so every siteData change, including an empty or null
    // one, reruns the current filter.
    siteData.observeForever { updateDisplaySites(_currentSiteType.value) }
  }

  /**
   * Only the location, name and nearby fields of the parameter are filled; the result replaces
   * siteData, and the subscription is added to compositeDisposable.
   */
  private fun getSiteList(latitude: Double?, longitude: Double?, fullName: String?, nearby: Boolean?) {
    getSiteListUseCase(
      GetSiteListUseCase.Param(null, null, null, null, latitude?.toString(), longitude?.toString(), fullName, nearby)
    )
      .sub<List<SiteEntity>> { _siteData.value = it }
      .addTo(compositeDisposable)
  }

  fun findKeywordSites(keyword: String?) {
    getSiteList(null, null, keyword, null)
  }

  fun findNearbySites(latitude: Double, longitude: Double) {
    // A new nearby fetch is skipped only when the camera did not move by gesture and sites are
    // already loaded.
    if (shouldRefreshSites || _siteData.value.isNullOrEmpty()) {
      getSiteList(latitude = latitude, longitude = longitude, fullName = null, nearby = true)
    }
  }

  /**
   * Returns -1 when no displayed site has that name, and null when nothing is displayed yet.
   */
  fun findSiteIndex(fullName: String?): Int? = _displaySites.value?.indexOfFirst { it.fullName == fullName }

  fun onCameraMoveStarted(isGesture: Boolean) {
    shouldRefreshSites = isGesture
  }

  fun selectSitePage(position: Int) {
    // A page change that follows a gesture only resets the flag, so it sends no camera move back
    // to the map.
    if (shouldRefreshSites) {
      shouldRefreshSites = false
      return
    } else {
      // An index out of range gives a MoveCamera with all three values null.
      val site = _displaySites.value?.getOrNull(position)
      viewEventPublisher.onNext(SiteMapViewEvent.MoveCamera(site?.latitude, site?.longitude, site?.fullName))
    }
  }

  fun toSiteVo(entity: SiteEntity?): SiteVo? {
    if (entity == null) return null
    return SiteVo(
      entity.isExhibition,
      entity.fullName,
      entity.address,
      entity.phone,
      entity.serviceTime?.let(SiteEntityToVoKt::toVo),
      SiteEntityToVoKt.toTagVo(entity),
      entity.latitude?.toDoubleOrNull(),
      entity.longitude?.toDoubleOrNull(),
      entity.coverImage,
      entity.showCars?.map { SiteVo.ShowCar(it.no, it.name, it.image) },
      entity.cloudSalesperson?.map { SiteVo.CloudSalesperson(it.name, it.title, it.photo) }
    )
  }

  fun updateDisplaySites(siteType: SiteType?) {
    _currentSiteType.value = siteType
    when (siteType) {
      // A site whose isExhibition is null matches neither EXHIBITION nor MAINTENANCE; only the
      // else branch, for a null or other type, keeps it.
      SiteType.EXHIBITION -> _displaySites.value = _siteData.value?.filter { it.isExhibition == true }
      SiteType.MAINTENANCE -> _displaySites.value = _siteData.value?.filter { it.isExhibition == false }
      SiteType.BZ4X_EXHIBITION ->
        _displaySites.value = _siteData.value?.filter { it.isExhibition == true && it.bZ4X == true }
      else -> _displaySites.value = _siteData.value
    }
  }
}
