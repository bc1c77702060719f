/*
 * Collects the choices of a car order appointment flow and turns them into one order request. Car
 * model, place, orderer, price, rent, loan, accessory and insurance data all go into a single
 * OrderCarInformation, which orderCarAppointment reads into a use-case Param. setLoanInformation
 * starts that request, so the other setters must run before it. Because the OAuth login leaves the
 * screen, the appointment data, car model, site and salesperson are written as JSON to shared
 * preferences, and init reads them back when the saved state marks a return from that redirect.
 * Results reach the view through LiveData fields and viewEventPublisher events.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.session.PreferenceManager
import app.session.EncryptedPreferenceStore as PreferenceManagerImpl
import com.dalvoza.toyotasmartgo.domain.use_case.auth.CheckSignInUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.hotai_oauth.RedirectHotaiOauthUrlUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order.OrderCarAppointmentUseCase
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderCarAppointmentEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.auth.HotaiOauthManager
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.CarModelInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.LoanInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentViewEvent
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarResult
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderSelection
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrdererInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.PriceInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SalesPersonInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SiteInformation
import io.reactivex.rxjava3.kotlin.addTo
import com.google.gson.Gson

/**
 * Every preference access below casts preferenceManager to EncryptedPreferenceStore, so injecting
 * any other PreferenceManager implementation throws ClassCastException at the first such call,
 * which already happens in init.
 */
