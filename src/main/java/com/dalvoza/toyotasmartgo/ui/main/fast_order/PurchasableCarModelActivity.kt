/*
 * Shows purchasable car models in a two-column grid. The view model's carModelList drives both the
 * adapter contents and the empty-state view, and tapping a model opens CarModelInfoActivity for
 * that model's number.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import binding.ActivityPurchasableCarModelBinding
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelListAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.util.GridItemDecoration
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchasableCarModelActivity: Hilt_PurchasableCarModelActivity<ActivityPurchasableCarModelBinding>() {
    /**
     * Provided through Hilt and also returned from getViewModel, so the base activity and this
     * screen work with the same instance.
     */
    private val purchasableViewModel by viewModels<PurchasableCarModelViewModel>()
    override fun getViewModel(): BaseViewModel = purchasableViewModel
    override fun initViewBinding(): ActivityPurchasableCarModelBinding =
        ActivityPurchasableCarModelBinding.inflate(layoutInflater)

    /**
     * Created lazily on first use in initView; a click that delivers null opens nothing.
     */
    private val carModelListAdapter by lazy {
        CarModelListAdapter {
            if (it != null) CarModelInfoActivity.start(this, it.no)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.clRoot.adjustEdgeToEdge()

            setAppBar(it.appBar.tbDefault, getString(R.string.purchasable_car_model_app_bar_title), R.drawable.ic_icon_back)

            it.recyclerView.apply {
                adapter = carModelListAdapter
                // The span count of 2 here must match the last GridItemDecoration argument, or the
                // spacing math works on the wrong column count.
                layoutManager = GridLayoutManager(context, 2)
                // the same spacing on all four outer edges of the grid
                val edgeSpacing = resources.getDimension(R.dimen.spacing_1X).toInt()
                addItemDecoration(
                    GridItemDecoration(
                        resources.getDimension(R.dimen.spacing_3X).toInt(),
                        resources.getDimension(R.dimen.spacing_5X).toInt(),
                        edgeSpacing,
                        edgeSpacing,
                        edgeSpacing,
                        edgeSpacing,
                        2
                    )
                )
            }
        }

        purchasableViewModel.carModelList.observe(this) {
            // The empty view shows for both a null and an empty list, while the adapter still
            // receives the same value.
            binding?.emptyView?.isVisible = it.isNullOrEmpty()
            carModelListAdapter.submitList(it)
        }
    }

    companion object {
        /**
         * Needs no extras; the list comes entirely from the view model.
         */
        fun start(context: Context) {
            val starter = Intent(context, PurchasableCarModelActivity::class.java)
            context.startActivity(starter)
        }
    }
}
