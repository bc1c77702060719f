/*
 * Backs the car model info screen: it reads the car number and redirect flags from the saved
 * state, loads the model's info into a LiveData, and converts that info into the view objects the
 * ordering and comparison screens take. Each remote call goes through the base class's sub helper
 * and is added to compositeDisposable, so it is tied to this view model's disposables, while
 * progress and outcomes reach the view as events on viewEventPublisher. getCarModelInfo has to
 * deliver info first: checkHasBonusActivity returns early without it, and the name getters and
 * most converted fields stay null until then. redirectHotaiOauthUrl stores the car name and number
 * in preferences, then publishes the login URL built for the chosen return page.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.rxjava3.kotlin.addTo

import app.session.PreferenceManager
import app.session.EncryptedPreferenceStore as PreferenceManagerImpl

import com.dalvoza.toyotasmartgo.domain.entity.car_model.ActivityStateEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.SoldOutStatus
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetBonusOrderActivityQuotasUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetBonusOrderActivityStatusUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.ToStringHelper
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.CarCompareOption
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.util.toImageVo

class CarModelInfoViewModel(
    private val state: SavedStateHandle,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
    private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase,
    private val checkSignInUseCase: CheckSignInUseCase,
    private val getBonusOrderActivityStatusUseCase: GetBonusOrderActivityStatusUseCase,
    private val getBonusOrderActivityQuotasUseCase: GetBonusOrderActivityQuotasUseCase,
    private val preferenceManager: PreferenceManager,
) : BaseViewModel(state) {

    /**
     * Stays null until the sign-in check started in init emits, so null means no answer has
     * arrived yet, which is distinct from false.
     */
    var isSignIn: Boolean? = null

    /**
     * Saved on every getCarModelInfo call, even when no car number is set and the call returns
     * early; either half may be null, and it is passed on unchanged to the order view object.
     */
    private var userLocation: Pair<Double?, Double?>? = null // <latitude, longitude>

    /**
     * Backed by the saved state under the activity's argument key; getCarModelInfo does nothing
     * while it is null.
     */
    private val carNoHolder = state.getLiveData<String>(CarModelInfoActivity.ARG_CAR_NO)
    val carNo get() = carNoHolder.value

    init {
        checkSignIn()
    }

    /**
     * Runs once from init with ignoreError set to true; the callback assigns isSignIn from the
     * emitted value.
     */
    private fun checkSignIn() {
        (
            checkSignInUseCase.invoke()
                .sub<Boolean>(ignoreError = true) { isSignIn = it }).addTo(
            compositeDisposable
        )
    }

    /**
     * Both read straight from the saved state under the activity's argument keys, so they reflect
     * the values the screen was started with.
     */
    val isRedirect = state.getLiveData<Boolean>(CarModelInfoActivity.ARG_IS_REDIRECT)
    val favoriteCarNo = state.getLiveData<String>(CarModelInfoActivity.ARG_FAVORITE_CAR_NO)

    private val _info = MutableLiveData<CarModelInfoEntity>()
    val info: LiveData<CarModelInfoEntity> get() = _info

    val carModelName get() = _info.value?.carInfo?.name

    val shareCarMessage get() = _info.value?.share?.message

    /**
     * False both when no info has loaded yet and when the status is anything other than ON.
     */
    val isSoldOut get() = _info.value?.soldOutModal?.soldOutStatus == SoldOutStatus.ON

    /**
     * Two-step check: it asks whether the bonus activity for the loaded car's own number is
     * online, and only then fetches the quota. When the info, its carInfo or that number is
     * missing it returns before sending any loading event.
     */
    fun checkHasBonusActivity() {
        val carInfoEntity = _info.value ?: return
        val carInfo = carInfoEntity.carInfo ?: return
        val carNo = carInfo.no ?: return
        val param = GetBonusOrderActivityStatusUseCase.Param(carNo)

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        (
            getBonusOrderActivityStatusUseCase.invoke(param)
                .sub<ActivityStateEntity> { result ->
                    if (result?.isActivityOnline == true) {
                        // A second loading event is sent for the quota request, nested inside the
                        // status callback.
                        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

                        (
                            getBonusOrderActivityQuotasUseCase.invoke()
                                .sub<Int> { amount ->
                                    val hasBonusAmount = (amount ?: 0) >= 1
                                    // A null quota counts as 0, so HasBonusEvent(false) is sent; a
                                    // quota of 1 or more, for example 3, gives
                                    // HasBonusEvent(true).
                                    viewEventPublisher.onNext(CarModelInfoViewEvent.HasBonusEvent(hasBonusAmount))
                                }).addTo(
                            compositeDisposable
                        )

                    } else {
                        // Sent when the status result is null or its isActivityOnline is false or
                        // null.
                        viewEventPublisher.onNext(CarModelInfoViewEvent.NoBonusEvent)
                    }
                }).addTo(
            compositeDisposable
        )
    }

    /**
     * Both coordinates default to null, so info can be requested without a location; each emitted
     * entity replaces _info and reaches observers of info.
     */
    fun getCarModelInfo(latitude: Double? = null, longitude: Double? = null) {
        userLocation = latitude to longitude
        val carNo = this.carNoHolder.value ?: return
        val param = GetCarModelInfoUseCase.Param(carNo, latitude, longitude)

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        (
            getCarModelInfoUseCase.invoke(param)
                .sub<CarModelInfoEntity> { model -> _info.value = model }).addTo(
            compositeDisposable
        )
    }

    /**
     * Starts null and is set only when the URL use case emits; observers read it through
     * redirectHotaiOathUrl.
     */
    private val _redirectHotaiOathUrl = MutableLiveData<String?>(null)

    val redirectHotaiOathUrl: LiveData<String?>
        get() = _redirectHotaiOathUrl

    /**
     * Writes through the concrete store, so preferenceManager has to be an
     * EncryptedPreferenceStore here or the cast throws.
     */
    fun setFavoriteCarEntrance(entrance: String?) {
        (preferenceManager as PreferenceManagerImpl).setFavoriteCarEntrance(entrance)
    }

    /**
     * Builds an OAuth PKCE request from a verifier made by HotaiOauthManager, its challenge
     * declared as S256, the device id and model, and the name of the return page. Before that it
     * saves the current car name and number under fixed keys with apply, which writes in the
     * background; either may be saved as null when info or the car number is missing.
     */
    fun redirectHotaiOauthUrl(redirectPage: LoginRedirectPage) {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        val carName = carModelName
        val carNameEditor = (preferenceManager as PreferenceManagerImpl).preferences.edit()
        carNameEditor.putString("hotaiLoginTestDriveCarName", carName)
        carNameEditor.apply()
        val carNo = carNo
        val carNoEditor = (preferenceManager as PreferenceManagerImpl).preferences.edit()
        carNoEditor.putString("favoriteCarNo", carNo)
        carNoEditor.apply()
        val codeVerifier = HotaiOauthManager.codeVerifier(42)
        val codeChallenge = HotaiOauthManager.codechallenge(codeVerifier)
        val param = RedirectHotaiOauthUrlUseCase.Param(
            clientId = "YOUR_APP_ID",
            codeVerifier = codeVerifier,
            codeChallenge = codeChallenge,
            codeChallengeMethod = "S256",
            redirectUri = "exampleapp://auth_callback.example",
            deviceId = (preferenceManager as PreferenceManagerImpl).getDeviceId(),
            deviceName = Build.MODEL,
            redirectPage = redirectPage.name
        )

        redirectHotaiOauthUrlUseCase.invoke(param)
            .sub<String> { url -> _redirectHotaiOathUrl.value = url }
            .addTo(compositeDisposable)
    }

    /**
     * Copies the current info into the order flow's view object at call time; with no info loaded
     * every field is null apart from userLocation. rental turns a null list for a key into an
     * empty list, while models and carModels keep a null list as null.
     */
    fun toOrderCarAppointmentVo(): OrderCarAppointmentVo {
        return OrderCarAppointmentVo(
            carName = info.value?.carInfo?.name,
            carNo = info.value?.carInfo?.no,
            infoModels = info.value?.carInfo?.carTypes,
            infoEngines = info.value?.carInfo?.engineTypes,
            colorCards = info.value?.carInfo?.colorCards?.map { it?.let { card -> toColorCardVo(card) } },
            models = info.value?.models?.mapValues { entry ->
                entry.value?.map {
                    // A null model still yields a ModelVo whose fields are all null, so each list
                    // keeps its length.
                    toModelVo(it)
                }
            },
            userLocation = userLocation,
            defaultImage = info.value?.carInfo?.image,
            colorImages = info.value?.carInfo?.colorImages?.mapValues {
                it.value.map { item -> toOrderColorCardVo(item) }
            },
            image360 = info.value?.carInfo?.images360?.mapValues {
                it.value.map { item -> toImages360Vo(item) }
            },
            orderTermsUrl = info.value?.orderTermsUrl,
            orderPrivacyPolicyUrl = info.value?.orderPrivacyPolicyUrl,
            activityTermsUrl = info.value?.activityTermsUrl,
            carModels = info.value?.carModels?.mapValues {
                it.value?.map {
                    toModelVo(it)
                }
            },
            shareMessage = info.value?.share?.message,
            discountBanners = info.value?.discountBanners,
            rental = info.value?.rental?.map { entry ->
                entry.key to (entry.value?.map { rentalInfoEntity ->
                    OrderCarAppointmentVo.RentalInfoVo(
                        id = rentalInfoEntity.id,
                        modelName = rentalInfoEntity.modelName,
                        installmentCount = rentalInfoEntity.installmentCount,
                        monthlyRentalFee = rentalInfoEntity.monthlyRentalFee,
                        securityDeposit = rentalInfoEntity.securityDeposit
                    )
                } ?: listOf())
            }?.toMap(),
            accessories = info.value?.accessories?.map {
                // A null accessory still becomes an AccessoriesVo with every field null, keeping
                // the list's length; insurances are handled the same way.
                OrderCarAppointmentVo.AccessoriesVo(
                    id = it?.id,
                    name = it?.name,
                    price = it?.price,
                    note = it?.note,
                    modelName = it?.modelName
                )
            },
            insurance = info.value?.insurances?.map {
                OrderCarAppointmentVo.InsuranceVo(
                    name = it?.name,
                    modelNo = it?.modelNo,
                    modelName = it?.modelName
                )
            },
            innerDecorations = info.value?.images?.interior?.map { it.toImageVo() },
            isOnlineExclusive = info.value?.isOnlineExclusive,
            isLandCruiserActivity = info.value?.isLandCruiserActivity
        )
    }

    /**
     * Converts one model; info, mainSpec and subSpec all pass through toSpecVo with this model's
     * low value, and null entries stay null inside each list.
     */
    fun toModelVo(model: CarModelInfoEntity.ModelEntity?) = ModelVo(
        colors = model?.colors?.map { it?.let { color -> toColorVo(color) } },
        info = model?.info?.map { it?.let { spec -> toSpecVo(spec, model.low) } },
        gifts = model?.gifts?.map { it?.let { gift -> toGiftVo(gift) } },
        name = model?.name,
        no = model?.no,
        spcode = model?.spcode,
        mainSpec = model?.mainSpec?.map { it?.let { spec -> toSpecVo(spec, model.low) } },
        subSpec = model?.subSpec?.map { it?.let { spec -> toSpecVo(spec, model.low) } }
    )

    /**
     * subSpec takes MEMDIF only when low is exactly "1"; for any other value, null included, it is
     * built by ToStringHelper.concat from SPC and MEM, so low "0" gives concat(SPC, MEM).
     */
    private fun toSpecVo(spec: CarModelInfoEntity.ModelEntity.SpecEntity, low: String?) = ModelVo.SpecVo(
        SPC = spec.SPC,
        MEM = spec.MEM,
        subSpec =
        when (low) {
            "1" -> spec.MEMDIF
            else -> ToStringHelper.concat(spec.SPC, spec.MEM)
        },
        TYPB = spec.TYPB,
        timeLimitedPrice = spec.timeLimitedPrice,
        installmentDiscountCount = spec.installmentDiscountCount,
        installmentDiscountRate = spec.installmentDiscountRate,
    )

    private fun toGiftVo(gift: CarModelInfoEntity.ModelEntity.GiftEntity) = ModelVo.OrderCarGiftVo(
        name = gift.name,
        note = gift.note,
        notice = gift.notice
    )

    /**
     * Two color card types are kept apart: this model-level one carries no price, while
     * toColorCardVo below maps the car-level card that includes price.
     */
    private fun toColorVo(cardEntity: CarModelInfoEntity.ModelEntity.ColorCardEntity) = ModelVo.ColorVo(
        SNO = cardEntity.SNO,
        TPC = cardEntity.TPC,
        IMGTPC = cardEntity.IMGTPC,
        IMG = cardEntity.IMG
    )

    private fun toColorCardVo(cardEntity: CarModelInfoEntity.CarInfoEntity.ColorCardEntity) =
        OrderCarAppointmentVo.OrderColorCardVo(
            IMG = cardEntity.IMG,
            IMGTPC = cardEntity.IMGTPC,
            SNO = cardEntity.SNO,
            TPC = cardEntity.TPC,
            price = cardEntity.price
        )

    /**
     * Field-for-field copy like toImages360Vo below; no value is changed on the way.
     */
    private fun toOrderColorCardVo(colorImage: CarModelInfoEntity.CarInfoEntity.ColorImagesEntity) =
        OrderCarAppointmentVo.OrderColorImagesVo(
            CLRNO = colorImage.CLRNO,
            IMG = colorImage.IMG,
            SOT = colorImage.SOT
        )

    private fun toImages360Vo(images360: CarModelInfoEntity.CarInfoEntity.Images360Entity) =
        OrderCarAppointmentVo.OrderImages360Vo(
            CLRNO = images360.CLRNO,
            IMG = images360.IMG,
            UNTC = images360.UNTC
        )

    /**
     * Built anew on every read; engineModelMap keeps only the names of non-null models, so a key
     * whose models are all null maps to an empty list. carNo comes from the saved state, so it can
     * be set before any info loads.
     */
    val carCompareOptions: CarCompareOption get() {
        return CarCompareOption(
            carName = carModelName,
            engineModelMap = info.value?.carModels?.mapValues { it.value.mapNotNull { model -> model?.name } },
            imageUrl = info.value?.carInfo?.image,
            carNo = carNoHolder.value,
        )
    }
}
