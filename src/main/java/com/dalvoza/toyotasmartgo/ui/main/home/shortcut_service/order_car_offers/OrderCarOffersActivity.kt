/*
 * Screen that lists order-car offers and filters them by car model and by event. initViewBinding
 * binds the views by hand. initView then wires the toolbar, the filter clicks and the adapter, and
 * observes the view model's filtered offer list and current filter selections. Each filter click
 * logs an analytics event and opens a checkbox sheet, and the choices confirmed there are logged
 * and passed back to the view model, which updates the observed data. Tapping an offer logs it and
 * then opens either the car model info screen or a web view, depending on its event URL.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.OrderCarOffersBinding
import app.ui.binding.SearchToolbarBinding
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_checkbox.CheckboxSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.FilterItemView
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderCarOffersActivity : Hilt_OrderCarOffersActivity<OrderCarOffersBinding>() {

    companion object {
        /**
         * Substring marker: an offer whose event URL contains it is routed to the car model info
         * screen instead of the web view.
         */
        const val showroomUrl = "/showroom"

        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, OrderCarOffersActivity::class.java))
        }
    }

    private val viewModel: OrderCarOffersViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Built on first use in initView. The click lambda captures the activity as the context for
     * logging and navigation.
     */
    private val offersAdapter: OffersAdapter by lazy {

        OffersAdapter { offers ->
            if (offers == null) return@OffersAdapter
            viewModel.sendEventLog(
                context = this,
                event = FaEvent.OrderCarOffers.OffersCampaigns(
                    FaEvent.OrderCarOffers.OffersCampaigns.Param(
                        code = offers.code,
                        name = offers.offerType,
                        cars = offers.carModels?.mapNotNull { it.name },
                        url = offers.eventUrl
                    )
                )
            )
            // A null eventUrl makes this expression null rather than true, so such offers fall to
            // the web view branch. For example, a URL ending in /showroom/x opens car model info.
            if (offers.eventUrl?.contains(showroomUrl) == true) {
                // Only the first car model is passed on, and with no car models the number is
                // null.
                val carNumber = offers.carModels?.firstOrNull()?.number
                CarModelInfoActivity.start(this, carNumber)
            } else {
                WebviewActivity.start(this, offers.title, offers.eventUrl)
            }
        }
    }

    override fun initViewBinding(): OrderCarOffersBinding {
        // Inflated with no parent, so no container supplies layout params for the root.
        val view = layoutInflater.inflate(R.layout.activity_order_car_offers, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.search_toolbar
        val searchToolbarView = ViewBindings.findChildViewById<View>(view, missingId)
        if (searchToolbarView != null) {
            val searchToolbar = SearchToolbarBinding.bind(searchToolbarView)
            missingId = R.id.event_filter
            val eventFilter = ViewBindings.findChildViewById<FilterItemView>(view, missingId)
            if (eventFilter != null) {
                missingId = R.id.car_model_filter
                val carModelFilter = ViewBindings.findChildViewById<FilterItemView>(view, missingId)
                if (carModelFilter != null) {
                    // The root must be a LinearLayout. It is passed both as the binding root and
                    // as the llRoot field.
                    val llRoot = view as LinearLayout
                    missingId = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (recyclerView != null) {
                        return OrderCarOffersBinding(
                            llRoot,
                            searchToolbar,
                            eventFilter,
                            carModelFilter,
                            llRoot,
                            recyclerView
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the first absent ID, for
        // example event_filter when the toolbar was found but that filter was not.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When binding is null, nothing is set up and no observers are registered.
        binding?.also { binding ->
            binding.llRoot.adjustEdgeToEdge()
            setAppBar(binding.searchToolbar.tbDefault,
                getString(R.string.title_shortcut_service_order_car_offers),
                R.drawable.ic_arrow_left_black,

                )
            binding.carModelFilter.setOnClickListener { onCarModelFilterClick() }
            binding.eventFilter.setOnClickListener { onEventFilterClick() }
            binding.recyclerView.adapter = offersAdapter
            // Observers follow this activity's lifecycle. Each emitted list replaces the adapter's
            // list and is diffed against the previous one.
            viewModel.filteredOffersList.observe(this) { data ->
                offersAdapter.submitList(data)
            }
            // A non-empty selection marks the filter as active, and an empty one clears that mark.
            viewModel.filteredCarModel.observe(this) { data ->
                binding.carModelFilter.setFilter(isFiltered = data.isNotEmpty())
            }
            viewModel.filteredEvent.observe(this) { data ->
                binding.eventFilter.setFilter(isFiltered = data.isNotEmpty())
            }
        }
    }

    private fun onCarModelFilterClick() {
        viewModel.sendEventLog(
            context = this,
            event = FaEvent.OrderCarOffers.OffersCarType
        )
        // The sheet receives all car model options and the current selection. On confirm, the
        // chosen values are logged first and then applied through the view model.
        showDialog(
            fragment = CheckboxSheetDialogFragment.newInstance(
                label = getString(R.string.shortcut_service_order_car_offers_filter_model),
                data = viewModel.carModelFilter(),
                checkedData = viewModel.filteredCarModel(),
                onConfirmed = { data ->
                    viewModel.sendEventLog(
                        context = this,
                        event = FaEvent.OrderCarOffers.OffersCarTypeCheck(
                            param = FaEvent.OrderCarOffers.OffersCarTypeCheck.Param(
                                carModels = data
                            )
                        )
                    )
                    viewModel.filterCarModule(data)
                }
            )
        )
    }

    /**
     * Works like onCarModelFilterClick, but with the event options, the event selection and the
     * activity analytics events.
     */
    private fun onEventFilterClick() {
        viewModel.sendEventLog(
            context = this,
            event = FaEvent.OrderCarOffers.OffersActivities
        )
        showDialog(
            fragment = CheckboxSheetDialogFragment.newInstance(
                label = getString(R.string.shortcut_service_order_car_offers_filter_event),
                data = viewModel.eventFilter(),
                checkedData = viewModel.filteredEvent(),
                onConfirmed = { data ->
                    viewModel.sendEventLog(
                        context = this,
                        event = FaEvent.OrderCarOffers.OffersActivitiesCheck(
                            param = FaEvent.OrderCarOffers.OffersActivitiesCheck.Param(
                                events = data
                            )
                        )
                    )
                    viewModel.filterEvent(data)
                }
            )
        )
    }
}
