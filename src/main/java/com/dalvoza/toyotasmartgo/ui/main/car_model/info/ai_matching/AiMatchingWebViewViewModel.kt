/*
 * Backs the matching WebView screen: it reports a successful match through UserMappedUseCase and
 * signals the activity one second after each page finishes.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching

import androidx.lifecycle.LiveData as A_2
import androidx.lifecycle.MutableLiveData as E_2
import androidx.lifecycle.SavedStateHandle as O_2
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.UserMappedUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class AiMatchingWebViewViewModel @Inject constructor(
    private val userMappedUseCase: UserMappedUseCase,
    private val state: O_2
) : BaseViewModel(state) {

    private val _pageLoaded = E_2<Boolean>()
    val pageLoaded: A_2<Boolean> = _pageLoaded

    fun matchingSuccess() {
        // Each call starts a new use-case subscription, and addTo keeps its disposable in
        // compositeDisposable.
        userMappedUseCase().sub<Any> {}.addTo(compositeDisposable)
    }

    fun pageLoaded() {
        // postValue is needed because this coroutine runs off the main thread. Two quick calls
        // each post true about 1000 ms after their own start.
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000)
            _pageLoaded.postValue(true)
        }
    }
}
