/*
 * Backs a notification list screen: it loads notifications into LiveData when it is created,
 * reloads them after marking one or all as read, and drops a deleted one from the local list. It
 * also routes from a notification to car pages. Car model info decides between a model-info
 * redirect and an order-appointment redirect, and the latter carries an OrderCarAppointmentVo
 * built by the private mapping extensions. The favorite-car path checks sign-in and, when signed
 * out, builds a PKCE verifier/challenge pair and publishes the returned authorization URL through
 * hotaiOauthUrl. Each subscription is added to compositeDisposable, and view navigation goes
 * through viewEventPublisher.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.notification

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.session.EncryptedPreferenceStore
import app.session.PreferenceManager
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.SoldOutStatus
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationEntity
import com.dalvoza.toyotasmartgo.domain.entity.notification.NotificationResultEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.car_model.GetCarModelInfoUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.notification.DeleteNotificationUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.notification.GetNotificationListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.notification.ReadAllNotificationsUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.notification.ReadNotificationUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.ToStringHelper
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.hotai_oauth.LoginRedirectPage
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.util.toImageVo
import result.ApiErrorException
import io.reactivex.rxjava3.kotlin.addTo

class NotificationListViewModel constructor(
    private val state: SavedStateHandle,
    private val getNotificationListUseCase: GetNotificationListUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val readAllNotificationsUseCase: ReadAllNotificationsUseCase,
    private val deleteNotificationUseCase: DeleteNotificationUseCase,
    private val getCarModelInfoUseCase: GetCarModelInfoUseCase,
    private val checkSignInUseCase: CheckSignInUseCase,
    private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase,
    private val preferenceManager: PreferenceManager,
) : BaseViewModel(state) {
    /**
     * Current list. fetchNotifications replaces it wholesale, while deleteNotification copies and
     * edits it.
     */
    private val _notifications = MutableLiveData<List<NotificationEntity>>()
    val notifications: LiveData<List<NotificationEntity>> = _notifications

    /**
     * Set only by startOauthForFavoriteCarPage, and each call overwrites the previous URL.
     */
    private val _hotaiOauthUrl = MutableLiveData<String>()
    val hotaiOauthUrl: LiveData<String> = _hotaiOauthUrl

    /**
     * The first load runs on construction, so observers get data without the view calling
     * anything.
     */
    init {
        fetchNotifications()
    }

    /**
     * A null id returns before any request. On success the entry is removed locally rather than
     * refetched, and no loading event is emitted.
     */
    fun deleteNotification(id: String?) {
        if (id == null) return

        deleteNotificationUseCase(DeleteNotificationUseCase.Param(id))
            .sub<NotificationResultEntity> {
                // The lookup runs when the delete succeeds, so it matches the list as it is then.
                // If no entry has that id, the copy below is published unchanged.
                val entity = _notifications.value?.firstOrNull { it.id == id }

                // Copying with toMutableList gives LiveData a new list instance instead of
                // mutating the one observers already hold.
                _notifications.value = _notifications.value?.toMutableList()?.apply {
                    entity?.let {
                        remove(it)
                    }
                } ?: emptyList() // Fall back to an empty list if the value is null
            }
            .addTo(compositeDisposable)
    }

    /**
     * A null carNo returns before the loading event is sent.
     */
    fun fetchOrderCarAppointmentData(carNo: String?) {
        if (carNo == null) return

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getCarModelInfoUseCase(GetCarModelInfoUseCase.Param(carNo, null, null))
            .sub<CarModelInfoEntity> {
                // The Vo is built before the status check, so it is built even when the sold-out
                // branch discards it. A null entity gives an all-null Vo.
                var orderCarAppointmentData = it.toOrderCarAppointmentVo()
                // Only SoldOutStatus.ON redirects to the car model info page with carNo. Any other
                // status, including a null entity, modal or status, goes to the order appointment
                // page.
                when (it?.soldOutModal?.soldOutStatus) {
                    SoldOutStatus.ON -> {
                        viewEventPublisher.onNext(
                            NotificationViewEvent.RedirectCarModelInfo(carNo)
                        )
                    }
                    else -> {
                        viewEventPublisher.onNext(
                            NotificationViewEvent.RedirectOrderCarAppointment(orderCarAppointmentData)
                        )
                    }
                }
            }.addTo(compositeDisposable)
    }

    /**
     * After the server marks everything read, the full list is fetched again, so read flags come
     * from the server rather than being set locally.
     */
    fun readAllNotifications() {
        readAllNotificationsUseCase().sub<NotificationResultEntity> {
            fetchNotifications()
        }.addTo(compositeDisposable)
    }

    fun readNotification(id: String?) {
        if (id == null) return

        val param = ReadNotificationUseCase.Param(id)
        // The onError predicate is true only for an ApiErrorException whose code equals
        // ERR_DUPLICATED_READ_ID (404). Every other error yields false.
        readNotificationUseCase(param).sub<NotificationResultEntity>(
            onError = { it is ApiErrorException && it.code == ERR_DUPLICATED_READ_ID },
        ) {
            // A successful read reloads the whole list instead of updating the one entry.
            fetchNotifications()
        }.addTo(compositeDisposable)
    }

    /**
     * When the check returns true, the favourite car list opens. False goes to the else branch and
     * emits StartOauthForFavoriteCar.
     */
    fun redirectToFavoriteCar() {
        checkSignInUseCase()
            .sub<Boolean> {
                when (it) {
                    true -> viewEventPublisher.onNext(
                        NotificationViewEvent.RedirectFavouriteCarList
                    )

                    else -> viewEventPublisher.onNext(
                        NotificationViewEvent.StartOauthForFavoriteCar
                    )
                }
            }.addTo(compositeDisposable)
    }

    fun startOauthForFavoriteCarPage() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        // The challenge is derived from this exact verifier, and both are sent together, so they
        // must come from the same call. "S256" below is the PKCE method name for a SHA-256
        // challenge.
        val codeVerifier = HotaiOauthManager.codeVerifier(42)
        val codeChallenge = HotaiOauthManager.codechallenge(codeVerifier)
        // The page is passed by its enum constant name, here "FavoriteCar".
        val page = LoginRedirectPage.FavoriteCar
        // The deviceId cast requires preferenceManager to be an EncryptedPreferenceStore. Any
        // other implementation makes the cast throw ClassCastException.
        redirectHotaiOauthUrlUseCase.invoke(
            RedirectHotaiOauthUrlUseCase.Param(
                clientId = "YOUR_CLIENT_ID",
                codeVerifier = codeVerifier,
                codeChallenge = codeChallenge,
                codeChallengeMethod = "S256",
                redirectUri = "exampleapp://auth_callback.example",
                redirectPage = page.name,
                deviceName = Build.MODEL,
                deviceId = (preferenceManager as EncryptedPreferenceStore).getDeviceId()
            )
        ).sub<String> {
            // The view gets the URL through hotaiOauthUrl, not through a view event.
            _hotaiOauthUrl.value = it
        }.addTo(compositeDisposable)
    }

    /**
     * Emits the loading event first and then replaces the whole list with the server result.
     */
    private fun fetchNotifications() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        getNotificationListUseCase().sub<List<NotificationEntity>> {
            _notifications.value = it
        }.addTo(compositeDisposable)
    }

    /**
     * Every field reads through a null-safe chain, so a null receiver yields an all-null Vo.
     * userLocation is always null here.
     */
    private fun CarModelInfoEntity?.toOrderCarAppointmentVo(): OrderCarAppointmentVo {
        // Null entries in colorCards stay null elements in the mapped list. The models and
        // carModels maps keep a null list as null, but rental (below) turns one into an empty
        // list.
        return OrderCarAppointmentVo(
            carName = this?.carInfo?.name,
            carNo = this?.carInfo?.no,
            infoModels = this?.carInfo?.carTypes,
            infoEngines = this?.carInfo?.engineTypes,
            colorCards = this?.carInfo?.colorCards?.map { colorCard -> colorCard?.toColorCardVo() },
            models = this?.models?.mapValues { (_, carModels) ->
                carModels?.map { it.toModelVo() }
            },
            userLocation = null,
            defaultImage = this?.carInfo?.image,
            colorImages = this?.carInfo?.colorImages?.mapValues { (_, value) ->
                value.map {
                    // Each color image keeps CLRNO, IMG and SOT, and the outer map keys are copied
                    // unchanged.
                    it.toOrderColorCardVo()
                }
            },
            image360 = this?.carInfo?.images360?.mapValues { (_, value) ->
                value.map {
                    it.toImages360Vo()
                }
            },
            orderTermsUrl = this?.orderTermsUrl,
            orderPrivacyPolicyUrl = this?.orderPrivacyPolicyUrl,
            activityTermsUrl = this?.activityTermsUrl,
            carModels = this?.carModels?.mapValues { (_, value) ->
                value?.map {
                    // toModelVo accepts a null ModelEntity, so a null element here becomes an
                    // all-null ModelVo instead of a null element.
                    it.toModelVo()
                }
            },
            shareMessage = this?.share?.message,
            discountBanners = this?.discountBanners,
            rental = this?.rental?.map { (key, value) ->
                key to (value?.map {
                    // A rental key whose list is null still appears, with an empty list. For
                    // example, {"36": null} becomes {"36": []}.
                    OrderCarAppointmentVo.RentalInfoVo(
                        id = it.id,
                        installmentCount = it.installmentCount,
                        monthlyRentalFee = it.monthlyRentalFee,
                        securityDeposit = it.securityDeposit,
                        modelName = it.modelName,
                    )
                } ?: emptyList())
            }?.toMap(),
            accessories = this?.accessories?.map {
                // Each field reads through it?, so a null accessory entry becomes an AccessoriesVo
                // with all-null fields, not a null element.
                OrderCarAppointmentVo.AccessoriesVo(
                    id = it?.id,
                    name = it?.name,
                    price = it?.price,
                    note = it?.note,
                    modelName = it?.modelName,
                )
            },
            insurance = this?.insurances?.map {
                // Same rule as accessories: a null insurance entry becomes an InsuranceVo with
                // all-null fields.
                OrderCarAppointmentVo.InsuranceVo(
                    name = it?.name,
                    modelNo = it?.modelNo,
                    modelName = it?.modelName,
                )
            },
            innerDecorations = this?.images?.interior?.map { it.toImageVo() },
            isOnlineExclusive = this?.isOnlineExclusive,
            isLandCruiserActivity = this?.isLandCruiserActivity,
        )
    }

    /**
     * Copies the five color card fields one to one, under the same names.
     */
    private fun CarModelInfoEntity.CarInfoEntity.ColorCardEntity.toColorCardVo(): OrderCarAppointmentVo.OrderColorCardVo {
        return OrderCarAppointmentVo.OrderColorCardVo(
            IMG = this.IMG,
            IMGTPC = this.IMGTPC,
            SNO = this.SNO,
            TPC = this.TPC,
            price = this.price
        )
    }

    private fun CarModelInfoEntity.CarInfoEntity.ColorImagesEntity.toOrderColorCardVo(): OrderCarAppointmentVo.OrderColorImagesVo {
        return OrderCarAppointmentVo.OrderColorImagesVo(
            CLRNO = this.CLRNO,
            IMG = this.IMG,
            SOT = this.SOT
        )
    }

    private fun CarModelInfoEntity.CarInfoEntity.Images360Entity.toImages360Vo(): OrderCarAppointmentVo.OrderImages360Vo {
        return OrderCarAppointmentVo.OrderImages360Vo(
            CLRNO = this.CLRNO,
            IMG = this.IMG,
            UNTC = this.UNTC
        )
    }

    /**
     * The model's own low value is passed to every spec in info, mainSpec and subSpec, so all
     * specs of one model build subSpec the same way. A null receiver yields an all-null ModelVo.
     */
    private fun CarModelInfoEntity.ModelEntity?.toModelVo(): ModelVo {
        return ModelVo(
            info = this?.info?.map { specEntity ->
                specEntity?.toSpecVo(this.low)
            },
            mainSpec = this?.mainSpec?.map { specEntity ->
                specEntity?.toSpecVo(this.low)
            },
            name = this?.name,
            spcode = this?.spcode,
            no = this?.no,
            subSpec = this?.subSpec?.map { specEntity ->
                specEntity?.toSpecVo(this.low)
            },
            colors = this?.colors?.map { colorCard -> colorCard?.toColorVo() },
            gifts = this?.gifts?.map { it?.toGiftVo() }
        )
    }

    /**
     * Copies name, note and notice one to one.
     */
    private fun CarModelInfoEntity.ModelEntity.GiftEntity.toGiftVo(): ModelVo.OrderCarGiftVo {
        return ModelVo.OrderCarGiftVo(
            name = this.name,
            note = this.note,
            notice = this.notice
        )
    }

    /**
     * Copies the four color fields one to one. Unlike the car-level color card, it has no price.
     */
    private fun CarModelInfoEntity.ModelEntity.ColorCardEntity.toColorVo(): ModelVo.ColorVo {
        return ModelVo.ColorVo(
            SNO = this.SNO,
            TPC = this.TPC,
            IMGTPC = this.IMGTPC,
            IMG = this.IMG,
        )
    }

    /**
     * low is the value from the owning ModelEntity. For example, low "0" or null both take the
     * combine branch, and only the exact string "1" uses MEMDIF.
     */
    private fun CarModelInfoEntity.ModelEntity.SpecEntity.toSpecVo(low: String?): ModelVo.SpecVo {
        return ModelVo.SpecVo(
            SPC = this.SPC,
            MEM = this.MEM,
            timeLimitedPrice = this.timeLimitedPrice,
            installmentDiscountCount = this.installmentDiscountCount,
            installmentDiscountRate = this.installmentDiscountRate,
            // When low is "1" the provided MEMDIF is used, otherwise it is built from SPC and MEM
            subSpec = when (low) {
                "1" -> this.MEMDIF
                else -> ToStringHelper.combine(this.SPC, this.MEM)
            },
            TYPB = this.TYPB,
        )
    }

    companion object {
        /**
         * readNotification compares an API error's code with this value.
         */
        private const val ERR_DUPLICATED_READ_ID = 404
    }
}
