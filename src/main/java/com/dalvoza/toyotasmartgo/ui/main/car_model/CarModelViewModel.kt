/*
 * Drives a car-model search screen. When created, it loads the filter options, the stored search
 * history and the car list, and it reloads the list whenever the keyword or a chosen filter
 * changes. Chosen filters live in one mutable map keyed by filter type, and getCarModelList turns
 * each entry into a field of the use case's query parameter. A car type handed in before the
 * filter options arrive is parked and applied once they load. Search keywords go to the front of a
 * history capped at 50 entries, which is saved only after the stored history has loaded.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelFilterEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.FilterItemEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelFilterType
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo
import io.reactivex.rxjava3.kotlin.addTo

class CarModelViewModel(
    private val state: SavedStateHandle,
    private val getCarModelListUseCase: GetCarModelListUseCase,
    private val getCarModelFilterListUseCase: GetCarModelFilterListUseCase,
    private val getCarModelSearchRecordUseCase: GetCarModelSearchRecordUseCase,
    private val saveCarModelSearchRecordUseCase: SaveCarModelSearchRecordUseCase,
) : BaseViewModel(state) {

    /**
     * Read from the saved state under the fragment's argument key. getCarModelList uses it to
     * decide whether a list with no filter and no keyword is shown at all.
     */
    private val _isMatchCar = state.getLiveData<Boolean>(CarModelFragment.ARG_IS_MATCH_CAR)
    val isMatchCar: LiveData<Boolean> = _isMatchCar

    private val _isFavoriteCar = state.getLiveData<Boolean>(CarModelFragment.ARG_IS_FAVORITE_CAR)
    val isFavoriteCar: LiveData<Boolean> = _isFavoriteCar

    private val _record = MutableLiveData<MutableList<String>?>()
    val record: LiveData<MutableList<String>?> = _record
    /**
     * Set when the history load succeeds or fails. Until then setKeyword only updates the
     * in-memory list, and getSearchRecord later merges it with the stored one.
     */
    private var recordLoaded = false

    private val _keyword = MutableLiveData<String?>()
    val keyword: LiveData<String?> = _keyword

    private val _carModelList = MutableLiveData<List<CarModelEntity>?>()
    val carModelList: LiveData<List<CarModelEntity>?> = _carModelList

    private val _filterMap = MutableLiveData<Map<CarModelFilterType, FilterItemVo?>?>()
    val filterMap: LiveData<Map<CarModelFilterType, FilterItemVo?>?> = _filterMap

    /**
     * Starts as an empty map rather than null, so the apply in setFiltered has a map to write
     * into. An entry whose value is null counts as a cleared filter.
     */
    private val _filteredMap = MutableLiveData<MutableMap<CarModelFilterType, FilterItemVo?>?>(mutableMapOf())
    val filteredMap: LiveData<MutableMap<CarModelFilterType, FilterItemVo?>?> = _filteredMap

    /** A car type handed over before the filter options came; their callback applies it. */
    private var handedCarModelId: String? = null

    /**
     * Each load starts its own subscription. The list request made here sees no chosen filters and
     * no keyword.
     */
    init {
        getCarModelFilterList()
        getCarModelList()
        getSearchRecord()
    }

    fun clearKeyword() {
        _keyword.value = null
        getCarModelList()
    }

    /**
     * Narrows the model filter to the one option whose id matches and clears every other chosen
     * filter. Example: with options A and B, filterCarModel("B") leaves only MODEL = [B] and
     * reloads the list. An id that is not among the options sets MODEL to null, so the model
     * filter is dropped as well.
     */
    fun filterCarModel(id: String?) {
        if (id == null) return
        // The filter options have not loaded yet. getCarModelFilterList replays this id right
        // after it sets the map.
        if (_filterMap.value == null) {
            handedCarModelId = id
            return
        }

        val newFilter = when (val filterItem = _filterMap.value?.get(CarModelFilterType.MODEL)) {
            is FilterItemVo.CheckItemVo -> {
                filterItem.list?.firstOrNull { it.id == id }?.let {
                    FilterItemVo.CheckItemVo(listOf(it))
                }
            }
            else -> null
        }

        clearFilteredData()
        setFiltered(CarModelFilterType.MODEL, newFilter)
    }

    fun setFiltered(key: CarModelFilterType, filterItemVo: FilterItemVo?) {
        // The map is changed in place inside apply before the post. So getCarModelList on the next
        // line already reads the new entry, even though observers are notified later.
        _filteredMap.postValue(_filteredMap.value?.apply {
            this[key] = filterItemVo
        })
        getCarModelList()
    }

    private fun clearFilteredData() {
        _filteredMap.value?.clear()
    }

    private fun getCarModelFilterList() {
        getCarModelFilterListUseCase()
            .sub<List<CarModelFilterEntity>> {
                // If two filters map to the same type, toMap keeps the later one.
                // Set at once (this runs on the main thread), so a handed car type finds the options.
                _filterMap.value = it?.map { filter ->
                    CarModelFilterType.getCarModelFilterType(filter.filterName) to filter.toFilterItemVo()
                }?.toMap() as Map<CarModelFilterType, FilterItemVo?>?
                filterCarModel(handedCarModelId.also { handedCarModelId = null })
            }
            .addTo(compositeDisposable)
    }

    fun getCarModelList() {
        // When matching a car with no filter and no keyword, show nothing instead of the full list
        if (_isMatchCar.value == true) {
            // all is true on an empty map, so the initial empty filter map also counts as having
            // no filter.
            if (_filteredMap.value?.all { filter -> filter.value == null } == true) {
                if (_keyword.value.isNullOrEmpty()) {
                    _carModelList.postValue(null)
                    return
                }
            }
        }

        val param = GetCarModelListUseCase.Param(
            search = keyword.value,
            carTypeList = getFilterData(CarModelFilterType.MODEL),
            bzList = getFilterData(CarModelFilterType.BZ),
            price = getFilterData(CarModelFilterType.PRICE),
            carSecurity = getFilterData(CarModelFilterType.SAFETY),
            engineTypeList = getFilterData(CarModelFilterType.ENGINE),
            people = getFilterData(CarModelFilterType.PASSENGERS),
            purposeList = getFilterData(CarModelFilterType.PURPOSE),
            carSize = getFilterData(CarModelFilterType.SIZE),
        )

        getCarModelListUseCase(param)
            .sub<List<CarModelEntity>> {
                // The init-done event is sent whenever the current list is null. That covers the
                // first load and also any load that follows the match-car branch posting null.
                if (_carModelList.value == null) {
                    viewEventPublisher.onNext(CarModelViewEvent.CarModelInitDone)
                }

                _carModelList.postValue(it)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Maps a chosen filter to the type its parameter field expects: check items become a list of
     * ids, slide items a Range and input items a CarSize. The safe cast yields null when the value
     * does not match T at the call site, so that field is sent empty rather than throwing.
     */
    private inline fun <reified T> getFilterData(type: CarModelFilterType): T? {
        return when (val filterItem = filteredMap.value?.get(type)) {
            is FilterItemVo.CheckItemVo -> filterItem.list?.map { it.id }
            is FilterItemVo.SlideItemVo -> GetCarModelListUseCase.Param.Range(filterItem.min, filterItem.max)
            is FilterItemVo.InputItemVo -> GetCarModelListUseCase.Param.CarSize(filterItem.width, filterItem.length, filterItem.height)
            else -> null
        } as? T
    }

    private fun getSearchRecord() {
        getCarModelSearchRecordUseCase()
            .sub<List<String>>(onError = { recordLoaded = true; false }) {
                // A null record becomes an empty list so setKeyword always has a list to add to.
                // Keywords searched before the load are kept in front of the stored ones.
                val stored = it?.toMutableList() ?: mutableListOf()
                val pending = _record.value
                recordLoaded = true
                if (pending.isNullOrEmpty()) {
                    _record.value = stored
                } else {
                    // Example: pending [b, a] and stored [a, c] merge to [b, a, c]. Pending
                    // entries keep their order, stored duplicates are dropped, and the result is
                    // cut to 50 before it is shown and saved.
                    val merged = (pending + stored.filterNot { s -> s in pending }).take(50).toMutableList()
                    _record.value = merged
                    saveCarModelSearchRecordUseCase(merged).sub<Any> {}.addTo(compositeDisposable)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * An input item takes no values from the entity and starts from the defaults of InputItemVo.
     * Any other entity kind gives null, which leaves that filter type without options.
     */
    private fun CarModelFilterEntity.toFilterItemVo(): FilterItemVo? {
        return when (filterItemEntity) {
            is FilterItemEntity.CheckItemEntity -> FilterItemVo.CheckItemVo(
                list = filterItemEntity.list?.map {
                    FilterItemVo.CheckItemVo.CheckItemData(
                        id = it.id,
                        text = it.text,
                    )
                }
            )
            is FilterItemEntity.SlideItemEntity -> FilterItemVo.SlideItemVo(
                min = filterItemEntity.min,
                max = filterItemEntity.max,
            )
            is FilterItemEntity.InputItemEntity -> FilterItemVo.InputItemVo()
            else -> null
        }
    }

    fun setKeyword(keyword: String) {
        _keyword.value = keyword
        getCarModelList()
        // Moves the keyword to the front. With history [x, k, y], setKeyword("k") gives [k, x, y],
        // and entries past the 50th are cut off. A null history starts a new list.
        val record = (_record.value ?: mutableListOf()).run {
            if (contains(keyword)) remove(keyword)
            add(0, keyword)

            subList(0, minOf(size, 50))
        }
        _record.value = record

        // Saving waits until the stored history has loaded, so the stored entries are kept.
        if (!recordLoaded) return
        saveCarModelSearchRecordUseCase(record)
            .sub<Any> {
                // no-op
            }
            .addTo(compositeDisposable)
    }
}
