/*
 * Holds the state of a test drive booking form and runs its loading steps. On creation it loads
 * the service types and the user profile together. The service list picks the current service by
 * the saved service name and starts the city list fetch, and that fetch's result may apply a saved
 * city, area and site. Choosing a city resets the area and site, and choosing an area fetches the
 * dealer sites; these steps all run through the MediatorLiveData in observeInputFields, which also
 * recomputes buttonEnabled after every input change. Sending an OTP and booking start from public
 * calls, and their results return as events on viewEventPublisher.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetUserProfileEntity
import com.dalvoza.toyotasmartgo.domain.entity.location.CityEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceType
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.ServiceTypeEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.auth.SendOtpUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.BookingTestDriveUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetServiceTypeUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentSite
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.ContactTimeOption
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.ExpectedTimeVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.RouteResourceVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.SiteVo
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.TestDriveAppointmentViewEvent
import com.dalvoza.toyotasmartgo.ui.main.membership.sign_up.RegisterProfile
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.util.isEmailValid
import com.dalvoza.toyotasmartgo.ui.util.isMobileValid
import com.dalvoza.toyotasmartgo.ui.util.isUserNameFormatValid
import com.dalvoza.toyotasmartgo.ui.util.isUserNameValid

import io.reactivex.rxjava3.core.Single

import result.ApiSuccess
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.BookingTestDriveEntity

/**
 * Takes the saved state, which holds the car model, engine, service name and an optional saved
 * site, plus one use case for each remote call the form makes.
 */
