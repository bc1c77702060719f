/*
 * Runs a car-model comparison screen: it loads filter options, a car model list narrowed by a
 * keyword and filter selections, and a saved search history, and exposes each as LiveData. Filter
 * and keyword changes write into shared state (`_keyword` and the `filteredMap` map) and then call
 * `loadCarModelList`, which rebuilds its request parameters from that state on every call. The
 * search history can change before its stored copy has finished loading. Entries added in that
 * window are kept in memory and merged with the stored list when it arrives.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelFilterEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.FilterItemEntity
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelFilterListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelSearchRecordUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.SaveCarModelSearchRecordUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelFilterType
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo
import io.reactivex.rxjava3.kotlin.addTo

class CarCompareModelsViewModel(
    private val state: SavedStateHandle,
    private val getCarModelListUseCase: GetCarModelListUseCase,
    private val getCarModelFilterListUseCase: GetCarModelFilterListUseCase,
    private val getCarModelSearchRecordUseCase: GetCarModelSearchRecordUseCase,
    private val saveCarModelSearchRecordUseCase: SaveCarModelSearchRecordUseCase,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase
) : BaseViewModel(state) {
    private val _info = MutableLiveData<CarModelInfoEntity>()
    val info: LiveData<CarModelInfoEntity> = _info
    private val _record = MutableLiveData<MutableList<String>>()
    val record: LiveData<MutableList<String>> = _record
    private val _keyword = MutableLiveData<String>()
    val keyword: LiveData<String> = _keyword
    private val _carModelList = MutableLiveData<List<CarModelEntity>>()
    val carModelList: LiveData<List<CarModelEntity>> = _carModelList
    private val _filterMap = MutableLiveData<Map<CarModelFilterType, FilterItemVo?>>()
    val filterMap: LiveData<Map<CarModelFilterType, FilterItemVo?>> = _filterMap
    /**
     * The map starts empty so `setFiltered` can write into it at once. It is changed in place and
     * then posted again, so observers get the same map object each time.
     */
    private val _filteredMap = MutableLiveData(mutableMapOf<CarModelFilterType, FilterItemVo?>())
    val filteredMap: LiveData<MutableMap<CarModelFilterType, FilterItemVo?>> = _filteredMap
    /**
     * Becomes true when the stored history load ends, whether it succeeds or fails. Until then
     * `setKeyword` updates the history in memory only.
     */
    private var recordLoaded = false

    /**
     * The first list load runs with no keyword and an empty `filteredMap`, so it requests the
     * unfiltered list.
     */
    init {
        getCarModelFilterList()
        loadCarModelList()
        getSearchRecord()
    }
    private fun clearFilteredData() {
        _filteredMap.value?.clear()
    }

    private fun getCarModelFilterList() {
        getCarModelFilterListUseCase.invoke()
            .sub<List<CarModelFilterEntity>> {
                // Each filter entity becomes a pair keyed by the type resolved from its
                // `filterName`. If two entities resolve to the same type, `toMap` keeps the later
                // one.
                _filterMap.postValue(it?.map { entity ->
                    CarModelFilterType.getCarModelFilterType(entity.filterName) to toFilterItemVo(entity)
                }?.toMap() as Map<CarModelFilterType, FilterItemVo?>?)
            }.addTo(compositeDisposable)
    }

    /**
     * Narrows the MODEL filter to the one option whose id matches and drops every other selection.
     * If no loaded option has that id, `vo` is null, so the list reloads with no filters at all.
     */
    fun filterCarModel(id: String?) {
        id ?: return
        val type = CarModelFilterType.MODEL
        val vo = (_filterMap.value?.get(type) as? FilterItemVo.CheckItemVo)
            ?.list?.firstOrNull { it.id == id }
            ?.let { FilterItemVo.CheckItemVo(listOf(it)) }
        clearFilteredData()
        setFiltered(type, vo)
    }

    fun getCarModelInfo(id: String?) {
        id ?: return
        val param = GetCarModelInfoUseCase.Param(
            id,
            null,
            null
        )
        // The loading event is sent before the request starts, and the result is posted to `info`.
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getCarModelInfoUseCase.invoke(param).sub<CarModelInfoEntity> {
            _info.postValue(it)
        }.addTo(compositeDisposable)
    }

    /**
     * A null `vo` stores null under the key, and `getFilterData` treats that as no filter for this
     * type.
     */
    fun setFiltered(key: CarModelFilterType, vo: FilterItemVo?) {
        _filteredMap.value?.set(key, vo)
        _filteredMap.postValue(_filteredMap.value)
        loadCarModelList()
    }

    fun setKeyword(keyword: String) {
        _keyword.value = keyword
        loadCarModelList()

        // For example, with history [a, b, c] and keyword b: removing b gives [a, c], and
        // inserting at the front gives [b, a, c]. The cap then keeps only the newest 50 entries.
        var record = _record.value ?: mutableListOf()
        if (record.contains(keyword)) {
            record.remove(keyword)
        }
        record.add(0, keyword)

        // Record more than 50 will be removed
        record = record.subList(0, kotlin.math.min(record.size, 50))
        _record.value = record

        // Saving waits until the stored history has loaded, so the stored entries are kept.
        if (!recordLoaded) return
        saveCarModelSearchRecordUseCase.invoke(record)
            .sub<Unit> {}
            .addTo(compositeDisposable)
    }

    fun clearKeyword() {
        _keyword.value = null
        loadCarModelList()
    }

    private fun getSearchRecord() {
        getCarModelSearchRecordUseCase.invoke()
            .sub<List<String>>(onError = { recordLoaded = true; false }) {
                val stored = it?.toMutableList() ?: mutableListOf()
                val pending = _record.value
                recordLoaded = true
                // If no keyword was entered during the load, the stored list is used as it is.
                // Otherwise the pending entries come first, followed by stored entries not already
                // pending, capped at 50 and saved. For example, pending [x, a] and stored [a, b]
                // give [x, a, b].
                if (pending.isNullOrEmpty()) {
                    _record.value = stored
                } else {
                    val merged = (pending + stored.filterNot { s -> s in pending })
                        .take(50).toMutableList()
                    _record.value = merged
                    saveCarModelSearchRecordUseCase.invoke(merged)
                        .sub<Unit> {}
                        .addTo(compositeDisposable)
                }
            }.addTo(compositeDisposable)
    }

    /**
     * Converts the current selection for a type into the form `GetCarModelListUseCase.Param`
     * takes. Check items give their ids, slides give a min/max `Range`, and inputs give a
     * width/length/height `CarSize`. The safe cast yields null when the requested type does not
     * match the stored variant, so such a filter is omitted.
     */
    private inline fun <reified T> getFilterData(type: CarModelFilterType): T? {
        return when (val vo = filteredMap.value?.get(type)) {
            is FilterItemVo.CheckItemVo -> {
                vo.list?.map { data ->
                    data.id
                } as? T
            }
            is FilterItemVo.SlideItemVo -> {
                GetCarModelListUseCase.Param.Range(vo.min, vo.max) as? T
            }
            is FilterItemVo.InputItemVo -> {
                GetCarModelListUseCase.Param.CarSize(vo.width, vo.length, vo.height) as? T
            }
            else -> null
        }
    }

    fun loadCarModelList() {
        // Keyword
        val keyword = _keyword.value

        // Model
        val model = getFilterData<List<String>>(CarModelFilterType.MODEL)

        // Bz
        val bz = getFilterData<List<String>>(CarModelFilterType.BZ)

        // Price
        val price = getFilterData<GetCarModelListUseCase.Param.Range>(CarModelFilterType.PRICE)

        // Safety
        val safety = getFilterData<List<String>>(CarModelFilterType.SAFETY)

        // Engine
        val engine = getFilterData<List<String>>(CarModelFilterType.ENGINE)

        // Passengers
        val passengers = getFilterData<GetCarModelListUseCase.Param.Range>(CarModelFilterType.PASSENGERS)

        // Purpose
        val purpose = getFilterData<List<String>>(CarModelFilterType.PURPOSE)

        // Size
        val size = getFilterData<GetCarModelListUseCase.Param.CarSize>(CarModelFilterType.SIZE)

        // The arguments are positional, so their order must match the `Param` constructor.
        val param = GetCarModelListUseCase.Param(
            keyword,
            model,
            bz,
            price,
            safety,
            engine,
            passengers,
            purpose,
            size
        )

        getCarModelListUseCase.invoke(param)
            .sub<List<CarModelEntity>> {
                // `CarModelInitDone` is emitted only when `carModelList` does not yet hold a
                // value, that is, for the first result.
                if (_carModelList.value == null) {
                    viewEventPublisher.onNext(CarModelViewEvent.CarModelInitDone)
                }
                _carModelList.postValue(it)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Maps a filter entity's item into the matching view object. An input item is built with no
     * arguments, so it starts from its defaults. Any other variant maps to null, which
     * `getFilterData` treats as no filter.
     */
    private fun toFilterItemVo(entity: CarModelFilterEntity): FilterItemVo? {
        val filterItemVo = when (val filterItemEntity = entity.filterItemEntity) {
            is FilterItemEntity.CheckItemEntity -> {
                val list = filterItemEntity.list?.map { data ->
                    FilterItemVo.CheckItemVo.CheckItemData(
                        id = data.id,
                        text = data.text
                    )
                }
                FilterItemVo.CheckItemVo(list)
            }
            is FilterItemEntity.SlideItemEntity -> {
                FilterItemVo.SlideItemVo(
                    min = filterItemEntity.min,
                    max = filterItemEntity.max
                )
            }
            is FilterItemEntity.InputItemEntity -> {
                FilterItemVo.InputItemVo()
            }
            else -> null
        }
        return filterItemVo
    }
}
