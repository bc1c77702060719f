/*
 * Shows the site screen: a top panel with a toolbar, a search box, site-type tabs and a list/map
 * switch, above a container that holds either a list or a map child fragment. initViewBinding
 * builds the binding by hand. initView then wires up the panel and watches the shared activity
 * view model's view mode, replacing the child fragment each time the mode changes. Search submits,
 * tab selections and switch taps all write into that activity view model, and the children can
 * read the keyword, site type and mode from it. Location takes the same route: once both location
 * permissions are granted, a FusedLocationUtil created on first use pushes each fix into the
 * activity view model as a UserLocation; updates stop in onPause and restart in onResume.
 */
package com.dalvoza.toyotasmartgo.ui.main.site

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import compat.Api26ViewCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteType
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteViewMode
import com.dalvoza.toyotasmartgo.ui.main.site.defines.UserLocation
import com.dalvoza.toyotasmartgo.ui.main.site.list.SiteListFragment
import com.dalvoza.toyotasmartgo.ui.main.site.map.SiteMapFragment
import com.dalvoza.toyotasmartgo.ui.util.FusedLocationUtil
import com.dalvoza.toyotasmartgo.ui.util.SafeCharacterInputFilter
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.IncludedTabBinding
import app.ui.binding.NestedPanelBinding

@AndroidEntryPoint
class SiteFragment : Hilt_SiteFragment<NestedPanelBinding>() {

    /**
     * Fragment-scoped view model, used here only to send analytics events.
     */
    private val siteViewModel: SiteViewModel by viewModels()
    /**
     * Returns null, so the base class gets no view model from this fragment; the state lives in
     * the two view models declared here.
     */
    override fun getViewModel(): BaseViewModel? = null

    /**
     * Shared with the host activity, so the keyword, site type, view mode and user location set
     * here are visible to the list and map children.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Created on the first call to requestFusedLocation and then reused, so repeated resume and
     * pause calls act on one instance.
     */
    private var fusedLocationUtil: FusedLocationUtil? = null

