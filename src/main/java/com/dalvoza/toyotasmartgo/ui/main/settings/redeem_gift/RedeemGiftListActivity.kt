/*
 * Screen that lists redeemable gifts. It observes the view model's list, passes it to the adapter
 * and shows or hides an empty view. Tapping a row logs an analytics event and then opens that
 * row's first string in WebviewActivity. Callers open the screen through start, which adds no
 * extras.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityRedeemGiftListBinding

@AndroidEntryPoint
class RedeemGiftListActivity : Hilt_RedeemGiftListActivity<ActivityRedeemGiftListBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RedeemGiftListActivity::class.java))
        }
    }

    private val redeemGiftListViewModel: RedeemGiftListViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = redeemGiftListViewModel

    /**
     * Built lazily, so it is first created inside initView, after the activity can resolve
     * resources with getString.
     */
    private val redeemGiftListAdapter by lazy {
        RedeemGiftListAdapter {
            // The event is logged before navigation, and its parameter is the settings_redeem_gift
            // string, which also titles the web view.
            redeemGiftListViewModel.sendEventLog(
                this,
                FaEvent.Settings.ExchangeInfo(
                    FaEvent.Settings.ExchangeInfo.Param(getString(R.string.settings_redeem_gift))
                )
            )
            WebviewActivity.start(this, getString(R.string.settings_redeem_gift), it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If binding is null, all setup is skipped, including the observer.
        with(binding ?: return) {
            with(clRoot) {
                adjustEdgeToEdge(this)
            }

            with(includeToolbar.tbDefault) {
                setAppBar(this, getString(R.string.settings_gift_info), R.drawable.ic_back)
            }

            with(recyclerView) {
                adapter = redeemGiftListAdapter
            }

            with(redeemGiftListViewModel) {
                redeemGiftList.observe(this@RedeemGiftListActivity) {
                    // A null or empty list shows viewEmpty and a non-empty one hides it. The list
                    // is submitted in both cases.
                    viewEmpty.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE

                    redeemGiftListAdapter.submitList(it)
                }
            }
        }
    }

    override fun initViewBinding() =
        ActivityRedeemGiftListBinding.inflate(layoutInflater, null, false)
}
