/*
 * Pages through a list of models one spec page at a time, starting at a requested model. start
 * packs the models and the requested number into the intent. initView reads them back, feeds the
 * list to SpecDetailPagerAdapter and, once the list is committed, jumps to the matching page.
 * Swiping is turned off, so Prev and Next are the only controls. The page-change callback keeps
 * each button enabled only where a neighbouring page exists.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity2
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CarModelInfoSpecDetailBinding

@AndroidEntryPoint
class CarModelInfoSpecDetailActivity : Hilt_CarModelInfoSpecDetailActivity<CarModelInfoSpecDetailBinding>() {
    companion object {
        val ARG_MODEL_LIST = "model_list"
        val ARG_CURRENT_NO = "current_no"

        /**
         * A null models list is stored as a null extra, which initView reads back as a null list
         * and submits as empty.
         */
        fun start(context: Context, models: List<ModelVo>?, currentNo: String?) {
            val intent = Intent(context, CarModelInfoSpecDetailActivity::class.java)
                .putExtra(ARG_MODEL_LIST, models?.toTypedArray())
                .putExtra(ARG_CURRENT_NO, currentNo)
            context.startActivity(intent)
        }
    }

    private val specDetailPagerAdapter by lazy { SpecDetailPagerAdapter() }
    override fun getViewModel(): BaseViewModel? = null

    override fun initViewBinding() = CarModelInfoSpecDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Entries that are not ModelVo become null entries rather than being dropped, so positions
        // match the extra array.
        val models = intent.getParcelableArrayExtra(ARG_MODEL_LIST)?.map { it as? ModelVo }?.toList()
        val currentNo = intent.getStringExtra(ARG_CURRENT_NO)
        binding?.run {
            llRoot.adjustEdgeToEdge()
            setAppBar(appBar.tbDefault, getString(R.string.car_model_spec_detail), R.drawable.ic_back)
            viewPager.apply {
                offscreenPageLimit = 1
                adapter = specDetailPagerAdapter
                registerOnPageChangeCallback(object : OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // With five pages, Prev is off at position 0 and Next is off at position
                        // 4; with a single page both are off.
                        btnPrev.isEnabled = position != 0
                        val item = viewPager.adapter?.itemCount ?: 0
                        btnNext.isEnabled = position != (item - 1)
                    }
                })
            }.apply {
                // The jump runs in the commit callback because setCurrentItem needs the adapter to
                // already hold the list; called any earlier, the target page would not exist yet.
                specDetailPagerAdapter.submitList(models) {
                    // Open the page of the model that was requested
                    if (currentNo != null) {
                        val current = models?.firstOrNull { it?.no == currentNo }
                        // The ?: 0 fallback applies only when models is null; otherwise indexOf
                        // looks up the element found above.
                        viewPager.setCurrentItem(models?.indexOf(current) ?: 0, false)
                    }
                }
                // With swipes disabled, the page changes only through the buttons and the initial
                // jump above.
                isUserInputEnabled = false
            }
            // The buttons do no bounds check of their own; they rely on onPageSelected disabling
            // them at the first and last page.
            btnPrev.setOnClickListener { viewPager.setCurrentItem(viewPager.currentItem - 1, true) }
            btnNext.setOnClickListener { viewPager.setCurrentItem(viewPager.currentItem + 1, true) }
        }
    }


}
