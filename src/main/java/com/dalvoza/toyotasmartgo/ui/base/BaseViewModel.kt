/*
 * Base ViewModel that screens extend to get one UI event stream, a helper for Rx API calls, and
 * the logic that decides when AI matching starts. Screens listen through subscribeViewEvent. API
 * calls made with sub turn each ApiResult into an onSuccess callback or into Done and error events
 * pushed into viewEventPublisher. Callers add the returned Disposables to compositeDisposable,
 * which onCleared disposes before it completes the publisher. Dependencies come from
 * IBaseViewModel, which is fetched from the application context on each call; the AI matching
 * gates keep their state in encrypted preferences.
 */
package com.dalvoza.toyotasmartgo.ui.base

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import com.dalvoza.toyotasmartgo.domain.entity.ai_matching.GetUserMatchingStateEntity
import com.dalvoza.toyotasmartgo.domain.use_case.ai_matching.GetUserMatchingStateUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.event.SendFirebaseAnalyticsEventUseCase
import com.dalvoza.toyotasmartgo.ui.util.AiMatchingManager
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.util.findFile
import com.dalvoza.toyotasmartgo.ui.util.isDifferentDay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.subscribers.DisposableSubscriber
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.EncryptedPreferenceStore
import app.session.PreferenceManager
import result.ApiErrorException
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import result.RequestException

open class BaseViewModel(private val state: SavedStateHandle) : ViewModel() {

    /**
     * Holds the subscriptions from subscribeViewEvent, getUserMatchingState, sendEventLog and
     * checkUserSignIn, so disposing it in onCleared stops callbacks that arrive after the screen
     * is gone.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Serialized so that onNext may be called from the Default-dispatcher timer and from the main
     * thread without breaking Reactive Streams ordering. Being a PublishProcessor, it gives
     * subscribers only the events emitted after they subscribe.
     */
    val viewEventPublisher: FlowableProcessor<ViewEvent> = PublishProcessor.create<ViewEvent>().toSerialized()
    private var aiMatchingTimerJob: Job? = null

    /**
     * Disposal comes first, so the subscribers in compositeDisposable are already cancelled when
     * onComplete is sent.
     */
    public override fun onCleared() {
        compositeDisposable.dispose()
        viewEventPublisher.onComplete()
    }

    /**
     * With the third argument true, the buffer is unbounded and 128 is only its chunk size, so
     * events wait rather than drop while the main thread is busy.
     */
    fun subscribeViewEvent(eventHandler: (ViewEvent) -> Unit): Disposable = viewEventPublisher
            .onBackpressureBuffer(128, false, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseViewEventSubscriber() {
                override fun onEvent(event: ViewEvent) {
                    eventHandler(event)
                }
            }).addTo(compositeDisposable)

    /**
     * Pushes ViewEvent.None to current subscribers; the same processor stays in use.
     */
    fun resetViewEventPublisher() {
        viewEventPublisher.onNext(ViewEvent.None)
    }

    /**
     * @param onError  回傳 true 表示已經被外頭處理好，BaseViewModel 就不會繼續執行程式
     * @param dismissLoadingOnResult  是否在結果回來後發送 Done event，false 則交給其他時機決定、發送
     * Done event
     * @param onSuccess  成功時以結果資料呼叫
     */
    fun <T> Single<ApiResult>.sub(
        onError: ((Throwable?) -> Boolean)? = null,
        ignoreError: Boolean = false,
        dismissLoadingOnResult: Boolean = true,
        onSuccess: (T?) -> Unit = {}
    ): Disposable {
        // A failing Single takes the same path as an ApiFailure result.
        val consumerError = Consumer<Throwable> { t ->
            handleSubError(t, onError, ignoreError)
        }
        val consumerNext = Consumer<ApiResult> { result ->
            if (result is ApiSuccess) {
                // With false, the loading state stays until the caller emits Done itself.
                if (dismissLoadingOnResult) {
                    viewEventPublisher.onNext(ViewEvent.Done)
                }
                // The cast is unchecked; a wrong T fails only where onSuccess uses the value.
                @Suppress("UNCHECKED_CAST")
                onSuccess(result.data as T?)
            }
            if (result is ApiFailure) {
                handleSubError(result, onError, ignoreError)
            }
        }

        // Results reach the callbacks on the main thread, where the screens set their LiveData.
        // A result that is neither ApiSuccess nor ApiFailure triggers no callback and no event.
        return observeOn(AndroidSchedulers.mainThread()).subscribe(consumerNext, consumerError)
    }

