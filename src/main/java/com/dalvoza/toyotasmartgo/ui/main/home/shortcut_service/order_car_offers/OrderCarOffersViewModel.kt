/*
 * Loads the car offers once through a use case and publishes a filtered copy narrowed by the
 * selected offer types and car model names. Construction subscribes to the use case, which posts
 * its result into a private source. A MediatorLiveData recomputes the filtered list whenever the
 * offers or either filter selection changes. An unset or empty filter lets every offer pass. The
 * lists of choices for each filter are derived from the loaded offers.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

import com.dalvoza.toyotasmartgo.domain.entity.order_car_offers.OffersListEntity
import com.dalvoza.toyotasmartgo.domain.use_case.order_car_offers.GetOffersListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel

class OrderCarOffersViewModel(
    private val state: SavedStateHandle,
    private val getOffersListUseCase: GetOffersListUseCase
) : BaseViewModel(state) {
    private val _offersList =
        MutableLiveData<List<OffersListEntity>>()
    private val _filteredOffersList =
        MediatorLiveData<List<OffersListEntity>>()
    val filteredOffersList: LiveData<List<OffersListEntity>> = _filteredOffersList

    // 車型篩選
    private val _filteredCarModel = MutableLiveData<List<String>>()
    val filteredCarModel: LiveData<List<String>> = _filteredCarModel

    // 活動類型篩選
    private val _filteredEvent = MutableLiveData<List<String>>()
    val filteredEvent: LiveData<List<String>> = _filteredEvent

    /**
     * An offer is kept only when it passes both the event and the car model check; before any
     * offers load, the result is an empty list.
     */
    private fun filterOffersList() {
        val items = _offersList.value
            ?.filter { x -> findMatchEvent(x.offerType) }
            ?.filter { x -> findMatchCarModels(x.carModels?.mapNotNull { f -> f.name }) }
            ?: emptyList()
        _filteredOffersList.value = items
    }

    init {
        compositeDisposable.add(
            getOffersListUseCase().sub<List<OffersListEntity>> { it ->
                _offersList.postValue(it)
            }
        )

        // Re-filter whenever the offers or one of the filters changes
        _filteredOffersList.addSource(_offersList, Observer { items ->
            filterOffersList()
        })
        _filteredOffersList.addSource(_filteredCarModel, Observer { items ->
            filterOffersList()
        })
        _filteredOffersList.addSource(_filteredEvent, Observer { items ->
            filterOffersList()
        })
        // This observer keeps the mediator active, so its sources trigger recomputation even
        // before any UI observes filteredOffersList.
        _filteredOffersList.observeForever {}
    }

    /**
     * Gives the distinct model names in first-seen order; for example, offers with models [A, B]
     * and [B, C] give [A, B, C].
     */
    fun carModelFilter(): List<String> {
        val items = _offersList.value
            ?.flatMap { it.carModels ?: emptyList() }
            ?.mapNotNull { it.name }
            ?.toSet()
            ?.toList()
            ?: emptyList()
        return items
    }

    fun filterCarModule(list: List<String>) {
        _filteredCarModel.value = list
    }

    private fun findMatchCarModels(carModels: List<String>?): Boolean {
        return _filteredCarModel.value.let { list ->
            if (list.isNullOrEmpty()) return@let true
            // An offer matches when it has any one of the selected models; an offer with no models
            // never matches a non-empty selection.
            return list.any { carModels?.contains(it) ?: false }
        }
    }

    fun filteredCarModel(): List<String> {
        return _filteredCarModel.value ?: emptyList()
    }

    fun eventFilter(): List<String> {
        val items = _offersList.value
            ?.map { it.offerType ?: "" }
            ?.toSet()
            ?.toList()
        return items ?: emptyList()
    }

    fun filterEvent(list: List<String>) {
        _filteredEvent.value = list
    }

    private fun findMatchEvent(eventType: String?): Boolean {
        return _filteredEvent.value.let { list ->
            if (list.isNullOrEmpty()) return@let true
            // This is an exact string match against the selected types.
            return eventType in list
        }
    }

    fun filteredEvent(): List<String> {
        return _filteredEvent.value ?: emptyList()
    }
}
