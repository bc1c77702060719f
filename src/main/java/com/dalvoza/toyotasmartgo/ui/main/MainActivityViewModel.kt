/*
 * Holds the main screen's shared state. One-off navigation goes out through viewEventPublisher,
 * and lasting state is exposed as LiveData. On creation it checks the stored sign-in; when signed
 * in, it fetches, saves and pushes the one-id hash and marks signInSuccess true, and loginUser
 * runs a similar save-and-push after a fresh login, then stores the token and redirects. Most
 * other public methods call one use case through the base class's sub helper and then emit a
 * MainViewEvent or post a LiveData value, and each subscription shown is added to
 * compositeDisposable. Several flows share the encrypted preference store, reading and then
 * resetting one-shot keys such as the rating flag and the favorite car number.
 */
package com.dalvoza.toyotasmartgo.ui.main

import android.os.Build

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.SoldOutStatus
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetOneIdHashUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetSignInTokenUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.LoginUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PushOneIdUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.PutPseudoIdUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterDeviceV2UseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.RegisterWithRegisterIdUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SaveHashOneIdUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendUserPseudoIdUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetMemberStateUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SetSignInTokenUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.home.AgreeToAppTermsUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetReferralUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.home.ShowAppTermsUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.qr_code.RegisterQRcodeDownloadUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.score.ScoringUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.settings.SaveRedeemGiftUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteType
import com.dalvoza.toyotasmartgo.ui.main.site.defines.SiteViewMode
import com.dalvoza.toyotasmartgo.ui.main.site.defines.UserLocation
import com.dalvoza.toyotasmartgo.ui.util.hashSHA256
import com.dalvoza.toyotasmartgo.ui.util.ModelVoUtilsKt
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetOneIdHashEntity
import com.dalvoza.toyotasmartgo.domain.entity.auth.LoginEntity
import com.dalvoza.toyotasmartgo.domain.entity.home.GetReferralUrlEntity
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity

import io.reactivex.rxjava3.kotlin.addTo

import result.ApiSuccess

import app.session.EncryptedPreferenceStore
import app.session.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor passes the saved state handle on to BaseViewModel and takes one use case per
 * backend action plus the preference manager. The preference manager is cast to
 * EncryptedPreferenceStore wherever raw preferences or the device id are read, so it must be that
 * type.
 */