    /**
     * Steps run in a fixed order: Done, then onErrorBlock, then ignoreError, then classification.
     * Example: an ApiErrorException with code 401, an onErrorBlock returning false and ignoreError
     * false gives Done, then InvalidToken. A null error, such as an ApiFailure holding no error,
     * emits nothing, not even Done.
     */
    private fun handleSubError(
        error: Any?,
        onErrorBlock: ((Throwable?) -> Boolean)?,
        ignoreError: Boolean
    ) {
        val throwable = if (error is ApiFailure) error.error else error
        if (throwable != null) {
            viewEventPublisher.onNext(ViewEvent.Done)
            val isOnErrorBlockConsumed =
                onErrorBlock?.invoke(throwable as? Throwable) == true
            if (isOnErrorBlockConsumed) return
            if (ignoreError) return

            if (throwable is ApiErrorException) {
                val errorCode = throwable.code
                // Code 401 is checked before any message text.
                if (errorCode == 401) {
                    viewEventPublisher.onNext(ViewEvent.InvalidToken)
                } else {
                    val errorMessage = throwable.errorMessage
                    // Each value list is joined with newlines, and then all lists are joined again
                    // with newlines; null lists are skipped. With errors null the detail is null,
                    // which falls through to CommonError(errorMessage, null).
                    val errorDetailMessage = throwable.errors?.values
                        ?.mapNotNull { it?.joinToString("\n") }
                        ?.joinToString("\n")
                    when {
                        // Branch order matters. The exact gift-add message wins regardless of
                        // code, and the 422 gift branch needs both fragments, so it wins over the
                        // continue-preselect branch when a detail holds all of them.
                        errorDetailMessage?.contains("交車禮新增失敗, 請確認後再試。") == true -> {
                            viewEventPublisher.onNext(ViewEvent.GiftExpiredToken(errorMessage,errorDetailMessage))
                        }

                        errorCode == 422 && errorDetailMessage?.contains("交車禮") == true && errorDetailMessage.contains("請重新建立預選單") -> {
                            viewEventPublisher.onNext(ViewEvent.GiftStatusInvalid(errorDetailMessage))
                        }

                        errorDetailMessage?.contains("是否要繼續預選") == true -> {
                            when {
                                // For the continue-preselect text, only codes 422 and 400 get the
                                // dedicated event; any other code shows it as CommonError.
                                errorCode == 422 ||
                                    errorCode == 400 -> {
                                    viewEventPublisher.onNext(ViewEvent.CreatePendingBonusOrderFail(errorDetailMessage))
                                }
                                else -> {
                                    viewEventPublisher.onNext(ViewEvent.CommonError(errorMessage, errorDetailMessage))
                                }
                            }
                        }

                        else -> {
                            viewEventPublisher.onNext(
                                ViewEvent.CommonError(
                                    errorMessage,
                                    errorDetailMessage
                                )
                            )
                        }
                    }
                }
            } else if (throwable is RequestException) {
                // Only a wrapped UnknownHostException maps to NetworkError; any other wrapped
                // cause reports the RequestException itself.
                when (throwable.exception) {
                    is UnknownHostException -> {
                        viewEventPublisher.onNext(ViewEvent.NetworkError)
                    }

                    else -> {
                        viewEventPublisher.onNext(ViewEvent.UnknownError(throwable as? Throwable))
                    }
                }
            } else {
                // Any other non-null error reaches here; a value that is not a Throwable becomes
                // UnknownError(null).
                viewEventPublisher.onNext(ViewEvent.UnknownError(throwable as? Throwable))
            }
        }
    }

    /**
     * Returns false when the key was never written.
     */
    fun getScreenshotConfig(context: Context):Boolean{
        val viewModel: IBaseViewModel = EntryPointAccessors.fromApplication(context.applicationContext, IBaseViewModel::class.java) as IBaseViewModel
        val preferenceManager = viewModel.preferenceManager as EncryptedPreferenceStore
        return preferenceManager.preferences.getBoolean("screenshotConfig", false)
    }

