/*
 * Holds the notification that NotificationListContentActivity displays and sends a tracking event
 * for it. On creation it reads the content, entity id and system-notification flag from
 * SavedStateHandle. When the flag is true it fetches the notification list and rebuilds the
 * content from the matching entity; otherwise it republishes the passed content unchanged. The
 * activity observes notification and calls sendNotificationTrackEvent from its bottom button, and
 * both requests are added to compositeDisposable.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity
import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.notification.NotificationTrackUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@HiltViewModel
class NotificationListContentViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val getNotificationListUseCase: GetNotificationListUseCase,
    private val notificationTrackUseCase: NotificationTrackUseCase
    ) : BaseViewModel(state) {

    private val _notification = MutableLiveData<NotificationContentVo?>()
    val notification: LiveData<NotificationContentVo?> = _notification
    private val notificationVo = state.getLiveData<NotificationContentVo?>(NotificationListContentActivity.ARG_NOTIFICATION_CONTENT)
    /**
     * The "" default applies only when the key is absent; an id extra put as null stays null.
     */
    private val notificationEntityId = state.getLiveData(NotificationListContentActivity.ARG_NOTIFICATION_ENTITY_ID, "")
    private val isOpenBySystemNotification = state.getLiveData<Boolean>(NotificationListContentActivity.ARG_OPEN_BY_SYSTEM_NOTIFICATION, false)

    init {
        checkIsIsOpenBySystemNotification()
    }

    private fun checkIsIsOpenBySystemNotification() {
        if (isOpenBySystemNotification.value == true) {
            // If no entity's data id matches the passed content's id, _notification is never set,
            // so the activity's observer never fires.
            getNotificationListUseCase.invoke().sub<List<NotificationEntity>> { list ->
                val entity = list?.firstOrNull { it.data?.id == notificationVo.value?.id }
                if (entity != null) {
                    _notification.value = NotificationContentVo(
                        entity.id?.toIntOrNull(),
                        entity.type,
                        entity.data?.dealer,
                        entity.data?.branch,
                        entity.data?.title,
                        entity.data?.url,
                        "CONTENT",
                        entity.data?.contentType,
                        entity.data?.imageUrl,
                        entity.data?.text,
                        entity.data?.secondText,
                        entity.data?.thirdText
                    )
                }
            }.addTo(compositeDisposable)
        } else {
            _notification.postValue(notificationVo.value)
        }
    }

    fun sendNotificationTrackEvent() {
        // With a null id no request is sent.
        val id = notificationEntityId.value ?: return
        val param = NotificationTrackUseCase.Param(id)
        // The result is ignored; only the request itself matters.
        notificationTrackUseCase.invoke(param).sub<Unit> {

        }
            .addTo(compositeDisposable)
    }
}
