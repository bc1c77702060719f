/*
 * Hosts the bottom-navigation main screen and sends incoming app links, notification extras,
 * Firebase dynamic links and Branch links to the matching screen or view-model call. onCreate runs
 * the link and notification checks and sets up permissions. initView wires the tabs and the
 * view-model observers. It also runs a Remote Config version check, which either blocks with a
 * forced-update dialog or moves on to the terms check, and it starts a background thread that sets
 * up the push SDK. Tab changes go through onBottomNavItemSelected, which swaps fragments and
 * records the tab in the shared expectedTabId that onResume selects again. View-model results come
 * back either as LiveData observed in initView or as ViewEvents in handleViewEvent, which opens
 * the follow-up screens.
 */
package com.dalvoza.toyotasmartgo.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.use_case.qr_code.RegisterQRcodeDownloadUseCase
import com.dalvoza.toyotasmartgo.ui.NotificationService
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.CarModelFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.MatchCarModelActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog.AppTermsDialog
import com.dalvoza.toyotasmartgo.ui.main.common.terms_dialog.AppTermsType
import com.dalvoza.toyotasmartgo.ui.main.consultant.ConsultantFragment
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.PurchasableCarModelActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity
import com.dalvoza.toyotasmartgo.ui.main.home.HomeFragment
import com.dalvoza.toyotasmartgo.ui.main.home.advertisement.dialog.RatingDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.SettingsFragment
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationContentVo
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.notification.NotificationListContentActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.redeem_gift.RedeemGiftListActivity
import com.dalvoza.toyotasmartgo.ui.main.site.SiteFragment
import com.dalvoza.toyotasmartgo.ui.util.LocationPermissionManager
import com.dalvoza.toyotasmartgo.ui.util.NotificationPermissionManager
import com.dalvoza.toyotasmartgo.ui.util.ScreenshotObserver
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BottomNavBinding
import endpoints.PushEndpoints
import app.dralerio.DraleRioManager
import app.dralerio.PushStorage
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import app.inbox.ApiClient
import timber.log.Timber
import kotlin.concurrent.thread