    /**
     * Only the membership token is overwritten; the matching flags and counts stay as they are.
     */
    fun logout(context: Context) {
        val viewModel: IBaseViewModel = EntryPointAccessors.fromApplication(context.applicationContext, IBaseViewModel::class.java) as IBaseViewModel
        val preferenceManager = viewModel.preferenceManager as EncryptedPreferenceStore
        preferenceManager.setMembershipToken("")
    }

    /**
     * Gates run in order. If aiMatched is true, it returns. If isDifferentDay reports the stored
     * time and now apart, the count resets to 0 and the call proceeds; a never-set time reads as
     * 0L. Otherwise a same-day count of 1 or more returns, because MAX_AI_MATCHING_COUNT_DAILY is
     * 1.
     */
    fun checkTriggerAIMatcher(context: Context){
        val viewModel: IBaseViewModel = EntryPointAccessors.fromApplication(context.applicationContext, IBaseViewModel::class.java) as IBaseViewModel
        val preferenceManager = viewModel.preferenceManager as EncryptedPreferenceStore

        val matchedSuccess = preferenceManager.preferences.getBoolean("aiMatched", false)
        if(matchedSuccess){
            return
        }

        val currentTimestamp = System.currentTimeMillis()
        val lastMatchingTimestamp = preferenceManager.preferences.getLong("lastAiMatchedTime", 0L)
        if (isDifferentDay(lastMatchingTimestamp, currentTimestamp)) {
            preferenceManager.setAiMatchCountToday(0)
        } else {
            val hadTriedCount = preferenceManager.preferences.getInt("aiMatchCountToday", 0)
            if (hadTriedCount >= MAX_AI_MATCHING_COUNT_DAILY) {
                return
            }
        }

        //開始打成功
        checkUserSignIn(viewModel) {
            // Runs only after the sign-in check reports exactly true.
            getUserMatchingState(viewModel)
        }
    }

    /**
     * Lowers today's stored count by one, so the same-day check in checkTriggerAIMatcher sees one
     * attempt fewer.
     */
    fun activityBLockAiMatching(context: Context){
        val viewModel: IBaseViewModel = EntryPointAccessors.fromApplication(context.applicationContext, IBaseViewModel::class.java) as IBaseViewModel
        val preferenceManager = viewModel.preferenceManager as EncryptedPreferenceStore

        //今日配對次數減一
        preferenceManager.setAiMatchCountToday(preferenceManager.preferences.getInt("aiMatchCountToday", 0) - 1)
    }

    /**
     * Only a non-null state with isAiMapped and isCrMember both false triggers matching; a null
     * field fails the check. Errors take the default handling in handleSubError.
     */
    private fun getUserMatchingState(viewModel: IBaseViewModel) {

        viewModel.userMatchingStateUseCase() .sub<GetUserMatchingStateEntity>(
            onSuccess = {
                if (it != null &&
                    it.isAiMapped == false &&
                    it.isCrMember == false
                ) {
                    val pm = viewModel.preferenceManager as EncryptedPreferenceStore
                    //更換狀態
                    val editor = pm.preferences.edit()
                    // From now on, every later checkTriggerAIMatcher returns at its first gate.
                    editor.putBoolean("aiMatched", true)
                    editor.apply()

                    //設定次數與時間
                    val count = pm.preferences.getInt("aiMatchCountToday", 0)
                    // The count and the timestamp together feed the same-day limit in
                    // checkTriggerAIMatcher.
                    pm.setAiMatchCountToday(count + 1)
                    val currentTimestamp = System.currentTimeMillis()
                    val timeEditor = pm.preferences.edit()
                    timeEditor.putLong("lastAiMatchedTime", currentTimestamp)
                    timeEditor.apply()

                    // Emitted on the main thread, since sub observes there.
                    viewEventPublisher.onNext(ViewEvent.StartAiMatching)
                }
            }
        ).addTo(compositeDisposable)
    }

