package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import databinding.CarModelInfoBinding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ToolbarScrollListener(private val binding: CarModelInfoBinding) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Select the tab of the first visible section, or the next one once it has scrolled past the middle
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.let {
            it.r(it.L0())?.let { view ->
                if (view.bottom > binding.recyclerView.height / 2) {
                    binding.bar.tabLayout.getTabAt(it.L0())?.a()
                } else binding.bar.tabLayout.getTabAt(it.L0() + 1)?.a()
            }
        }
    }
}