class MainActivityViewModel(
    private val state: SavedStateHandle,
    private val showAppTermsUseCase: ShowAppTermsUseCase,
    private val agreeToAppTermsUseCase: AgreeToAppTermsUseCase,
    private val saveRedeemGiftUseCase: SaveRedeemGiftUseCase,
    private val getNotificationListUseCase: GetNotificationListUseCase,
    private val registerQRcodeDownloadUseCase: RegisterQRcodeDownloadUseCase,
    private val checkSignInUseCase: CheckSignInUseCase,
    private val pushOneIdUseCase: PushOneIdUseCase,
    private val getOneIdHashUseCase: GetOneIdHashUseCase,
    private val saveHashOneIdUseCase: SaveHashOneIdUseCase,
    private val registerWithRegisterIdUseCase: RegisterWithRegisterIdUseCase,
    private val putPseudoIdUseCase: PutPseudoIdUseCase,
    private val preferenceManager: PreferenceManager,
    private val loginUseCase: LoginUseCase,
    private val getSignInTokenUseCase: GetSignInTokenUseCase,
    private val setSignInTokenUseCase: SetSignInTokenUseCase,
    private val setMemberStateUseCase: SetMemberStateUseCase,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
    private val sendUserPseudoIdUseCase: SendUserPseudoIdUseCase,
    private val getReferralUrlUseCase: GetReferralUrlUseCase,
    private val scoringUseCase: ScoringUseCase,
    private val registerDeviceV2UseCase: RegisterDeviceV2UseCase,
    private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase
) : BaseViewModel(state) {
    /**
     * Last known user location; it starts empty, so observers get nothing until updateUserLocation
     * runs.
     */
    private val _userLocation: MutableLiveData<UserLocation> = MutableLiveData()
    val userLocation: LiveData<UserLocation> = _userLocation

    /**
     * Starts at LIST_MODE; changeSiteViewMode flips it between the two modes.
     */
    private val _siteViewMode: MutableLiveData<SiteViewMode> =
        MutableLiveData(SiteViewMode.LIST_MODE)
    val siteViewMode: LiveData<SiteViewMode> = _siteViewMode

    /**
     * Selected site category, EXHIBITION until setSiteType changes it.
     */
    private val _siteType: MutableLiveData<SiteType> = MutableLiveData(SiteType.EXHIBITION)
    val siteType: LiveData<SiteType> = _siteType

    /**
     * Search keyword for the site list; null means no keyword, and clearKeyword restores that.
     */
    private val _siteKeyword: MutableLiveData<String?> = MutableLiveData(null)
    val siteKeyword: LiveData<String?> = _siteKeyword
    /**
     * Authorization URL produced by redirectToFavoriteCar when the user is not signed in; it stays
     * null until then.
     */
    private val _redirectOauthUrl: MutableLiveData<String?> = MutableLiveData(null)
    val redirectOauthUrl: LiveData<String?> = _redirectOauthUrl

    /**
     * Favorite car number taken from preferences by initRedirectExtra just before a post-login
     * redirect; null when none was stored.
     */
    var favoriteCarNo: String? = null

    /**
     * Count of unread notifications from getNotifications; null when the list itself came back
     * null.
     */
    private val _notificationUnreadCount: MutableLiveData<Int?> = MutableLiveData()
    val notificationUnreadCount: LiveData<Int?> = _notificationUnreadCount

    /**
     * Car model filter set by filterSpecifiedCarModel through postValue, so callers may use it
     * from any thread.
     */
    private val _filterSpecifiedCarModel: MutableLiveData<String?> = MutableLiveData()
    val filterSpecifiedCarModel: LiveData<String?> = _filterSpecifiedCarModel

    /**
     * Only ever posted true, once the app terms are known to be accepted, either already or after
     * agreeToAppTerms.
     */
    private val _mainCheckingCompleted: MutableLiveData<Boolean> = MutableLiveData()
    val mainCheckingCompleted: LiveData<Boolean> = _mainCheckingCompleted


    /**
     * True after autoSignIn confirms a session or after a login succeeds, and false after
     * logoutUser; it is unset until one of these runs.
     */
    private val _signInSuccess = MutableLiveData<Boolean>()
    val signInSuccess: LiveData<Boolean> = _signInSuccess

    /**
     * The sign-in check starts as soon as the view model is built, before any screen calls into
     * it.
     */
    init {
        autoSignIn()
    }

    private fun autoSignIn() {
        // Maps the raw result to a plain Boolean: only an ApiSuccess whose data equals true counts
        // as signed in, and any other result or data maps to false.
        checkSignInUseCase().map {
            return@map (it as? ApiSuccess)?.let { returnData -> returnData.data == true }
                ?: false
        }
            .subscribe {
                // A false result leaves signInSuccess unset instead of posting false; isLogin
                // still returns false in that case.
                if (it) {
                    getOneIdHashAndPush()

                    _signInSuccess.postValue(true)
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * Shared end point of both app-terms paths.
     */
    private fun checkingCompleted() {
        _mainCheckingCompleted.postValue(true)
    }

    private fun getOneIdHashAndPush() {
        // A non-success result, data of another type or a missing hash all map to an empty string,
        // which the next step treats as nothing to save.
        getOneIdHashUseCase().map {
            return@map (it as? ApiSuccess)?.let { returnData -> (returnData.data as? GetOneIdHashEntity)?.oneIdHash }
                ?: ""
        }.subscribe {
            if (it.isNotEmpty()) {
                // The push starts only after the save has emitted. The nested subscriptions are
                // also added to compositeDisposable, so they end with the view model.
                saveHashOneIdUseCase(SaveHashOneIdUseCase.Param(it))
                    .subscribe {
                        pushOneIdUseCase().subscribe()
                            .addTo(compositeDisposable)
                    }
                    .addTo(compositeDisposable)
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Call order: checkAppTerms comes first, and if it shows the terms screen, agreeToAppTerms
     * must follow before mainCheckingCompleted becomes true.
     */
    fun checkAppTerms() {
        showAppTermsUseCase().sub<Boolean> {
            // Only an explicit true shows the terms; false or null data goes straight to
            // completion.
            if (it == true) {
                viewEventPublisher.onNext(MainViewEvent.FirstTimeToShowAppTerms)
            } else {
                checkingCompleted()
            }
        }.addTo(compositeDisposable)
    }

    fun agreeToAppTerms() {
        agreeToAppTermsUseCase().sub<Any> {
            checkingCompleted()
        }.addTo(compositeDisposable)
    }

    /**
     * setKeyword, clearKeyword, setSiteType and updateUserLocation assign value rather than using
     * postValue, so LiveData requires them to run on the main thread.
     */
    fun setKeyword(keyword: String) {
        _siteKeyword.value = keyword
    }

    fun clearKeyword() {
        _siteKeyword.value = null
    }

    fun setSiteType(siteType: SiteType) {
        _siteType.value = siteType
    }

    /**
     * Toggles the view mode. Any current value other than the two modes, including null, throws.
     */
    fun changeSiteViewMode() {
        val newSiteViewMode = when (siteViewMode.value) {
            SiteViewMode.LIST_MODE -> SiteViewMode.MAP_MODE
            SiteViewMode.MAP_MODE -> SiteViewMode.LIST_MODE
            else -> throw Exception("Invalid site view mode")
        }

        _siteViewMode.value = newSiteViewMode
    }

    fun updateUserLocation(userLocation: UserLocation) {
        _userLocation.value = userLocation
    }

    /**
     * A null car number ends the call without a request. The other two params are passed as null.
     */
    fun fetchOrderCarAppointmentData(carNo: String?) {
        carNo ?: return
        val param = GetCarModelInfoUseCase.Param(carNo, null, null)
        getCarModelInfoUseCase(param).sub<CarModelInfoEntity> {
            val vo = toOrderCarAppointmentVo(it)
            // When the sold-out status is ON, only the car number is sent. Any other status, or
            // missing sold-out data, sends the full appointment view object.
            if (it?.soldOutModal
                    ?.soldOutStatus == SoldOutStatus.ON
            ) {// 停售中直接顯示 新車pvc
                viewEventPublisher.onNext(MainViewEvent.RedirectCarModelInfo(carNo))
            } else {
                viewEventPublisher.onNext(MainViewEvent.RedirectOrderCarAppointment(vo))
            }
        }.addTo(compositeDisposable)
    }

    fun getNotifications() {
        // Counts entries whose readAt is null or empty as unread. For example, five notifications
        // with two blank readAt values post 2. A null list posts null, not 0.
        getNotificationListUseCase().sub<List<NotificationEntity>> {
            _notificationUnreadCount.postValue(it?.filter {
                it.readAt
                    .isNullOrEmpty()
            }?.size)
        }.addTo(compositeDisposable)
    }

    ///////////////////////////////////////////////////////////////////////////
    // entity 轉為 vo
    ///////////////////////////////////////////////////////////////////////////
    private fun toColorCardVo(colorCardEntity: CarModelInfoEntity.CarInfoEntity.ColorCardEntity): OrderCarAppointmentVo.OrderColorCardVo =
        OrderCarAppointmentVo.OrderColorCardVo(
            IMG = colorCardEntity.IMG,
            IMGTPC = colorCardEntity.IMGTPC,
            SNO = colorCardEntity.SNO,
            TPC = colorCardEntity.TPC,
            price = colorCardEntity.price
        )

    /**
     * Copies the color fields one to one; toColorCardVo, toGiftVo and toImages360Vo do the same
     * for their own entities.
     */
    private fun toColorVo(colorCardEntity: CarModelInfoEntity.ModelEntity.ColorCardEntity): ModelVo.ColorVo =
        ModelVo.ColorVo(
            SNO = colorCardEntity.SNO,
            TPC = colorCardEntity.TPC,
            IMGTPC = colorCardEntity.IMGTPC,
            IMG = colorCardEntity.IMG
        )

    private fun toGiftVo(giftEntity: CarModelInfoEntity.ModelEntity.GiftEntity): ModelVo.OrderCarGiftVo =
        ModelVo.OrderCarGiftVo(
            name = giftEntity.name,
            note = giftEntity.note,
            notice = giftEntity.notice
        )

    private fun toImages360Vo(entity: CarModelInfoEntity.CarInfoEntity.Images360Entity): OrderCarAppointmentVo.OrderImages360Vo =
        OrderCarAppointmentVo.OrderImages360Vo(
            CLRNO = entity.CLRNO,
            IMG = entity.IMG,
            UNTC = entity.UNTC
        )

    /**
     * Builds a spec view object whose subSpec depends on the `return` flag. When the flag equals
     * "1", the entity's MEMDIF is used; otherwise SPC and MEM are joined, so SPC "A1" with MEM
     * "B2" gives "A1B2". The three unnamed middle arguments are positional, so their order must
     * match ModelVo.SpecVo's constructor.
     */
    private fun toSpecVo(
        specEntity: CarModelInfoEntity.ModelEntity.SpecEntity,
        `return`: String?
    ): ModelVo.SpecVo {
        val spcCopy = specEntity.SPC
        val memCopy = specEntity.MEM
        val memDifCopy =
            if (`return` == "1") specEntity.MEMDIF else "${specEntity.SPC}${specEntity.MEM}"
        val priceCopy = specEntity.TYPB
        val timeLimitedPriceCopy = specEntity.timeLimitedPrice
        val insNumberCopy = specEntity.installmentDiscountCount
        val insRateCopy = specEntity.installmentDiscountRate
        return ModelVo.SpecVo(
            SPC = spcCopy,
            MEM = memCopy,
            timeLimitedPriceCopy,
            insNumberCopy,
            insRateCopy,
            subSpec = memDifCopy,
            TYPB = priceCopy
        )
    }

    /**
     * A null entity gives a ModelVo with every field null. Each list keeps its length and
     * positions, so a null element becomes a null entry instead of being dropped. All three spec
     * lists pass the entity's low value as the `return` flag of toSpecVo.
     */
    private fun toModelVo(entity: CarModelInfoEntity.ModelEntity?): ModelVo {
        val infoList = entity?.info
            ?.map { info ->
                info?.let {
                    toSpecVo(
                        it,
                        `return` = entity.low
                    )
                }
            }
        val nameTmp = entity?.name
        val carNoTmp = entity?.no
        val spcTmp = entity?.spcode
        val mainSpecList = entity?.mainSpec
            ?.map { info ->
                info?.let {
                    toSpecVo(
                        it,
                        `return` = entity.low
                    )
                }
            }
        val subSpecList = entity?.subSpec
            ?.map { info ->
                info?.let {
                    toSpecVo(
                        it,
                        `return` = entity.low
                    )
                }
            }
        val colorList = entity?.colors
            ?.map {
                it?.let {
                    toColorVo(it)
                }
            }
        val giftList = entity?.gifts
            ?.map {
                it?.let {
                    toGiftVo(it)
                }
            }

        return ModelVo(
            info = infoList,
            mainSpec = mainSpecList,
            name = nameTmp,
            spcode = spcTmp,
            no = carNoTmp,
            subSpec = subSpecList,
            colors = colorList,
            gifts = giftList
        )
    }

    /**
     * Flattens the car model info entity into the appointment view object. Every field is read
     * through safe calls, so a null entity or a missing part leaves that field null. userLocation
     * is set to null here.
     */
    private fun toOrderCarAppointmentVo(entity: CarModelInfoEntity?): OrderCarAppointmentVo {
        val cn = entity?.carInfo?.name
        val cno = entity?.carInfo?.no
        val ct = entity?.carInfo?.carTypes
        val et = entity?.carInfo?.engineTypes
        val cc = entity?.carInfo
            ?.colorCards
            ?.map { it?.let { toColorCardVo(it) } }
        // Keeps each key and maps its list of model entities with toModelVo; a null list stays
        // null.
        val m = entity?.models
            ?.mapValues { entry: Map.Entry<String, List<CarModelInfoEntity.ModelEntity?>?> ->
                entry.value?.map { toModelVo(it) }
            }
        val ci = entity?.carInfo
            ?.image
        // Color images and 360 images stay grouped by key, and each group is mapped element by
        // element.
        val ci2 = entity?.carInfo
            ?.colorImages
            ?.mapValues { colorImageEntities: Map.Entry<String, List<CarModelInfoEntity.CarInfoEntity.ColorImagesEntity>> ->
                colorImageEntities.value.map { toOrderColorCardVo(it) }
            }
        val ciR360 = entity?.carInfo
            ?.images360
            ?.mapValues { images360: Map.Entry<String, List<CarModelInfoEntity.CarInfoEntity.Images360Entity>> ->
                images360.value.map { toImages360Vo(it) }
            }
        val ot = entity?.orderTermsUrl
        val opp = entity?.orderPrivacyPolicyUrl
        val at = entity?.activityTermsUrl
        val cm = entity?.carModels
            ?.mapValues {
                it.value?.map { item -> toModelVo(item) }
            }
        val sh = entity?.share
            ?.message

        val db = entity?.discountBanners

        // Each rental group becomes a key-to-list pair, and a null group becomes an empty list.
        // For example, key A with two entries and key B with null give A mapped to two
        // RentalInfoVo and B mapped to an empty list.
        val rental = entity?.rental
            ?.map {
                Pair(it.key, it.value?.map { ii ->
                    OrderCarAppointmentVo.RentalInfoVo(
                        id = ii.id,
                        installmentCount = ii.installmentCount,
                        monthlyRentalFee = ii.monthlyRentalFee,
                        securityDeposit = ii.securityDeposit,
                        modelName = ii.modelName
                    )
                } ?: emptyList())
            }
            ?.toMap()
        // Accessories and insurances accept null elements, which yield a view object whose fields
        // are all null for that entry.
        val ac =
            entity?.accessories
                ?.map {
                    OrderCarAppointmentVo.AccessoriesVo(
                        id = it?.id,
                        name = it?.name,
                        price = it?.price,
                        note = it?.note,
                        modelName = it?.modelName,
                    )
                }
        val insurances = entity?.insurances?.map {
            OrderCarAppointmentVo.InsuranceVo(name = it?.name, modelNo = it?.modelNo, modelName = it?.modelName)
        }
        val imageInfo = entity?.images?.interior?.map { ModelVoUtilsKt.toImageVo(it) }
        val isOnlineExclusive = entity?.isOnlineExclusive
        val isLandCruiserActivity = entity?.isLandCruiserActivity

        // The casts only restate the maps with nullable key types. Generic types are erased at
        // runtime, so the casts do not check the entries.
        return OrderCarAppointmentVo(
            carName = cn,
            carNo = cno,
            infoModels = ct,
            infoEngines = et,
            colorCards = cc,
            models = m as Map<String?, List<ModelVo?>?>?,
            userLocation = null,
            defaultImage = ci,
            colorImages = ci2 as Map<String?, List<OrderCarAppointmentVo.OrderColorImagesVo>?>?,
            image360 = ciR360 as Map<String?, List<OrderCarAppointmentVo.OrderImages360Vo>?>?,
            orderTermsUrl = ot,
            orderPrivacyPolicyUrl = opp,
            activityTermsUrl = at,
            carModels = cm as Map<String?, List<ModelVo?>?>?,
            shareMessage = sh,
            discountBanners = db,
            rental = rental as Map<String?, List<OrderCarAppointmentVo.RentalInfoVo>?>?,
            accessories = ac,
            insurance = insurances,
            innerDecorations = imageInfo,
            isOnlineExclusive = isOnlineExclusive,
            isLandCruiserActivity = isLandCruiserActivity
        )
    }

    private fun toOrderColorCardVo(data: CarModelInfoEntity.CarInfoEntity.ColorImagesEntity): OrderCarAppointmentVo.OrderColorImagesVo {
        val clrNo = data.CLRNO
        val img = data.IMG
        val sot = data.SOT
        return OrderCarAppointmentVo.OrderColorImagesVo(
            CLRNO = clrNo,
            IMG = img,
            SOT = sot
        )
    }

    /**
     * Needs a stored referral click URL and returns without any event if there is none. The rating
     * flag is read before the request and reset to false once a result arrives, so only the first
     * redirect after the flag is set asks for the rating dialog.
     */
    fun getReferralUrl() {
        val url =
            (preferenceManager as EncryptedPreferenceStore).preferences.getString(
                "referralClickUrl",
                null
            ) ?: return
        val shouldOpen = (preferenceManager as EncryptedPreferenceStore).preferences.getBoolean(
            "shouldOpenRatingDialog",
            false
        )

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val param = GetReferralUrlUseCase.Param(clickUrl = url)
        getReferralUrlUseCase(param).sub<GetReferralUrlEntity> {
            // The redirect carries the URL field from the result, which may be null, together with
            // the flag read before the request.
            viewEventPublisher.onNext(
                MainViewEvent.RedirectReferralWebView(
                    it?.surveycakeUrl,
                    shouldOpen
                )
            )
            (preferenceManager as EncryptedPreferenceStore).preferences.edit()
                .putBoolean("shouldOpenRatingDialog", false)
                .apply()
        }.addTo(compositeDisposable)
    }

    /**
     * updatePseudoId, saveRedeemGift, registerWithRegisterId and sendRatingComment each fire one
     * request and ignore the result data.
     */
    fun updatePseudoId(pseudoId: String?) {
        val param = PutPseudoIdUseCase.Param(pseudoId)
        putPseudoIdUseCase(param).sub<Any> { }.addTo(compositeDisposable)
    }

    fun saveRedeemGift(link: String) {
        // Pairs the link with the current date, formatted as yyyy/MM/dd in the default locale.
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())
        val saveRedeemGiftPair = Pair(link, date)

        val param = SaveRedeemGiftUseCase.Param(saveRedeemGiftPair)

        saveRedeemGiftUseCase(param).sub<Any> { }.addTo(compositeDisposable)
    }

    fun registerQrCodeDownload(
        registeredRedirectPath: String?,
        pathPrefix: String
    ) {
        // Does nothing unless the path contains pathPrefix. The text after the first occurrence of
        // the prefix is split on slashes and mapped by position to dealer, branch, branch type,
        // section and sales codes, with missing positions giving null. For example, prefix "qr/"
        // and path "qr/D1/B2/T" give D1, B2, T, null, null, while a remainder that starts with a
        // slash yields an empty dealer code instead.
        if (registeredRedirectPath?.contains(pathPrefix) == true) {
            with(registeredRedirectPath.substringAfter(pathPrefix, registeredRedirectPath)
                .split("/")) {
                registerQRcodeDownloadUseCase(
                    RegisterQRcodeDownloadUseCase.Param(
                        dealerCode = getOrNull(0),
                        branchCode = getOrNull(1),
                        branchType = getOrNull(2),
                        sectionCode = getOrNull(3),
                        salesCode = getOrNull(4)
                    )
                ).sub<Any>(dismissLoadingOnResult = true) { }.addTo(compositeDisposable)
            }
        }
    }

    /**
     * Sends the same request with codes the caller has already parsed. Both variants pass
     * dismissLoadingOnResult = true to sub.
     */
    fun registerQrCodeDownloadFromBranch(param: RegisterQRcodeDownloadUseCase.Param) {
        registerQRcodeDownloadUseCase(param)
            .sub<Any>(dismissLoadingOnResult = true) {
            }.addTo(compositeDisposable)
    }

    fun registerWithRegisterId(registerId: Long) {
        val param = RegisterWithRegisterIdUseCase.Param(registerId)
        registerWithRegisterIdUseCase(param).sub<Any> { }.addTo(compositeDisposable)
    }

    /**
     * A null id sends nothing. The request carries both the raw id and its hashSHA256 result.
     */
    fun sendUserPseudoId(userId: String?) {
        userId ?: return
        val hashId = userId.hashSHA256()
        sendUserPseudoIdUseCase(
            SendUserPseudoIdUseCase.Param(
                hashedUserPseudoId = hashId,
                userPseudoId = userId
            )
        ).sub<Any> {
        }.addTo(compositeDisposable)
    }

    /**
     * Reads only the current value. Sign-in changes arrive through postValue, so a call made right
     * after login or logout can still see the old value until the main thread applies the new one.
     */
    fun isLogin(): Boolean {
        return _signInSuccess.value == true
    }

    fun loginUser(username: String?, password: String?) {
        updateUserTokenAndHashOneId(username, password)
    }

    /**
     * Once the login result arrives, a loading event is emitted and signInSuccess is posted. Then
     * four requests start side by side with no order between them. The redirect is chained to run
     * only after the token is stored, and the one-id push runs only after its hash is saved.
     */
    private fun updateUserTokenAndHashOneId(userId: String?, password: String?) {
        // 打login
        val pa = LoginUseCase.Param(userId, password)
        loginUseCase(pa).sub<LoginEntity> {
            viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

            _signInSuccess.postValue(true)
            // 存user token
            val set_signInToken = SetSignInTokenUseCase.Param(it?.accessToken)
            setSignInTokenUseCase(set_signInToken).sub<Any> {
                redirectByHotaiOauth()
            }.addTo(compositeDisposable)
            // 保存oneid和push
            val saveOneId = SaveHashOneIdUseCase.Param(it?.hashOneId)
            saveHashOneIdUseCase(saveOneId).sub<Any> {
                pushOneIdUseCase().subscribe().addTo(compositeDisposable)
            }.addTo(compositeDisposable)
            // set member State
            val setMemberState = SetMemberStateUseCase.Param(it?.memberState)
            setMemberStateUseCase(setMemberState).sub<Any> {
            }.addTo(compositeDisposable)
            // 註冊一次
            registerDeviceV2UseCase().sub<Any> {
            }.addTo(compositeDisposable)

        }.addTo(compositeDisposable)
    }

    /**
     * One-shot read: copies the stored favorite car number into favoriteCarNo and then clears the
     * key, so a later redirect sees null unless a new number is stored. The androidx.core edit
     * helper applies the change without committing synchronously.
     */
    private fun initRedirectExtra() {
        favoriteCarNo =
            (preferenceManager as EncryptedPreferenceStore).preferences.getString("favoriteCarNo", null)
        (preferenceManager as EncryptedPreferenceStore).preferences.edit {
            putString("favoriteCarNo", null)
        }
    }

    /**
     * Signed-in users get the favorite-car redirect event right away. Otherwise a PKCE code
     * verifier and its S256 challenge are generated, sent with the device model and stored device
     * id, and the authorization URL returned by the use case is posted to redirectOauthUrl.
     */
    fun redirectToFavoriteCar() {
        checkSignInUseCase().sub<Boolean> {
            if (it == true) {
                viewEventPublisher.onNext(MainViewEvent.RedirectHotaiOauthPage(LoginRedirectPage.FavoriteCar))
            } else {
                viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
                val codeVerifier = HotaiOauthManager.codeVerifier(42)
                val codeChallenge = HotaiOauthManager.codechallenge(codeVerifier)
                redirectHotaiOauthUrlUseCase(
                    RedirectHotaiOauthUrlUseCase.Param(
                        clientId = "YOUR_OAUTH_CLIENT_ID",
                        codeVerifier = codeVerifier,
                        codeChallenge = codeChallenge,
                        codeChallengeMethod = "S256",
                        redirectUri = "exampleapp://auth_callback.example",
                        redirectPage = LoginRedirectPage.FavoriteCar.name,
                        deviceName = Build.MODEL,
                        deviceId = (preferenceManager as EncryptedPreferenceStore).getDeviceId()
                    )
                ).sub<String> {
                    _redirectOauthUrl.postValue(it)
                }.addTo(compositeDisposable)
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Picks the page to open after login from the stored login feature name, falling back to Home.
     * LoginRedirectPage.valueOf throws for a name that matches no constant. initRedirectExtra runs
     * first so favoriteCarNo is set before the event is emitted.
     */
    private fun redirectByHotaiOauth() {
        val loginRedirectPageName =
            (preferenceManager as EncryptedPreferenceStore).preferences.getString(
                "hotaiLoginFeature",
                null
            )
                ?: "Home"
        initRedirectExtra()
        viewEventPublisher.onNext(
            MainViewEvent.RedirectHotaiOauthPage(
                LoginRedirectPage.valueOf(
                    loginRedirectPageName
                )
            )
        )
    }

    /**
     * Uses the same ApiSuccess mapping as autoSignIn. A confirmed session fetches the stored
     * sign-in token for the web view event; otherwise the event carries a null token. In both
     * cases the URL passes through unchanged.
     */
    fun checkTokenAndEnterGRWebView(url: String?) {
        checkSignInUseCase().map {
            return@map (it as? ApiSuccess)?.let { returnData -> returnData.data == true }
                ?: false
        }.subscribe {
            if (it) {
                getSignInTokenUseCase().sub<String> {
                    viewEventPublisher.onNext(
                        MainViewEvent.RedirectGRWebView(
                            userToken = it,
                            url = url
                        )
                    )
                }.addTo(compositeDisposable)
            } else {
                viewEventPublisher.onNext(MainViewEvent.RedirectGRWebView(userToken = null, url = url))
            }
        }.addTo(compositeDisposable)
    }

    fun filterSpecifiedCarModel(carModelInfo: String?) {
        _filterSpecifiedCarModel.postValue(carModelInfo)
    }

    /**
     * A null comment is sent as an empty string.
     */
    fun sendRatingComment(score: Int, comment: String?) {
        val param = ScoringUseCase.Param(score, comment ?: "")
        scoringUseCase(param).sub<Any> { }.addTo(compositeDisposable)
    }

    /**
     * Writes empty strings as the token and member state instead of removing them, then posts
     * false without waiting for either request to finish.
     */
    fun logoutUser() {
        setSignInTokenUseCase(SetSignInTokenUseCase.Param("")).sub<Any> { }.addTo(compositeDisposable)

        setMemberStateUseCase(SetMemberStateUseCase.Param("")).sub<Any> { }.addTo(compositeDisposable)

        _signInSuccess.postValue(false)
    }
}
