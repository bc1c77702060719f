/*
 * Hosts the favorite-car list screen in one fragment container, and can open a car's detail screen
 * at launch when given a non-empty car number. Only on first creation, with no saved state, does
 * it open that detail screen and add the list fragment, so recreation does not repeat either step.
 * View events then swap the container to a car model fragment or open the edit screen for a chosen
 * car.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.list

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.RootBinding
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelFragment
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CarFavoriteListActivity : Hilt_CarFavoriteListActivity<RootBinding>() {

    companion object {
        /**
         * Key of the extra read in initView; a null or empty value opens no detail screen.
         */
        const val ARG_CAR_NO = "arg_car_no"

        /**
         * @param [carNo] Nullable.
         */
        fun start(context: Context, carNo: String? = null) {
            val intent = Intent(context, CarFavoriteListActivity::class.java)
            intent.putExtra(ARG_CAR_NO, carNo)
            context.startActivity(intent)
        }
    }

    private val viewModel: CarFavoriteListViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(): RootBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_car_favorite_list, null, false)
        // The fragment container is required by the layout
        if (androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.root) as FragmentContainerView? == null) {
            val resourceName = view.resources.getResourceName(R.id.root)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The layout's root view is cast straight to ConstraintLayout, so a different root type in
        // the layout throws ClassCastException.
        return RootBinding(view as ConstraintLayout)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The detail screen opens on top of this activity, which still goes on to add the list
        // fragment below.
        if (null == savedInstanceState) intent.getStringExtra(ARG_CAR_NO)?.let {
            if (it.isNotEmpty()) CarFavoriteDetailActivity.start(this, it)
        }

        if (null != binding && null == savedInstanceState) {
            safeCommit(addFragment(R.id.root, CarFavoriteListFragment.newInstance()))
        }
    }

    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)

        when (event) {
            is CarFavoriteListViewEvent.ShowCarModels -> {
                // The car model fragment takes the list fragment's place in the container, with
                // selection off and favorites shown.
                safeCommit(
                    replaceFragment(
                        R.id.root,
                        CarModelFragment.newInstance(
                            isSelectable = false,
                            isVisibleFav = true
                        )
                    )
                )
            }
            is CarFavoriteListViewEvent.CarSelected -> {
                // Opens the edit screen for the car number carried by the event.
                CarFavoriteEditActivity.start(this, event.carNo)
            }
            else -> {}
        }
    }

}
