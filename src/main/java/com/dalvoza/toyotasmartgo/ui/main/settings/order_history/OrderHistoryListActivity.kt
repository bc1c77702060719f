/*
 * Shows order history entries as a list and opens one order's detail screen when a row is tapped.
 * initViewBinding builds the view binding by hand. initView then sets up the toolbar, attaches a
 * lazily created adapter and observes the view model's orderHistoryList, which drives both the
 * adapter contents and the empty placeholder. A row tap logs an analytics event through the view
 * model before starting OrderHistoryActivity with the entity's id.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import databinding.OrderHistoryListBinding
import app.ui.binding.SearchToolbarBinding
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderHistoryListActivity : Hilt_OrderHistoryListActivity<OrderHistoryListBinding>() {

    private val viewModel: OrderHistoryListViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Created on first use in initView; inside the click lambda, this refers to the activity,
     * which both the logging call and the navigation need as their context.
     */
    private val orderHistoryListAdapter by lazy {
        OrderHistoryListAdapter { entity ->
            if (entity == null) return@OrderHistoryListAdapter
            val param = FaEvent.Settings.PaymentBookingIsRead.Param(
                orderId = entity?.orderId,
                carName = entity?.carName,
                color = entity?.carColor,
                status = entity?.status?.chineseName,
                price = entity?.payment
            )
            viewModel.sendEventLog(this, FaEvent.Settings.PaymentBookingIsRead(param))

            OrderHistoryActivity.start(this, entity?.id)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            clRoot.adjustEdgeToEdge()
            setAppBar(
                appBar.tbDefault,
                title = getString(R.string.title_order_history),
                homeIcon = R.drawable.btn_gone
            )

            recyclerView.adapter = orderHistoryListAdapter

            viewModel.orderHistoryList.observe(this@OrderHistoryListActivity) {
                // The placeholder shows for a null or empty list and is hidden otherwise, so a
                // list of three orders hides it; submitting null to the ListAdapter also clears
                // the rows.
                viewEmpty.isGone = !it.isNullOrEmpty()
                orderHistoryListAdapter.submitList(it)
            }
        }

        initScreenshotObserver()
    }

    /**
     * Inflates the layout and resolves each required child by id in a fixed order. missingId is
     * advanced before each lookup, so the first lookup that returns null leaves its id behind for
     * the exception message.
     */
    override fun initViewBinding(): OrderHistoryListBinding {
        val view = layoutInflater.inflate(2131492923, null, false)
        // id of the first required child that is missing, for the error message
        var missingId = 2131296341
        val appBarView = ViewBindings.findChildViewById<View>(view, 2131296341)
        if (appBarView != null) {
            val appBar = SearchToolbarBinding.bind(appBarView)
            // The root view also fills the clRoot field, which is why root is passed twice to the
            // binding below.
            val root = view as ConstraintLayout
            missingId = 2131296661
            // This image view, like the text view checked further down, only has to exist; neither
            // is stored in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, 2131296661) != null) {
                missingId = 2131296982
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296982)
                if (recyclerView != null) {
                    missingId = 2131297248
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131297248) != null) {
                        missingId = 2131297424
                        val viewEmpty = ViewBindings.findChildViewById<LinearLayout>(view, 2131297424)
                        if (viewEmpty != null) {
                            return OrderHistoryListBinding(root, appBar, root, recyclerView, viewEmpty)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * Launches the list screen without extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OrderHistoryListActivity::class.java))
        }
    }
}
