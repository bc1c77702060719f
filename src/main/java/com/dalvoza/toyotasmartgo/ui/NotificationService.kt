package com.dalvoza.toyotasmartgo.ui

import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

import app.dralerio.DraleRioManager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.MainActivity

import androidx.collection.ArrayMap as CompactMap

import java.util.Date

class NotificationService : FirebaseMessagingService() {

    private fun showNotification(title: String?, content: String?, intent: Intent?) {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Milliseconds modulo Integer.MAX_VALUE always fits an Int, for example 2_147_483_650
        // becomes 3. The value serves as the notification id, so a new
        // notification does not replace an earlier one unless both arrive in the same millisecond.
        val m = (Date().time % Integer.MAX_VALUE).toInt()

        // Android O and later need a channel before posting; all notifications share one channel
        // whose id is the package name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(packageName, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }

        // The builder's channel id must match the channel created above. Before O there are no
        // channels, so it gets null.
        val builder: NotificationBuilder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationBuilder(applicationContext, packageName)
        } else {
            @Suppress("DEPRECATION") NotificationBuilder(applicationContext)
        }
        // The builder trims the title and the text to its length limit itself.
        builder.setSmallIcon(R.drawable.ic_stat_name)
        builder.setContentTitle(title)
        builder.setAutoCancel(true)
        // The title is set even when null, but content text is set only when non-empty.
        if (!content.isNullOrEmpty()) {
            builder.setContentText(content)
        }
        if (intent != null) {
            // Android S and later require each PendingIntent to declare its mutability.
            val flag: Int = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Each notification uses its id m as request code, so a new PendingIntent
            // does not overwrite the extras of earlier ones.
            builder.setContentIntent(PendingIntent.getActivity(applicationContext, m, intent, flag))
        }
        notificationManager.notify(m, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("push message received")
        val data: Map<String, String>
        // Collect the string data entries, skipping the transport's reserved keys
        run {
            val map = CompactMap<String, String>(0)
            val bundle: BaseBundle = remoteMessage.toIntent().extras ?: Bundle()
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                        && key != "message_type" && key != "collapse_key"
                    ) {
                        map.put(key, value)
                    }
                }
            }
            data = map
        }

        // An empty data map gives an empty bundle, which leaves title and content null.
        val dataBundle = Bundle()
        if (data.isNotEmpty()) {
            for (set in data.entries) {
                dataBundle.putString(set.key, set.value)
            }
        }

        val title = dataBundle.getString(DATA_KEY_TITLE)
        val content = dataBundle.getString(DATA_KEY_CONTENT)

        val intent: Intent = MainActivity.createIntent(applicationContext, dataBundle)
        intent.action = Intent.ACTION_VIEW
        showNotification(title, content, intent)
    }

    override fun onNewToken(token: String) {
        Timber.d("push token refreshed")
        // Each refreshed token is passed to the app server registration.
        DraleRioManager.getInstance(this).registerToAppServer2(token)
    }

    companion object {
        const val DATA_MESSAGE_TYPE = "MessageTypeCode"
        const val DATA_CATEGORY_CODE = "CategoryCode"
        const val DATA_FEATURE_TYPE = "Page3Title"
        const val DATA_CAR_NO = "Page3Content"
        const val DATA_KEY_TITLE = "Title"
        const val DATA_KEY_CONTENT = "Content"
        const val DATA_KEY_IMAGE_URL = "ImageUrl"
        const val DATA_KEY_WEB_URL = "WebUrl"
        const val DATA_MESSAGE_ID = "Page2Title"
    }

    enum class MessageType(val typeCode: String) {
        NOTIFICATION_CONTENT("02"), //通知類型+文案資訊
        WEBVIEW_AND_CAR_MODEL("03") //車系資訊+通知類型+文案資訊+webview
    }

    enum class ContentType(val typeCode: String) {
        NO_TEXT("1"), //圖片
        ALL("2"), //文字+圖片
        NO_IMAGE("3") //文字
    }

    enum class CarInfoFeatureType(val typeCode: String) {
        FAST_PURCHASE("1"), //直接成交
        CAR_MODEL_INFO("2"), //車型專區
        CAR_APPOINTMENT("3"), //試乘預約
        FAVORITE_CAR("4") //收藏車款
    }
}