    /**
     * Inflates fragment_site and checks each required view in turn, throwing NullPointerException
     * with the resource name of the first one it cannot find.
     */
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedPanelBinding {
        val rootView = inflater.inflate(R.layout.fragment_site, container, false)
        val includedPanelView = ViewBindings.findChildViewById<View>(rootView, R.id.includedPanel)
        if (includedPanelView != null) {
            // missingPanelId is moved forward before each nested lookup, so the shared throw below
            // reports the id that failed; if searchView is absent, for example, it still holds
            // R.id.searchView.
            var missingPanelId = R.id.ivSwitchSiteView
            val ivSwitchSiteView = ViewBindings.findChildViewById<View>(includedPanelView, R.id.ivSwitchSiteView) as ShapeableImageView?
            if (ivSwitchSiteView != null) {
                missingPanelId = R.id.searchView
                val searchView = ViewBindings.findChildViewById<View>(includedPanelView, R.id.searchView) as SearchView?
                if (searchView != null) {
                    missingPanelId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(includedPanelView, R.id.toolbar) as MaterialToolbar?
                    if (toolbar != null) {
                        missingPanelId = R.id.site_tab_layout
                        // The tab layout only has to exist here; it is not stored in
                        // IncludedTabBinding, and initIncludedPanel finds it again by id.
                        if ((ViewBindings.findChildViewById<View>(includedPanelView, R.id.site_tab_layout) as TabSelectedBoldView?) != null) {
                            val includedPanel = IncludedTabBinding(
                                includedPanelView as ConstraintLayout,
                                ivSwitchSiteView,
                                searchView,
                                toolbar
                            )
                            // The container is only checked for presence; child fragments are
                            // placed into it later by its id through replaceFragment.
                            if ((ViewBindings.findChildViewById<View>(rootView, R.id.nestedPanelContainerview) as FragmentContainerView?) != null) {
                                val llRoot = rootView as LinearLayout
                                // The root LinearLayout fills both the root slot and the
                                // contentLayout slot of the binding.
                                return NestedPanelBinding(llRoot, includedPanel, llRoot)
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                        rootView.resources.getResourceName(R.id.nestedPanelContainerview)
                            )
                        }
                    }
                }
            }
            // Reached when any of the four panel children is missing.
            throw NullPointerException(
                "Missing required view with ID: " + includedPanelView.resources.getResourceName(missingPanelId)
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(R.id.includedPanel)
        )
    }

    /**
     * If binding is null, panel setup and mode observation are skipped, but the permission check
     * below still runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.contentLayout.adjustEdgeToEdge()
            initIncludedPanel(it.includedPanel)
            // Observed with the view lifecycle, so each new mode (and the current value when the
            // view is recreated) sets the switch icon and replaces the child fragment.
            activityViewModel.siteViewMode.observe(viewLifecycleOwner) { siteViewMode ->
                when (siteViewMode) {
                    SiteViewMode.LIST_MODE -> {
                        it.includedPanel.ivSwitchSiteView.setImageResource(R.drawable.ic_site_switch_list)
                        replaceFragment(R.id.nestedPanelContainerview, SiteListFragment.newInstance())
                            .safeCommit()
                    }

                    SiteViewMode.MAP_MODE -> {
                        it.includedPanel.ivSwitchSiteView.setImageResource(R.drawable.ic_site_switch_map)
                        replaceFragment(R.id.nestedPanelContainerview, SiteMapFragment.newInstance())
                            .safeCommit()
                    }
                }
            }
        }
        // Prompts only when either location permission is missing; the answer arrives in
        // onRequestPermissionsResult.
        if (isGrantLocationPermission()) {
            requestFusedLocation()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Each handler wired here writes into the activity view model rather than calling the child
     * fragments directly.
     */
    private fun initIncludedPanel(binding: IncludedTabBinding) {
        binding.toolbar.let { toolbar ->
            toolbar.setTitle(getString(R.string.site_toolbar_title))
            // The navigation icon works as an exit from search: it collapses the search view,
            // shows the switch button again and clears the keyword.
            toolbar.setNavigationOnClickListener {
                binding.searchView.onActionViewCollapsed()
                binding.ivSwitchSiteView.visibility = View.VISIBLE
                activityViewModel.clearKeyword()
            }
        }

        binding.searchView.run {
            setSuggestionsAdapter(null)

            // Disable keyboard suggestions
            inputType = (InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

            // These IME and view settings apply only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Disable learning of words
                imeOptions = EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
                Api26ViewCompat.configure(this)
            }

            // Looks up the search view's inner text field by id; if it is not found, no filters
            // are set. The filters run in order, SafeCharacterInputFilter first and then a
            // 100-character cap.
            val queryEditText = findViewById<EditText>(R.id.search_src_text)
            queryEditText?.run {
                filters = arrayOf(
                    SafeCharacterInputFilter(),
                    InputFilter.LengthFilter(100)
                )
            }

            // On expand, the back arrow appears, the switch button hides, and the stored keyword
            // is put back into the field without submitting it.
            setOnSearchClickListener {
                binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
                binding.ivSwitchSiteView.visibility = View.GONE
                setQuery(activityViewModel.siteKeyword.value, false)
            }
            // Gaining focus resets the keyword to an empty string with setKeyword, whereas close
            // and navigation use clearKeyword.
            setOnQueryTextFocusChangeListener { _, isFocus ->
                if (isFocus) {
                    activityViewModel.setKeyword("")
                }
            }
            // Returning true consumes the close event, so the SearchView does not run its own
            // collapse; the query and keyword are reset here instead.
            setOnCloseListener {
                setQuery("", false)
                activityViewModel.clearKeyword()
                true
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Typing has no effect on the results; the keyword changes only on submit.
                override fun onQueryTextChange(newText: String?): Boolean {
                    return true
                }

                // Logs the search term, drops focus from the field, and then publishes the
                // submitted text as the keyword.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Send LocationSearchWords FA Event
                    val exhibitionEvent = FaEvent.Site.LocationSearchWords(FaEvent.Site.LocationSearchWords.Param(query))
                    siteViewModel.sendEventLog(requireContext(), exhibitionEvent)
                    clearFocus()
                    activityViewModel.setKeyword(query.toString())
                    return true
                }
            })
        }
        // Only flips the mode in the activity view model; the observer in initView swaps the icon
        // and the child fragment.
        binding.ivSwitchSiteView.setOnClickListener {
            activityViewModel.changeSiteViewMode()
        }

