package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentListener
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentViewModel
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BottomButtonListBinding
import decoration.MarginItemDecoration

@AndroidEntryPoint
class OrderCarAccessoriesFragment : BaseBindingFragment<BottomButtonListBinding>() {

    companion object {
        fun newInstance() = OrderCarAccessoriesFragment()
    }

    private val activityViewModel: OrderCarAppointmentViewModel by activityViewModels()
    private val viewModel: OrderCarAccessoriesViewModel by viewModels()
    private val checkListAdapter: OrderCarAccessoriesCheckListAdapter =
        OrderCarAccessoriesCheckListAdapter { accessories ->
            viewModel.setSelectedAccessories(accessories)
        }
    private var listener: OrderCarAppointmentListener? = null

    override fun getViewModel(): BaseViewModel = viewModel

    // The parent fragment takes precedence over the hosting context as listener
    override fun bindFragmentListener(context: Context) {
        listener = (parentFragment as? OrderCarAppointmentListener)
            ?: (context as? OrderCarAppointmentListener)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            recyclerView.adapter = checkListAdapter
            val marginPx = recyclerView.resources.getDimension(R.dimen.spacing_15_dp).toInt()
            val dividerMargin = recyclerView.resources.getDimension(R.dimen.spacing_8_dp).toInt()
            val endMargin = recyclerView.resources.getDimension(R.dimen.spacing_15_dp).toInt()
            recyclerView.addItemDecoration(MarginItemDecoration(marginPx, dividerMargin, endMargin))
            bottomButton.getBtnPrimary()?.setOnClickListener {
                listener?.onAccessoryConfirmed(viewModel.selectedAccessories.value)
            }
            bottomButton.getBtnSecondary()?.setOnClickListener {
                // Goes through the dispatcher so any registered back callbacks run before the
                // default back action.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        activityViewModel.orderCarAppointmentVo.observe(viewLifecycleOwner) { vo ->
            val selectedModelName = activityViewModel.getOrderCarInformation().carModelInfo?.modelName.orEmpty()
            // Keeps only accessories for the selected model; a null list gives an empty list, and
            // null entries never match because selectedModelName is non-null.
            val filteredAccessories = vo.accessories?.filter { it?.modelName == selectedModelName }.orEmpty()
            checkListAdapter.submitList(filteredAccessories)
        }

        // Confirm is enabled only while at least one accessory is selected.
        viewModel.selectedAccessories.observe(viewLifecycleOwner) { selectedAccessories ->
            binding?.bottomButton?.getBtnPrimary()?.isEnabled = selectedAccessories!!.isNotEmpty()
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomButtonListBinding {
        val view = inflater.inflate(2131493048, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = 2131296354
        val bottomButton = ViewBindings.findChildViewById<BottomButtonView>(view, 2131296354)
        if (bottomButton != null) {
            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            missingId = 2131296774
            // This view and the two TextViews below are only checked for presence and are not kept
            // in the binding, so removing any of them from the layout still fails inflation.
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296774) != null) {
                // missingId is set before each lookup so the exception names the first absent
                // view.
                missingId = 2131296976
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131296976)
                if (recyclerView != null) {
                    missingId = 2131297373
                    if (ViewBindings.findChildViewById<TextView>(view, 2131297373) != null) {
                        missingId = 2131297384
                        if (ViewBindings.findChildViewById<TextView>(view, 2131297384) != null) {
                            return BottomButtonListBinding(root, bottomButton, recyclerView)
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the error message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        // Runs on every resume, including returning to this fragment, so the skip button matches
        // the current page.
        super.onResume()
        (activity as? OrderCarAppointmentActivity)?.updateSkipButtonVisibility()
    }

}