class OrderCarAppointmentViewModel(
    private val state: SavedStateHandle,
    private val orderCarAppointmentUseCase: OrderCarAppointmentUseCase,
    private val checkSignInUseCase: CheckSignInUseCase,
    private val preferenceManager: PreferenceManager,
    private val redirectHotaiOauthUrlUseCase: RedirectHotaiOauthUrlUseCase,
    private val gson: Gson
) : BaseViewModel(state) {

    /**
     * These three are backed by SavedStateHandle under the given keys, so values placed there
     * before creation are visible here and survive recreation.
     */
    val orderCarAppointmentVo = state.getLiveData<OrderCarAppointmentVo>("OrderCarAppointmentVo")
    /**
     * When true, init restores the data saved before login instead of overwriting it.
     */
    val isHotaiRedirect = state.getLiveData<Boolean?>("hotaiRedirect")
    val defaultSelection = state.getLiveData<OrderSelection?>("orderSelection", null)

    /**
     * Not kept in SavedStateHandle, so after recreation only the car model, site and salesperson
     * come back, and only through the redirect restore.
     */
    private val orderCarInformation = OrderCarInformation()
    /**
     * Stays null until the sign-in check callback has run.
     */
    var isSignIn: Boolean? = null

    private var engineName: String? = null
    private var innerDecoration: String? = null

    /**
     * orderId and hotaiAccessToken are filled only by a successful orderCarAppointment response
     * and are read through their getters after OnReadyToPayment.
     */
    private var orderId : String? = null
    private var hotaiAccessToken: String? = null

    private val _orderCarResult = MutableLiveData<OrderCarResult>()
    val orderCarResult: LiveData<OrderCarResult> = _orderCarResult

    /**
     * Starts null and holds the authorization URL once the redirect use case delivers it.
     */
    private val _redirectHotaiOathUrl = MutableLiveData<String?>(null)
    val redirectHotaiOathUrl: LiveData<String?> = _redirectHotaiOathUrl

    /**
     * This block comes after the property initializers, so the LiveData fields and
     * orderCarInformation already exist when these calls read them.
     */
    init {
        checkSignIn()
        checkIsHotaiOauthRedirect()
    }

    // Restores the order state saved before the OAuth redirect, or saves it when not redirected
    private fun checkIsHotaiOauthRedirect() {
        // Restore path: rebuilds the appointment, car model, site and salesperson from the JSON
        // stored by this class's save paths before the login.
        if (isHotaiRedirect.value == true) {
            val orderInfo = gson.fromJson(
                (preferenceManager as PreferenceManagerImpl).preferences.getString("hotaiLoginOrderAppointment", null),
                OrderCarAppointmentVo::class.java
            )
            val carModelInfo = gson.fromJson(
                (preferenceManager as PreferenceManagerImpl).preferences.getString("hotaiLoginCarModel", null),
                CarModelInformation::class.java
            )
            val siteInfo = gson.fromJson(
                (preferenceManager as PreferenceManagerImpl).preferences.getString("hotaiLoginSiteInfo", null),
                SiteInformation::class.java
            )
            val salesInfo = gson.fromJson(
                (preferenceManager as PreferenceManagerImpl).preferences.getString("hotaiLoginSalesInfo", null),
                SalesPersonInformation::class.java
            )
            orderCarAppointmentVo.value = orderInfo
            orderCarInformation.setCarModelInformation(carModelInfo)
            orderCarInformation.setPlaceInformation(siteInfo, salesInfo)
        } else {
            // Save path: stores the incoming appointment data now so a later redirect can restore
            // it; the car model, site and salesperson are stored by their own setters when chosen.
            val orderJson = gson.toJson(orderCarAppointmentVo.value)
            (preferenceManager as PreferenceManagerImpl).preferences.edit {
                putString("hotaiLoginOrderAppointment", orderJson)
            }
        }
    }

    private fun getColorImages(
        selectColor: String?,
    ): List<String>? {
        // A null color gives null, which lets getDefaultImageUrl fall through to the next source.
        if (selectColor == null) return null
        // Takes the IMG of each image for the color and drops nulls, so an entry whose images all
        // lack IMG yields an empty list rather than null.
        return orderCarAppointmentVo.value?.colorImages?.get(selectColor)?.map { it.IMG }
            ?.mapNotNull { it }
    }

    fun checkSignIn() {
        // Runs asynchronously, so isSignIn can still be null right after construction.
        checkSignInUseCase().sub<Boolean> {
            isSignIn = it
        }.addTo(compositeDisposable)
    }

    fun getCarImages(
        selectColor: String?,
    ): List<String>? {
        if (selectColor == null) return null
        // Same rules as getColorImages, but over the 360-degree image map.
        return orderCarAppointmentVo.value?.image360?.get(selectColor)?.map { it.IMG }
            ?.mapNotNull { it }
    }

    fun getCarModelInformation(): CarModelInformation? {
        return orderCarInformation.carModelInfo
    }

    fun getCarNo(): String? {
        return orderCarAppointmentVo.value?.carNo
    }

    fun getDefaultImageUrl(
        selectColor: String?
    ): String? {
        // Fallback chain: if image360 has no entry for "red" but colorImages["red"] gives URLs [a,
        // b], the result is a; if both are missing or empty, defaultImage is used.
        return getCarImages(selectColor)?.getOrNull(0)
            ?: getColorImages(selectColor)?.getOrNull(0)
            ?: orderCarAppointmentVo.value?.defaultImage
    }

    fun getEngineName(): String? = engineName

    fun getHotaiAccessToken(): String? = hotaiAccessToken

    fun getInnerDecoration(): String? = innerDecoration

    fun getOrderCarInformation() = orderCarInformation

    fun getOrderId(): String? = orderId

    fun getSiteInfo(): SiteInformation? {
        return orderCarInformation.siteInfo
    }

    fun getUserInfo(): OrdererInformation? {
        return orderCarInformation.ordererInfo
    }

    fun getUserLocation(): Pair<Double?, Double?>? {
        return orderCarAppointmentVo.value?.userLocation
    }

    fun isRental(): Boolean {
        val rentInfo = orderCarInformation.rentInformation
        // True only when rent information exists and is marked as a rental; a missing record
        // counts as not renting.
        return rentInfo != null && rentInfo.isRent
    }

    fun orderCarAppointment() {
        // Any pending order id left in preferences is sent unchanged with the new request.
        val checkout = (preferenceManager as PreferenceManagerImpl).preferences.getString("pendingOrderId", null)
        val loanInformation = orderCarInformation.loanInfo
        // These two flags gate the Param below: the rent id is sent only for a rental, and all six
        // installment fields are null unless a loan is chosen.
        val isRental = orderCarInformation.rentInformation?.isRent == true
        val isLoan = loanInformation != null && loanInformation.isLoan

        val param = OrderCarAppointmentUseCase.Param(
            carName = orderCarAppointmentVo.value?.carName,
            carType = orderCarInformation.carModelInfo?.modelName,
            carColor = orderCarInformation.carModelInfo?.colorName,
            gifts = orderCarInformation.carModelInfo?.giftList,
            dealerCode = orderCarInformation.siteInfo?.dealerCode,
            branchCode = orderCarInformation.siteInfo?.branchCode,
            salesName = orderCarInformation.salespersonInfo?.name,
            salesNo = orderCarInformation.salespersonInfo?.id,
            salesSectionCode = orderCarInformation.salespersonInfo?.sectionCode,
            salesType = orderCarInformation.salespersonInfo?.type,
            name = orderCarInformation.ordererInfo?.name,
            gender = orderCarInformation.ordererInfo?.gender?.code,
            mobile = orderCarInformation.ordererInfo?.phone,
            email = orderCarInformation.ordererInfo?.email,
            pendingOrderId = checkout,
            rental = if (isRental) orderCarInformation.rentInformation?.rentId else null,
            accessories = orderCarInformation.accessories?.mapNotNull { it.id },
            installmentIsCustom = if (isLoan) orderCarInformation.loanInfo?.isCustomLoan else null,
            installmentMonthlyPaymentAmount = if (isLoan) orderCarInformation.loanInfo?.monthlyPayment else null,
            installmentAmount = if (isLoan) orderCarInformation.loanInfo?.totalLoanAmount else null,
            installmentDownPaymentAmount = if (isLoan) orderCarInformation.loanInfo?.downPayment else null,
            installmentMonths = if (isLoan) orderCarInformation.loanInfo?.loanMonthCount else null,
            installmentRate = if (isLoan) orderCarInformation.loanInfo?.loanRate else null,
            insurance = orderCarInformation.insuranceInfo,
            price = orderCarInformation.priceInfo?.price,
            timeLimitedPrice = orderCarInformation.priceInfo?.discountPrice,
            isOnlineExclusiveOrder = orderCarAppointmentVo.value?.isOnlineExclusive
        )

        // Shows the fullscreen loading before the request starts.
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // On success, stores the order id and token first so the getters already return them when
        // the view handles OnReadyToPayment.
        orderCarAppointmentUseCase(param).sub<OrderCarAppointmentEntity> { entity ->
            orderId = entity?.orderId
            hotaiAccessToken = entity?.hotaiAccessToken
            viewEventPublisher.onNext(
                OrderCarAppointmentViewEvent.OnReadyToPayment(
                    orderId = orderId
                )
            )
        }.addTo(compositeDisposable)
    }

    fun redirectHotaiOauthUrl() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        // PKCE pair: the verifier is generated with the argument 42 and the challenge is derived
        // from it, matching the S256 method sent below.
        val codeVerifier = HotaiOauthManager.codeVerifier(42)
        val codeChallenge = HotaiOauthManager.codechallenge(codeVerifier)
        val param = RedirectHotaiOauthUrlUseCase.Param(
            clientId = "YOUR_CLIENT_ID",
            codeVerifier = codeVerifier,
            codeChallenge = codeChallenge,
            codeChallengeMethod = "S256",
            redirectUri = "exampleapp://auth_callback.example",
            deviceId = (preferenceManager as PreferenceManagerImpl).getDeviceId(),
            deviceName = Build.MODEL,
            redirectPage = "OrderCarAppointment"
        )
        // postValue lets the result be delivered from a background thread; observers receive the
        // URL on the main thread.
        redirectHotaiOauthUrlUseCase(param).sub<String> {
            _redirectHotaiOathUrl.postValue(it)
        }.addTo(compositeDisposable)
    }

    fun selectEngineName(engineName: String?) {
        this.engineName = engineName
    }

    fun setAccessoryInformation(accessoryList: List<OrderCarAppointmentVo.AccessoriesVo>?) {
        orderCarInformation.setAccessoryInformation(accessoryList)
    }

    fun setCarModelInformation(carModelInfo: CarModelInformation?) {
        orderCarInformation.setCarModelInformation(carModelInfo)
        // Stored so the restore path in init can rebuild the car model after the login redirect.
        val carModelJson = gson.toJson(carModelInfo)
        (preferenceManager as PreferenceManagerImpl).preferences.edit {
            putString("hotaiLoginCarModel", carModelJson)
        }
    }

    fun setCarPriceInformation(price: PriceInformation?) {
        orderCarInformation.setPriceInformation(price)
    }

    /**
     * Same effect as selectEngineName.
     */
    fun setEngineName(engineName: String?) {
        this.engineName = engineName
    }

    fun setInnerDecoration(innerDecoration: String?) {
        this.innerDecoration = innerDecoration
    }

    fun setInsuranceInformation(insuranceType: String) {
        orderCarInformation.setInsuranceInformation(insuranceType)
    }

    /**
     * Setting the loan is the last step: it immediately sends the order, so every other setter
     * must already have run.
     */
    fun setLoanInformation(loanInfo: LoanInformation?) {
        orderCarInformation.setLoanInformation(loanInfo)
        orderCarAppointment()
    }

    fun setOrdererInformation(ordererInfo: OrdererInformation?) {
        orderCarInformation.setOrdererInformation(ordererInfo)
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
    }

    fun setPlaceInformation(siteInfo: SiteInformation?, sales: SalesPersonInformation?) {
        orderCarInformation.setPlaceInformation(siteInfo, sales)
        // Site and salesperson are stored under separate keys, matching the two reads in the
        // restore path.
        val siteJson = gson.toJson(siteInfo)
        (preferenceManager as PreferenceManagerImpl).preferences.edit {
            putString("hotaiLoginSiteInfo", siteJson)
        }
        val salesJson = gson.toJson(sales)
        (preferenceManager as PreferenceManagerImpl).preferences.edit {
            putString("hotaiLoginSalesInfo", salesJson)
        }
    }

    fun setRentInformation(
        isRent: Boolean,
        rentId: Int?,
    ) {
        orderCarInformation.setRentInformation(isRent, rentId)
    }

    fun updatePaymentResult(isPaymentSuccess: Boolean?) {
        // Maps the three payment states one to one: true gives SUCCESS, false gives FAILURE, and a
        // missing result gives UNKNOWN.
        _orderCarResult.value = when (isPaymentSuccess) {
            true -> OrderCarResult.SUCCESS
            false -> OrderCarResult.FAILURE
            null -> OrderCarResult.UNKNOWN
        }
    }
}
