/*
 * Shows one car model's detail page. On create it asks for location permission, reads the last
 * known location when it can, and asks the view model to load the model info with or without
 * coordinates. Each info emission clears the tab strip and the ConcatAdapter, then re-adds the
 * sections in a fixed order. A section is added only when its data is not all empty, and tab
 * clicks and scrolling are kept in step by index. Footer buttons lead to test drive, consultant,
 * favorites and ordering, with a sign-in redirect through an observed URL, and the send helpers
 * turn user actions into analytics events.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import androidx.core.content.ContextCompat
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.charge.CarModelInfoChargeAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.compare.CarModelInfoCompareAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.contact.CarModelInfoContactAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.contact.ContactListAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.discount.CarModelInfoDiscountAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.discount.DiscountPagerAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.evulate.CarModelInfoEvaluateAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.gallery.CarModelInfoGalleryAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.information.CarModelInfoInformationAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.more.CarModelInfoMoreAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.more.MoreListAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.performance.CarModelInfoPerformanceAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.performance.PerformancePagerAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.proof.CarModelInfoProofAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.proof.CarModelInfoProofPagerAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites.CarModelInfoSitesAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec.CarModelInfoSpecAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.video.CarModelInfoVideoAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.video.VideoPagerAdapter
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.CarModelInfoTab
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.EvaluateType
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.GalleryType
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.MoreType
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.util.shareMessage
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarPanelBinding

/**
 * Holds state that several paths share: isLuckyDrawCar is written by the info observer and read by
 * the fifth button, informationAdapter is replaced on each info emission, and the lazy section
 * adapters are built once, then removed from and re-added to the ConcatAdapter on every emission
 * rather than rebuilt.
 */
