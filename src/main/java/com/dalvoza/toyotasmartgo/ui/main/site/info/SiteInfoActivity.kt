/*
 * Shows the details of one site: cover image, name, address, phone, tags, opening hours, a list of
 * show cars, a list of salespeople, an optional announcement, and a test-drive button.
 * initViewBinding builds the binding by hand from the inflated layout. initView then wires
 * listeners and observes three view-model streams: siteVo, redirectHotaiOathUrl and
 * locationAnnouncement. Each siteVo emission refills every bound field and replaces the navigation
 * and call click listeners, so those listeners always act on the latest site. The private
 * send*Event helpers build analytics events from the same site fields and pass them to
 * viewModel.sendEventLog.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteTag
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteVo
import com.dalvoza.toyotasmartgo.ui.util.PhoneCallPermissionManager
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.util.parseInAppIntent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SiteInfoBinding
import java.util.Calendar

@AndroidEntryPoint
class SiteInfoActivity : Hilt_SiteInfoActivity<SiteInfoBinding>() {

    companion object {
        /**
         * Key for the SiteVo extra. putExtra stores it, so SiteVo must be a type an Intent extra
         * accepts.
         */
        const val ARG_SITE_VO = "siteVo"

        fun start(context: Context, vo: SiteVo?) {
            context.startActivity(
                Intent(context, SiteInfoActivity::class.java)
                    .putExtra(ARG_SITE_VO, vo)
            )
        }
    }

    /**
     * Supplies the siteVo, redirectHotaiOathUrl and locationAnnouncement streams observed in
     * initView, and handles the sign-in checks and event logging.
     */
    private val viewModel: SiteInfoViewModel by viewModels()

    /**
     * Lazy, so the adapter is first created when initView assigns it to rvShowCars. A tapped car
     * is logged by name and then opened by its no; both are passed on as null when the item is
     * null.
     */
    private val showCarListAdapter: ShowCarListAdapter by lazy {
        ShowCarListAdapter { car ->
            sendShowCarEvent(car?.name)
            CarModelInfoActivity.start(this, car?.no)
        }
    }

    private val salespersonListAdapter: SalespersonListAdapter by lazy {
        // Each tap logs a contact-person event, which is skipped if siteVo has no value yet. It
        // then opens a web view whose URL is formatted from a base address and the tapped
        // cloudSalespersonId.
        SalespersonListAdapter { cloudSalespersonId ->
            sendSalespersonEvent()
            WebviewActivity.start(
                this,
                getString(R.string.common_cloud_test),
                getString(
                    R.string.link_salesperson_detail_format,
                    "https://www.dealer.example/",
                    cloudSalespersonId
                )
            )
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(): SiteInfoBinding {
        // Inflated with a null parent, so the root's layout params come from the layout file
        // alone, not from a container.
        val rootView = layoutInflater.inflate(2131492933, null, false)

        // Looks up a required child view, reporting its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        // Each lookup throws at once with the missing view's resource name, so a layout that lacks
        // any required child fails here rather than later with a null binding field.
        val bbvTestDriveAppointment = findRequiredView<BottomButtonView>(2131296356)
        val btnCall = findRequiredView<MaterialButton>(2131296377)
        val btnNavigation = findRequiredView<MaterialButton>(2131296401)
        val cgTags = findRequiredView<ChipGroup>(2131296438)
        // The root itself is the ConstraintLayout. It fills both the root slot and the clRoot slot
        // of the binding, which is why clRoot appears twice in the constructor call.
        val clRoot = rootView as ConstraintLayout
        val ivCover = findRequiredView<ImageView>(2131296657)
        val ivServiceTimeArrow = findRequiredView<ImageView>(2131296692)
        val viewAnnouncement = findRequiredView<LinearLayoutCompat>(2131296795)
        val rvShowCars = findRequiredView<RecyclerView>(2131296974)
        val rvSalesperson = findRequiredView<RecyclerView>(2131296984)
        val tvServiceTime = findRequiredView<TextView>(2131297359)
        val tvAddress = findRequiredView<TextView>(2131297363)
        val tvName = findRequiredView<TextView>(2131297364)
        val tvAnnouncementSubtitle = findRequiredView<TextView>(2131297365)
        val tvAnnouncementTitle = findRequiredView<TextView>(2131297366)
        val tvPhone = findRequiredView<TextView>(2131297367)
        val tvTodayServiceTime = findRequiredView<TextView>(2131297388)
        val viewSalesperson = findRequiredView<LinearLayout>(2131297441)
        val viewServiceTime = findRequiredView<LinearLayout>(2131297444)
        val viewShowCars = findRequiredView<LinearLayout>(2131297445)
        // The result is discarded, but the lookup still makes inflation fail if this child is
        // absent; the same holds for the next line.
        findRequiredView<LinearLayout>(2131297447)
        findRequiredView<LinearLayout>(2131297448)
        val viewServiceTimeTitle = findRequiredView<LinearLayout>(2131297455)
        return SiteInfoBinding(
            clRoot, bbvTestDriveAppointment, btnCall, btnNavigation,
            cgTags, clRoot, ivCover, ivServiceTimeArrow, viewAnnouncement,
            rvShowCars, rvSalesperson, tvServiceTime, tvAddress, tvName,
            tvAnnouncementSubtitle, tvAnnouncementTitle, tvPhone, tvTodayServiceTime, viewSalesperson,
            viewServiceTime, viewShowCars, viewServiceTimeTitle
        )
    }

    // Monday = 1 ... Sunday = 7
    private fun getDayOfWeek(): Int {
        // Calendar numbers days from Sunday = 1 to Saturday = 7. Sunday is moved to 7 and every
        // other day drops by one, so Tuesday (3) becomes 2 and Sunday (1) becomes 7.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return if (day == 1) {
            7
        } else {
            day - 1
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Everything in this block is skipped when binding is null. The two observers at the end
        // of initView are registered regardless.
        binding?.let { binding ->
            binding.clRoot.adjustEdgeToEdge()
            binding.viewServiceTimeTitle.setOnClickListener {
                // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so a tap
                // there expands the hours list. Only the collapsing branch sends an event log.
                when (binding.viewServiceTime.visibility) {
                    View.VISIBLE -> {
                        sendTimeExpandEvent()
                        binding.ivServiceTimeArrow.setImageResource(R.drawable.ic_arrow_down_11dp)
                        binding.viewServiceTime.visibility = View.GONE
                    }

                    else -> {
                        binding.ivServiceTimeArrow.setImageResource(R.drawable.ic_arrow_upward_10dp)
                        binding.viewServiceTime.visibility = View.VISIBLE
                    }
                }
            }
            // Runs once during setup. It logs nothing unless siteVo already holds a value at this
            // point.
            sendTestDriveAppointmentEvent()

            binding.bbvTestDriveAppointment.btnPrimary?.setOnClickListener {
                // A null isSignIn counts as signed out. In that case the redirect URL request is
                // made, and the observer on redirectHotaiOathUrl below opens any non-empty URL it
                // receives.
                viewModel.checkSignIn()
                if (viewModel.isSignIn == true) {
                    InstantAppointmentActivity.start(this)
                } else {
                    viewModel.redirectHotaiOauthUrl()
                }
            }

            binding.rvShowCars.adapter = showCarListAdapter
            binding.rvSalesperson.adapter = salespersonListAdapter

            viewModel.siteVo.observe(this) { vo ->
                Glide.with(this)
                    .load(vo.coverImage)
                    .into(binding.ivCover)

                binding.tvName.text = vo.fullName
                binding.tvAddress.text = vo.address
                binding.tvPhone.text = vo.phone
                binding.cgTags.setSiteTags(vo.tags)

                // The list is read as Monday first, so index = getDayOfWeek() - 1. Monday reads
                // index 0 and Sunday reads index 6. A shorter or null list leaves the text null
                // instead of throwing.
                binding.tvTodayServiceTime.text = vo.serviceTime?.getOrNull(getDayOfWeek() - 1)?.time
                // Shows every entry of the week, one per line. A null serviceTime gives null text.
                binding.tvServiceTime.text = vo.serviceTime?.map { it.time }?.joinToString("\n")

                binding.btnNavigation.setOnClickListener {
                    sendNavigationEvent(vo)
                    launchNavigation(vo.latitude, vo.longitude)
                }

                binding.btnCall.setOnClickListener {
                    // The call is logged and placed only when the callback reports granted. A
                    // denial does nothing.
                    PhoneCallPermissionManager().checkLocation(this) { granted ->
                        if (granted) {
                            sendCallPhoneEvent(vo)
                            makePhoneCall(vo.phone)
                        }
                    }
                }

                showCarListAdapter.submitList(vo.showCars)
                salespersonListAdapter.submitList(vo.cloudSalesperson)
                // The show-car section needs both an exhibition site and at least one car. The
                // salesperson section and the test-drive button below depend on isExhibition
                // alone. For all three, a null isExhibition counts as false.
                binding.viewShowCars.visibility =
                    if (vo.isExhibition == true && !vo.showCars.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.viewSalesperson.visibility = if (vo.isExhibition == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.bbvTestDriveAppointment.visibility = if (vo.isExhibition == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // Null or empty URLs are ignored. Any other URL opens through ACTION_VIEW in a new task,
        // with the extra enable_dom_storage set to true.
        viewModel.redirectHotaiOathUrl.observe(this) { url ->
            if (!url.isNullOrEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("enable_dom_storage", true)
                startActivity(intent)
            }
        }

        viewModel.locationAnnouncement.observe(this) { siteAnnouncement ->
            binding?.let { binding ->
                binding.viewAnnouncement.visibility = if (siteAnnouncement?.id != null) View.VISIBLE else View.GONE
                binding.viewAnnouncement.setOnClickListener {
                    WebviewActivity.start(
                        this,
                        siteAnnouncement?.title,
                        siteAnnouncement?.clickUrl
                    )
                }
                binding.tvAnnouncementTitle.text = siteAnnouncement?.title ?: ""
                binding.tvAnnouncementSubtitle.text = siteAnnouncement?.subTitle ?: ""
            }
        }
    }

    private fun launchNavigation(latitude: Double?, longitude: Double?) {
        // The coordinates are joined as text. For example, 25.03 and 121.56 give
        // q=loc:25.03,121.56, and a null coordinate is written as the word null.
        val location = Uri.parse("http://maps.google.com/maps?" + "q=loc:" + latitude + "," + longitude)
        val mapIntent = parseInAppIntent(location, this)
        // parseInAppIntent may return null, in which case nothing is started.
        mapIntent?.let { startActivity(it) }
    }

    private fun makePhoneCall(number: String?) {
        // ACTION_CALL places the call directly instead of opening the dialer. A null number turns
        // into tel:null.
        startActivity(
            Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        )
    }

    private fun sendCallPhoneEvent(vo: SiteVo) {
        // A null isExhibition logs nothing. True logs the showroom event and false logs the
        // maintenance-plant event, and both carry the same name, address and phone.
        vo.isExhibition?.let { param ->
            viewModel.sendEventLog(
                context = this, event = if (param) {
                    FaEvent.Site.ShowroomCall(
                        FaEvent.Site.InfoParam(
                            siteName = vo.fullName,
                            siteAddress = vo.address,
                            sitePhone = vo.phone
                        )
                    )
                } else {
                    FaEvent.Site.MaintenancePlantCall(
                        FaEvent.Site.InfoParam(
                            siteName = vo.fullName,
                            siteAddress = vo.address,
                            sitePhone = vo.phone
                        )
                    )
                }
            )
        }
    }

    private fun sendNavigationEvent(vo: SiteVo) {
        // Same rule as sendCallPhoneEvent: true gives the showroom event, false gives the
        // maintenance-plant event, and null gives no event.
        vo.isExhibition?.let { param ->
            viewModel.sendEventLog(
                context = this,
                event = if (param) {
                    FaEvent.Site.ShowroomNavigation(
                        FaEvent.Site.InfoParam(
                            siteName = vo.fullName,
                            siteAddress = vo.address,
                            sitePhone = vo.phone
                        )
                    )
                } else {
                    FaEvent.Site.MaintenancePlantNavigation(
                        FaEvent.Site.InfoParam(
                            siteName = vo.fullName,
                            siteAddress = vo.address,
                            sitePhone = vo.phone
                        )
                    )
                }
            )
        }
    }

    private fun sendShowCarEvent(carName: String?) {
        // Only the car name is sent. It does not read siteVo, so it logs even before the site has
        // loaded.
        viewModel.sendEventLog(
            context = this,
            event = FaEvent.Site.ShowroomCarType(
                param = FaEvent.Site.ShowroomCarType.Param(
                    name = carName
                )
            )
        )
    }

    private fun sendSalespersonEvent() {
        val vo = viewModel.siteVo.value ?: return
        viewModel.sendEventLog(
            context = this,
            event = FaEvent.Site.ShowroomContactPerson(
                param = FaEvent.Site.InfoParam(
                    siteName = vo.fullName,
                    siteAddress = vo.address,
                    sitePhone = vo.phone
                )
            )
        )
    }

    private fun sendTestDriveAppointmentEvent() {
        val vo = viewModel.siteVo.value ?: return

        viewModel.sendEventLog(
            context = this,
            event = FaEvent.Site.ShowroomTestDrive(
                param = FaEvent.Site.InfoParam(
                    siteName = vo.fullName,
                    siteAddress = vo.address,
                    sitePhone = vo.phone
                )
            )
        )
    }

    private fun sendTimeExpandEvent() {
        // Returns without logging when no site has loaded. It also logs nothing when isExhibition
        // is null.
        val vo = viewModel.siteVo.value ?: return

        vo.isExhibition?.let { param ->
            viewModel.sendEventLog(
                context = this, event = if (param) {
                    FaEvent.Site.ShowroomTimeExpand(
                        FaEvent.Site.InfoParam(
                            siteName = vo.fullName,
                            siteAddress = vo.address,
                            sitePhone = vo.phone
                        )
                    )
                } else {
                    FaEvent.Site.MaintenancePlantTimeExpand(
                        FaEvent.Site.InfoParam(
                            siteName = vo.fullName,
                            siteAddress = vo.address,
                            sitePhone = vo.phone
                        )
                    )
                }
            )
        }
    }

    private fun ChipGroup.setSiteTags(tags: List<SiteTag>?) {
        // Clearing first matters because siteVo may emit more than once. Without it, each emission
        // would append another full set of chips.
        this.removeAllViews()
        tags?.forEach {
            val view = layoutInflater.inflate(R.layout.site_tag, null, false)
                ?: throw NullPointerException("rootView")
            // The inflated site_tag root must be a Chip, or the cast throws ClassCastException.
            this.addView((view as Chip).apply {
                // With a stringId, the value is formatted into that string resource. Without one,
                // the raw value is shown as is.
                text = it.stringId?.let { stringId ->
                    getString(stringId, it.value)
                } ?: kotlin.run {
                    it.value
                }
                // iconId is passed straight to ContextCompat.getDrawable, so it must name an
                // existing drawable resource.
                chipIcon = ContextCompat.getDrawable(this@SiteInfoActivity, it.iconId)
            })
        }
    }
}
