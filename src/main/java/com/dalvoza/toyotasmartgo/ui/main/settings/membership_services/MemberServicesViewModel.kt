/*
 * Fetches the group app list once, when the view model is created, and publishes it through
 * groupApps. Before the request it emits a full-screen loading event on the shared view event
 * publisher. A successful list replaces the LiveData value, and the subscription is added to the
 * view model's composite disposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.auth.GroupAppEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetGroupAppsUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class MemberServicesViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getGroupAppsUseCase: GetGroupAppsUseCase,
    ) : BaseViewModel(state) {

    private val _groupApps = MutableLiveData<List<GroupAppEntity>>()
    val groupApps: LiveData<List<GroupAppEntity>> get() = _groupApps

    init {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getGroupAppsUseCase().sub<List<GroupAppEntity>>(onSuccess = {
            _groupApps.value = it
        }).addTo(compositeDisposable)
    }
}
