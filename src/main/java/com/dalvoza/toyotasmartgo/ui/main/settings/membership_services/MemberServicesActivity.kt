/*
 * Shows the group apps in a three-column grid below a toolbar that has a back arrow. initView
 * observes MemberServicesViewModel.groupApps and passes each list to the adapter. Every tap is
 * logged through the view model as a brand event that carries the tapped app's name. getViewModel
 * returns null, so this screen's view model is obtained separately through viewModels.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.GridItemDecoration
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListPanelBinding

@AndroidEntryPoint
class MemberServicesActivity : Hilt_MemberServicesActivity<ListPanelBinding>() {

    companion object {
        /**
         * Starts the screen without any extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MemberServicesActivity::class.java))
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun initViewBinding(): ListPanelBinding = ListPanelBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            includedHeader.toolbar.apply {
                title = getString(R.string.smartgo)
                navigationIcon = getDrawable(R.drawable.ic_arrow_back)
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }

            recyclerView.apply {
                adapter = groupAppsAdapter
                layoutManager = GridLayoutManager(context, 3)
                // Kept equal to the layout manager's three columns, because the decoration is told
                // the column count separately.
                val spanCount = 3
                val spacing = resources.getDimension(R.dimen.default_m).toInt()
                val spacingTop = resources.getDimension(R.dimen.default_dummy_m).toInt()
                addItemDecoration(GridItemDecoration(
                    spacingVertical = spacingTop,
                    spacingHorizontal = spacing,
                    spanCount = spanCount
                ))
            }

            memberServicesViewModel.groupApps.observe(this@MemberServicesActivity) {
                groupAppsAdapter.submitList(it)
            }
        }
    }

    private val memberServicesViewModel by viewModels<MemberServicesViewModel>()

    /**
     * Built on first access in initView; each tap passes the app's name, which may be null, into
     * the brand event.
     */
    private val groupAppsAdapter by lazy {
        GroupAppsAdapter {
            memberServicesViewModel.sendEventLog(this, FaEvent.MoreHotaiGroup.Brand(brandName = it))
        }
    }
}
