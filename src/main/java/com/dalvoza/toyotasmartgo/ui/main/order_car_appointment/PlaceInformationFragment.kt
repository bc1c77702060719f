/*
 * Collects the place for a car appointment through four linked dropdowns. Each dropdown opens a
 * bottom sheet, and the pick is passed to PlaceInformationViewModel. The view model's LiveData
 * then drives the screen: observers in initView write each choice back into its field and enable
 * or disable the later fields, so a field opens only after the choice before it is made. The
 * confirm button follows buttonEnabled, and a click hands the site and salesperson information to
 * the listener found in bindFragmentListener. initViewBinding must run before initView, because
 * initView reads binding.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewbinding.ViewBindings
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_site.SiteSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import databinding.PlaceInformationBinding

class PlaceInformationFragment : Hilt_PlaceInformationFragment<PlaceInformationBinding>() {

    /**
     * Null when neither the parent fragment nor the host context implements
     * OrderCarAppointmentListener; every call through it is then skipped.
     */
    private var listener: OrderCarAppointmentListener? = null

    private val placeViewModel: PlaceInformationViewModel by viewModels()

    companion object {
        const val ARG_USER_LOCATION = "user_location"

        @JvmStatic
        fun newInstance(location: Pair<Double?, Double?>?): PlaceInformationFragment = PlaceInformationFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_USER_LOCATION, location)
            }
        }
    }

    override fun bindFragmentListener(context: Context) {
        // The parent fragment is checked first, so it takes precedence over the host context when
        // both implement the interface.
        listener = (parentFragment as? OrderCarAppointmentListener)
            ?: (context as? OrderCarAppointmentListener)
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PlaceInformationBinding {
        // Binds by hand: the required children are looked up one at a time, and the first one that
        // is missing ends the chain.
        val view = inflater.inflate(2131493055, container, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = 2131296355
        val bottomActionBar = ViewBindings.findChildViewById<View>(view, 2131296355) as BottomButtonView?
        if (bottomActionBar != null) {
            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException rather than the missing-view error below.
            val root = view as LinearLayout
            // missingId is set just before each lookup, so the exception below names the view that
            // failed. For example, if this lookup returns null, missingId still holds this ID.
            missingId = 2131297176
            val modelSelection2 = ViewBindings.findChildViewById<View>(view, 2131297176) as TextSelectionView?
            if (modelSelection2 != null) {
                missingId = 2131297180
                val locationSelection = ViewBindings.findChildViewById<View>(view, 2131297180) as TextSelectionView?
                if (locationSelection != null) {
                    missingId = 2131297188
                    val modelSelection3 = ViewBindings.findChildViewById<View>(view, 2131297188) as TextSelectionView?
                    if (modelSelection3 != null) {
                        missingId = 2131297189
                        val modelSelection = ViewBindings.findChildViewById<View>(view, 2131297189) as TextSelectionView?
                        if (modelSelection != null) {
                            // Reached only when all five children were found.
                            return PlaceInformationBinding(
                                root,
                                bottomActionBar,
                                modelSelection2,
                                locationSelection,
                                modelSelection3,
                                modelSelection
                            )
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the resource name makes the message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModel(): BaseViewModel = placeViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // If binding is null, nothing is wired here: no click listeners and no observers.
        binding?.apply {
            listener?.onTitleChanged(getString(R.string.title_choose_a_place))

            // City dropdown
            locationSelection.autoCompleteTextView?.setOnClickListener {
                selectCityFrom(locationSelection)
            }

            // Service area dropdown
            modelSelection2.autoCompleteTextView?.setOnClickListener {
                selectAreaFrom(modelSelection2)
            }
            // Site dropdown
            modelSelection.autoCompleteTextView?.setOnClickListener {
                selectSiteFrom(modelSelection)
            }
            // Salesperson dropdown
            modelSelection3.autoCompleteTextView?.setOnClickListener {
                selectSalespersonFrom(modelSelection3)
            }

            // The site and salesperson are read from the view model at click time, not cached when
            // the view is built.
            bottomActionBar.btnPrimary?.setOnClickListener {
                listener?.onPlaceConfirmed(
                    placeViewModel.getSiteInformation(),
                    placeViewModel.getSalespersonInformation()
                )
            }

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and do not pile up when the view is re-created.
            placeViewModel.currentCity.observe(viewLifecycleOwner) {
                locationSelection.text = it
                // reset after every new selection
                if (it?.isEmpty() != false) {
                    modelSelection2.isEnabled = false
                    modelSelection.isEnabled = false
                    modelSelection3.isEnabled = false
                } else {
                    // The area field opens only when isAreaAvailable() returns true; null counts
                    // as unavailable. The salesperson field stays off until currentSite emits a
                    // site.
                    modelSelection2.isEnabled = placeViewModel.isAreaAvailable() == true
                    modelSelection.isEnabled = true
                    modelSelection3.isEnabled = false
                }
            }

            placeViewModel.currentArea.observe(viewLifecycleOwner) {
                // Any area change closes the salesperson field again; it reopens only when
                // currentSite next emits a non-null site.
                modelSelection2.text = it
                // reset
                modelSelection3.isEnabled = false
            }

            placeViewModel.currentSite.observe(viewLifecycleOwner) {
                // A null site clears the text and keeps the salesperson field closed.
                modelSelection.text = it?.fullName
                // enable Salesperson dropdown
                if (it == null) {
                    modelSelection3.isEnabled = false
                } else {
                    modelSelection3.isEnabled = true
                }
            }

            placeViewModel.currentSalesperson.observe(viewLifecycleOwner) {
                modelSelection3.text = it?.text
            }

            placeViewModel.buttonEnabled.observe(viewLifecycleOwner) {
                bottomActionBar.btnPrimary?.isEnabled = it
            }

        }

    }

    override fun onResume() {
        // Runs each time this fragment resumes, so the skip button matches this step; nothing
        // happens if the host is another activity.
        super.onResume()
        (activity as? OrderCarAppointmentActivity)?.updateSkipButtonVisibility()
    }

    /**
     * Each selection helper passes the field's current text as the preselected value and sends the
     * pick to the view model, whose LiveData then updates the field.
     */
    private fun selectCityFrom(view: TextSelectionView) {
        showDialog(
            RadioGroupSheetDialogFragment.newInstance(
                getString(2131755875),
                placeViewModel.getCityList(),
                view.text
            ) { placeViewModel.selectCity(it) }
        )
    }

    private fun selectAreaFrom(view: TextSelectionView) {
        showDialog(
            RadioGroupSheetDialogFragment.newInstance(
                getString(2131755873),
                placeViewModel.getAreaList(),
                view.text
            ) { placeViewModel.selectArea(it) }
        )
    }

    private fun selectSiteFrom(view: TextSelectionView) {
        showDialog(
            SiteSheetDialogFragment.newInstance(
                getString(2131755534),
                "",
                null,
                placeViewModel.getAvailableSiteList(),
                view.text
            ) { placeViewModel.selectSite(it?.name) }
        )
    }

    private fun selectSalespersonFrom(view: TextSelectionView) {
        showDialog(
            RadioGroupSheetDialogFragment.newInstance(
                getString(R.string.select_store_personnel),
                placeViewModel.getAvailableSalespersonList(),
                view.text
            ) { placeViewModel.selectSalesperson(it) }
        )
    }

}