/**
 * Implements HomeFragment.Listener so the home tab can ask this activity to open car-model screens
 * or to switch to the car-model tab.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<BottomNavBinding>(), HomeFragment.Listener {

    companion object {
        /**
         * Remote Config key whose string value is compared against the built-in version "1.4.9" in
         * initView.
         */
        private const val ARG_REMOTE_CONFIG_VERSION = "android_latest_version"

        /**
         * Adds the given extras to the intent; a null bundle leaves the intent without extras.
         */
        fun createIntent(context: Context, intentData: Bundle?) =
            Intent(context, MainActivity::class.java).apply {
                if (intentData != null) {
                    this.putExtras(intentData)
                }
            }

        /**
         * Kept in the companion, so it outlives any single activity instance.
         * onBottomNavItemSelected writes it and onResume selects it again, which brings a
         * recreated activity back to the last chosen tab instead of home.
         */
        var expectedTabId: Int = R.id.navHome
    }

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Created on first use, in updateUserGPSLocation, not when the activity is built.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Null until initLocationPermissionRequest runs; while it is null, the safe call in
     * getLocation makes no request.
     */
    private var locationPermissionRequest: ActivityResultLauncher<Array<String>>? = null

    /**
     * Inflates activity_main without a parent and checks that both required children exist before
     * wrapping the root, which is cast to ConstraintLayout.
     */
    override fun initViewBinding(): BottomNavBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Tracks which ID to name in the error. It starts at bottomNavigation and moves to
        // fragmentContainer once the first lookup succeeds, so the exception names the first view
        // that is absent.
        var missingId = R.id.bottomNavigation
        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottomNavigation)
        if (bottomNavigation != null) {
            missingId = R.id.fragmentContainer
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContainer) != null) {
                // The fragment container is only checked here, not stored; fragments are later
                // placed into it by its ID.
                return BottomNavBinding(view as ConstraintLayout, bottomNavigation)
            }
        }
        // Reached when either lookup fails; the name comes from whatever ID missingId holds at
        // that point.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Setting selectedItemId after the listener is attached runs onBottomNavItemSelected, so
        // the home fragment is shown at start.
        binding?.bottomNavigation?.let {
            it.setOnItemSelectedListener { item: MenuItem -> onBottomNavItemSelected(item) }
            it.selectedItemId = R.id.navHome
        }

        // Only a true value triggers work: a location update (or a permission request) and
        // reporting the analytics instance id.
        viewModel.signInSuccess.observe(this) { if (it) {
            getLocation()
            sendPseudoIdToHotai()
        } }
        // Opens the OAuth URL in an outside viewer as a new task; null or empty values are
        // ignored.
        viewModel.redirectOauthUrl.observe(this) {
            if (!it.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("enable_dom_storage", true)
                })
            }
        }

        // Remote Config reuses cached values for up to 900 seconds (15 minutes) before it fetches
        // again.
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 900
        }

        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
            // The listener runs only on a successful fetch-and-activate. On failure, neither the
            // update dialog nor the terms check is started from here.
            fetchAndActivate().addOnSuccessListener {
                // Example: a remote "1.5.0" against "1.4.9" shows the blocking dialog, while a
                // remote "1.4.9" or a malformed value falls through to the terms check.
                if (hasNewVersion("1.4.9", getString(ARG_REMOTE_CONFIG_VERSION))) {
                    val dialog = AlertDialog.Builder(this@MainActivity)
                        .setMessage(this@MainActivity.getString(R.string.user_app_force_update_dialog_message))
                        .setPositiveButton(this@MainActivity.getString(R.string.go_to_update)) { _, _ ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                                )
                            )
                            // The activity closes after opening the store page, so the user cannot
                            // continue on the old version.
                            finish()
                        }
                        .create()
                    // Neither the back button nor an outside tap dismisses it; the update button
                    // is the only way out.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else {
                    // The terms check runs only when no update is required, so on this path the
                    // terms dialog never stacks on top of the update dialog.
                    viewModel.checkAppTerms()
                }
            }
        }

        // Starts a background thread and returns at once, so initView does not wait for the push
        // setup.
        setSdkRegisterFlow()
        ScreenshotObserver.INSTANCE.startWatching()

        // The lambda's boolean goes back to initScreenshotObserver. It is true only when the
        // visible fragment is SettingsFragment and reports a signed-in user; on any other tab it
        // stays false.
        initScreenshotObserver {
            var shouldShowNotificationDialog = false

            val visibleFragment = this.getVisibleFragment()
            // The exact-class comparison excludes subclasses; the is-check below is what
            // smart-casts the fragment for isSignIn.
            if (visibleFragment?.javaClass == SettingsFragment::class.java) {
                if (visibleFragment is SettingsFragment) {
                    shouldShowNotificationDialog = visibleFragment.isSignIn()
                }
            }

            return@initScreenshotObserver shouldShowNotificationDialog
        }

        // Reports the analytics instance id on every initView, unlike sendPseudoIdToHotai, which
        // runs only after sign-in.
        updatePseudoId()
    }

    /**
     * initLocationPermissionRequest has to stay here in onCreate, because
     * registerForActivityResult must be called before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // App links and dynamic links are checked only at creation; onNewIntent does not check
        // them again.
        checkAppLinks(intent.data)
        checkNotificationData(intent)
        checkDynamicLink(intent)
        checkPermission()
        initLocationPermissionRequest()
    }

    /**
     * setIntent makes later reads of intent, such as the one in checkBranchLink, see the new link
     * instead of the launch intent. Only notification extras and Branch are handled again here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkNotificationData(intent)
        checkBranchLink()
    }

    /**
     * Branch is started on every start and also from onNewIntent, so links that arrive while the
     * activity is alive are handled too.
     */
    override fun onStart() {
        super.onStart()
        checkBranchLink()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * super handles the shared events first. The when then covers this screen's own MainViewEvent
     * cases and ignores the rest.
     */
    override fun handleViewEvent(viewEvent: ViewEvent) {
        super.handleViewEvent(viewEvent)

        when (viewEvent) {
            is MainViewEvent.FirstTimeToShowAppTerms -> {
                // Declining the terms closes the activity. Agreeing logs the event before the
                // agreement is recorded in the view model.
                val dialog: AppTermsDialog = AppTermsDialog.newInstance(AppTermsType.AppTerms, { isAgree ->
                    if (isAgree) {
                        viewModel.sendEventLog(this, FaEvent.Settings.TermsPrivacyAgreement)
                        viewModel.agreeToAppTerms()
                    } else {
                        finish()
                    }
                })
                showDialog(dialog)
            }

            is MainViewEvent.RedirectHotaiOauthPage -> {
                // Continues to wherever the user was heading before sign-in. MaydayAd fetches a
                // referral URL, which comes back as RedirectReferralWebView. Pages not listed here
                // do nothing.
                when (viewEvent.redirectPage) {
                    LoginRedirectPage.OrderCarAppointment -> OrderCarAppointmentActivity.start(this, null, true)
                    LoginRedirectPage.TestDriveAppointment -> InstantAppointmentActivity.start(this)
                    LoginRedirectPage.FavoriteCar -> CarFavoriteListActivity.start(this)
                    LoginRedirectPage.MaydayAd -> viewModel.getReferralUrl()
                    LoginRedirectPage.CarModelInfo -> CarModelInfoActivity.start(this, viewModel.favoriteCarNo, false, viewModel.favoriteCarNo)
                    else -> { }
                }
            }

            is MainViewEvent.RedirectReferralWebView -> webviewLauncher.launch(
                WebviewActivity.createIntent(
                    this, "",
                    viewEvent.url, WebviewType.Mayday, viewEvent.shouldShowRatingDialog
                )
            )

            is MainViewEvent.RedirectCarModelInfo -> CarModelInfoActivity.start(this, viewEvent.carNo, true)

            is MainViewEvent.RedirectOrderCarAppointment -> OrderCarAppointmentActivity.start(this, viewEvent.orderCarAppointmentVo)

            else -> {}
        }
    }

    /**
     * A null code opens the matching screen. Otherwise the filter is set first and then the
     * car-model tab is selected, which runs onBottomNavItemSelected and shows the filtered list.
     */
    override fun onCarModelClicked(carModelCode: String?) {
        if (carModelCode == null) {
            MatchCarModelActivity.start(this)
        } else {
            viewModel.filterSpecifiedCarModel(carModelCode)
            binding?.bottomNavigation?.selectedItemId = R.id.navCarModel
        }
    }

    override fun onPurchasableCarModelClicked() {
        PurchasableCarModelActivity.start(this)
    }

    /**
     * A null car number does nothing.
     */
    override fun onSpecifiedCarModelClicked(carNo: String?) {
        carNo?.let { CarModelInfoActivity.start(this, it) }
    }

    /**
     * Notifications are fetched again on every resume. Selecting expectedTabId again runs
     * onBottomNavItemSelected once more, which logs the tab event again and repeats the fragment
     * switch.
     */
    override fun onResume() {
        super.onResume()

        viewModel.getNotifications()

        binding?.let {
            it.bottomNavigation.selectedItemId = expectedTabId
        }
    }

    /**
     * Home passes false, which gives a translucent dark bar with light icons; every other tab
     * passes true, which gives a white bar with dark icons.
     */
    private fun changeStatusBarsColor(isSignIn: Boolean) {
        val colorId = if (isSignIn) R.color.white else R.color.colorBlackTransparency80
        val window: Window = this.window

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        // For older APIs, set the status bar color directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            this.window?.statusBarColor = ContextCompat.getColor(this, colorId)
        }

        // Applied on every API level: true asks for dark status-bar icons to suit the white bar.
        windowInsetsController.isAppearanceLightStatusBars = isSignIn
    }

    /**
     * Asks for both location permissions only when neither is granted; holding either one is
     * enough to go straight to the update.
     */
    private fun getLocation() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionRequest?.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            updateUserGPSLocation()
        }
    }

    /**
     * Either grant leads to the same update; if both are denied, nothing happens.
     */
    private fun initLocationPermissionRequest() {
        locationPermissionRequest =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                when {
                    permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                        updateUserGPSLocation()
                    }

                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                        updateUserGPSLocation()
                    }
                }
            }
    }

    @SuppressLint("MissingPermission")
    private fun initFirebaseService() {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * Tests the link against each pattern in order and stops at the first match. Redeem-gift paths
     * save the whole URI and open the gift list. The auth callback passes code and memberSeq to
     * login. The re-auth callback logs the user out. Anything else is ignored.
     */
    private fun checkAppLinks(data: Uri?) {
        if (data == null) return
        // Uses contains rather than equality, so the resource text may appear anywhere in the
        // path.
        if (data.path?.contains(getString(R.string.deep_link_query_redeem_gift)) == true) {
            viewModel.saveRedeemGift(data.toString())
            RedeemGiftListActivity.start(this@MainActivity)
            return
        }
        if (data.path?.contains(getString(R.string.deep_link_query_redeem_gift_partner)) == true) {
            viewModel.saveRedeemGift(data.toString())
            RedeemGiftListActivity.start(this@MainActivity)
            return
        }
        if (data.toString().contains("exampleapp://auth_callback.example")){
            // Either query parameter is null when absent; the view model receives the values as
            // they are.
            val code = data.getQueryParameter("code")
            val userId = data.getQueryParameter("memberSeq")
            viewModel.loginUser(code, userId)
            return
        }
        // A URI that contains the modify callback text is left alone, even if it also contains the
        // re-auth text.
        if (!data.toString().contains("exampleapp://modify_callback.example")){
            if (data.toString().contains("exampleapp://re_auth_callback.example")){
                viewModel.logoutUser()
                return
            }
        }
    }

    /**
     * Passing the activity to the listener scopes it to the activity, so it is removed when the
     * activity stops. A car-info link opens that car directly; any other link is registered as a
     * QR-code download with the app's sales_code string.
     */
    private fun checkDynamicLink(intent: Intent?) {
        if (intent == null) return

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { linkData ->
                if (linkData != null) {
                    val linkUri: Uri? = linkData.link
                    // A null link becomes the text "null" here, which falls to the download
                    // registration branch.
                    val linkString = linkUri.toString()

                    if (linkString.contains(getString(R.string.qr_code_car_info_link_premix))) {
                        CarModelInfoActivity.start(this@MainActivity, linkData.link?.getQueryParameter("carNo"))
                    } else {
                        viewModel.registerQrCodeDownload(linkString, getString(R.string.sales_code))
                    }
                }
            }
    }

    private fun checkBranchLink() {
        // The URI is captured before init, so the callback works with the link the session started
        // from even if the intent changes later.
        val referringData = intent?.data
        Branch.sessionBuilder(this)
            .withCallback(Branch.BranchReferralInitListener { referringParams, error ->
                onBranchLinkResult(referringData, referringParams, error)
            })
            .withData(referringData)
            .init()
    }

    /**
     * Any other result code, including a cancel, shows nothing.
     */
    private fun onWebviewResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            RatingDialogFragment.newInstance { score, content ->
                viewModel.sendRatingComment(score, content)
            }.let { showDialog(it) }
        }
    }

    /**
     * Acts only when Branch reports a clicked link and the intent carried data. Failures while
     * parsing or routing are logged, not thrown. Null params with no error do nothing.
     */
    private fun onBranchLinkResult(referringData: Uri?, referringParams: JSONObject?, error: BranchError?) {
        if (error == null && referringParams != null) {
            if (referringParams.optBoolean("+clicked_branch_link") && referringData != null) {
                // With a null fallback, optString returns null when the key is absent.
                val referringLink: String? = referringParams.optString("~referring_link", null)
                if (referringLink != null && !referringLink.isBlank()) {
                    try {
                        handleBranchDeepLink(Uri.parse(referringLink))
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to handle Branch referring link")
                    }
                } else {
                    Timber.w("Branch referring link is empty")
                }
            }
        } else if (error != null) {
            Timber.e("Branch session initialization failed")
        }
    }

    /**
     * Routes by exact path match. A sales QR code registers a download with all five query values,
     * any of which may be null; car_info opens the car only when carNo is not blank.
     */
    private fun handleBranchDeepLink(deepLink: Uri) {

        Timber.d("Branch deep link: $deepLink")

        when (deepLink.path) {
            "/sales_qrcode" -> {
                val dealerCode = deepLink.getQueryParameter("dealer_code")
                val branchCode = deepLink.getQueryParameter("branch_code")
                val branchType = deepLink.getQueryParameter("branch_type")
                val sectionCode = deepLink.getQueryParameter("section_code")
                val salesCode = deepLink.getQueryParameter("sales_code")
                Timber.d("Branch sales QR code: $dealerCode, $branchCode, $branchType, $sectionCode, $salesCode")
                val params = RegisterQRcodeDownloadUseCase.Param(
                    dealerCode,
                    branchCode,
                    branchType,
                    sectionCode,
                    salesCode
                )
                Timber.d("Register QR code download: $params")
                viewModel.registerQrCodeDownloadFromBranch(params)
            }

            "/car_info" -> {
                val carNo = deepLink.getQueryParameter("carNo")
                Timber.d("Branch car info: $carNo")
                if (carNo != null && !carNo.isBlank()) {
                    CarModelInfoActivity.start(this, carNo)
                } else {
                    Timber.w("Branch car info link has no carNo")
                }
            }

            else -> {
                // 其他路徑未處理
                Timber.w("Unhandled Branch deep link path: ${deepLink.path}")
            }
        }
    }

    /**
     * The AI matching timer is reset on every tab change, including the ones made from code in
     * initView, onResume and clickSellConsultant. An unknown item ID shows no fragment but is
     * still recorded and accepted.
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        viewModel.resetAIMatchingTimer()

        when (item.itemId) {
            R.id.navHome -> selectHomeFragment()
            R.id.navLive -> selectLiveFragment()
            R.id.navCarModel -> selectCarModelFragment()
            R.id.navSite -> selectSiteFragment()
            R.id.navSettings -> selectSettingsFragment()
        }

        expectedTabId = item.itemId
        // Returning true lets the view mark the item as selected.
        return true
    }

    /**
     * Each select method reuses the fragment found under its class-name tag, so that fragment
     * keeps its state. A new instance is created only when none exists.
     */
    private fun selectCarModelFragment() {
        viewModel.sendEventLog(this, FaEvent.MainNavigation.MainVehicle)
        val fragment = findFragmentByTag(CarModelFragment::class.java.name)
        switchBottomNavigationFragment(R.id.fragmentContainer, fragment ?: CarModelFragment.newInstance(false))
        changeStatusBarsColor(true)
    }

    private fun selectHomeFragment() {
        viewModel.sendEventLog(this, FaEvent.MainNavigation.MainHome)
        val fragment = findFragmentByTag(HomeFragment::class.java.name)
        switchBottomNavigationFragment(R.id.fragmentContainer, fragment ?: HomeFragment.newInstance())
        changeStatusBarsColor(false)
    }

    private fun selectLiveFragment() {
        viewModel.sendEventLog(this, FaEvent.MainNavigation.MainLive)
        val fragment = findFragmentByTag(ConsultantFragment::class.java.name)
        // The live tab is a ConsultantFragment loaded with a fixed page URL and the localised
        // title.
        switchBottomNavigationFragment(
            R.id.fragmentContainer,
            fragment ?: ConsultantFragment.newInstance(
                getString(R.string.live_consultant_title),
                "https://www.carmaker.example/live/",
                true
            )
        )
        changeStatusBarsColor(true)
    }

    private fun selectSettingsFragment() {
        viewModel.sendEventLog(this, FaEvent.MainNavigation.MainMore)
        val fragment = findFragmentByTag(SettingsFragment::class.java.name)
        switchBottomNavigationFragment(R.id.fragmentContainer, fragment ?: SettingsFragment.newInstance())
        changeStatusBarsColor(true)
    }

    private fun selectSiteFragment() {
        viewModel.sendEventLog(this, FaEvent.MainNavigation.MainLocation)
        val fragment = findFragmentByTag(SiteFragment::class.java.name)
        switchBottomNavigationFragment(R.id.fragmentContainer, fragment ?: SiteFragment.newInstance())
        changeStatusBarsColor(true)
    }

    /**
     * Read fresh on each call; setSdkRegisterFlow reads it only after its wait.
     */
    private fun getRegisterId(): Long = PushStorage.getInstance(this).registerId

    /**
     * Public so other screens can switch to the live tab; setting the ID follows the usual
     * tab-change path.
     */
    fun clickSellConsultant() {
        binding?.bottomNavigation?.selectedItemId = R.id.navLive
    }

    /**
     * The notification permission request sits inside the location check's callback, so it happens
     * only after that check reports back. A first-run result updates GPS only for a logged-in
     * user.
     */
    private fun checkPermission() {
        LocationPermissionManager().checkLocation(this) { isExecuteFirstTime ->
            if (isExecuteFirstTime) {
                if (viewModel.isLogin()) {
                    updateUserGPSLocation()
                }
            }
            val notificationPermissionManager = NotificationPermissionManager()
            notificationPermissionManager.getNotificationPermission(this) {}
        }
    }

    /**
     * Compares the first three dot-separated parts as numbers and returns at the first part that
     * differs. Example: "1.4.9" against "1.5.0" gives true at the second part, and "1.4.9" against
     * "1.4.9" gives false. Parts beyond the third are ignored. Fewer than three parts, or a part
     * that is not a number, throws; the exception is caught and reported as no update.
     */
    @Suppress("SameParameterValue")
    private fun hasNewVersion(currentVersionName: String, remoteConfigVersion: String): Boolean {
        val currentVersionNameList = currentVersionName.split(".")
        val remoteConfigVersionList = remoteConfigVersion.split(".")
        try {
            for (index in 0..2) {
                if (currentVersionNameList[index].toInt() < remoteConfigVersionList[index].toInt()) {
                    return true
                } else if (currentVersionNameList[index].toInt() > remoteConfigVersionList[index].toInt()) {
                    return false
                }
            }

            return false
        } catch (ex: Exception) {
            return false
        }
    }

    /**
     * Reads push extras and opens the matching screen. Content messages open the notification list
     * with the content page on top, so back returns to the list. Web-view-and-car-model messages
     * branch on the code in Page3Title. Other message types do nothing.
     */
    private fun checkNotificationData(intent: Intent?) {
        if (intent == null) return
        val bundle: Bundle? = intent.extras
        val title = bundle?.getString("Title")
        val webUrl = bundle?.getString("WebUrl")
        val imageUrl = bundle?.getString("ImageUrl")
        val content = bundle?.getString("Content")
        val categoryCode = bundle?.getString("CategoryCode")
        val typeCode = bundle?.getString("MessageTypeCode")
        val pageTitle = bundle?.getString("Page2Title")
        val carFeatureTypeCode = bundle?.getString("Page3Title")
        val carFeatureCarNo = bundle?.getString("Page3Content")

        if (typeCode == NotificationService.MessageType.NOTIFICATION_CONTENT.typeCode) {
            // Maps the category code to a content-type text; an unknown category returns here
            // without opening anything.
            val contentType = when (categoryCode) {
                NotificationService.ContentType.NO_TEXT.typeCode -> {
                    "NOTEXT"
                }

                NotificationService.ContentType.ALL.typeCode -> {
                    "ALL"
                }

                NotificationService.ContentType.NO_IMAGE.typeCode -> {
                    "NOIMAGE"
                }

                else -> {
                    return
                }
            }

            // Page2Title is also parsed as an integer for the first argument; text that is not a
            // number becomes null.
            val vo = NotificationContentVo(
                pageTitle?.let { it.toIntOrNull() },
                title = title,
                url = webUrl,
                linkType = "CONTENT",
                contentType = contentType,
                imageUrl = imageUrl,
                text = content
            )

            // startActivities pushes both screens at once, with the list underneath the content
            // page.
            startActivities(
                arrayOf(
                    NotificationListActivity.createIntent(this, pageTitle),
                    NotificationListContentActivity.createIntent(this, vo, null, true)
                )
            )

        } else if (typeCode == NotificationService.MessageType.WEBVIEW_AND_CAR_MODEL.typeCode) {
            if (carFeatureTypeCode == NotificationService.CarInfoFeatureType.FAST_PURCHASE.typeCode) {
                PurchasableCarModelActivity.start(this)
            } else if (carFeatureTypeCode == NotificationService.CarInfoFeatureType.CAR_MODEL_INFO.typeCode) {
                CarModelInfoActivity.start(this, carFeatureCarNo)
            } else if (carFeatureTypeCode == NotificationService.CarInfoFeatureType.CAR_APPOINTMENT.typeCode) {
                // The fetched data comes back as RedirectOrderCarAppointment in handleViewEvent.
                viewModel.fetchOrderCarAppointmentData(carFeatureCarNo)
            } else if (carFeatureTypeCode == NotificationService.CarInfoFeatureType.FAVORITE_CAR.typeCode) {
                // Confirming asks the view model to go to the favourite-car list; the dialog title
                // is empty.
                MaterialButtonAlertDialog.newInstance(
                    title = "",
                    alertType = MaterialButtonAlertType.CommonCancelAlert(
                        getString(R.string.dialog_go_favorite_car_list)
                    ),
                    onConfirmClicked = {
                        viewModel.redirectToFavoriteCar()
                    }).let { showDialog(it) }
            } else {
                // The fallback opens a web view over the list; with no URL, nothing opens.
                if (webUrl.isNullOrEmpty()) {
                    return
                }

                startActivities(
                    arrayOf(
                        NotificationListActivity.createIntent(this, pageTitle),
                        WebviewActivity.createIntent(this, title, webUrl)
                    )
                )
            }
        }
    }

    /**
     * Configures the push manager, points its two endpoints at a server URL read from resources,
     * and registers its two local broadcast receivers again. It then registers the saved FCM token
     * if no register id exists yet, and after a wait reports the register id to the view model.
     */
    private fun setSdkRegisterFlow() {
        thread {
            // The config object is filled in and installed as the manager's info before any other
            // manager call below.
            val pushConfig = com.bumptech.glide.l_2(1)
            pushConfig.a = "YOUR_APP_ID"
            pushConfig.b = "2"

            val pushManager = DraleRioManager.getInstance(this@MainActivity)
            DraleRioManager.info = pushConfig
            val context: Context = pushManager.context

            // Both endpoints are built from this one base URL.
            val serverUrl = ApiClient.getInstance(context).getStringByName("string/hipushcoresdk_app_server_url")
            PushEndpoints.registerUrl = serverUrl + "/api/register/addregister"
            PushEndpoints.notSentMessagesUrl = serverUrl + "/api/message/GetNotSentMessages"

            // A new activity (after a rotation) registers the manager's receivers again, so the old
            // registrations go first
            LocalBroadcastManager.getInstance(context).unregisterReceiver(pushManager.messageReceiver)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(pushManager.registerReceiver)
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(pushManager.messageReceiver, IntentFilter("SSACTION_DISPLAY_MESSAGE"))
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(pushManager.registerReceiver, IntentFilter("SSACTION_GCM_MESSAGE_RECEIVED"))

            // Reads the default-named preferences file; a missing token comes back as empty.
            val token = context.getSharedPreferences(context.packageName + "_preferences", 0)
                .getString("FCM_TOKEN", "")
            // Registers only when there is no stored id (zero or below) and a token exists, so a
            // device that already has an id is not registered again.
            if (pushManager.store.registerId <= 0L && !token.isNullOrEmpty()) {
                DraleRioManager.fcmToken = token
                pushManager.registerToAppServer2(token)
            }

            // Give the push SDK time to obtain a register id before reporting it
            Thread.sleep(3000L)
            // Runs after the 3-second wait whatever happened above; the id is read only once, at
            // that point.
            viewModel.registerWithRegisterId(getRegisterId())
        }
    }

    /**
     * Called only from the signInSuccess observer; a failed lookup sends nothing.
     */
    private fun sendPseudoIdToHotai(){
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener {
            if (it.isSuccessful) {
                viewModel.sendUserPseudoId(it.result)
            }
        }
    }

    /**
     * Same lookup as sendPseudoIdToHotai, but it goes to a different view-model call and runs from
     * initView.
     */
    private fun updatePseudoId(){
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener {
            if (it.isSuccessful) {
                viewModel.updatePseudoId(it.result)
            }
        }
    }

    /**
     * Requests a high-accuracy fix only when the location service reports that location is
     * available, and logs the result as an analytics event with longitude and latitude as text. A
     * null location is logged as "null" for both values.
     */
    @SuppressLint("MissingPermission")
    private fun updateUserGPSLocation() {
        fusedLocationClient.locationAvailability
            .addOnCompleteListener {
                if (it.isSuccessful && it.result?.isLocationAvailable == true) {
                    fusedLocationClient.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        object : CancellationToken() {
                            // The token keeps no listener and never reports cancellation, so
                            // nothing here cancels the request.
                            override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                                CancellationTokenSource().token

                            override fun isCancellationRequested(): Boolean = false
                        }
                    ).addOnSuccessListener { location ->
                        viewModel.sendEventLog(
                            this,
                            FaEvent.HomeGPSUpdate(location?.longitude.toString(), location?.latitude.toString())
                        )
                    }
                }
            }
    }

    /**
     * Registered as a property initialiser, so it exists before the activity starts, as the result
     * API requires. A RESULT_OK from the web view leads to the rating dialog, whose score and
     * comment go to the view model.
     */
    private val webviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onWebviewResult(it)
        }

}