        //Find the TabLayout
        val tabLayout = binding.root.findViewById<TabLayout>(R.id.site_tab_layout)
        // Add one tab per site type, using the type's id as the tab id
        tabLayout.newTab().let { tab ->
            tab.text = getString(R.string.site_filter_exhibition)
            // The tab id and its view's id are both set to the SiteType id, which lets the
            // selection listener map a tab back to its type.
            tab.id = SiteType.EXHIBITION.id
            tab.view?.id = SiteType.EXHIBITION.id
            tabLayout.addTab(tab)
        }
        tabLayout.newTab().let { tab ->
            tab.text = getString(R.string.site_filter_maintenance)
            tab.id = SiteType.MAINTENANCE.id
            tab.view?.id = SiteType.MAINTENANCE.id
            tabLayout.addTab(tab)
        }
        tabLayout.newTab().let { tab ->
            tab.text = getString(R.string.site_filter_bz4x_exhibition)
            tab.id = SiteType.BZ4X_EXHIBITION.id
            tab.view?.id = SiteType.BZ4X_EXHIBITION.id
            tabLayout.addTab(tab)
        }
        // Added after the tabs: TabLayout selects the first tab added to an empty layout, so no
        // event and no setSiteType call fire for that initial tab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                // Any tab id other than the three SiteType ids throws.
                val siteType = when (selectedTab?.id) {
                    SiteType.EXHIBITION.id -> SiteType.EXHIBITION
                    SiteType.MAINTENANCE.id -> SiteType.MAINTENANCE
                    SiteType.BZ4X_EXHIBITION.id -> SiteType.BZ4X_EXHIBITION
                    else -> throw Exception("Invalid tab")
                }
                sendSiteTypeEvent(siteType)
                activityViewModel.setSiteType(siteType)
            }

            // Unselecting or reselecting a tab does nothing, so tapping the current tab logs no
            // duplicate event.
            override fun onTabUnselected(unselectedTab: TabLayout.Tab?) {}
            override fun onTabReselected(unselectedTab: TabLayout.Tab?) {}
        })
    }

    /**
     * The when covers every SiteType, so each type sends exactly one analytics event.
     */
    private fun sendSiteTypeEvent(siteType: SiteType) {
        val event = when (siteType) {
            SiteType.EXHIBITION -> FaEvent.Site.LocationShowroom
            SiteType.MAINTENANCE -> FaEvent.Site.LocationMaintenancePlant
            SiteType.BZ4X_EXHIBITION -> FaEvent.Site.LocationBZ4XShowroom
        }
        siteViewModel.sendEventLog(requireContext(), event)
    }

    override fun bindFragmentListener(context: Context) {
    }

    /**
     * Stops location updates while the fragment is paused; onResume starts them again if
     * permission is held.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationUtil?.removeLocationUpdates()
    }

    /**
     * A cancelled request can give an empty grantResults, in which case getOrNull(0) returns null
     * and the else branch runs. Only the first result, the coarse permission, is checked. A denial
     * publishes a default UserLocation.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQ_LOCATION_PERMISSION -> {
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    requestFusedLocation()
                } else {
                    activityViewModel.updateUserLocation(UserLocation())
                }
            }
            else -> {}
        }
    }

    /**
     * Restarts updates after onPause, but only when both permissions are already granted; it never
     * prompts.
     */
    override fun onResume() {
        super.onResume()
        if (isGrantLocationPermission()) {
            requestFusedLocation()
        }
    }

    /**
     * True only if both coarse and fine location are granted.
     */
    private fun isGrantLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The util's callback maps each fix's latitude, longitude and bearing into a UserLocation;
     * requestLocationUpdates runs on every call, not only on creation.
     */
    private fun requestFusedLocation() {
        if (fusedLocationUtil == null) {
            fusedLocationUtil = FusedLocationUtil(requireActivity()) { location ->
                activityViewModel.updateUserLocation(
                    UserLocation(
                        LatLng(location.latitude, location.longitude),
                        location.bearing
                    )
                )
            }
        }
        fusedLocationUtil?.requestLocationUpdates()
    }

    /**
     * Uses the fragment's requestPermissions, so the result returns to this fragment's
     * onRequestPermissionsResult with REQ_LOCATION_PERMISSION.
     */
    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            REQ_LOCATION_PERMISSION
        )
    }

    companion object {
        /**
         * The only request code this fragment handles; results with any other code are ignored.
         */
        private const val REQ_LOCATION_PERMISSION = 0

        @JvmStatic
        fun newInstance() = SiteFragment().apply {
            // Attaches an empty arguments bundle.
            arguments = Bundle()
        }
    }
}
