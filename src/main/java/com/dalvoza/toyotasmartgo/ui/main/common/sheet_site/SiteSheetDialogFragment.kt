/*
 * Shows a bottom sheet that lists sites in a RecyclerView through SiteListAdapter, starting from
 * the current name given in the arguments. The fragment is the adapter's SiteListener, so a row
 * tap reaches onSiteSelected, which pushes the tapped site to every row as a change payload.
 * Confirm passes the adapter's matching site to the callback and dismisses. The extra content
 * layout is shown only for the VISIT service.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.sheet_site

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.SiteVo
import app.ui.binding.RecyclerPanelBinding

class SiteSheetDialogFragment(
   val onSiteSelected: (SiteVo?) -> Unit = {}
) : BaseBottomSheetDialogFragment<RecyclerPanelBinding>(), SiteListAdapter.SiteListener {

    // The adapter is created lazily, so the arguments are first read at use, after newInstance has
    // set them.
    private val siteListAdapter by lazy { SiteListAdapter(args.getString(ARG_CURRENT_ITEM), this) }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RecyclerPanelBinding = RecyclerPanelBinding.inflate(inflater, container)

    override fun onConfirmButtonClicked() {
        // Reports null when no listed site matches the current name.
        onSiteSelected.invoke(siteListAdapter.getCurrentSite())
        dismiss()
    }

    override fun onSiteSelected(vo: SiteVo?) {
        // Passing the site as the payload lets each row update only its selection through
        // updateSelectSite, instead of being fully rebound.
        siteListAdapter.notifyItemRangeChanged(0, siteListAdapter.itemCount, vo)
    }

    override fun initContentView(binding: RecyclerPanelBinding?) {

        val service = args.getSerializable(ARG_SERVICE) as? ServiceType

        // A missing list gives null, and submitList(null) leaves the adapter empty.
        val data = args.getParcelableArrayList<SiteVo>(ARG_SITE_LIST)?.toList()

        binding?.apply {
            recyclerView.adapter = siteListAdapter
            siteListAdapter.submitList(data)
            // A null or non-VISIT service hides the content layout.
            contentLayout.visibility = if(service == ServiceType.VISIT) View.VISIBLE else View.GONE
        }
    }

    override fun bindListener(context: Context) {}

    override fun onSecondaryButtonClicked() {}

    companion object {
        private const val ARG_SERVICE = "service"
        private const val ARG_SITE_LIST = "site_list"
        private const val ARG_CURRENT_ITEM = "current_item"

        fun newInstance(
            label: String,
            labelHelper: String,
            service: ServiceType?,
            data: List<SiteVo>,
            currentItem: String?,
            onSiteSelected: (SiteVo?) -> Unit
        ): SiteSheetDialogFragment {
            val args = Bundle().apply {
                putString("label", label)
                putString("label_helper", labelHelper)
                // The service is stored as Serializable and read back with a safe cast in
                // initContentView.
                putSerializable(ARG_SERVICE, service)
                putParcelableArrayList(ARG_SITE_LIST, ArrayList(data))
                putString(ARG_CURRENT_ITEM, currentItem)
            }
            return SiteSheetDialogFragment(
                onSiteSelected = onSiteSelected
            ).apply {
                arguments = args
            }
        }
    }
}
