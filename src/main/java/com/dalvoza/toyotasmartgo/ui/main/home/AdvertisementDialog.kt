/*
 * Full-screen dialog that pages through advertisement images with tabs and a close button.
 * newInstance puts the data list into the fragment arguments and passes the click callback to the
 * constructor, which hands it to the adapter. onCreateView stores the binding, and onViewCreated
 * then reads the arguments and wires the pager, tabs and close button.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import app.ui.binding.ImageButtonPagerBinding

class AdvertisementDialog(
    val onClicked: (String?, String?, Boolean?, Boolean?) -> Unit = { _, _, _, _ -> }
) : DialogFragment() {

    // Null until onCreateView runs; onViewCreated configures views only when it is set.
    var binding: ImageButtonPagerBinding? = null
    // Built with the instance, so page taps go straight to onClicked; without a constructor
    // argument they reach a no-op.
    val advertisementAdapter = AdvertisementAdapter(onClicked)

    companion object {
        private const val ARG_ADVERTISEMENTS_DATA = "advertisementsData"
        fun newInstance(
            advertisementsData: HomeAdvertisementDataList,
            onClicked: (String?, String?, Boolean?, Boolean?) -> Unit
        ): AdvertisementDialog {
            val bundle = Bundle()
            bundle.putParcelable(ARG_ADVERTISEMENTS_DATA, advertisementsData)
            val dialog = AdvertisementDialog(onClicked)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ImageButtonPagerBinding.inflate(inflater, container).also { binding = it }.root

    override fun onStart() {
        super.onStart()
        // Applied at each start: a transparent background and full-size window let the layout fill
        // the screen.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val advertisementsData =
            arguments?.getParcelable<HomeAdvertisementDataList>(ARG_ADVERTISEMENTS_DATA)
        binding?.apply {
            pager.apply {
                // Keeps one page on each side of the current page built.
                offscreenPageLimit = 1
                adapter = advertisementAdapter
                setPageScalingTransformer(1.0, R.dimen.size_200px, R.dimen.size_172px)
            }
            // Two items give true; one item, an empty list or missing arguments give false, hiding
            // the tabs.
            val isDataListMoreThanOne = (advertisementsData?.dataList?.size ?: 0) > 1
            tabLayout.isVisible = isDataListMoreThanOne
            // A null list leaves the pager empty.
            advertisementAdapter.submitList(advertisementsData?.dataList)
            // Creates one tab per pager page; configureTab leaves each tab as created.
            TabLayoutMediator(tabLayout, pager, ::configureTab).attach()
            imageButton.setOnClickListener(::onCloseClick)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, index: Int) {}

    // Closes the dialog without calling onClicked.
    private fun onCloseClick(view: View) = dismiss()
}
