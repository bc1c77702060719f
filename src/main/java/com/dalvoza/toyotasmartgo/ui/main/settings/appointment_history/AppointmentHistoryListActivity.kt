/*
 * Shows the user's appointment history as a list under a toolbar, filled from the view model's
 * LiveData through a ListAdapter, with an empty-state layout shown when the list is null or empty.
 * Tapping a row sends an event log through the view model and then opens
 * AppointmentHistoryActivity with that row's id. initViewBinding builds the binding before
 * initView reads it, and the adapter is created lazily when initView first assigns it. Other
 * screens open this one through start.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchToolbarBinding as DefaultToolbarBinding
import app.ui.binding.ToolbarListBinding

@AndroidEntryPoint
class AppointmentHistoryListActivity : Hilt_AppointmentHistoryListActivity<ToolbarListBinding>() {

    /**
     * viewModels() scopes the view model to this activity, so it is kept across configuration
     * changes and its initial load is not repeated on rotation.
     */
    private val viewModel: AppointmentHistoryListViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Lazy so the adapter, whose click lambda captures the activity and view model, is built only
     * when initView first uses it. On click the log is sent before the detail screen starts; the
     * values list always has three entries in the order car name, service type event name, status
     * name, each null when the clicked item is null.
     */
    private val appointmentHistoryListAdapter by lazy {
        AppointmentHistoryListAdapter {
            viewModel.sendEventLog(
                this,
                FaEvent.Settings.BookingRecordsIsRead(
                    FaEvent.Settings.BookingRecordsIsRead.Param(
                        values = listOf(
                            it?.carName,
                            it?.serviceType?.faEventName,
                            it?.status?.chineseName,
                        ),
                        action = it?.serviceType?.faEventName
                    )
                )
            )
            AppointmentHistoryActivity.start(
                context = this,
                id = it?.id
            )
        }
    }

    // region Init

    companion object {
        /**
         * Starts the screen with no extras, since the view model loads the list on its own.
         */
        fun start(
            context: Context
        ) {
            context.startActivity(Intent(context, AppointmentHistoryListActivity::class.java))
        }
    }

    // Inflates the layout and binds the required child views, failing on any missing one
    override fun initViewBinding(): ToolbarListBinding {
        // The cast of the root below assumes the layout's top-level view is a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_appointment_history_list, null, false)
        // id tracks the view currently being looked up so the exception names the first missing
        // one; e.g. if the toolbar exists but iv_empty does not, id is R.id.iv_empty when the
        // throw is reached.
        var id = R.id.layout_toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.layout_toolbar) as View?
        if (toolbarView != null) {
            val toolbar = DefaultToolbarBinding.bind(toolbarView)
            // rootLayout is passed twice to the binding, as both the root and the content layout
            // that initView adjusts for edge to edge.
            val rootLayout = view as ConstraintLayout
            id = R.id.iv_empty
            // iv_empty and tv_empty are only checked for presence and are not kept in the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.iv_empty) as ImageView?) != null) {
                id = R.id.rv_appointment_history
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rv_appointment_history) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.tv_empty
                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_empty) as MaterialTextView?) != null) {
                        id = R.id.view_empty
                        val emptyLayout = ViewBindings.findChildViewById<View>(view, R.id.view_empty) as LinearLayout?
                        if (emptyLayout != null) {
                            return ToolbarListBinding(rootLayout, toolbar, rootLayout, recyclerView, emptyLayout)
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // binding is nullable; if it is null nothing is set up and no observer is registered.
        binding?.run {
            contentLayout.adjustEdgeToEdge()
            setAppBar(
                toolbar.tbDefault,
                getString(R.string.label_appointment_history),
                R.drawable.ic_back
            )
            recyclerView.adapter = appointmentHistoryListAdapter

            // With the activity as lifecycle owner, updates arrive only while it is started and
            // the observer is dropped on destroy. Each emission toggles the empty state and
            // submits the list; a null list clears the adapter.
            viewModel.appointmentHistoryList.observe(this@AppointmentHistoryListActivity) {
                emptyLayout.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                appointmentHistoryListAdapter.submitList(it)
            }
        }
    }

    // endregion
}
