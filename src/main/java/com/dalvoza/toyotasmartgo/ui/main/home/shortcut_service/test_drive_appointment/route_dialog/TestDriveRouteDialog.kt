/*
 * Presents a full-screen dialog that pages through the route items passed in its arguments. It has
 * a close button, and its tab indicators appear only when there is more than one item. Callers
 * create it through newInstance, which stores the TestDriveRouteVo as a parcelable argument.
 * onViewCreated reads that argument back and submits its list to the adapter. Tapping a page opens
 * the image in a zoom activity titled with the route's short or long label.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.route_dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import com.dalvoza.toyotasmartgo.ui.web_view.ImageZoomInWebviewActivity
import app.ui.binding.ImageButtonPagerBinding

class TestDriveRouteDialog : DialogFragment() {

    companion object {

        private const val ARG_ROUTE_DATA = "routeData"

        fun newInstance(routeData: TestDriveRouteVo): TestDriveRouteDialog {
            val bundle = Bundle()
            bundle.putParcelable(ARG_ROUTE_DATA, routeData)
            return TestDriveRouteDialog().apply {
                arguments = bundle
            }
        }

    }

    /**
     * The adapter is created along with the fragment, but getString and requireContext run only
     * when an image is clicked, after the dialog is showing.
     */
    private val testDriveRouteAdapter = TestDriveRouteAdapter { data ->
        val title = if (data.isShortRoute) {
            getString(R.string.test_drive_route_dialog_short)
        } else {
            getString(R.string.test_drive_route_dialog_long)
        }
        ImageZoomInWebviewActivity.start(requireContext(), title, data.imageUrl)
    }

    var binding: ImageButtonPagerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageButtonPagerBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists. The transparent background and
        // match-parent size let the dialog cover the whole screen.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requireArguments = arguments
        val data: TestDriveRouteVo? = requireArguments?.getParcelable(ARG_ROUTE_DATA)

        binding?.run {
            pager.apply {
                offscreenPageLimit = 1
                adapter = testDriveRouteAdapter
                setPageScalingTransformer(1.0, 2131165490, 2131165356)
            }

            // The tabs stay hidden unless the list has at least two items. A missing argument, a
            // null list or a single route all leave them gone.
            tabLayout.isGone = data?.data?.count()?.let { it > 1 } != true
            testDriveRouteAdapter.submitList(data?.data)

            // Tabs serve only as page indicators and need no setup
            TabLayoutMediator(tabLayout, pager) { _, _ -> }.attach()

            imageButton.setOnClickListener {
                this@TestDriveRouteDialog.dismiss()
            }

        }

    }

}