class TestDriveAppointmentViewModel(
    private val state: SavedStateHandle,
    private val fetchCityListUseCase: FetchCityListUseCase,
    private val getServiceTypeUseCase: GetServiceTypeUseCase,
    private val getSiteListUseCase: GetSiteListUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val bookingTestDriveUseCase: BookingTestDriveUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase
) : BaseViewModel(state) {

    /**
     * Set only by updateUserLocation. Until then, site fetches send null latitude and longitude,
     * and a later update affects only the fetches started after it.
     */
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null

    /**
     * Read from the saved state. fetchServiceTypeAndProfile loads nothing without it, and
     * bookingTestDrive returns early while it is null.
     */
    private val currentCarModelName = state.getLiveData<String?>("car_model_name")

    private val currentCarEngineName = state.getLiveData<String?>("car_engine")

    /**
     * Used only to pick the entry with the same name from the loaded service list.
     */
    private val currentCarServiceName = state.getLiveData<String?>("car_service")

    /**
     * Posted by fetchServiceTypeAndProfile, with a null list replaced by an empty one; the
     * mediator reacts to it.
     */
    private val services = MutableLiveData<List<ServiceTypeEntity>?>()
    /**
     * Set only by the services source, and null when no service name matches.
     */
    private val currentService = MutableLiveData<ServiceTypeEntity?>(null)
    private val _expectedTime = MutableLiveData<ExpectedTimeVo?>()
    private val expectedTime: LiveData<String?> = _expectedTime.map { it?.toDisplayString() }
    /**
     * Shown for any selected service other than on-site test drive, including one whose type is
     * null. It is hidden while no service is selected, as is the location flag below.
     */
    private val expectedTimeVisible: LiveData<Boolean> = currentService.map {
        it != null && it.type != ServiceType.ON_SITE_TEST_DRIVE
    }
    /**
     * Free text place that checkInputFields accepts in place of an expected time, so either one is
     * enough.
     */
    private val _expectedLocation = MutableLiveData<String?>(null)
    private val expectedLocationVisible: LiveData<Boolean> = currentService.map {
        it != null && it.type == ServiceType.ON_SITE_TEST_DRIVE
    }
    /**
     * Replaced by each city list fetch. getCityList, isAreaAvailable and getAreaList read it
     * directly, so they give empty results until that fetch returns.
     */
    private var cityData: List<CityEntity> = emptyList()
    private val currentCity = MutableLiveData<String?>(null)
    /**
     * An empty string counts as chosen in checkInputFields, so a city with no areas can still
     * enable the button.
     */
    private val currentArea = MutableLiveData<String?>(null)

    /**
     * Last site list for the chosen city and area. selectSite and getAvailableSiteList search it,
     * and it is not a mediator source.
     */
    private val site = MutableLiveData<List<SiteEntity>?>()
    private val currentSite = MutableLiveData<SiteEntity?>(null)

    private val _registerProfile = MutableLiveData<RegisterProfile>()
    val registerProfile: LiveData<RegisterProfile>
        get() = _registerProfile

    /**
     * A saved-state entry that, when present, is applied once after the city list loads and is
     * then cleared. Clearing it through the handle's LiveData also clears the saved value.
     */
    private val autoImplementAppointmentSite = state.getLiveData<AppointmentSite?>("appointment_site")

    private var userName = MutableLiveData<String>()

    private var userGender = MutableLiveData<Gender?>()

    private var userEmail = MutableLiveData<String>()

    private var userPhone = MutableLiveData<String>()

    private val currentContactTime = MutableLiveData<ContactTimeOption?>(null)

    private val isTermsChecked = MutableLiveData<Boolean>(false)

    /**
     * Written only by checkInputFields.
     */
    private val buttonEnabled = MutableLiveData<Boolean>(false)

    fun updateUserLocation(
        latitude: Double,
        longitude: Double
    ) {
        currentLatitude = latitude
        currentLongitude = longitude
    }

    /**
     * Runs before observeInputFields is built, because initializers run in declaration order. The
     * mediator still gets the service list, because LiveData hands its latest value to an observer
     * that becomes active.
     */
    init {
        fetchServiceTypeAndProfile()
    }

    /**
     * When observeForever activates the mediator, each source that already holds a value fires
     * once, including those created with null, so buttonEnabled is computed at start.
     */
    private val observeInputFields = MediatorLiveData<Unit>().apply {
        addSource(services) {
            // No match, or an empty list, leaves currentService null; cities are still fetched,
            // with a null service type.
            currentService.value = services.value?.find { s -> s.name == currentCarServiceName.value }
            fetCityAreas()
        }
        addSource(_expectedTime) {
            checkInputFields()
        }
        addSource(_expectedLocation) {
            checkInputFields()
        }
        addSource(currentCity) {
            if (it != null) {
                // Choosing a city clears the area and site. The area becomes an empty string,
                // which is non-null, so selectArea also starts a site list fetch and the
                // currentArea source clears the site again. While a saved site with an area is
                // being applied, its own fetch supplies the site list instead.
                if (autoImplementAppointmentSite.value?.area == null) {
                    selectArea("")
                } else {
                    currentArea.value = ""
                }
                selectSite(null)
            }
            checkInputFields()
        }
        addSource(currentArea) {
            if (it != null) {
                // Any new area, including the empty string the city source sets, drops the chosen
                // site.
                selectSite(null)
            }

            checkInputFields()
        }

        addSource(currentSite) {
            checkInputFields()
        }

        addSource(userName) {
            // Emits a name error event on every change, before the button state is recomputed.
            checkNameFormat()
            checkInputFields()
        }

        addSource(userGender) {
            checkInputFields()
        }

        addSource(userPhone) {
            checkInputFields()
        }

        addSource(userEmail) {
            checkInputFields()
        }

        addSource(currentContactTime) {
            checkInputFields()
        }

        addSource(isTermsChecked) {
            checkInputFields()
        }

        // An empty observer keeps the mediator active so its sources are observed
        observeForever {
        }
    }

    fun selectCity(city: String?) {
        currentCity.value = city
    }

    /**
     * Shows the full-screen loader, then fetches cities for the car model and the current service
     * type. A null result becomes an empty list, and the saved site, if any, is applied
     * afterwards.
     */
    private fun fetCityAreas() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            fetchCityListUseCase(
                FetchCityListUseCase.Param(
                    currentCarModelName.value,
                    currentService.value?.type?.value
                )
            ).sub<List<CityEntity>> { result ->
                cityData = result ?: emptyList()
                autoImplementSiteInfo()
            }
        )
    }

    /**
     * Wraps each city name for the radio sheet; the list is empty until the city list has loaded.
     */
    fun getCityList(): List<RadioButtonData> {
        return cityData.map {
            RadioButtonData(it.name)
        }
    }

    fun getCurrentCity(): LiveData<String?> = currentCity

    /**
     * True only when the selected city is in cityData with a non-empty area list; for example, a
     * city whose area is null or empty gives false. It never returns null.
     */
    fun isAreaAvailable(): Boolean? {
        return cityData.any { it.name == currentCity.value && !it.area.isNullOrEmpty() }
    }

    /**
     * Areas of the selected city, or an empty list when no city matches or the city has none.
     */
    fun getAreaList(): List<RadioButtonData> {
        val city = cityData.find { it.name == currentCity.value }
        return city?.area?.map {
            RadioButtonData(it)
        } ?: emptyList()
    }

    fun getCurrentArea(): LiveData<String?> = currentArea

    /**
     * Sets the area before fetching, because fetchSiteList reads currentArea. A null area only
     * clears the selection, without a fetch.
     */
    fun selectArea(area: String?) {
        currentArea.value = area
        if (area != null) {
            fetchSiteList()
        }
    }

    fun getCurrentSite(): LiveData<SiteEntity?> = currentSite

    /**
     * Keeps only sites whose isCarAvailable is exactly true, so null counts as unavailable. The
     * distance becomes text or stays null.
     */
    fun getAvailableSiteList(): List<SiteVo> {
        return site.value?.filter {
            it.isCarAvailable == true
        }?.map {
            SiteVo(
                it.fullName,
                it.address,
                it.distance?.toString()
            )
        } ?: emptyList()
    }

    fun getCurrentServiceType(): ServiceType? {
        return currentService.value?.type
    }

    /**
     * Matches by full name in the last loaded list. An unknown name, or no list, leaves the site
     * null, which keeps the button disabled.
     */
    fun selectSite(siteName: String?) {
        currentSite.value = site.value?.find {
            it.fullName == siteName
        }
    }

    fun getCurrentCarModelName(): LiveData<String?> = currentCarModelName

    fun getCurrentCarEngineName(): LiveData<String?> = currentCarEngineName

    fun getCurrentService(): LiveData<ServiceTypeEntity?> = currentService

    fun getExpectedTime(): LiveData<String?> = expectedTime

    fun isExpectedTimeVisible(): LiveData<Boolean> = expectedTimeVisible

    fun isExpectedLocationVisible(): LiveData<Boolean> = expectedLocationVisible

    fun selectExpectedTime(date: ExpectedTimeVo?) {
        _expectedTime.value = date
    }

    fun getCurrentExpectedTime(): ExpectedTimeVo? = _expectedTime.value

    fun getUserName(): MutableLiveData<String> = userName
    fun setUserName(value: MutableLiveData<String>) {
        userName = value
    }

    fun setUserName(value: String) {
        userName.value = value
    }

    fun getUserEmail(): MutableLiveData<String> = userEmail
    fun setUserEmail(value: MutableLiveData<String>) {
        userEmail = value
    }

    fun setUserEmail(value: String) {
        userEmail.value = value
    }

    fun setUserGender(gender: Gender) {
        userGender.value = gender
    }

    fun getUserPhone(): MutableLiveData<String> = userPhone
    fun setUserPhone(value: MutableLiveData<String>) {
        userPhone = value
    }

    fun setUserPhone(value: String) {
        userPhone.value = value
    }

    fun getCurrentContactTime(): LiveData<ContactTimeOption?> = currentContactTime

    fun selectContactTime(time: ContactTimeOption?) {
        currentContactTime.value = time
    }

    fun checkTerms(isChecked: Boolean) {
        isTermsChecked.value = isChecked
    }

    fun getButtonEnabled(): LiveData<Boolean> = buttonEnabled

    fun getExpectedLocation(): LiveData<String?> = _expectedLocation
    fun setExpectedLocation(value: String?) {
        _expectedLocation.value = value
    }

    /**
     * Copies name, email and phone from the loaded profile, turning nulls into empty strings, and
     * does nothing before the profile has arrived. Each write passes through the mediator, and the
     * name write also emits a name error event.
     */
    fun importUserProfile() {
        registerProfile.value?.let {
            userName.value = it.name.orEmpty()
            userEmail.value = it.email.orEmpty()
            userPhone.value = it.phone.orEmpty()
        }
    }

    /**
     * Empties the three fields; each write still passes through the mediator, so the button state
     * and the name error are recomputed.
     */
    fun clearImportUserProfile() {
        userName.value = ""
        userEmail.value = ""
        userPhone.value = ""
    }

    /**
     * Returns without any event when a required value is missing: car model, engine, service and
     * its type value, name, phone, gender code or contact time code. Email, site codes, expected
     * times and location may be null.
     */
    fun bookingTestDrive() {
        val carModel = currentCarModelName.value ?: return
        val carEngine = currentCarEngineName.value ?: return
        val serviceName = currentService.value ?: return
        val serviceType = serviceName.type?.value ?: return
        val name = userName.value ?: return
        val phone = userPhone.value ?: return
        val email = userEmail.value
        val gender = userGender.value?.code ?: return
        val dealerCode = currentSite.value?.dealerCode
        val branchCode = currentSite.value?.code
        val contactTime = currentContactTime.value?.code ?: return
        // Only the part before the " – " separator is sent for booking
        val expectedFirstTime = _expectedTime.value?.expectedDateTime1?.substringBefore(" \u2013 ")
        // substringBefore returns the whole string when the separator is absent, so a time without
        // a range is sent unchanged.
        val expectedSecondTime = _expectedTime.value?.expectedDateTime2?.substringBefore(" \u2013 ")
        val expectedThirdTime = _expectedTime.value?.expectedDateTime3?.substringBefore(" \u2013 ")
        val expectedLocation = _expectedLocation.value
        val param = BookingTestDriveUseCase.Param(
            carModel,
            carEngine,
            serviceType,
            name,
            phone,
            email,
            gender,
            dealerCode,
            branchCode,
            contactTime,
            expectedFirstTime,
            expectedSecondTime,
            expectedThirdTime,
            expectedLocation
        )

        // Analytics text: spaced hyphens are closed up in each time and the three times are joined
        // by commas, with a missing time written as null. For example, a first time of A - B and
        // no others gives A-B,null,null. The text is null when no time was chosen.
        val selectedTimes = _expectedTime.value?.let { time1 ->
            listOf(
                time1.expectedDateTime1?.replace(" - ", "-"),
                time1.expectedDateTime2?.replace(" - ", "-"),
                time1.expectedDateTime3?.replace(" - ", "-")
            ).joinToString(",")
        }

        // Built before the request, so the success event reports the values the form held when
        // booking started.
        val reservationInfo = FaEvent.TestDriveAppointment.ReservationInfo.Param(
            carModel,
            currentService.value?.type?.faEventName,
            selectedTimes,
            expectedLocation,
            currentCity.value,
            currentArea.value,
            currentSite.value?.fullName,
            name,
            userGender.value?.chineseName,
            email,
            phone,
            currentContactTime.value?.timeRange
        )

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            bookingTestDriveUseCase(param).sub<BookingTestDriveEntity> {
                // A route goes out only when both the short and the long route are present;
                // otherwise the success event carries null.
                val shortRoute = it?.branch?.testRideShort
                val longRoute = it?.branch?.testRideLong
                val route = if (shortRoute != null && longRoute != null) {
                    RouteResourceVo(
                        shortRoute,
                        longRoute
                    )
                } else {
                    null
                }

                viewEventPublisher.onNext(TestDriveAppointmentViewEvent.BookingSuccess(reservationInfo, route))
            }
        )
    }

    /**
     * Reads the current city and area at call time, so callers set them first. A null result is
     * posted as it is, and getAvailableSiteList treats it as empty.
     */
    private fun fetchSiteList() {
        val carModel = currentCarModelName.value
        val serviceType = currentService.value?.type?.value
        val city = currentCity.value
        val area = currentArea.value
        val lat = currentLatitude?.toString()
        val lon = currentLongitude?.toString()
        val param = GetSiteListUseCase.Param(
            carModel,
            serviceType,
            city,
            area,
            lat,
            lon
        )
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            getSiteListUseCase(param).sub<List<SiteEntity>> { siteList ->
                site.postValue(siteList)
            }
        )
    }

    /**
     * With no car model name it returns before any request, so no services, cities or profile are
     * loaded. Single.zip waits for both requests, so neither result is applied until both have
     * finished.
     */
    private fun fetchServiceTypeAndProfile() {
        val param = GetServiceTypeUseCase.Param(currentCarModelName.value ?: return)
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            Single.zip(getServiceTypeUseCase(param), getUserProfileUseCase()) { servicesResult, userResult ->
                if (servicesResult is ApiSuccess) {
                    val serviceList = servicesResult.data as List<ServiceTypeEntity>?
                    services.postValue(serviceList ?: emptyList())
                }

                // A successful profile fills registerProfile, which importUserProfile reads later.
                if (userResult is ApiSuccess) {
                    val profile = userResult.data as GetUserProfileEntity?
                    val model = RegisterProfile(
                        profile?.name,
                        profile?.email,
                        profile?.birthday,
                        profile?.sex,
                        profile?.idNumber,
                        profile?.account
                    )
                    _registerProfile.postValue(model)
                }
                // A failed service request, or an error of either request, is shown as the base
                // view model shows it
                servicesResult
            }.sub<Any>()
        )
    }

    /**
     * Applies the saved site once: posts its city, then its area, and clears the saved entry last.
     * The clearing is posted after the city, so the currentCity source still sees the saved site
     * when it handles that city.
     */
    private fun autoImplementSiteInfo() {
        if (autoImplementAppointmentSite.value == null) {
            return
        }

        currentCity.postValue(autoImplementAppointmentSite.value?.city)

        autoImplementArea(autoImplementAppointmentSite.value?.area)

        autoImplementAppointmentSite.postValue(null)
    }

    /**
     * With a saved area, loads the site list through autoImplementSite. With no area, no site list
     * is fetched here.
     */
    private fun autoImplementArea(area: String?) {
        currentArea.postValue(area)

        area?.also {
            if (autoImplementAppointmentSite.value == null) {
                fetchSiteList()
            } else {
                autoImplementSite(autoImplementAppointmentSite.value!!)
            }
        }
    }

    /**
     * Fetches sites for the saved city and area rather than the current ones, then selects the
     * site whose full name matches the saved name, or no site.
     */
    private fun autoImplementSite(autoImplementSite: AppointmentSite) {
        val param = GetSiteListUseCase.Param(
            currentCarModelName.value,
            currentService.value?.type?.value,
            autoImplementSite.city,
            autoImplementSite.area,
            currentLatitude?.toString(),
            currentLongitude?.toString()
        )
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            getSiteListUseCase(param).sub<List<SiteEntity>> { siteList ->
                site.postValue(siteList ?: emptyList())

                currentSite.postValue(
                    siteList?.find {
                        it.fullName == autoImplementSite.name
                    }
                )
            }
        )
    }

    /**
     * Every condition must hold: a car model; a service with either an expected time or a
     * non-blank location; a non-blank city; any non-null area; a site; a name passing both checks;
     * a gender; an empty or valid email; a valid mobile; a contact time; and accepted terms.
     */
    private fun checkInputFields() {
        val isNameValid = isUserNameValid(userName.value)
        val isNameFormatValid = isUserNameFormatValid(userName.value)
        val isMobileValid = isMobileValid(userPhone.value)
        val isEmailValid = isEmailValid(userEmail.value) || userEmail.value.isNullOrEmpty()

        buttonEnabled.value = !currentCarModelName.value.isNullOrBlank() &&
            (
                currentService.value != null && (
                    _expectedTime.value != null || !_expectedLocation.value.isNullOrBlank()
                    )
                ) &&
            !currentCity.value.isNullOrBlank() &&
            currentArea.value != null &&
            currentSite.value != null &&
            isNameValid &&
            isNameFormatValid &&
            userGender.value != null &&
            isEmailValid &&
            isMobileValid &&
            currentContactTime.value != null &&
            isTermsChecked.value == true
    }

    private fun checkNameFormat() {
        // The first failing check picks the message. When both checks pass, the event is emitted
        // with null.
        val errorRes = when {
            !isUserNameValid(userName.value) -> R.string.register_profile_user_name_invalid
            !isUserNameFormatValid(userName.value) -> R.string.register_profile_user_name_format_invalid
            else -> null
        }
        viewEventPublisher.onNext(TestDriveAppointmentViewEvent.UserNameError(errorRes))
    }

    /**
     * Unlike checkInputFields, this checks only name validity, mobile and email, not the name
     * format. If any of them fails, nothing is sent and no event is emitted.
     */
    fun checkFormValid() {
        val isNameValid = isUserNameValid(userName.value)
        val isMobileValid = isMobileValid(userPhone.value)
        val isEmailValid = isEmailValid(userEmail.value) || userEmail.value.isNullOrEmpty()

        if (isNameValid && isMobileValid && isEmailValid) {
            sendOtp()
        }
    }

    /**
     * Sends the OTP to the current phone; the success event reads the phone again when the
     * response arrives.
     */
    private fun sendOtp() {
        val param = SendOtpUseCase.Param(userPhone.value)
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            sendOtpUseCase(param).sub<Any> {
                viewEventPublisher.onNext(TestDriveAppointmentViewEvent.SendOtpSuccess(getUserPhone().value))
            }
        )
    }
}
