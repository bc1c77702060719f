/*
 * Shows one terms screen chosen by the TermsType passed in the launch intent. start packs that
 * type as an extra, and initView reads it back, picks the toolbar title and fills the fragment
 * container. There are two ways to fill it. Types that carry a url or content add a fragment at
 * once. The terms-of-service and privacy variants instead ask TermsViewViewModel to fetch an
 * address, and the termsUrl observer later turns that address into a PdfViewFragment. Every fetch
 * and every direct add runs only when savedInstanceState is null, because after recreation the
 * fragment manager restores the fragment that was already added.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchToolbarBinding
import databinding.TermsViewBinding

@AndroidEntryPoint
class TermsViewActivity : Hilt_TermsViewActivity<TermsViewBinding>() {

    companion object {

        private const val ARG_TERMS_TYPE = "terms_type"


        /**
         * The extra is read back with getSerializableExtra and a safe cast, so the type must
         * survive that round trip or the screen falls to the empty-title branch.
         */
        fun start(context: Context, termsType: TermsType) {
            val bundle = Intent(context, TermsViewActivity::class.java).apply {
                putExtra(ARG_TERMS_TYPE, termsType)
            }
            context.startActivity(bundle)
        }
    }


    /**
     * The delegate keeps the same view model across recreation, so a URL that was already fetched
     * is still held in termsUrl and is delivered again to the new observer.
     */
    private val termsViewModel by viewModels<TermsViewViewModel>()

    /**
     * missingId records which required view was absent. If the app bar is missing, it keeps the
     * app bar ID. If the app bar is found but the container is not, it switches to the container
     * ID. The shared throw below then names whichever view failed.
     */
    override fun initViewBinding(): TermsViewBinding {
        val view = layoutInflater.inflate(2131492934, null, false)
        var missingId = 2131296341
        val appBarView = ViewBindings.findChildViewById<View>(view, 2131296341)
        if (appBarView != null) {
            val appBar = SearchToolbarBinding.bind(appBarView)
            if (ViewBindings.findChildViewById(view, R.id.fragment_container_view) as FragmentContainerView? != null) {
                val layout = view as LinearLayout
                // The root LinearLayout doubles as llRoot, the view that receives the edge-to-edge
                // adjustment.
                return TermsViewBinding(layout, appBar, layout)
            }
            missingId = R.id.fragment_container_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModel(): BaseViewModel {
        return termsViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The safe cast yields null for a missing or unexpected extra, which reaches the else
        // branch and gives an empty title.
        val type = intent.getSerializableExtra(ARG_TERMS_TYPE) as? TermsType
        binding?.let { bind ->
            bind.llRoot.adjustEdgeToEdge()
            // The branches test by type, and in the ones that pass type.url or type.content the
            // smart cast gives access to that field.
            val title = when (type) {
                is TermsType.TERMS_OF_SERVICE -> {
                    // Only the fetch is skipped on recreation; the title is still recomputed every
                    // time.
                    if (savedInstanceState == null) termsViewModel.getTermsOfService()
                    getString(R.string.terms_view_terms_of_service_title)
                }
                is TermsType.PRIVACY_POLICY -> {
                    if (savedInstanceState == null) termsViewModel.getPrivacyPolicy()
                    getString(R.string.terms_view_privacy_title)
                }
                is TermsType.PERSONAL_DATA -> {
                    // apply returns the string itself, so the title stays the string while the
                    // fragment commit runs as a side effect.
                    getString(R.string.terms_view_personal_data_policy_title).apply {
                        if (savedInstanceState == null) safeCommit(
                            addFragment(
                                containerViewId = R.id.fragment_container_view,
                                fragment = PersonDataTermsFragment.newInstance()
                            )
                        )
                    }
                }
                is TermsType.TEST_DRIVE_APPOINTMENT -> {
                    getString(R.string.terms_view_test_drive_appointment_title)
                        .apply {
                            if (savedInstanceState == null) safeCommit(
                                addFragment(
                                    containerViewId = R.id.fragment_container_view,
                                    fragment = TestDriveAppointmentTermsFragment.newInstance()
                                )
                            )
                        }
                }
                is TermsType.ORDER_CAR_APPOINTMENT -> {
                    // Three branches add a PdfViewFragment directly from the type's url. They
                    // differ only in the title they show.
                    getString(R.string.terms_view_order_car_appointment_title).apply {
                        if (savedInstanceState == null) safeCommit(
                            addFragment(
                                R.id.fragment_container_view,
                                PdfViewFragment.newInstance(type.url)
                            )
                        )
                    }
                }
                is TermsType.ACTIVITY_TERMS -> {
                    getString(R.string.activity_terms_title).apply {
                        if (savedInstanceState == null) safeCommit(
                            addFragment(
                                R.id.fragment_container_view,
                                PdfViewFragment.newInstance(type.url)
                            )
                        )
                    }
                }
                is TermsType.ORDER_CAR_APPOINTMENT_PERSONAL_INFO_AUTH -> {
                    getString(R.string.order_car_appointment_personal_info_auth_title).apply {
                        if (savedInstanceState == null) safeCommit(
                            addFragment(
                                R.id.fragment_container_view,
                                PdfViewFragment.newInstance(type.url)
                            )
                        )
                    }
                }
                is TermsType.MEMBERSHIP_BENEFIT -> {
                    // Both membership branches pass the type's content to a text fragment instead
                    // of loading a PDF.
                    getString(R.string.member_benefit_title).apply {
                        if (savedInstanceState == null) safeCommit(
                            addFragment(
                                R.id.fragment_container_view,
                                MembershipTermsFragment.newInstance(type.content)
                            )
                        )
                    }
                }
                is TermsType.MEMBERSHIP_PRIVACY -> {
                    getString(R.string.member_privacy_title).apply {
                        if (savedInstanceState == null) safeCommit(
                            addFragment(
                                R.id.fragment_container_view,
                                MembershipTermsFragment.newInstance(type.content)
                            )
                        )
                    }
                }
                is TermsType.SETTINGS_TERMS_OF_SERVICE -> {
                    // The settings variants trigger the same fetches as the non-settings ones and
                    // differ only in their titles.
                    if (savedInstanceState == null) termsViewModel.getTermsOfService()
                    getString(R.string.settings_terms_of_service_)
                }
                is TermsType.SETTINGS_PRIVACY_PRIVACY -> {
                    if (savedInstanceState == null) termsViewModel.getPrivacyPolicy()
                    getString(R.string.settings_privacy_policy_privacy_policy_)
                }
                else -> ""
            }
            // The title can be empty here when the type was unrecognised; the toolbar is still set
            // up.
            setAppBar(bind.appBar.tbDefault, title, 2131230858)

            // Observed with the activity as owner, so delivery stops when it is destroyed. An
            // emitted address adds a PdfViewFragment only while the container is empty.
            termsViewModel.termsUrl.observe(this) { url ->
                if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) != null) return@observe
                // For the fetching types this runs on the first delivery. After recreation the
                // restored PdfViewFragment fills the container, so the redelivered URL is ignored
                // by the check above. For the types that add a fragment directly, termsUrl is
                // never set, so this never runs.
                safeCommit(
                    addFragment(
                        R.id.fragment_container_view,
                        PdfViewFragment.newInstance(url)
                    )
                )
            }
        }
    }
}
