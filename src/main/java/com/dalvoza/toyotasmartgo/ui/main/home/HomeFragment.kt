/*
 * Builds the home screen, which is driven by two view models. HomeViewModel supplies the home
 * data, the OAuth redirect URL and view events. MainActivityViewModel, shared with the host
 * activity, supplies login state, completion of the main checks and the unread notification count.
 * Clicks reported by HomeEpoxyController usually send an FaEvent through the view model first,
 * then start an activity or forward to the Listener. Sign-in-gated actions return through
 * handleViewEvent. A web view opened for a referral can end with a rating dialog via
 * webviewLauncher.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseFragment
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity
import com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog.RatingDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ServiceType
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersActivity
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListActivity
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements HomeEpoxyController.AdapterCallback so the controller built in initView can report
 * banner, model, shortcut and video clicks back to this fragment.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(),
    HomeEpoxyController.AdapterCallback {

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment().apply {
            // Arguments are set to an empty Bundle, and nothing in this class reads keys from it.
            arguments = Bundle()
        }
    }

    /**
     * Scoped to the host activity, so login state, unread count and rating submission are shared
     * with it rather than owned by this fragment.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    private val viewModel: HomeViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false)

    /**
     * Stays null when neither the parent fragment nor the host context implements Listener. The
     * click handlers then still send their event logs but forward nothing.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onCarModelClicked(modelId: String?)

        fun onPurchasableCarModelClicked()

        fun onSpecifiedCarModelClicked(modelName: String?)
    }

    override fun bindFragmentListener(context: Context) {
        // A parent fragment that implements Listener wins over the host context.
        listener = (parentFragment as? Listener) ?: (context as? Listener)
    }

    override fun handleViewEvent(event: ViewEvent) {
        // The base class handles the event first, and only the home-specific cases are handled
        // below.
        super.handleViewEvent(event)

        when (event) {
            is HomeViewEvent.ShowAdvertisement -> {
                // The advertisement callback branches on type. For "link" it opens the URL in a
                // web view. For "surveycake" a signed-out user with isSignIn true gets the URL
                // saved and is sent to OAuth with the MaydayAd page. A signed-in user with
                // isSignIn true has the referral URL requested instead. Any other type, or
                // isSignIn false or null, does nothing.
                showDialog(
                    AdvertisementDialog.newInstance(event.homeAdvertisementList) { linkUrl, type, isSignIn, shouldShowRatingDialog ->
                        if (type == "link") {
                            WebviewActivity.start(requireContext(), "", linkUrl)
                            return@newInstance
                        }

                        if (type == "surveycake") {
                            if (!activityViewModel.isLogin()) {
                                // A null isSignIn counts as false, so a signed-out user is neither
                                // redirected nor shown the survey.
                                if ((isSignIn ?: false) == true) {
                                    viewModel.saveReferralUrlForRedirect(
                                        linkUrl, shouldShowRatingDialog
                                    )

                                    viewModel.redirectHotaiOauthUrl(LoginRedirectPage.MaydayAd)
                                }

                                return@newInstance
                            }

                            if ((isSignIn ?: false) == true) {
                                viewModel.getReferralUrl(linkUrl, shouldShowRatingDialog)
                            }
                        }
                    }
                )
            }

            is HomeViewEvent.TestDriveSignInCheck -> {
                // A null isSignIn is treated as signed out, which sends the user to OAuth with the
                // TestDriveAppointment return page.
                if ((event.isSignIn ?: false) == true) {
                    InstantAppointmentActivity.start(requireContext())
                } else {
                    viewModel.redirectHotaiOauthUrl(LoginRedirectPage.TestDriveAppointment)
                }
            }

            is HomeViewEvent.FavoriteSignInCheck -> {
                if ((event.isSignIn ?: false) == true) {
                    CarFavoriteListActivity.start(requireContext())
                } else {
                    viewModel.redirectHotaiOauthUrl(LoginRedirectPage.FavoriteCar)
                }
            }

            is HomeViewEvent.ShowReferralUrl -> {
                // Started through webviewLauncher rather than WebviewActivity.start so the result
                // can open the rating dialog. shouldOpenRatingDialog is passed into the intent.
                webviewLauncher.launch(
                    WebviewActivity.createIntent(
                        requireContext(),
                        "",
                        event.referralUrl,
                        WebviewType.Mayday,
                        event.shouldOpenRatingDialog
                    )
                )
            }
            else -> {}
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When binding is null, no listeners or observers are wired at all.
        binding?.let { binding ->
            binding.notificationButton.setOnClickListener {
                (it.context).let { context ->
                    viewModel.sendEventLog(requireContext(), FaEvent.HomeNotification)

                    NotificationListActivity.start(context)
                }
            }

            binding.favoriteButton.setOnClickListener {
                viewModel.checkFavoritePageSignIn()
            }

            // Passing this as the callback is what routes every Epoxy click to the overrides
            // below.
            val epoxyController = HomeEpoxyController(requireContext(), this)
            binding.epoxyRecycler.adapter = epoxyController.adapter

            // Every homeData emission rebuilds the list. The ad check runs only after
            // mainCheckingCompleted has set shouldCheckAd, so data arriving before the main checks
            // finish shows no advertisement.
            viewModel.homeData.observe(viewLifecycleOwner) { entity ->
                epoxyController.setData(entity)

                if (viewModel.shouldCheckAd) {
                    viewModel.checkAdvertisementShowing()
                }
            }

            // A null or empty URL is ignored. Otherwise it is opened as an ACTION_VIEW intent in a
            // new task, with the enable_dom_storage extra for whatever handles it.
            viewModel.redirectHotaiOathUrl.observe(viewLifecycleOwner) { url ->
                if (!url.isNullOrEmpty()) {
                    val intent = Intent(
                        Intent.ACTION_VIEW, url.toUri()
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("enable_dom_storage", true)
                    startActivity(intent)
                }
            }

            activityViewModel.mainCheckingCompleted.observe(viewLifecycleOwner) { isDone ->
                if (isDone) {
                    // The flag is set before checking, so later homeData emissions also re-run the
                    // advertisement check.
                    viewModel.shouldCheckAd = true
                    viewModel.checkAdvertisementShowing()
                }
            }

            // Only a count of exactly 0 hides the unread dot, and any other value shows it.
            activityViewModel.notificationUnreadCount.observe(viewLifecycleOwner) { count ->
                binding.ivUnreadNotification.visibility = if (count == 0) View.GONE
                else View.VISIBLE
            }

            // Keep the original padding and add the status bar height on top of it
            val container = binding.container
            // The padding is captured once, outside the listener, so repeated inset dispatches
            // don't stack. For example, an original top of 16 and a status bar of 24 always yields
            // 40, never 64. The list order is top, bottom, start, end.
            val padding = container.run {
                listOf(paddingTop, paddingBottom, paddingStart, paddingEnd)
            }
            // Below API 35 no listener is installed and the container keeps its original padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                container.setOnApplyWindowInsetsListener { v, insets ->
                    val top = insets.getInsets(WindowInsets.Type.statusBars()).top

                    container.setPadding(
                        /* left = */ padding[2],
                        /* top = */ padding[0] + top,
                        /* right = */ padding[3],
                        /* bottom = */ padding[1]
                    )

                    // The insets are returned unchanged rather than replaced.
                    insets
                }
            }
        }
    }

    override fun onBannerClicked(
        position: Int?,
        url: String?,
        type: HomeEntity.Banner.LinkType?
    ) {
        // A null URL ignores the click. An empty URL is ignored too, except for purchase_page,
        // which never reads the URL.
        url?.let {
            if (it.isEmpty() && type != HomeEntity.Banner.LinkType.purchase_page) {
                return
            }

            // A null position is rendered as the text "null" in the id, and a null type gives an
            // empty linkType.
            val eventLog = FaEvent.HomeBanner(
                id = "${position}",
                url = url,
                linkType = type?.name ?: ""
            )

            when (type) {
                HomeEntity.Banner.LinkType.external_link -> {
                    viewModel.sendEventLog(
                        context = requireContext(), event = eventLog
                    )

                    WebviewActivity.start(requireContext(), "", url)
                }

                HomeEntity.Banner.LinkType.app_page -> {
                    // For app_page the URL is used as the car model id, and the logging and
                    // navigation run inside the block given to executeOnCarModelExist.
                    viewModel.executeOnCarModelExist(carModelId = url) {
                        viewModel.sendEventLog(
                            context = requireContext(), event = eventLog
                        )

                        CarModelInfoActivity.start(requireContext(), url)
                    }
                }

                HomeEntity.Banner.LinkType.order_page -> {
                    viewModel.executeOnCarModelExist(carModelId = url) {
                        // When sold out, logging and navigation wait for the user to confirm the
                        // dialog. The dialog is shown from a lifecycleScope coroutine on the main
                        // dispatcher, so it is cancelled with the fragment's lifecycle.
                        if (viewModel.isSoldOut()) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                showDialog(
                                    MaterialButtonAlertDialog.newInstance(
                                        title = viewModel.getSoldOutModel(), alertType = MaterialButtonAlertType.OrderConfirm,
                                    ) {
                                        viewModel.sendEventLog(
                                            context = requireContext(), event = eventLog
                                        )

                                        OrderCarAppointmentActivity.start(
                                            context = requireContext(), vo =
                                                viewModel.toOrderCarAppointmentVo()
                                        )
                                    }
                                )
                            }
                        } else {
                            viewModel.sendEventLog(context = requireContext(), event = eventLog)
                            OrderCarAppointmentActivity.start(
                                context = requireContext(), vo =
                                viewModel.toOrderCarAppointmentVo()
                            )
                        }
                    }
                }

                HomeEntity.Banner.LinkType.purchase_page -> {
                    viewModel.sendEventLog(
                        context = requireContext(), event = eventLog
                    )

                    PurchasableCarModelActivity.start(requireContext())
                }

                else -> {
                    /* do nothing */
                }
            }
        }
    }

    override fun onCarModelClicked(tagId: String?, modelId: String?) {
        // A non-empty tagId logs HomeExploreVehicle with that tag, and otherwise HomeMatch is
        // logged. modelId is forwarded even when null.
        val event = if (!tagId.isNullOrEmpty()) {
            FaEvent.HomeExploreVehicle(tagId)
        } else {
            FaEvent.HomeClickAction.HomeMatch
        }

        viewModel.sendEventLog(context = requireContext(), event = event)

        listener?.onCarModelClicked(modelId)
    }

    override fun onPurchasableCarModelClicked() {
        viewModel.sendEventLog(
            context = requireContext(), event = FaEvent.HomeClickAction.HomeBuy
        )

        listener?.onPurchasableCarModelClicked()
    }

    override fun onShortcutServiceClicked(serviceType: ServiceType) {
        // FAVORITE and GR send no event log, unlike the other handled types. Unlisted types do
        // nothing.
        when (serviceType) {
            ServiceType.ORDER_CAR_OFFER -> {
                viewModel.sendEventLog(
                    context = requireContext(), event = FaEvent.HomeClickAction.HomeOffers
                )

                OrderCarOffersActivity.start(requireActivity())
            }

            ServiceType.TEST_DRIVE -> {
                viewModel.sendEventLog(
                    context = requireContext(), event = FaEvent.HomeClickAction.HomeReservation
                )

                viewModel.checkTestDriveSignIn()
            }

            ServiceType.ONLINE_SALES -> {
                viewModel.sendEventLog(
                    context = requireContext(), event = FaEvent.HomeClickAction.HomeCloudSales
                )

                // The page URL comes from a string resource formatted with the base URL as its
                // argument.
                WebviewActivity.start(
                    context = requireContext(), title = getString(R.string
                        .online_sales_page_title), sourceUrl = getString(R.string
                        .online_sales_page_url, "https://www.carmaker.example/"))
            }

            ServiceType.REDEEM_GIFT -> {
                viewModel.sendEventLog(
                    context = requireContext(), event = FaEvent.HomeClickAction.HomeExchanges
                )

                RedeemGiftListActivity.start(requireActivity())
            }

            ServiceType.FAVORITE -> {
                viewModel.checkFavoritePageSignIn()
            }

            ServiceType.GR -> {
                // Unlike the OAuth redirect, this external intent adds no NEW_TASK flag or extra.
                val intent = Intent(
                    Intent.ACTION_VIEW, "https://www.carmaker.example/GRFanClub/".toUri()
                )
                startActivity(intent)
            }

            else -> {
                /* do nothing */
            }
        }
    }

    override fun onSpecifiedCarModelClicked(url: String?, modelId: String?) {
        // A null or empty modelId drops the click entirely, including forwarding the URL. The
        // prefix test ignores case, so "BZ-a" and "bz-a" log HomeBeyondZero, while "abc" logs
        // HomeGAZOORacing.
        if (!modelId.isNullOrEmpty()) {
            val eventLog = if (modelId.startsWith("bZ", true)) {
                FaEvent.HomeBeyondZero(
                    name = modelId
                )
            } else {
                FaEvent.HomeGAZOORacing(
                    parameter = modelId
                )
            }

            viewModel.sendEventLog(
                context = requireContext(), event = eventLog
            )

            listener?.onSpecifiedCarModelClicked(url)
        }
    }

    /**
     * videoId is logged as the video name, and videoUrl is passed to the web view even when null.
     */
    override fun onVideoClicked(videoId: String?, videoUrl: String?) {
        viewModel.sendEventLog(
            context = requireContext(), event = FaEvent.HomeNewestVideos(
                videoName = videoId
            )
        )

        WebviewActivity.start(
            context = requireActivity(), title = getString(R.string
                .video_webview_title), sourceUrl = videoUrl
        )
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is started. Only RESULT_OK opens the rating dialog, and the submitted
     * rating and comment go through the activity's view model.
     */
    private val webviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showDialog(
                RatingDialogFragment.newInstance { rating, comment ->
                    activityViewModel.sendRatingComment(rating, comment)
                }
            )
        }
    }
}
