/*
 * Shows the user's favourite cars in a grid, builds its view binding by hand, and lets the user
 * switch between viewing and editing the list. The fragment-scoped view model supplies the list
 * and the current view mode as LiveData. Two observers in initView push these into the adapter and
 * toggle the empty placeholder and the edit and done controls. Item taps open the detail screen,
 * delete taps go through a confirmation dialog before reaching the view model, and the add button
 * is forwarded to the activity-scoped view model.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailActivity
import com.dalvoza.toyotasmartgo.ui.util.GridItemDecoration
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentCarFavoriteListBinding

@AndroidEntryPoint
class CarFavoriteListFragment :
    Hilt_CarFavoriteListFragment<FragmentCarFavoriteListBinding>() {

    /**
     * Scoped to the host activity, so the add-more button reaches the instance the activity holds;
     * the fragment-scoped model below owns the list and the view mode.
     */
    private val activityViewModel: CarFavoriteListViewModel by activityViewModels()
    private val fragmentViewModel: CarFavoriteListFragmentViewModel by viewModels()

    /**
     * Hands the fragment-scoped model to the base class; the activity-scoped one is not exposed
     * this way.
     */
    override fun getViewModel(): BaseViewModel =
        fragmentViewModel

    /**
     * Adapter callbacks. Both turn the entity's id into a string, so a null entity yields the text
     * "null" instead of being skipped.
     */
    private val lisAdapterListener = object : CarModelFavoriteListAdapter.Listener {
        override fun onClickItem(entity: FavoriteCarEntity?) {
            CarFavoriteDetailActivity.start(
                requireContext(),
                entity?.id.toString()
            )
        }

        override fun onDeleteItem(entity: FavoriteCarEntity?) {
            // Deletion is deferred: nothing reaches the view model unless the user confirms in the
            // dialog.
            showDialog(
                MaterialButtonAlertDialog.newInstance(
                    title = getString(R.string.general_confirm_deletion_from_your_favorites),
                    alertType = MaterialButtonAlertType.DeleteFavoriteCarCollection,
                    onConfirmClicked = {
                        fragmentViewModel.deleteFavorite(entity?.id.toString())
                    }
                )
            )
        }
    }

    /**
     * Lazy, so it is built on first use in initView, after the listener field above is already
     * set.
     */
    private val crModelFavoriteListAdapter: CarModelFavoriteListAdapter by lazy {
        CarModelFavoriteListAdapter(
            listener = lisAdapterListener
        )
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCarFavoriteListBinding {
        // Not attached to the container here; the returned binding's root is handed back to the
        // caller of initViewBinding.
        val view = inflater.inflate(2131493036, container, false)
        // Binds each required child view; a missing one fails with its resource name
        var id = 2131296395
        val btnAddMoreFavoriteCar = ViewBindings.findChildViewById<View>(view, 2131296395) as MaterialButton?
        if (btnAddMoreFavoriteCar != null) {
            id = 2131296660
            val ivEditFavorite = ViewBindings.findChildViewById<View>(view, 2131296660) as ImageView?
            if (ivEditFavorite != null) {
                id = 2131296759
                val llEmptyHolder = ViewBindings.findChildViewById<View>(view, 2131296759) as LinearLayoutCompat?
                if (llEmptyHolder != null) {
                    // The root itself is cast, so a layout whose root is not a LinearLayoutCompat
                    // throws ClassCastException instead of the missing-view error. It is passed
                    // both as the binding root and as the llRoot field.
                    val llRoot = view as LinearLayoutCompat
                    id = 2131296970
                    val rv = ViewBindings.findChildViewById<View>(view, 2131296970) as RecyclerView?
                    if (rv != null) {
                        id = 2131297076
                        val toolbar = ViewBindings.findChildViewById<View>(view, 2131297076) as MaterialToolbar?
                        if (toolbar != null) {
                            id = 2131297244
                            val tvEditDone = ViewBindings.findChildViewById<View>(view, 2131297244) as TextView?
                            if (tvEditDone != null) {
                                return FragmentCarFavoriteListBinding(
                                    llRoot,
                                    btnAddMoreFavoriteCar,
                                    ivEditFavorite,
                                    llEmptyHolder,
                                    llRoot,
                                    rv,
                                    toolbar,
                                    tvEditDone
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Skipped entirely if binding is null, yet the observers below are still registered.
        binding?.let { binding ->
            adjustEdgeToEdge(binding.llRoot)
            binding.toolbar.apply {
                title = getString(R.string.general_favorite_car)
                setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                // Routes through the dispatcher, so registered back callbacks get a chance to run
                // before the activity handles back itself.
                setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            }

            binding.rv.apply {
                adapter = crModelFavoriteListAdapter
                val columnPadding =
                    resources.getDimension(R.dimen.rv_car_model_item_column_padding).toInt()
                val rowPadding =
                    resources.getDimension(R.dimen.rv_car_model_item_row_padding).toInt()
                val paddingEdge =
                    resources.getDimension(R.dimen.rv_car_model_item_padding_edge).toInt()
                // Uses the same edge dimension for all four edge arguments. Each dimension is
                // converted from a pixel float by truncation.
                addItemDecoration(
                    GridItemDecoration(
                        columnPadding,
                        rowPadding,
                        paddingEdge,
                        paddingEdge,
                        paddingEdge,
                        paddingEdge,
                        2
                    )
                )
            }

            binding.ivEditFavorite.setOnClickListener {
                fragmentViewModel.setViewMode(CarFavoriteListFragmentViewModel.ViewMode.Edit)
            }

            binding.tvEditDone.setOnClickListener {
                fragmentViewModel.setViewMode(CarFavoriteListFragmentViewModel.ViewMode.View)
            }

            binding.btnAddMoreFavoriteCar.setOnClickListener {
                activityViewModel.showCarModels()
            }
        }

        // Observes with the fragment as owner. For a list of 3, rv shows, the placeholder hides
        // and edit is enabled, leaving icon visibility to the view-mode observer. For a null or
        // empty list, rv hides, the placeholder shows and edit is disabled.
        fragmentViewModel.carModelList.observe(this) { list ->
            binding?.let {
                it.rv.isVisible = list?.isEmpty() == false
                it.llEmptyHolder.isVisible = list.isNullOrEmpty()
                it.ivEditFavorite.isEnabled = list?.isEmpty() == false
                // Forces the view-mode icons for an empty list without changing the view model's
                // mode, so a later mode emission can flip them again.
                if (list.isNullOrEmpty()) {
                    it.ivEditFavorite.isVisible = true
                    it.tvEditDone.isVisible = false
                }
            }
            // Submitted even when binding is null, so the adapter contents follow the list
            // regardless of view state.
            crModelFavoriteListAdapter.submitList(list)
        }

        // Exactly one of the edit icon and the done text is visible per mode, and the adapter is
        // told whether to show edit controls.
        fragmentViewModel.viewMode.observe(this) { viewMode ->
            binding?.let {
                it.ivEditFavorite.isVisible = viewMode == CarFavoriteListFragmentViewModel.ViewMode.View
                it.tvEditDone.isVisible = viewMode == CarFavoriteListFragmentViewModel.ViewMode.Edit
                crModelFavoriteListAdapter.setViewMode(viewMode == CarFavoriteListFragmentViewModel.ViewMode.Edit)
            }
        }
    }

    override fun bindFragmentListener(context: Context) {

    }

    /**
     * Handles the toolbar home item by going back and consuming the event; any other item falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newInstance(): CarFavoriteListFragment {
            return CarFavoriteListFragment()
        }
    }
}
