/*
 * Backs the home screen. On creation it loads the home data into a LiveData. The screen then calls
 * in for sign-in checks, advertisement display, referral URL lookup and the OAuth redirect URL
 * request, and each result comes back as a viewEventPublisher event or a LiveData value. A car
 * model check stores the fetched CarModelInfoEntity in _info, which getSoldOutModel, isSoldOut and
 * toOrderCarAppointmentVo later read, so they reflect the last successful check. Every
 * subscription is added to compositeDisposable, and several methods cast preferenceManager to
 * EncryptedPreferenceStore to reach its device id, favorite entrance setter and raw preferences.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.session.EncryptedPreferenceStore
import app.session.PreferenceManager
import io.reactivex.rxjava3.kotlin.addTo
import com.dalvoza.toyotasmartgo.domain.entity.home.GetReferralUrlEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.SoldOutStatus
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.home.AdvertisementShowingUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetHomeDataUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.home.GetReferralUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.ToStringHelper
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.util.toImageVo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes its use cases and preference manager through the constructor and passes the
 * SavedStateHandle on to BaseViewModel, which supplies sub, viewEventPublisher and
 * compositeDisposable.
 */
class HomeViewModel(
    private val state: SavedStateHandle,
    private val getHomeDataUseCase: GetHomeDataUseCase,
    private val advertisementShowingUseCase: AdvertisementShowingUseCase,
    private val checkSignInUseCase: CheckSignInUseCase,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
    private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase,
    private val getReferralUrlUseCase: GetReferralUrlUseCase,
    private val preferenceManager: PreferenceManager,
) : BaseViewModel(state) {

    /**
     * Set only by the subscription started in init; checkAdvertisementShowing reads its modals, so
     * ads cannot show before the first home data arrives.
     */
    private val _homeData = MutableLiveData<HomeEntity>()
    val homeData: LiveData<HomeEntity> = _homeData
    /**
     * Stays null until executeOnCarModelExist succeeds. Every reader uses safe calls, so before
     * that they return an empty string, false, or a vo whose fields are null.
     */
    private var _info: CarModelInfoEntity? = null
    /**
     * Starts as null and receives each URL that redirectHotaiOauthUrl obtains, which the screen
     * observes.
     */
    private val _redirectHotaiOathUrl = MutableLiveData<String?>(null)
    val redirectHotaiOathUrl: LiveData<String?> = _redirectHotaiOathUrl
    /**
     * True while a car model request is in flight; executeOnCarModelExist returns early when it is
     * set, so repeated taps do not start overlapping requests.
     */
    private var _isCheckingCarModel: Boolean = false
    /**
     * Set from outside; checkAdvertisementShowing clears it before requesting, so each time it is
     * set gives at most one advertisement check.
     */
    var shouldCheckAd: Boolean = false

    /**
     * The home data request starts as soon as the view model is built, with no call from the
     * screen needed.
     */
    init {
        (
            getHomeDataUseCase.invoke()
                .sub<HomeEntity> { data ->
                    _homeData.value = data
                }).addTo(
            compositeDisposable
        )
    }

    /**
     * Goes through the encrypted store's own setter; checkFavoritePageSignIn passes null to clear
     * the stored entrance.
     */
    private fun setFavoriteCarEntrance(value: String?) {
        (preferenceManager as EncryptedPreferenceStore).setFavoriteCarEntrance(value)
    }

    private fun CarModelInfoEntity.ModelEntity.ColorCardEntity.toColorVo(): ModelVo.ColorVo {
        return ModelVo.ColorVo(
            SNO = this.SNO,
            TPC = this.TPC,
            IMG = this.IMG,
            IMGTPC = this.IMGTPC,
        )
    }

    private fun CarModelInfoEntity.ModelEntity.GiftEntity.toGiftVo(): ModelVo.OrderCarGiftVo {
        return ModelVo.OrderCarGiftVo(
            name = this.name,
            notice = this.notice,
            note = this.note,
        )
    }

    /**
     * itemLow is the parent model's low value, so all specs of one model choose their subSpec the
     * same way.
     */
    private fun CarModelInfoEntity.ModelEntity.SpecEntity.toSpecVo(itemLow: String?): ModelVo.SpecVo {
        return ModelVo.SpecVo(
            SPC = this.SPC,
            MEM = this.MEM,
            timeLimitedPrice = this.timeLimitedPrice,
            installmentDiscountCount = this.installmentDiscountCount,
            installmentDiscountRate = this.installmentDiscountRate,
            subSpec = if (itemLow == "1") {
                // A low of "1" shows MEMDIF as the sub spec.
                this.MEMDIF
            } else {
                // Any other low, including null, e.g. "0", builds the sub spec from SPC and MEM
                // via ToStringHelper.concat.
                ToStringHelper.concat(SPC, MEM)
            },
            TYPB = this.TYPB,
        )
    }

    /**
     * A null entity gives a ModelVo with every field null, and null elements inside the lists stay
     * null in the mapped lists rather than being dropped.
     */
    private fun toModelVo(entity: CarModelInfoEntity.ModelEntity?): ModelVo {
        return ModelVo(
            name = entity?.name,
            no = entity?.no,
            spcode = entity?.spcode,
            colors = entity?.colors?.map {
                it?.toColorVo()
            },
            gifts = entity?.gifts?.map {
                it?.toGiftVo()
            },
            info = entity?.info?.map {
                // entity is non-null here because the safe-call chain only reaches map when it is,
                // so low can be read directly.
                it?.toSpecVo(entity.low)
            },
            mainSpec = entity?.mainSpec?.map {
                it?.toSpecVo(entity.low)
            },
            subSpec = entity?.subSpec?.map {
                it?.toSpecVo(entity.low)
            },
        )
    }

    private fun CarModelInfoEntity.CarInfoEntity.ColorCardEntity.toColorCardVo(): OrderCarAppointmentVo.OrderColorCardVo {
        return OrderCarAppointmentVo.OrderColorCardVo(
            SNO = SNO,
            TPC = TPC,
            IMG = IMG,
            IMGTPC = IMGTPC,
            price = price,
        )
    }


    private fun CarModelInfoEntity.CarInfoEntity.ColorImagesEntity.toOrderColorCardVo(): OrderCarAppointmentVo.OrderColorImagesVo {
        return OrderCarAppointmentVo.OrderColorImagesVo(
            CLRNO = CLRNO,
            IMG = IMG,
            SOT = SOT,
        )
    }


    private fun CarModelInfoEntity.CarInfoEntity.Images360Entity.toImages360Vo(): OrderCarAppointmentVo.OrderImages360Vo {
        return OrderCarAppointmentVo.OrderImages360Vo(
            CLRNO = CLRNO,
            IMG = IMG,
            UNTC = UNTC,
        )
    }

    /**
     * Does nothing until home data with modals exists and shouldCheckAd is true; the date passed
     * to the use case is today in the default locale as a four-digit year, month and day joined by
     * slashes.
     */
    fun checkAdvertisementShowing() {
        val modal = _homeData.value?.modals
        if (shouldCheckAd && modal != null) {
            // Cleared before the request is sent, so a second call while the first is pending does
            // not start another check.
            shouldCheckAd = false
            val now =
                SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())
            (
                advertisementShowingUseCase.invoke(
                    AdvertisementShowingUseCase.Param(date = now)
                ).sub<Boolean> { isShow ->
                    if (isShow == true) {
                        // Only an emitted true shows ads, so false or null emit nothing. One
                        // HomeAdvertisementData is built per modal, with clickUrl carried over as
                        // eventUrl.
                        viewEventPublisher.onNext(
                            HomeViewEvent.ShowAdvertisement(
                                HomeAdvertisementDataList(
                                    modal.map {
                                        HomeAdvertisementDataList.HomeAdvertisementData(
                                            id = it.id,
                                            imageUrl = it.imageUrl,
                                            eventUrl = it.clickUrl,
                                            type = it.type,
                                            isLoginRequired = it.isLoginRequired,
                                            isOpenScoreModal = it.isOpenScoreModal,
                                        )
                                    }
                                )
                            )
                        )
                    }
                }).addTo(
                compositeDisposable
            )
        }
    }

    fun checkFavoritePageSignIn() {
        // Clears the saved favorite entrance before the sign-in check runs.
        setFavoriteCarEntrance(null)
        (
            checkSignInUseCase.invoke()
                .sub<Boolean> {
                    // The sign-in result is wrapped in FavoriteSignInCheck so the screen knows the
                    // favorites entry point asked.
                    viewEventPublisher.onNext(HomeViewEvent.FavoriteSignInCheck(it))
                }).addTo(
            compositeDisposable
        )
    }

    fun checkTestDriveSignIn() {
        (
            checkSignInUseCase.invoke()
                .sub<Boolean> {
                    // Same sign-in check as the favorites one, but wrapped in TestDriveSignInCheck
                    // so the screen can tell the two requests apart.
                    viewEventPublisher.onNext(HomeViewEvent.TestDriveSignInCheck(it))
                }).addTo(
            compositeDisposable
        )
    }

    /**
     * Shows full-screen loading, then requests the model info with only the id set. On success the
     * entity is stored and onExist runs, so the callback can rely on _info and the helpers that
     * read it.
     */
    fun executeOnCarModelExist(carModelId: String, onExist: () -> Unit) {
        if (_isCheckingCarModel) return

        _isCheckingCarModel = true
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        (
            getCarModelInfoUseCase.invoke(
                GetCarModelInfoUseCase.Param(
                    carModelId,
                    null,
                    null
                )
            ).sub<CarModelInfoEntity>({
                // This lambda also resets the guard, so the flag does not stay set after this path
                // and later checks can start.
                _isCheckingCarModel = false
                true
            }, true) {
                _isCheckingCarModel = false
                // Stored before onExist so the callback already sees the new model info.
                _info = it
                onExist()
            }).addTo(
            compositeDisposable
        )
    }

    /**
     * Returns an empty string when no model has been loaded or it has no sold-out modal.
     */
    fun getSoldOutModel(): String {
        val result = _info?.soldOutModal?.text ?: ""
        return result
    }

    /**
     * False unless the loaded model's sold-out status is exactly ON, so a missing modal or missing
     * info counts as not sold out.
     */
    fun isSoldOut(): Boolean {
        return _info?.soldOutModal?.soldOutStatus == SoldOutStatus.ON
    }

    /**
     * A null model returns before the loading event is sent. Otherwise model is sent as the click
     * URL, and the event carries surveycakeUrl, or null when the entity is null, with
     * shouldOpenRatingDialog passed through unchanged.
     */
    fun getReferralUrl(model: String?, shouldOpenRatingDialog: Boolean?) {
        if (model == null) {
            return
        }
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getReferralUrlUseCase.invoke(
            GetReferralUrlUseCase.Param(clickUrl = model)
        )
            .sub<GetReferralUrlEntity> { referralUrlEntity ->
                viewEventPublisher.onNext(
                    HomeViewEvent.ShowReferralUrl(
                        referralUrl = referralUrlEntity?.surveycakeUrl,
                        shouldOpenRatingDialog = shouldOpenRatingDialog
                    )
                )
            }.addTo(compositeDisposable)
    }

    /**
     * Shows full-screen loading and builds a fresh verifier for each call with argument 42. The
     * request carries the verifier, its challenge, the redirect page's enum name, the device model
     * and the stored device id. The returned URL is posted to redirectHotaiOathUrl for the screen
     * to open.
     */
    fun redirectHotaiOauthUrl(redirectPage: LoginRedirectPage) {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // PKCE verifier and its S256 challenge for the OAuth redirect
        val codeVerifier = HotaiOauthManager.codeVerifier(42)
        val userChallenge = HotaiOauthManager.codechallenge(codeVerifier)
        redirectHotaiOauthUrlUseCase.invoke(
            RedirectHotaiOauthUrlUseCase.Param(
                clientId = "YOUR_CLIENT_ID",
                codeVerifier = codeVerifier,
                codeChallenge = userChallenge,
                codeChallengeMethod = "S256",
                redirectUri = "exampleapp://auth_callback.example",
                redirectPage = redirectPage.name,
                deviceName = Build.MODEL,
                deviceId = (preferenceManager as EncryptedPreferenceStore).getDeviceId()
            )
        ).sub<String> { hotaiOauthUrl ->
            _redirectHotaiOathUrl.value = hotaiOauthUrl
        }.addTo(compositeDisposable)
    }

    /**
     * Writes each of the two keys through its own editor with apply, so each write is queued
     * asynchronously. A null url removes referralClickUrl, since SharedPreferences treats a null
     * string that way.
     */
    fun saveReferralUrlForRedirect(url: String?, shouldBehaviorRating: Boolean? = false) {
        val editor = (preferenceManager as EncryptedPreferenceStore).preferences.edit()
        editor.putString("referralClickUrl", url)
        editor.apply()

        val shouldBehaviorRatingEditor = (preferenceManager as EncryptedPreferenceStore).preferences.edit()
        // A null flag is stored as false, the same as the default argument.
        shouldBehaviorRatingEditor.putBoolean("shouldOpenRatingDialog", shouldBehaviorRating ?: false)
        shouldBehaviorRatingEditor.apply()
    }

    /**
     * Builds the order screen's data from the last loaded _info; with no info, every field that
     * depends on it is null.
     */
    fun toOrderCarAppointmentVo(): OrderCarAppointmentVo {
        // Map-valued fields keep their keys and convert each list element. Model lists go through
        // toModelVo. Rental entries with a null list become an empty list, so every rental key is
        // kept. Accessories and insurances copy their fields with safe calls, so null entries
        // yield vos of nulls.
        return OrderCarAppointmentVo(
            carName = _info?.carInfo?.name,
            carNo = _info?.carInfo?.no,
            infoModels = _info?.carInfo?.carTypes,
            infoEngines = _info?.carInfo?.engineTypes,
            colorCards = _info?.carInfo?.colorCards?.map { entity ->
                entity?.toColorCardVo()
            },
            models = _info?.models?.mapValues { entry ->
                entry.value?.map { model ->
                    toModelVo(model)
                }
            },
            null,
            defaultImage = _info?.carInfo?.image,
            colorImages = _info?.carInfo?.colorImages?.mapValues { entry ->
                entry.value.map { images360Entity ->
                    images360Entity.toOrderColorCardVo()
                }
            },
            image360 = _info?.carInfo?.images360?.mapValues { entry ->
                entry.value.map { images360Entity ->
                    images360Entity.toImages360Vo()
                }
            },
            orderTermsUrl = _info?.orderTermsUrl,
            orderPrivacyPolicyUrl = _info?.orderPrivacyPolicyUrl,
            activityTermsUrl = _info?.activityTermsUrl,
            carModels = _info?.carModels?.mapValues { entry ->
                entry.value?.map { model ->
                    toModelVo(model)
                }
            },
            shareMessage = _info?.share?.message,
            discountBanners = _info?.discountBanners,
            rental = _info?.rental?.map { entry ->
                entry.key to (entry.value?.map { rental ->
                    OrderCarAppointmentVo.RentalInfoVo(
                        id = rental.id,
                        installmentCount = rental.installmentCount,
                        monthlyRentalFee = rental.monthlyRentalFee,
                        securityDeposit = rental.securityDeposit,
                        modelName = rental.modelName,
                    )
                } ?: emptyList())
            }?.toMap(),
            accessories = _info?.accessories?.map { accessory ->
                OrderCarAppointmentVo.AccessoriesVo(
                    id = accessory?.id,
                    name = accessory?.name,
                    price = accessory?.price,
                    note = accessory?.note,
                    modelName = accessory?.modelName
                )
            },
            insurance = _info?.insurances?.map { insurance ->
                OrderCarAppointmentVo.InsuranceVo(
                    name = insurance?.name,
                    modelNo = insurance?.modelNo,
                    modelName = insurance?.modelName
                )
            },
            innerDecorations = _info?.images?.interior?.map { interior ->
                interior.toImageVo()
            },
            isOnlineExclusive = _info?.isOnlineExclusive,
            isLandCruiserActivity = _info?.isLandCruiserActivity,
        )
    }
}