@AndroidEntryPoint
class CarModelInfoActivity :
    Hilt_CarModelInfoActivity<ToolbarPanelBinding>() {

    /**
     * The getter gets another JVM name because a plain getViewModel() returning
     * CarModelInfoViewModel would clash with the overridden getViewModel() that returns
     * BaseViewModel.
     */
    @get:JvmName("infoViewModel") val viewModel: CarModelInfoViewModel by viewModels()

    /**
     * Hands the same instance to the base class, so base handling and this screen act on one view
     * model.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding() = ToolbarPanelBinding.inflate(layoutInflater)

    /**
     * Built on first use, which is inside getLatLngLocationData after a location permission is
     * known to be granted.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Unlike the other section adapters, this one is nullable and recreated for every info
     * emission because it takes the car number in its constructor. The old instance must get
     * stopPreload before it is replaced, as both the observer and onDestroy do.
     */
    var informationAdapter: CarModelInfoInformationAdapter? = null

    /**
     * Each lazy section adapter is created on first access and then kept, so its click handler
     * objects, which all receive this activity, live as long as the activity does.
     */
    internal val carModelInfoVideoAdapter: CarModelInfoVideoAdapter by lazy {
        CarModelInfoVideoAdapter(
            VideoPagerAdapter(VideoItemClick(this)),
        )
    }

    internal val carModelInfoProofPagerAdapter: CarModelInfoProofPagerAdapter by lazy {
        CarModelInfoProofPagerAdapter(
            CarModelInfoProofAdapter(ProofItemClick(this)),
        )
    }

    internal val carModelInfoEvaluateAdapter: CarModelInfoEvaluateAdapter by lazy {
        CarModelInfoEvaluateAdapter(EvaluateItemClick(this))
    }

    internal val carModelInfoPerformanceAdapter: CarModelInfoPerformanceAdapter by lazy {
        CarModelInfoPerformanceAdapter(
            PerformancePagerAdapter(PerformanceItemClick(this)),
        )
    }

    internal val carModelInfoSpecAdapter: CarModelInfoSpecAdapter by lazy {
        CarModelInfoSpecAdapter(SpecItemClick(this))
    }

    internal val carModelInfoSitesAdapter: CarModelInfoSitesAdapter by lazy {
        CarModelInfoSitesAdapter(SitesItemClick(this))
    }

    internal val carModelInfoContactAdapter: CarModelInfoContactAdapter by lazy {
        CarModelInfoContactAdapter(
            ContactListAdapter(ContactItemClick(this)),
            ContactFooterClick(this),
        )
    }

    internal val carModelInfoDiscountAdapter: CarModelInfoDiscountAdapter by lazy {
        CarModelInfoDiscountAdapter(
            DiscountPagerAdapter(DiscountItemClick(this)),
        )
    }

    /**
     * Its page is added only for cars whose carTypes include the label_car_type2 string, and with
     * an empty data callback, so nothing from the entity is passed to it here.
     */
    private val carModelInfoChargeAdapter: CarModelInfoChargeAdapter by lazy {
        CarModelInfoChargeAdapter(ChargeItemClick(this))
    }

    internal val carModelInfoMoreAdapter: CarModelInfoMoreAdapter by lazy {
        CarModelInfoMoreAdapter(
            MoreListAdapter(MoreItemClick(this)),
        )
    }

    /**
     * Appended after all tabbed sections and with no tab of its own, unless the car number equals
     * the CarInfo_ID string.
     */
    private val carModelInfoCompareAdapter: CarModelInfoCompareAdapter by lazy {
        CarModelInfoCompareAdapter(CompareItemClick(this))
    }

    /**
     * Every section adapter goes into this one ConcatAdapter, which is the RecyclerView's adapter.
     * Sections appear in the order setPage adds them, and the info observer empties it before each
     * rebuild.
     */
    private val contactAdapter: ConcatAdapter by lazy {
        ConcatAdapter()
    }

    companion object {
        /**
         * Extra keys; start writes all three, while createIntent writes only ARG_CAR_NO.
         */
        val ARG_CAR_NO = "car_no"
        val ARG_IS_REDIRECT = "is_redirect"
        val ARG_FAVORITE_CAR_NO = "favorite_car_no"

        // 參加抽獎活動的車款編號
        val luckyDrawCarNoList = arrayListOf("32")

        /**
         * Builds the intent without starting it, so the redirect and favorite extras are absent.
         */
        fun createIntent(context: Context, carNo: String?): Intent {
            return Intent(context, CarModelInfoActivity::class.java)
                .putExtra(ARG_CAR_NO, carNo)
        }

        /**
         * Builds and starts in one step; with the defaults, isRedirect and favoriteCarNo are still
         * put as null extras.
         */
        fun start(
            context: Context,
            carNo: String?,
            isRedirect: Boolean? = null,
            favoriteCarNo: String? = null,
        ) {
            val intent =
                Intent(context, CarModelInfoActivity::class.java)
                    .putExtra(ARG_CAR_NO, carNo)
                    .putExtra(ARG_IS_REDIRECT, isRedirect)
                    .putExtra(ARG_FAVORITE_CAR_NO, favoriteCarNo)
            context.startActivity(intent)
        }
    }

    /**
     * True only when the info has isLandCruiserActivity true and its car number is in
     * luckyDrawCarNoList. The observer sets it before building pages.
     */
    private var isLuckyDrawCar = false

    /**
     * Registered in onCreate and null before that; if it is still null, getLocation's launch does
     * nothing.
     */
    private var locationPermissionRequest: ActivityResultLauncher<Array<String>>? = null

    /**
     * The lint warning is suppressed because this method itself checks no permission. Callers
     * reach it only after getLocation or the permission callback has seen at least one location
     * permission granted.
     */
    @SuppressLint("MissingPermission")
    private fun getLatLngLocationData() {
        // The loading dialog is shown before any asynchronous work and is not dismissed in this
        // method.
        showDialog(loadDialog)
        // 查詢定位是否可用
        // Whichever branch runs, getCarModelInfo is called exactly once, so the page loads with or
        // without coordinates.
        fusedLocationClient.locationAvailability.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result?.isLocationAvailable == true) {
                // lastLocation can succeed with a null Location when no fix is cached. The ?.
                // calls then pass null for both coordinates.
                val locationTask: Task<Location> = fusedLocationClient.lastLocation
                // Both listeners run on the main-thread executor, so the view model is called from
                // the UI thread.
                locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location: Location? ->
                    viewModel.getCarModelInfo(location?.latitude, location?.longitude)
                }.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                    viewModel.getCarModelInfo()
                }
            } else {
                // Reached when the availability query fails or reports location as unavailable.
                viewModel.getCarModelInfo()
            }
        }
    }

    /**
     * Requests permissions only when neither fine nor coarse location is granted; if either is
     * granted, it reads the location directly. The permission result is handled by the launcher
     * registered in onCreate.
     */
    fun getLocation() {
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionRequest?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        } else {
            getLatLngLocationData()
        }
    }

    /**
     * Decides emptiness recursively: null is empty, and a list or map is empty when every element
     * is. Because all returns true for no elements, an empty list or map also counts as empty.
     * Example: setPage passes arrayOf(comments?.videos, comments?.articles); with videos = [] and
     * articles = null the list is [[], null], both are empty, and the evaluate page is skipped.
     * Any other non-null value, such as false, counts as data.
     */
    private fun <T> isDataNull(data: T?): Boolean {
        when (data) {
            is List<*> -> {
                return data.all { listData ->
                    isDataNull(listData)
                }
            }

            is Map<*, *> -> {
                return data.all { mapData ->
                    isDataNull(mapData)
                }
            }

            else -> {
                return data == null
            }
        }
    }

    /**
     * True only when both fine and coarse location are granted, a stricter test than getLocation,
     * which goes ahead when either one is.
     */
    fun isLocationPermissionGranted() =
        (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
        )

    /**
     * Every send helper follows this pattern: build a param whose name is viewModel.carModelName,
     * wrap it with an event enum, and pass it with this activity to sendEventLog inside apply,
     * where this is the event. Here title is always null.
     */
    fun sendCommonEvent(eventNameEnum: FaEvent.CarInfo.EventNameEnum) {
        val param =
            FaEvent.CarInfo.CommonInfo.Param(
                name = viewModel.carModelName,
                title = null,
            )

        FaEvent.CarInfo.CommonInfo(
            event = eventNameEnum,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * Title is the discount's TPC, or null when no entity is given; the event is always
     * CarInfo_Offers.
     */
    fun sendDiscountEvent(discountEntity: CarModelInfoEntity.DiscountEntity?) {
        val param =
            FaEvent.CarInfo.CommonInfo.Param(
                name = viewModel.carModelName,
                title = discountEntity?.TPC,
            )

        FaEvent.CarInfo.CommonInfo(
            event = FaEvent.CarInfo.EventNameEnum.CarInfo_Offers,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    fun sendEvaluateEvent(
        evaluateType: EvaluateType,
        commentEntity: CarModelInfoEntity.CommentsEntity.CommentEntity?,
    ) {
        val param =
            FaEvent.CarInfo.CommonInfo.Param(
                name = viewModel.carModelName,
                title = commentEntity?.title,
            )

        // Because this when yields a value, Kotlin requires it to cover every EvaluateType, so a
        // new type needs a mapping here.
        val eventNameEnum =
            when (evaluateType) {
                EvaluateType.VIDEO -> FaEvent.CarInfo.EventNameEnum.CarInfo_Evaluation_Video
                EvaluateType.ARTICLES -> FaEvent.CarInfo.EventNameEnum.CarInfo_Evaluation_Article
            }

        FaEvent.CarInfo.CommonInfo(
            event = eventNameEnum,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * Title is the image's IMGTPC; exterior and interior images log different events.
     */
    fun sendGalleryEvent(
        galleryType: GalleryType,
        imageEntity: CarModelInfoEntity.ImagesEntity.ImageEntity?,
    ) {
        val param =
            FaEvent.CarInfo.CommonInfo.Param(
                name = viewModel.carModelName,
                title = imageEntity?.IMGTPC,
            )

        val eventNameEnum =
            when (galleryType) {
                GalleryType.EXTERIOR -> FaEvent.CarInfo.EventNameEnum.CarInfo_Gallery_Exterior
                GalleryType.INTERIOR -> FaEvent.CarInfo.EventNameEnum.CarInfo_Gallery_Interior
            }

        FaEvent.CarInfo.CommonInfo(
            event = eventNameEnum,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    fun sendMoreEvent(moreType: MoreType?) {
        // A null type returns before anything is built, so no event is sent.
        if (moreType == null) return
        val param =
            FaEvent.CarInfo.CommonInfo.Param(
                name = viewModel.carModelName,
                title = null,
            )

        // As an expression, this when must name every MoreType, so adding a type will not build
        // until it is mapped here. Several mappings are not spelled like their type; for example,
        // TRIAL maps to CarInfo_More_BudgetFit.
        val eventNameEnum =
            when (moreType) {
                MoreType.TECH -> FaEvent.CarInfo.EventNameEnum.CarInfo_More_Technology
                MoreType.MENU -> FaEvent.CarInfo.EventNameEnum.CarInfo_More_e_catelog
                MoreType.SPEC -> FaEvent.CarInfo.EventNameEnum.CarInfo_More_Spec
                MoreType.MANUAL -> FaEvent.CarInfo.EventNameEnum.CarInfo_More_Manual
                MoreType.MANUAL_HV -> FaEvent.CarInfo.EventNameEnum.CarInfo_More_Manual_HV
                MoreType.BRAND -> FaEvent.CarInfo.EventNameEnum.CarInfo_Brand_Values
                MoreType.CHARGE -> FaEvent.CarInfo.EventNameEnum.CarInfo_ChargingService
                MoreType.QUESTION -> FaEvent.CarInfo.EventNameEnum.CarInfo_QA
                MoreType.TRIAL -> FaEvent.CarInfo.EventNameEnum.CarInfo_More_BudgetFit
                MoreType.VIEW360 -> FaEvent.CarInfo.EventNameEnum.CarInfo_360
                MoreType.NEWBiE -> FaEvent.CarInfo.EventNameEnum.Carinfo_More_Beginner
            }

        FaEvent.CarInfo.CommonInfo(
            event = eventNameEnum,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * Title is the performance entry's IMGTPC; the event is always CarInfo_Performance.
     */
    fun sendPerformanceEvent(performanceEntity: CarModelInfoEntity.PerformanceEntity?) {
        val param =
            FaEvent.CarInfo.CommonInfo.Param(
                name = viewModel.carModelName,
                title = performanceEntity?.IMGTPC,
            )

        FaEvent.CarInfo.CommonInfo(
            event = FaEvent.CarInfo.EventNameEnum.CarInfo_Performance,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * Uses the Salesperson event shape instead of CommonInfo. The entity's NAM, BRNHNM and TITLE
     * become salesPersonName, site and role, and all three are null when the entity is null.
     */
    fun sendSalespersonEvent(cloudSalesEntity: CarModelInfoEntity.CloudSalesEntity?) {
        val param =
            FaEvent.CarInfo.Salesperson.Param(
                carName = viewModel.carModelName,
                salesPersonName = cloudSalesEntity?.NAM,
                site = cloudSalesEntity?.BRNHNM,
                role = cloudSalesEntity?.TITLE,
            )

        FaEvent.CarInfo.Salesperson(
            event = FaEvent.CarInfo.EventNameEnum.CarInfo_ContactPerson,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * Fills spec fields by searching mainSpec for the first entry whose SPC contains a marker:
     * "c.c." for cc, "ps/rpm" for psRpm and 油耗 for avgConsumption. Each field takes that entry's
     * MEM, and price is the MEM of the first info entry. Example: if an entry has an SPC
     * containing "ps/rpm" and MEM "170/6600", psRpm becomes "170/6600"; with no match the field
     * stays null.
     */
    fun sendSpecEvent(
        itemName: String?,
        modelEntity: CarModelInfoEntity.ModelEntity?,
    ) {
        val param =
            FaEvent.CarInfo.Spec.Param(
                name = viewModel.carModelName,
                engineType = itemName,
                model = modelEntity?.name,
                price = modelEntity?.info?.firstOrNull()?.MEM,
                cc =
                    modelEntity?.mainSpec?.firstOrNull {
                        // Comparing with true turns a null entry or null SPC into a non-match
                        // instead of a failure.
                        it?.SPC?.contains("c.c.") == true
                    }?.MEM,
                psRpm =
                    modelEntity?.mainSpec?.firstOrNull {
                        it?.SPC?.contains("ps/rpm") == true
                    }?.MEM,
                avgConsumption =
                    modelEntity?.mainSpec?.firstOrNull {
                        it?.SPC?.contains("油耗") == true
                    }?.MEM,
            )

        FaEvent.CarInfo.Spec(
            event = FaEvent.CarInfo.EventNameEnum.CarInfo_Price_More,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * Title is the video's TPC; the event is always CarInfo_Video.
     */
    fun sendVideoEvent(videoEntity: CarModelInfoEntity.VideoEntity?) {
        val param =
            FaEvent.CarInfo.CommonInfo.Param(
                name = viewModel.carModelName,
                title = videoEntity?.TPC,
            )

        FaEvent.CarInfo.CommonInfo(
            event = FaEvent.CarInfo.EventNameEnum.CarInfo_Video,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * Sends the overview with the model name, engine types, discounts and each color card's
     * IMGTPC. The info observer calls it once per emission, after the pages are built.
     */
    private fun sentCarOverviewEvent(entity: CarModelInfoEntity) {
        val param =
            FaEvent.CarInfo.CarInfoOverview.Param(
                name = entity.carInfo?.name,
                engineTypes = entity.carInfo?.engineTypes,
                orderCarOffers = entity.carInfo?.discounts as List<String>?,
                colors = entity.carInfo?.colorCards?.map { it?.IMGTPC } as List<String>?,
            )

        FaEvent.CarInfo.CarInfoOverview(
            event = FaEvent.CarInfo.EventNameEnum.CarInfo_overview,
            param = param,
        ).apply {
            viewModel.sendEventLog(this@CarModelInfoActivity, this)
        }
    }

    /**
     * 資料不全為空，或 hasData 為 true 時，加入分頁標籤（有 tab 時）與 adapter，再執行 setDataCallback
     * - e: 資料陣列
     * - K: ViewHolder 的型態
     */
    private fun <T, K : RecyclerView.ViewHolder> setPage(
        e: Array<T>,
        adapter: RecyclerView.Adapter<K>,
        tab: CarModelInfoTab? = null,
        hasData: Boolean = false,
        setDataCallback: () -> Unit,
    ) {
        // The array becomes one list so isDataNull checks all slots together. A page is skipped
        // only when every slot is empty; for example, a gallery with no exterior images but some
        // interior ones is still added.
        val collection = e.toList()
        if (!isDataNull(collection) || hasData) {
            if (tab != null) {
                // A tab click scrolls to the item whose position equals the tab's index. The
                // scroll listener in initView does the reverse, so the two match only while each
                // tabbed section contributes one item, in tab order.
                binding?.bar?.tsbView?.newTab()?.apply {
                    text = getString(tab.titleResId)
                    view.setOnClickListener {
                        (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPosition(
                            position,
                        )
                    }
                }?.let {
                    binding?.bar?.tsbView?.addTab(it)
                }
            }

            // The adapter is appended right after its tab, so the order of setPage calls fixes
            // both tab order and section order.
            contactAdapter.addAdapter(adapter)

            // The callback runs only when the page was added, so skipped sections are never
            // filled.
            setDataCallback.invoke()
        }
    }

    /**
     * Logs CarInfo_Buy before opening the order screen with the vo from the view model. Both
     * checkSoldOut and the lucky draw dialog go through here.
     */
    private fun startOrderCarAppointment() {
        sendCommonEvent(FaEvent.CarInfo.EventNameEnum.CarInfo_Buy)
        OrderCarAppointmentActivity.start(
            this,
            viewModel.toOrderCarAppointmentVo(),
        )
    }

    override fun handleViewEvent(event: ViewEvent) {
        // The base class handles the event first; only HasBonusEvent does anything here.
        super.handleViewEvent(event)
        when (event) {
            is CarModelInfoViewEvent.HasBonusEvent -> {
                val message =
                    if (event.hasQuotas) {
                        getString(R.string.CarInfo_AnnouncementWithBounds)
                    } else {
                        getString(R.string.CarInfo_AnnouncementWithoutBounds)
                    }
                // The alert's callback is empty, and showNow adds the dialog at once with an empty
                // tag.
                MaterialButtonAlertDialog.newInstance(
                    message,
                    MaterialButtonAlertType.BonusActivityAlert,
                ) {
                }.showNow(supportFragmentManager, "")
            }

            is CarModelInfoViewEvent.NoBonusEvent -> {
            }

            else -> {}
        }
    }

    /**
     * Sets up observers and listeners only. All section content is built in the info observer,
     * which rebuilds everything each time it fires.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Only a non-null, non-empty URL opens. It opens as ACTION_VIEW in a new task, with an
        // enable_dom_storage extra set to true.
        viewModel.redirectHotaiOathUrl.observe(this) { url: String? ->
            if (!url.isNullOrEmpty()) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url),
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("enable_dom_storage", true)
                    },
                )
            }
        }
        binding?.apply {
            adjustEdgeToEdge(root)

            bar.apply {
                // Starts with an empty title; the info observer later sets it to the car name.
                setAppBar(tbDefault, "", R.drawable.ic_arrow_back)

                ivFavorite.setOnClickListener {
                    CarFavoriteEditActivity.start(this@CarModelInfoActivity, viewModel.carNo)
                }

                ivShare.setOnClickListener {
                    shareMessage(this@CarModelInfoActivity, viewModel.shareCarMessage)
                }
            }

            recyclerView.apply {
                adapter = contactAdapter

                // 捲動時同步選取對應的分頁標籤
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // findFirstVisibleItemPosition returns -1 when nothing is visible.
                            // getTabAt(-1) returns null, so no tab is selected. A position past
                            // the last tab, such as the compare section, which has no tab, also
                            // selects nothing.
                            val position =
                                (recyclerView.layoutManager as? LinearLayoutManager)
                                    ?.findFirstVisibleItemPosition() ?: return
                            bar.tsbView.getTabAt(position)?.select()
                        }
                    },
                )
            }

            buttonFirst.setOnClickListener {
                // The event is logged before the sign-in check. Any isSignIn value other than true
                // falls to the sign-in redirect for the test drive page.
                sendCommonEvent(FaEvent.CarInfo.EventNameEnum.CarInfo_TestDrive)
                when (viewModel.isSignIn) {
                    true -> InstantAppointmentActivity.start(this@CarModelInfoActivity, viewModel.carModelName)
                    else -> viewModel.redirectHotaiOauthUrl(LoginRedirectPage.TestDriveAppointment)
                }
            }

            buttonSecond.setOnClickListener {
                sendCommonEvent(FaEvent.CarInfo.EventNameEnum.CarInfo_ContactPerson_Button)
                // Always opens the consultant screen with the customer service label and the
                // formatted consultant_placeholder string, after logging the contact button event.
                ConsultantActivity.start(
                    this@CarModelInfoActivity,
                    getString(R.string.label_cloud_sales_customer_service),
                    getString(R.string.consultant_placeholder, "https://www.brand.example/"),
                )
            }

            buttonThird.setOnClickListener {
                // Cleared before branching, so the entrance is reset whether or not the user is
                // signed in. Only the signed-in path logs an event.
                viewModel.setFavoriteCarEntrance(null)
                when (viewModel.isSignIn) {
                    true -> {
                        sendCommonEvent(FaEvent.CarInfo.EventNameEnum.Carinfo_More_SavedCar)
                        CarFavoriteEditActivity.start(this@CarModelInfoActivity, viewModel.carNo)
                    }

                    else -> viewModel.redirectHotaiOauthUrl(LoginRedirectPage.CarModelInfo)
                }
            }

            buttonFourth.setOnClickListener {
                checkSoldOut()
            }

            buttonFifth.setOnClickListener {
                // Does nothing unless the current car is a lucky draw car; the observer makes this
                // button visible only in that case. The order starts only when the dialog is
                // confirmed.
                if (isLuckyDrawCar) {
                    val message = getString(R.string.CarInfo_LinkGotoBonusWebsite)

                    showDialog(
                        MaterialButtonAlertDialog.newInstance(
                            message,
                            MaterialButtonAlertType.LuckyDrawCar(null, null),
                        ) {
                            startOrderCarAppointment()
                        },
                    )
                }
            }
        }

        // The order inside matters: tabs and adapters must be cleared before the setPage calls, or
        // each new emission would stack duplicate tabs and sections on top of the old ones.
        viewModel.info.observe(this) { entity ->
            isLuckyDrawCar = entity.isLandCruiserActivity == true && luckyDrawCarNoList.contains(entity.carInfo?.no)

            if (isLuckyDrawCar) {
                // Lucky draw cars lose the tab strip and the footer and get the fifth button
                // instead.
                binding?.apply {
                    bar.tsbView.run {
                        visibility = View.GONE
                    }

                    footerLayout.run {
                        visibility = View.GONE
                    }

                    buttonFifth.run {
                        visibility = View.VISIBLE
                    }
                }
            }

            // isEv is false when carInfo or carTypes is null. It decides whether the charge
            // section is added.
            val isEv =
                entity.carInfo?.carTypes?.contains(
                    getString(R.string.label_car_type2),
                ) ?: false

            binding?.apply {
                bar.tbDefault.apply {
                    title = entity.carInfo?.name
                }

                buttonFourth.apply {
                    // Shown only when purchasable is exactly true; null hides the button like
                    // false.
                    visibility = if (entity.carInfo?.purchasable == true) View.VISIBLE else View.GONE
                }

                contentLayout.run {
                    visibility = View.VISIBLE
                }
            }

            // Every tab and section adapter from the previous emission is removed here before the
            // pages are added again.
            binding?.bar?.tsbView?.run {
                removeAllTabs()
            }

            contactAdapter.run {
                adapters.forEach { adapter ->
                    removeAdapter(adapter)
                }
            }

            // Stops the previous adapter's preload before a new adapter is made for the current
            // car number. On the first emission informationAdapter is null and nothing is stopped.
            informationAdapter?.stopPreload(applicationContext)
            informationAdapter = CarModelInfoInformationAdapter(entity.carInfo?.no)
            informationAdapter?.apply {
                clearCheckedColor()
                setPage(
                    arrayOf(entity.carInfo),
                    this,
                    CarModelInfoTab.INFORMATION,
                    false,
                ) {
                    InitView2InformationLambda(this@CarModelInfoActivity, entity).invoke()
                }
            }

            setPage(
                arrayOf(entity.owner),
                carModelInfoProofPagerAdapter,
                CarModelInfoTab.PROOF,
                false,
            ) {
                InitView2ProofLambda(this@CarModelInfoActivity, entity).invoke()
            }

            setPage(
                arrayOf(entity.videos),
                carModelInfoVideoAdapter,
                CarModelInfoTab.VIDEO,
                false,
            ) {
                InitView2VideoLambda(this@CarModelInfoActivity, entity).invoke()
            }

            // Both comment lists share one slot array, so the evaluate page appears when either of
            // them has data.
            setPage(
                arrayOf(
                    entity.comments?.videos,
                    entity.comments?.articles,
                ),
                carModelInfoEvaluateAdapter,
                CarModelInfoTab.EVALUATE,
                false,
            ) {
                InitView2EvaluateLambda(entity, this@CarModelInfoActivity).invoke()
            }

            // Computed first so the gallery adapter factory receives whether the exterior list is
            // null or empty.
            val isExteriorDataIsNullOrEmpty = entity.images?.exterior.isNullOrEmpty()

            // The Lazy itself is kept so the images callback reaches the same instance that was
            // added. Reading carModelInfoGalleryAdapter as setPage's argument creates it at once,
            // even if the page is then skipped. A fresh gallery adapter is made on every emission,
            // unlike the class-level ones.
            val carModelInfoGalleryAdapterDelegate = lazy(InitView2GalleryAdapterLambda(isExteriorDataIsNullOrEmpty, this@CarModelInfoActivity))
            val carModelInfoGalleryAdapter by carModelInfoGalleryAdapterDelegate

            setPage(
                arrayOf(entity.images?.exterior, entity.images?.interior),
                carModelInfoGalleryAdapter,
                CarModelInfoTab.GALLERY,
                false,
            ) {
                InitView2GalleryImagesLambda(entity, carModelInfoGalleryAdapterDelegate).invoke()
            }

            setPage(
                arrayOf(entity.performance),
                carModelInfoPerformanceAdapter,
                CarModelInfoTab.PERFORMANCE,
                false,
            ) {
                InitView2PerformanceLambda(this@CarModelInfoActivity, entity).invoke()
            }

            setPage(
                arrayOf(entity.models),
                carModelInfoSpecAdapter,
                CarModelInfoTab.SPEC,
                false,
            ) {
                InitView2SpecLambda(this@CarModelInfoActivity, entity).invoke()
            }

            setPage(
                arrayOf(entity.cloudSales),
                carModelInfoContactAdapter,
                CarModelInfoTab.CONTACT,
                false,
            ) {
                InitView2ContactLambda(this@CarModelInfoActivity, entity).invoke()
            }

            setPage(
                arrayOf(entity.discounts),
                carModelInfoDiscountAdapter,
                CarModelInfoTab.DISCOUNT,
                false,
            ) {
                InitView2DiscountLambda(this@CarModelInfoActivity, entity).invoke()
            }

            // The sites page is left out for lucky draw cars. Otherwise hasData is true, so it is
            // added even with no showrooms, and ?: emptyList() keeps its slot non-null.
            if (!isLuckyDrawCar) {
                setPage(
                    arrayOf(entity.showrooms ?: emptyList()),
                    carModelInfoSitesAdapter,
                    CarModelInfoTab.SITE,
                    true,
                ) {
                    InitView2SitesLambda(entity, this@CarModelInfoActivity).invoke()
                }
            }

            if (isEv) {
                // arrayOf(true) is never empty to isDataNull, so every car with isEv true gets the
                // charge tab; the callback is empty.
                setPage(
                    arrayOf(true),
                    carModelInfoChargeAdapter,
                    CarModelInfoTab.CHARGE,
                    false,
                ) {
                }
            }

            setPage(
                arrayOf(entity.findOutMore),
                carModelInfoMoreAdapter,
                CarModelInfoTab.MORE,
                false,
            ) {
                InitView2MoreLambda(this@CarModelInfoActivity, entity).invoke()
            }

            // A null car number is not equal to the resource string, so the compare section is
            // still added in that case.
            if (entity.carInfo?.no != getString(R.string.CarInfo_ID)) {
                contactAdapter.addAdapter(carModelInfoCompareAdapter)
            }

            sentCarOverviewEvent(entity)

            // Checked on every emission. When the value is non-empty, the favorite editor opens
            // for viewModel.carNo, not for favoriteCarNo itself.
            val favoriteCarNo = viewModel.favoriteCarNo.value
            if (!favoriteCarNo.isNullOrEmpty()) {
                CarFavoriteEditActivity.start(this@CarModelInfoActivity, viewModel.carNo)
            }

            // 是否redirect回車款內頁
            if (viewModel.isRedirect.value == true) {
                // A redirected load goes straight into the order flow. Otherwise the bonus check
                // runs, and handleViewEvent shows a dialog if a HasBonusEvent arrives.
                checkSoldOut()
            } else {
                viewModel.checkHasBonusActivity()
            }
        }
    }

    /**
     * When isSoldOut is true, a confirm dialog shows soldOutModal's text and the order starts only
     * on confirm. The title falls back to an empty one when info holds no CarModelInfoEntity or
     * the text is null. Any other isSoldOut value starts the order directly.
     */
    fun checkSoldOut() {
        when (viewModel.isSoldOut) {
            true -> {
                val title =
                    when (val entity = viewModel.info.value as? CarModelInfoEntity) {
                        null -> ""
                        else -> entity.soldOutModal?.text ?: ""
                    }
                showDialog(
                    MaterialButtonAlertDialog.newInstance(
                        title,
                        MaterialButtonAlertType.OrderConfirm,
                    ) {
                        startOrderCarAppointment()
                    },
                )
            }

            else -> startOrderCarAppointment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // registerForActivityResult must run before the activity is started, so it is called here,
        // before getLocation can launch it. Fine or coarse permission leads to the location
        // lookup, and denying both loads the info without coordinates.
        locationPermissionRequest =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { permissions ->
                if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                    getLatLngLocationData()
                } else if (permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                    getLatLngLocationData()
                } else {
                    viewModel.getCarModelInfo()
                }
            }

        // This is the only place in this class that starts the location-then-load chain.
        getLocation()
    }

    override fun onDestroy() {
        // Stops the information adapter's preload before the caches are cleared. Glide requires
        // clearMemory on the main thread and clearDiskCache off it, which is why the two calls run
        // differently.
        informationAdapter?.stopPreload(applicationContext)

        // 清除 Glide 記憶體快取
        Glide.get(this).clearMemory()
        // 啟動背景線程清除 Glide 硬碟快取
        Thread { Glide.get(this).clearDiskCache() }.start()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        // Stops the AI matching timer before super.onPause; onResume does not restart it here.
        viewModel.stopAIMatchingTimer()
        super.onPause()
    }
}
