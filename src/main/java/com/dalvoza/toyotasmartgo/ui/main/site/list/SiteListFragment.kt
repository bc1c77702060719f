/*
 * Shows a list of sites in a RecyclerView and switches between that list, a permission group and
 * an empty-result group as view events arrive. The activity-scoped view model supplies the search
 * keyword, user location and site type, and initView forwards each to the fragment's own view
 * model. That model publishes displaySites, which the adapter renders, and an optional
 * announcement banner. Tapping a row logs an analytics event with the row's name and distance,
 * then opens the site detail screen; both view-touching methods skip their updates while binding
 * is null.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel
import com.dalvoza.toyotasmartgo.ui.main.site.SiteViewEvent
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoActivity
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SiteListBinding

@AndroidEntryPoint
class SiteListFragment : Hilt_SiteListFragment<SiteListBinding>() {

    /**
     * Scoped to the host activity, so it outlives this fragment's view and is shared with any
     * fragment of that activity that requests the same type.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it holds the list and announcement state and is the model returned
     * by getViewModel.
     */
    private val siteListViewModel: SiteListViewModel by viewModels()
    /**
     * The click lambda calls requireContext at tap time, which throws if the fragment is no longer
     * attached.
     */
    private val siteListAdapter: SiteListAdapter by lazy {
        SiteListAdapter {
            // Logging runs before the detail screen is started, with the tapped item's fullName
            // and distance as parameters.
            siteListViewModel.sendEventLog(
                requireContext(),
                FaEvent.Site.LocationLists(
                    FaEvent.Site.LocationLists.Param(
                        it.fullName,
                        it.distance
                    )
                )
            )
            // The view model converts the adapter item into the type the detail screen's start
            // method accepts.
            SiteInfoActivity.start(requireContext(), siteListViewModel.toSiteVo(it))
        }
    }

    /**
     * The base handler runs for every event. Permission denied shows only the permission group, an
     * empty search shows only the empty group, and SiteListView hides both groups; any other event
     * changes no views here.
     */
    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)
        binding?.apply {
            if (event is SiteViewEvent.LocationPermissionDenied) {
                rvSites.isGone = true
                groupPermission.isVisible = true
                groupEmpty.isGone = true
            } else if (event is SiteViewEvent.SiteListSearchEmpty) {
                rvSites.isGone = true
                groupPermission.isGone = true
                groupEmpty.isVisible = true
            } else if (event is SiteViewEvent.SiteListView) {
                // For example, show = false hides the list too, leaving the list and both groups
                // hidden.
                rvSites.isGone = !event.show
                groupPermission.isGone = true
                groupEmpty.isGone = true
            }
        }
    }

    // Binds the layout's child views by ID and reports the first required one that is missing.
    override fun initViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): SiteListBinding {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // returned unattached.
        val view = inflater.inflate(2131493065, viewGroup, false)
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        // missingId is set to each ID just before that ID is looked up, so after a failed lookup
        // it still names the view for the error message.
        var missingId = 2131296602
        val groupPermission = ViewBindings.findChildViewById<View>(view, 2131296602) as Group?
        if (groupPermission != null) {
            missingId = 2131296603
            val groupEmpty = ViewBindings.findChildViewById<View>(view, 2131296603) as Group?
            if (groupEmpty != null) {
                missingId = 2131296675
                // These two ImageViews and the four MaterialTextViews below are only checked for
                // presence and are not passed to the binding.
                if ((ViewBindings.findChildViewById<View>(view, 2131296675) as ImageView?) != null) {
                    missingId = 2131296690
                    if ((ViewBindings.findChildViewById<View>(view, 2131296690) as ImageView?) != null) {
                        missingId = 2131296795
                        val announcement = ViewBindings.findChildViewById<View>(view, 2131296795) as LinearLayoutCompat?
                        if (announcement != null) {
                            missingId = 2131296986
                            val rvSites = ViewBindings.findChildViewById<View>(view, 2131296986) as RecyclerView?
                            if (rvSites != null) {
                                missingId = 2131297262
                                val announcementSubtitle = ViewBindings.findChildViewById<View>(view, 2131297262) as TextView?
                                if (announcementSubtitle != null) {
                                    missingId = 2131297263
                                    val announcementTitle = ViewBindings.findChildViewById<View>(view, 2131297263) as TextView?
                                    if (announcementTitle != null) {
                                        missingId = 2131297285
                                        if ((ViewBindings.findChildViewById<View>(view, 2131297285) as MaterialTextView?) != null) {
                                            missingId = 2131297286
                                            if ((ViewBindings.findChildViewById<View>(view, 2131297286) as MaterialTextView?) != null) {
                                                missingId = 2131297355
                                                if ((ViewBindings.findChildViewById<View>(view, 2131297355) as MaterialTextView?) != null) {
                                                    missingId = 2131297356
                                                    if ((ViewBindings.findChildViewById<View>(view, 2131297356) as MaterialTextView?) != null) {
                                                        // Reached only when all twelve lookups have found
                                                        // their views.
                                                        return SiteListBinding(
                                                            root,
                                                            groupPermission,
                                                            groupEmpty,
                                                            announcement,
                                                            rvSites,
                                                            announcementSubtitle,
                                                            announcementTitle
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its resource name for the message; it throws
        // Resources.NotFoundException if the ID is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The fragment-scoped model is returned, not the shared activity one.
     */
    override fun getViewModel(): BaseViewModel = siteListViewModel

    override fun initView(bundle: Bundle?) {
        binding?.apply {
            // The adapter is attached before any observer is registered, so the first emitted list
            // already has a target.
            rvSites.adapter = siteListAdapter
            siteListViewModel.displaySites.observe(viewLifecycleOwner) {
                // Each new list makes the RecyclerView visible again, even after an earlier hide
                // from handleViewEvent; the two groups are not touched here, so a visible group
                // stays visible.
                siteListAdapter.submitList(it)
                rvSites.isVisible = true
            }
            activityViewModel.siteKeyword.observe(viewLifecycleOwner) {
                siteListViewModel.updateKeyword(it)
            }
            activityViewModel.userLocation.observe(viewLifecycleOwner) {
                // When latLng is null, both latitude and longitude reach the view model as null.
                siteListViewModel.updateUserLocation(it.latLng?.latitude, it.latLng?.longitude)
            }
            activityViewModel.siteType.observe(viewLifecycleOwner) {
                // A new site type makes the view model recompute which sites are displayed.
                siteListViewModel.updateDisplaySites(it)
            }
            siteListViewModel.locationAnnouncement.observe(viewLifecycleOwner) { locationAnnouncement ->
                announcement.isVisible = locationAnnouncement?.id != null
                // Each emission replaces the previous listener, so a tap opens the latest
                // announcement's title and clickUrl; the banner is shown only when that
                // announcement has a non-null id.
                announcement.setOnClickListener {
                    WebviewActivity.start(
                        requireContext(),
                        locationAnnouncement?.title,
                        locationAnnouncement?.clickUrl
                    )
                }
                // A null title or subtitle becomes an empty string, so text from an earlier
                // announcement is cleared.
                announcementTitle.text = locationAnnouncement?.title ?: ""
                announcementSubtitle.text = locationAnnouncement?.subTitle ?: ""
            }
        }
    }

    override fun bindFragmentListener(context: Context) {

    }

    companion object {

        @JvmStatic
        fun newInstance(): SiteListFragment {
            // An empty Bundle is set, so the arguments property is non-null for any later reads.
            return SiteListFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
