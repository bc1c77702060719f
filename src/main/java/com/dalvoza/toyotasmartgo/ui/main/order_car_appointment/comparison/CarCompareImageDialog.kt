/*
 * Shows car comparison images in a full-screen dialog with a swipeable pager. newInstance puts a
 * CarCompareImageList into the arguments, and onViewCreated reads it back and submits its data to
 * the adapter that drives the pager. onCreateView must set binding first, or setup is skipped. A
 * tab indicator appears only for more than one image, and the image button closes the dialog.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.define.CarCompareImageList
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import app.ui.binding.ImageButtonPagerBinding

class CarCompareImageDialog : DialogFragment() {

    companion object {

        /**
         * The same key is used to write in newInstance and to read in onViewCreated.
         */
        private const val ARG_IMAGE_DATA = "imageData"

        /**
         * imageData 是必須參數，所以透過 newInstance 建立 CarCompareImageDialog。
         */
        fun newInstance(
            imageData: CarCompareImageList
        ): CarCompareImageDialog {
            // The data travels in the arguments Bundle, which the framework restores when the
            // fragment is recreated.
            return CarCompareImageDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_IMAGE_DATA, imageData)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView and never cleared; onViewCreated does nothing if it is null.
     */
    var binding: ImageButtonPagerBinding? = null
    val carCompareImageAdapter: CarCompareImageAdapter = CarCompareImageAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ImageButtonPagerBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // With a transparent window background, only the layout's own content is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Done in onStart, when the dialog window exists, so that it fills the screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments

        // This is null if the arguments are missing; the list is then empty and the tabs are
        // hidden.
        val imageData = args?.getParcelable<CarCompareImageList>(ARG_IMAGE_DATA)

        binding?.apply {

            // Keeps one page on each side of the current one attached.
            pager.offscreenPageLimit = 1
            pager.adapter = carCompareImageAdapter
            pager.setPageScalingTransformer(1.0, 2131165330, 2131165330)

            // For example, three images give VISIBLE, while one image or null data gives GONE.
            val tabLayoutVisibility = if ((imageData?.data?.size ?: 0) > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            tabLayout.visibility = tabLayoutVisibility

            // Passing null clears the list, and ListAdapter computes the diff off the main thread.
            carCompareImageAdapter.submitList(imageData?.data)

            /**
             * 連結 TabLayout 與 ViewPager2。
             */
            TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()

            // Closing the dialog dismisses the fragment.
            imageButton.setOnClickListener { dismiss() }
        }
    }
}
