/*
 * Shows the user's notifications and opens a different screen for each tapped notification,
 * depending on its link type. Setup builds the binding by hand, connects the toolbar's read-all
 * action and the adapter, then observes the view model's notification list and OAuth URL. Row taps
 * and deletes come in through the adapter listener and go to the view model. Decisions the view
 * model reports back as view events are handled in handleViewEvent, which opens a screen or a
 * confirmation dialog. If createIntent supplied a message ID, the matching notification is marked
 * read each time a list arrives.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.NotificationListBinding
import app.ui.binding.ToolbarLayoutBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationListActivity : Hilt_NotificationListActivity<NotificationListBinding>(),
    NotificationListAdapter.Listener {

    private val viewModel: NotificationListViewModel by viewModels()
    /**
     * The activity is its own adapter listener, so row taps reach onItemClicked and deletes reach
     * onDeleteItemClicked.
     */
    private val notificationListAdapter = NotificationListAdapter(this)

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            clRoot.adjustEdgeToEdge()

            toolbarLayout.tbDefault.apply {
                setAppBar(this, getString(R.string.message_center), R.drawable.ic_nav_menu)
                // Returning true marks every menu click as handled, including clicks on ids other
                // than read-all.
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.menu_read_all_messages -> viewModel.readAllNotifications()
                    }
                    true
                }
            }

            recyclerView.adapter = notificationListAdapter
            // This runs on every list emission, so the read-by-ID below runs again whenever the
            // list changes while the intent still holds the extra.
            viewModel.notifications.observe(this@NotificationListActivity) { list ->
                val messageId = intent.getStringExtra(ARG_MESSAGE_ID)
                // Compares the nested data id, as a string, with the extra. For example, data.id
                // 42 matches the extra "42". When the extra is absent, messageId is null, no
                // string equals null, and nothing is read.
                val isShowMessageDetail = list.any { it.data?.id.toString() == messageId }
                if (isShowMessageDetail) {
                    // Passes the outer entity id to readNotification, not the nested data id that
                    // was used for matching.
                    viewModel.readNotification(list.find { it.data?.id.toString() == messageId }?.id)
                }

                // The empty view only follows the list size. The adapter still receives the list,
                // even when it is empty.
                viewEmpty.isVisible = list.isEmpty()
                notificationListAdapter.setData(list)
            }

            // Only a non-null, non-empty URL is opened. ACTION_VIEW hands it to whichever app
            // handles it, and FLAG_ACTIVITY_NEW_TASK starts that app in its own task.
            viewModel.hotaiOauthUrl.observe(this@NotificationListActivity) { url ->
                if (url.isNullOrEmpty().not()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The enable_dom_storage extra has an effect only on a receiver that reads
                    // this key.
                    intent.putExtra("enable_dom_storage", true)
                    startActivity(intent)
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun handleViewEvent(event: ViewEvent) {
        // The base handler runs first, so shared events are handled before the navigation events
        // below.
        super.handleViewEvent(event)

        when (event) {
            is NotificationViewEvent.RedirectCarModelInfo -> CarModelInfoActivity.start(
                this,
                event.carNo,
                true
            )

            is NotificationViewEvent.RedirectOrderCarAppointment -> OrderCarAppointmentActivity.start(
                this,
                event.orderCarAppointmentVo
            )

            is NotificationViewEvent.RedirectFavouriteCarList -> CarFavoriteListActivity.start(this)
            is NotificationViewEvent.StartOauthForFavoriteCar -> {
                // Confirming calls startOauthForFavoriteCarPage. The dialog's first argument is an
                // empty string, and its content text goes into the alert type's title.
                showDialog(
                    MaterialButtonAlertDialog.newInstance(
                        "",
                        MaterialButtonAlertType.CommonCancelAlert(title = getString(R.string.notification_oauth_dialog_content)),
                        onConfirmClicked = { viewModel.startOauthForFavoriteCarPage() }
                    )
                )
            }
            else -> {}
        }
    }

    override fun initViewBinding(): NotificationListBinding {
        // Inflates without a parent. Each required child is then looked up in a fixed order, and
        // missingId is updated before each lookup so the exception names the first view that was
        // not found.
        val view = layoutInflater.inflate(R.layout.activity_notification_list, null, false)
        // Tracks which child view is being looked up, for the error message
        var missingId = R.id.toolbar_layout
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_layout) as View?
        if (toolbarView != null) {
            val toolbar = ViewBindings.findChildViewById<View>(toolbarView, R.id.tb_default) as MaterialToolbar?
            if (toolbar == null) {
                val resourceName = toolbarView.resources.getResourceName(R.id.tb_default)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val toolbarLayout = ToolbarLayoutBinding(toolbarView as ConstraintLayout, toolbar, 0)
            val root = view as ConstraintLayout
            missingId = R.id.iv_empty
            // iv_empty and tv_empty are only checked for presence. They are not passed to the
            // binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.iv_empty) as ImageView?) != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.tv_empty
                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_empty) as MaterialTextView?) != null) {
                        missingId = R.id.view_empty
                        val viewEmpty = ViewBindings.findChildViewById<View>(view, R.id.view_empty) as LinearLayout?
                        if (viewEmpty != null) {
                            // The root ConstraintLayout is passed twice, as the binding root and
                            // as clRoot, which initView uses for edge-to-edge adjustment.
                            return NotificationListBinding(root, toolbarLayout, root, recyclerView, viewEmpty)
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. If toolbar_layout itself is missing, missingId still
        // holds its initial value.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated menu, including the read-all item, appear in the
        // toolbar.
        menuInflater.inflate(R.menu.menu_item_notification, menu)
        return true
    }

    override fun onDeleteItemClicked(id: String?) {
        // The id is passed unchanged, even when it is null.
        viewModel.deleteNotification(id)
    }

    override fun onItemClicked(notificationItem: NotificationEntity?) {
        // The analytics event carries only the title, which may be null when the item or its data
        // is null.
        val faEvent = FaEvent.Settings.NotificationIsRead(
            FaEvent.Settings.NotificationIsRead.Param(
                title = notificationItem?.data?.title,
            )
        )
        // The event is logged before the read and before any navigation, so every tap is logged
        // whatever the link type.
        viewModel.sendEventLog(this, faEvent)

        // 前往通知連結及相關邏輯
        viewModel.readNotification(notificationItem?.id)

        val linkType = notificationItem?.data?.linkType
        // A null link type falls back to the web view, the same as "URL". A non-null type that
        // none of the branches matches gets only the log and the read.
        if (linkType != null) {
            when (linkType) {
                "URL" -> {
                    WebviewActivity.start(
                        this,
                        notificationItem.data?.title,
                        notificationItem.data?.url
                    )
                }

                "ORDER" -> {
                    PurchasableCarModelActivity.start(this)
                }

                "CAR_ORDER" -> {
                    // No screen is opened here. Navigation, if any, comes back as a view event in
                    // handleViewEvent.
                    viewModel.fetchOrderCarAppointmentData(notificationItem.data?.carNo)
                }

                "CAR" -> {
                    // Unlike the RedirectCarModelInfo event, this call passes no third argument.
                    CarModelInfoActivity.start(this, notificationItem.data?.carNo)
                }

                "CAR_COLLECTION" -> viewModel.redirectToFavoriteCar()

                "CONTENT" -> {
                    // Copies the display fields into a value object for the content screen.
                    // notificationType comes from the outer entity, and the other fields come from
                    // its data.
                    val notificationContent = NotificationContentVo(
                        id = notificationItem.data?.id,
                        notificationType = notificationItem.type,
                        dealer = notificationItem.data?.dealer,
                        branch = notificationItem.data?.branch,
                        title = notificationItem.data?.title,
                        url = notificationItem.data?.url,
                        linkType = notificationItem.data?.linkType,
                        contentType = notificationItem.data?.contentType,
                        imageUrl = notificationItem.data?.imageUrl,
                        text = notificationItem.data?.text,
                        secondText = notificationItem.data?.secondText,
                        thirdText = notificationItem.data?.thirdText,
                    )

                    // The outer entity id is passed separately from the content object, whose id
                    // holds data.id.
                    NotificationListContentActivity.start(this, notificationContent, notificationItem.id)
                }
            }
        } else {
            WebviewActivity.start(
                this,
                notificationItem?.data?.title,
                notificationItem?.data?.url
            )
        }
    }

    companion object {
        /**
         * The key contains a space. createIntent and the list observer both use this constant, so
         * they always agree.
         */
        const val ARG_MESSAGE_ID: String = "message id"
        /**
         * Starts the list without a message ID, so no notification is marked read automatically.
         */
        fun start(
            context: Context,
        ) {
            val intent = Intent(context, NotificationListActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Returns the intent without starting it. A null messageId is stored as the extra, and it
         * then matches no notification.
         */
        fun createIntent(context: Context, messageId: String?) =
            Intent(context, NotificationListActivity::class.java).apply {
                putExtra(ARG_MESSAGE_ID, messageId)
            }
    }
}
