/*
 * Shows one notification's content, choosing an image-only layout, a title plus HTML body, a title
 * plus three text fields, or a hidden body, based on the notification's type and content type.
 * Callers launch it through start or createIntent, which put the content object, an id and a flag
 * into the intent extras, and the view model reads those extras from saved state and publishes the
 * notification through LiveData. initView sends every WebView link to a separate web view screen,
 * then observes that LiveData; on each value it sets up the app bar and bottom button and picks a
 * layout. The show and hide methods toggle the same views, so each one resets the visibility of
 * views the others may have shown.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityNotificationListContentBinding

@AndroidEntryPoint
class NotificationListContentActivity : Hilt_NotificationListContentActivity<ActivityNotificationListContentBinding>() {
    companion object {
        /**
         * Never puts the system-notification flag, so the view model falls back to false and shows
         * the passed content unchanged.
         */
        fun start(context: Context, notificationContent: NotificationContentVo, id: String?) {
            val intent = Intent(context, NotificationListContentActivity::class.java).apply {
                putExtra(ARG_NOTIFICATION_CONTENT, notificationContent)
                putExtra(ARG_NOTIFICATION_ENTITY_ID, id)
            }
            context.startActivity(intent)
        }

        /**
         * Returns the intent without starting it; with openNotification true the view model
         * reloads the notification list and rebuilds the content from the entry whose data id
         * matches, instead of using the passed object.
         */
        fun createIntent(
            context: Context,
            notificationContent: NotificationContentVo,
            id: String?,
            openNotification: Boolean = false
        ): Intent {
            return Intent(context, NotificationListContentActivity::class.java).apply {
                putExtra(ARG_NOTIFICATION_CONTENT, notificationContent)
                putExtra(ARG_NOTIFICATION_ENTITY_ID, id)
                putExtra(ARG_OPEN_BY_SYSTEM_NOTIFICATION, openNotification)
            }
        }

        /**
         * These keys also serve as the SavedStateHandle keys the view model reads, because an
         * activity's Hilt view model gets the intent extras as its saved state.
         */
        const val ARG_NOTIFICATION_CONTENT = "notification content"
        const val ARG_NOTIFICATION_ENTITY_ID = "notification entity id"
        const val ARG_OPEN_BY_SYSTEM_NOTIFICATION = "openBySystemNotification"

        // Html CSS
        const val htmlFontSizeStyle =
            "<style>h1{ font-size: 28px } h2{ font-size: 26px } h3{ font-size: 24px } h4{ font-size: 22px } h5{ font-size: 20px }" +
                    " h6{ font-size: 18px } h7{ font-size: 16px } p{ font-size: 14px } ul{ font-size:14px} ol{ font-size:14px}</style>"
        const val htmlListPaddingStyle = "<style>ol,ul,li {margin-inline-start:8px !important}</style>"
        /**
         * Keeps images within the WebView's width while height auto preserves their aspect ratio.
         */
        const val htmlImageMatchParentStyle = "<style>img{display: inline; height: auto; max-width: 100%;}</style>"
        const val styleRemoveHrefClick = "<style>a {pointer-events:none;}>/style>"
    }

    private val viewModel: NotificationListContentViewModel by viewModels()
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initViewBinding(): ActivityNotificationListContentBinding {
        return ActivityNotificationListContentBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            clRoot.adjustEdgeToEdge()

            // Returning true stops the WebView from navigating itself, so every link opens in
            // WebviewActivity, titled with the current notification's title or an empty string
            // when there is none.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null URL is consumed without opening anything.
                    if (url == null) return true
                    val title = viewModel.notification.value?.title ?: ""
                    WebviewActivity.start(this@NotificationListContentActivity, title, url)
                    return true
                }
            }
        }
        // Runs for every emitted value, including null; with a null vo the content type is null,
        // so the when falls to hideContent.
        viewModel.notification.observe(this, { vo ->
            binding?.apply {
                // 2131230858: navigation icon drawable
                setAppBar(appBar.tbDefault, vo?.title, 2131230858)
                // The listener is replaced on each emission, so a click always uses the latest vo,
                // and the tracking event is sent before the web view opens.
                bottomButton.btnPrimary?.setOnClickListener {
                    viewModel.sendNotificationTrackEvent()
                    WebviewActivity.start(
                        this@NotificationListContentActivity,
                        vo?.title,
                        vo?.url
                    )
                }
            }


            // The "lsb" type takes precedence over contentType; for example, notificationType
            // "lsb" with contentType "NOTEXT" still shows the three text fields, not the
            // image-only layout.
            if (vo?.notificationType == "lsb") {
                showLBSContent(vo?.imageUrl, vo?.title, vo?.text, vo?.secondText, vo?.thirdText)
            } else {
                when (vo?.contentType) {
                    "NOTEXT" -> showImageOnly(vo?.imageUrl)
                    "NOIMAGE", "ALL" -> showContent(vo?.imageUrl, vo?.title, vo?.text)
                    else -> hideContent()
                }
            }

        })
    }

    @VisibleForTesting
    internal fun hideContent() {
        binding?.apply {
            ivImageFill.visibility = View.GONE
            llContentHolder.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal fun showContent(imageUrl: String?, title: String?, text: String?) {
        binding?.apply {
            ivImageFill.visibility = View.GONE
            llContentHolder.visibility = View.VISIBLE
            tvTitle.isVisible = !title.isNullOrEmpty()
            tvTitle.text = title

            // loadData treats the string as URL data, where a raw # would begin a fragment and cut
            // off the rest of the HTML; for example, "Item #1" becomes "Item %231" and still
            // renders as "Item #1".
            val html = htmlImageMatchParentStyle + htmlFontSizeStyle + htmlListPaddingStyle +
                    text.orEmpty().replace("#", "%23")
            webView.loadData(html, "text/html", "UTF-8")
            webView.setScrollBarSize(0)
            // Transparent so the layout behind the WebView shows through instead of the WebView's
            // own background.
            webView.setBackgroundColor(Color.TRANSPARENT)
            // Only a null URL hides the image view; an empty string leaves it visible.
            ivImage.isVisible = imageUrl != null
            Glide.with(ivImage.context).load(imageUrl).into(ivImage)

            // Hides the three text fields that an earlier showLBSContent call may have made
            // visible.
            tvContent1.visibility = View.GONE
            tvContent2.visibility = View.GONE
            tvContent3.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal fun showImageOnly(imageUrl: String?) {
        binding?.apply {
            llContentHolder.visibility = View.GONE
            ivImageFill.visibility = View.VISIBLE
            Glide.with(ivImageFill.context).load(imageUrl).into(ivImageFill)
        }
    }

    @VisibleForTesting
    internal fun showLBSContent(
        imageUrl: String?, title: String?,
        content1: String?, content2: String?, content3: String?
    ) {
        binding?.apply {
            ivImageFill.visibility = View.GONE
            llContentHolder.visibility = View.VISIBLE
            tvTitle.isVisible = !title.isNullOrEmpty()
            tvTitle.text = title
            // The body comes from the three text fields instead of HTML; they are shown even when
            // their text is null or empty, unlike the title, which is hidden when empty.
            webView.visibility = View.GONE
            ivImage.isVisible = imageUrl != null
            Glide.with(ivImage.context).load(imageUrl).into(ivImage)


            tvContent1.text = content1
            tvContent1.visibility = View.VISIBLE
            tvContent2.text = content2
            tvContent2.visibility = View.VISIBLE
            tvContent3.text = content3
            tvContent3.visibility = View.VISIBLE
        }
    }
}