    /**
     * A null event returns before any call is made. After the analytics call succeeds, a file
     * named userlog under filesDir is deleted if findFile finds one.
     */
    fun sendEventLog(context: Context, event: FaEvent? = null) {
        val viewModel: IBaseViewModel = EntryPointAccessors.fromApplication(context.applicationContext, IBaseViewModel::class.java) as IBaseViewModel
        if (event == null) return
        viewModel.firebaseAnalyticsEventUseCase
            .invoke(
                SendFirebaseAnalyticsEventUseCase.Param(event.eventName, event.eventParameter)
            ).sub<Unit>(
                onSuccess = {
                    // 清除 filesDir 中的 userlog
                    findFile(context.filesDir, "userlog")?.delete()
                }
            ).addTo(compositeDisposable)
    }

    /**
     * onSuccess runs only when the result data is exactly true; false, null and failures skip it,
     * and failures still emit Done and error events.
     */
    private fun checkUserSignIn(
        viewModel: IBaseViewModel,
        onSuccess: () -> Unit,
    ) {
        viewModel.checkSignInUseCase().invoke()
            .sub<Boolean>(
                onSuccess = {
                    if (it == true) onSuccess()
                }
            ).addTo(compositeDisposable)
    }

    fun resetAIMatchingTimer() {
        // startAIMatchingTimer also cancels and joins the previous job, so the explicit stop here
        // only ends the old countdown sooner.
        stopAIMatchingTimer()
        startAIMatchingTimer()
    }

    fun startAIMatchingTimer() {
        // No timer starts while matchingTimer is zero or less.
        if (AiMatchingManager.matchingTimer <= 0) return

        val previousJob = aiMatchingTimerJob
        // The new job waits for the old one to finish cancelling before it counts, so two
        // countdown loops never overlap.
        aiMatchingTimerJob = viewModelScope.launch(Dispatchers.Default) {
            previousJob?.run {
                cancel()
                join()
            }
            // Counts down 60 one-second ticks and checks matchingTimer after each. Once it drops
            // to 0 or below, the loop ends and CheckAiMatcher is emitted once; if 60 ticks pass
            // first, the loop ends with no event.
            var timerTime = AI_MATCHING_TIMER
            launch(Dispatchers.Default) {
                while (timerTime > 0) {
                    delay(1000)
                    timerTime -= 1
                    if (AiMatchingManager.matchingTimer <= 0) {
                        timerTime = 0
                        viewEventPublisher.onNext(ViewEvent.CheckAiMatcher)
                    }
                }
            }
        }
    }

    fun stopAIMatchingTimer() {
        // Cancelling the parent job also cancels its child countdown loop.
        aiMatchingTimerJob?.cancel()
    }

    /**
     * Resolved with EntryPointAccessors from the application context; every caller casts
     * preferenceManager to EncryptedPreferenceStore.
     */
    interface IBaseViewModel {
        val userMatchingStateUseCase: GetUserMatchingStateUseCase
        val firebaseAnalyticsEventUseCase: SendFirebaseAnalyticsEventUseCase
        fun checkSignInUseCase(): CheckSignInUseCase
        val preferenceManager: PreferenceManager
    }

    /**
     * Forwards each item to onData and ignores completion; subclasses must decide how errors are
     * handled.
     */
    abstract class BaseSubscriber<T> : DisposableSubscriber<T>() {
        override fun onNext(data: T) {
            onData(data)
        }

        override fun onComplete() {}
        abstract fun onData(data: T)
        abstract override fun onError(throwable: Throwable)
    }

    abstract class BaseViewEventSubscriber : BaseSubscriber<ViewEvent>() {
        abstract fun onEvent(event: ViewEvent)
        override fun onData(data: ViewEvent) {
            onEvent(data)
        }

        /**
         * After an error the subscription is terminated, so this UnknownError is the last event
         * the handler receives.
         */
        override fun onError(throwable: Throwable) {
            Timber.e(throwable)
            onEvent(ViewEvent.UnknownError(throwable))
        }
    }

    companion object
    {
        // Counted in seconds, since each tick of the loop is delay(1000).
        const val AI_MATCHING_TIMER = 60

        private const val ARG_LOCAL_USERLOG_FILE = "userlog"

        // With the value 1, one recorded attempt on the same day blocks any further trigger.
        private const val MAX_AI_MATCHING_COUNT_DAILY = 1
    }
}
