/*
 * Holds the favorite-car list and the view/edit mode for the favorite list screen as LiveData.
 * Loading starts as soon as the view model is built: it emits FullscreenLoading and fills the list
 * from the get use case. A delete runs the delete use case and then reloads the full list the same
 * way. Every subscription is added to compositeDisposable from the base class.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarEntity
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.DeleteFavoriteCarCollectionUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.favorite.GetFavoriteCarCollectionUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import io.reactivex.rxjava3.kotlin.addTo

class CarFavoriteListFragmentViewModel(
    private val state: SavedStateHandle,
    private val getFavoriteCarCollectionUseCase: GetFavoriteCarCollectionUseCase,
    private val deleteFavoriteCarCollectionUseCase: DeleteFavoriteCarCollectionUseCase
) : BaseViewModel(state) {
    private val _carModelList = MutableLiveData<List<FavoriteCarEntity>>()
    val carModelList: LiveData<List<FavoriteCarEntity>> = _carModelList

    /**
     * Starts as View, so observers get a mode before setViewMode is ever called.
     */
    private val _viewMode = MutableLiveData(ViewMode.View)
    val viewMode: LiveData<ViewMode> = _viewMode

    init {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getFavoriteCarCollectionUseCase()
            .sub<List<FavoriteCarEntity>> {
                _carModelList.value = it
            }
            .addTo(compositeDisposable)
    }

    /**
     * The id is passed into the use case param as given, null included. On completion the whole
     * list is fetched again rather than edited in place.
     */
    fun deleteFavorite(id: String?) {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        deleteFavoriteCarCollectionUseCase(DeleteFavoriteCarCollectionUseCase.Param(id))
            .sub<Unit> {
                viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

                getFavoriteCarCollectionUseCase()
                    .sub<List<FavoriteCarEntity>> {
                        _carModelList.value = it
                    }
                    .addTo(compositeDisposable)
            }
            .addTo(compositeDisposable)
    }

    fun setViewMode(viewMode: ViewMode) {
        // postValue may be called off the main thread. Observers get the change on a later
        // main-thread pass, unlike the direct value assignments above.
        _viewMode.postValue(viewMode)
    }

    enum class ViewMode {
        View,
        Edit
    }
}
