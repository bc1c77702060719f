/*
 * Holds the form state for booking an instant test-drive appointment: a city, area, site, date and
 * time cascade filled from use cases, plus contact fields, gender, terms agreement and a validity
 * flag. The constructor starts loading cities and the user profile, then wires a MediatorLiveData
 * over every input. In that mediator, changing an upper selection resets those below it, and each
 * change recomputes isFormValid. Choosing an area fetches sites and choosing a date fetches time
 * slots; results land in backing LiveData that the list getters and appointmentReqData read.
 * Selected strings are matched back to loaded entities by site fullName and slot time.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetUserProfileEntity
import com.dalvoza.toyotasmartgo.domain.entity.location.CityEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.AvailableTimeEntity
import com.dalvoza.toyotasmartgo.domain.entity.test_drive_appointment.SiteEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.location.FetchCityListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetAvailableTimeListUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.test_drive_appointment.GetSiteListUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.AppointmentSite
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.SiteVo
import com.dalvoza.toyotasmartgo.ui.util.isEmailValid
import com.dalvoza.toyotasmartgo.ui.util.isMobileValid
import com.dalvoza.toyotasmartgo.ui.util.isUserNameFormatValid
import com.dalvoza.toyotasmartgo.ui.util.isUserNameValid

class InstantAppointmentInfoViewModel(
    private val state: SavedStateHandle,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val fetchCityListUseCase: FetchCityListUseCase,
    private val getSiteListUseCase: GetSiteListUseCase,
    private val getAvailableTimeListUseCase: GetAvailableTimeListUseCase,
) : BaseViewModel(state) {

    /**
     * Read from saved-state keys. They are null when nothing was stored under the key, which
     * fetchAvailableTimeList turns into empty strings.
     */
    private val _currentCarModelName =
        state.getLiveData<String>("car_model_name")
    private val _currentCarEngineName =
        state.getLiveData<String>("car_engine_name")

    /**
     * City, site and date start as "" while area and time start unset. Sources that hold a value
     * dispatch when observeForever activates the mediator, so their reset callbacks and
     * checkInputFields already run during construction.
     */
    private val _city = MutableLiveData("")
    val city: LiveData<String>
        get() = _city

    private val _area = MutableLiveData<String>()
    val area: LiveData<String>
        get() = _area

    private val _site = MutableLiveData("")
    val site: LiveData<String>
        get() = _site

    private val _date = MutableLiveData("")
    val date: LiveData<String>
        get() = _date

    private val _time = MutableLiveData<String>()
    val time: LiveData<String>
        get() = _time

    /**
     * Stays null until the city fetch posts. Until then getCityList and getAreaList return empty
     * lists.
     */
    private val _cityData = MutableLiveData<List<CityEntity>?>(null)
    val cityData: LiveData<List<CityEntity>?>
        get() = _cityData

    /**
     * Only read internally, by lookups that match the selected site's fullName.
     */
    private val _siteData = MutableLiveData<List<SiteEntity>>()

    private val _timeData = MutableLiveData<List<AvailableTimeEntity>>()

    private val _isFormValid = MutableLiveData<Boolean>()
    val isFormValid: LiveData<Boolean>
        get() = _isFormValid

    /**
     * Passed to fetchSiteList as strings, or as null if updateUserLocation was never called.
     */
    private var currentLatitude: Double? = null
    private var currentLongitude: Double? = null

    val userName = MutableLiveData<String>()
    private var _userGender = MutableLiveData<Gender>()
    var userEmail = MutableLiveData<String>()
    var userMobile = MutableLiveData<String>()
    private val _isTermAgreed = MutableLiveData<Boolean>()

    /**
     * Carries no value of its own; it exists only to run the source callbacks below.
     */
    private val observeInputFields = MediatorLiveData<Unit>()

    init {
        fetCityAreas()
        fetchUserProfile()

        // Changing an upper selection clears the selections that depend on it
        with(observeInputFields) {
            // LiveData does not skip equal values, so re-selecting the same city still clears
            // area, site, date and time. selectArea(null) stores "" and skips the site fetch.
            addSource(city) {
                selectArea(null)
                selectSite(null)
                selectDate(null)
                selectTime(null)
                checkInputFields()
            }
            addSource(area) {
                selectSite(null)
                selectDate(null)
                selectTime(null)
                checkInputFields()
            }
            addSource(site) {
                selectDate(null)
                selectTime(null)
                checkInputFields()
            }
            addSource(date) {
                selectTime(null)
                checkInputFields()
            }
            // Unlike the other resets, selectTime(null) stores null rather than "".
            addSource(time) {
                checkInputFields()
            }
            // Every name change emits a UserNameError event, including the changes made by import
            // or clear.
            addSource(userName) {
                checkNameFormat()
                checkInputFields()
            }
            addSource(_userGender) {
                checkInputFields()
            }
            addSource(userEmail) { checkInputFields() }
            addSource(userMobile) { checkInputFields() }
            addSource(_isTermAgreed) { checkInputFields() }
            // Keeps the mediator active so its sources are observed
            observeForever { }
        }
    }

    fun checkTerms(agree: Boolean) {
        _isTermAgreed.value = agree
    }

    /**
     * Each assignment goes through its mediator source, so the form validity is recomputed and a
     * name event is sent.
     */
    fun clearImportUserProfile() {
        userName.value = ""
        userEmail.value = ""
        userMobile.value = ""
    }

    /**
     * Rebuilt on each access. If the selected site or time no longer matches a loaded entity, its
     * codes are null. dateTime joins date and time with a space; a null part appears as the text
     * null.
     */
    val appointmentReqData: InstantAppointmentReqVo get() {
        val site = _siteData.value?.find { it.fullName == _site.value }
        val time = _timeData.value?.find { it.time == _time.value }

        val name = userName.value
        val mobile = userMobile.value
        val email = userEmail.value
        val userGender = _userGender.value?.code
        val carModelName = _currentCarModelName.value
        val engineName = _currentCarEngineName.value
        val dealerCode = site?.dealerCode
        val branchCode = site?.code
        val carDealerCode = time?.carDealerCode
        val headBranchCode = time?.headBranchCode
        val engineNumber = time?.engineNumber
        val itinerarySequence = time?.itinerarySequence
        val dateTime = "${_date.value} ${_time.value}"

        return InstantAppointmentReqVo(
            carModelName,
            engineName,
            name,
            mobile,
            email,
            userGender,
            dealerCode,
            branchCode,
            carDealerCode,
            headBranchCode,
            engineNumber,
            itinerarySequence,
            dateTime
        )
    }

    /**
     * Empty when cities are not loaded, when no city name equals the selection, or when that city
     * has no area list.
     */
    fun getAreaList(): List<RadioButtonData> {
        return _cityData.value?.find { it.name == _city.value }?.area?.map { RadioButtonData(it) }
            ?: listOf()
    }

    val availableTime: List<RadioButtonData> get() {
        return _timeData.value?.map { RadioButtonData(it.time, true) }
            ?: listOf()
    }

    /**
     * Returns the selection itself, but only when a loaded site has that fullName; otherwise null.
     */
    fun getBranchFullName(): String? {
        return _siteData.value?.find { it.fullName == _site.value }?.fullName
    }

    val branchName: String? get() {
        return _siteData.value?.find { it.fullName == _site.value }?.name
    }

    fun getCityList(): List<RadioButtonData> {
        return _cityData.value?.map { RadioButtonData(it.name) } ?: listOf()
    }


    val siteInfo: AppointmentSite get() {
        return AppointmentSite(_city.value, _area.value, getBranchFullName())
    }

    /**
     * A site without a distance gives a null distance string.
     */
    fun getSiteList(): List<SiteVo> {
        return _siteData.value?.map {
            SiteVo(it.fullName, it.address, it.distance?.toString())
        } ?: listOf()
    }

    val userGender: String? get() {
        val gender = _userGender.value?.chineseName
        return gender
    }

    /**
     * Does nothing until fetchUserProfile has set autoImportUserProfile. The profile's account
     * value sits in the mobile position of that object, so it is what fills userMobile.
     */
    fun importUserProfile() {
        val profile = autoImportUserProfile
        if (profile != null) {
            userName.value = profile.name
            userEmail.value = profile.email
            userMobile.value = profile.mobile
        }
    }

    /**
     * _area is set before the fetch, so the mediator clears site, date and time first.
     * fetchSiteList also reads the new _area value. Null or empty input stops after the reset.
     */
    fun selectArea(area: String?) {
        with(area) {
            _area.value = this ?: ""
            if (this.isNullOrEmpty()) return@with
            fetchSiteList()
        }
    }

    fun selectCity(city: String?) {
        this@InstantAppointmentInfoViewModel._city.value = city ?: ""
    }

    /**
     * _date is written first because fetchAvailableTimeList reads it, and the mediator clears the
     * time before the request starts.
     */
    fun selectDate(date: String?) {
        with(date) {
            _date.value = this ?: ""
            if (this.isNullOrEmpty()) return@with
            fetchAvailableTimeList()
        }
    }

    fun selectSite(site: String?) {
        this@InstantAppointmentInfoViewModel._site.value = site ?: ""
    }

    fun selectTime(time: String?) {
        _time.value = time
    }

    fun setUserGender(gender: Gender?) {
        _userGender.value = gender
    }

    fun setUserName(value: String) {
        userName.value = value
    }

    fun setUserEmail(email: String?) {
        userEmail.value = email
    }

    fun setUserMobile(mobile: String?) {
        userMobile.value = mobile
    }

    /**
     * Only affects site fetches that start after this call.
     */
    fun updateUserLocation(latitude: Double, longitude: Double) {
        currentLatitude = latitude
        currentLongitude = longitude
    }

    /**
     * Without the JvmName, these functions would clash on the JVM with the generated getters of
     * the public userEmail, userMobile and userName properties.
     */
    @JvmName("getUserEmailValue")
    fun getUserEmail(): String? {
        return userEmail.value
    }

    @JvmName("getUserMobileValue")
    fun getUserMobile(): String? {
        return userMobile.value
    }

    @JvmName("getUserNameValue")
    fun getUserName(): String? {
        return userName.value
    }

    /**
     * Area is not checked here. Terms must be exactly true, so an unset agreement counts as not
     * agreed.
     */
    private fun checkInputFields() {
        val applyInfoValid = isUserNameValid(userName.value) &&
            isUserNameFormatValid(userName.value) &&
            _userGender.value != null &&
            isEmailValid(userEmail.value) &&
            isMobileValid(userMobile.value) &&
            _city.value.isNullOrEmpty().not() &&
            _site.value.isNullOrEmpty().not() &&
            _date.value.isNullOrEmpty().not() &&
            _time.value.isNullOrEmpty().not() &&
            _isTermAgreed.value == true

        _isFormValid.value = applyInfoValid
    }

    /**
     * The emptiness check runs before the format check, so an empty name reports only the
     * empty-name error. A valid name sends a null error.
     */
    private fun checkNameFormat() {
        val nameError = when {
            !isUserNameValid(userName.value) -> R.string.text_error_empty_user_name
            !isUserNameFormatValid(userName.value) -> R.string.text_error_invalid_user_name
            else -> null
        }
        viewEventPublisher.onNext(
            InstantAppointmentInfoViewEvent.UserNameError(
                nameError
            )
        )
    }

    /**
     * Null until the profile request delivers; only the name, mobile, email and gender positions
     * are filled.
     */
    var autoImportUserProfile: InstantAppointmentReqVo? = null
        private set

    /**
     * Uses postValue, so the city list can arrive from a background thread. The mediator does not
     * observe _cityData.
     */
    private fun fetCityAreas() {
        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)

        compositeDisposable.add(
            fetchCityListUseCase(FetchCityListUseCase.Param(null, null))
                .sub<List<CityEntity>> { cityList ->
                    _cityData.postValue(cityList)
                }
        )
    }

    /**
     * Missing values become empty strings. The site is looked up by the same fullName match used
     * elsewhere, so its codes are empty if the selected name matches no loaded site.
     */
    private fun fetchAvailableTimeList() {
        val site = _siteData.value?.find { it.fullName == _site.value }
        val carModelName = _currentCarModelName.value ?: ""
        val engineName = _currentCarEngineName.value ?: ""
        val dealerCode = site?.dealerCode ?: ""
        val branchCode = site?.code ?: ""
        val date = _date.value ?: ""
        val param = GetAvailableTimeListUseCase.Param(
            carModelName,
            engineName,
            dealerCode,
            branchCode,
            date,
        )

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            getAvailableTimeListUseCase(param)
                .sub<List<AvailableTimeEntity>> { timeList ->
                    _timeData.postValue(timeList)
                }
        )
    }

    /**
     * Reads _city and _area at call time, so selectArea must already have stored the area.
     */
    private fun fetchSiteList() {
        val param = GetSiteListUseCase.Param(
            null,
            null,
            _city.value,
            _area.value,
            currentLatitude?.toString(),
            currentLongitude?.toString()
        )

        viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
        compositeDisposable.add(
            getSiteListUseCase(param)
                .sub<List<SiteEntity>> { siteList ->
                    _siteData.postValue(siteList)
                }
        )
    }

    /**
     * Unlike the other fetches, it emits no FullscreenLoading event before subscribing.
     */
    private fun fetchUserProfile() {
        compositeDisposable.add(
            getUserProfileUseCase()
                .sub<GetUserProfileEntity> { profile ->
                    autoImportUserProfile = InstantAppointmentReqVo(
                        null,
                        null,
                        profile?.name,
                        profile?.account,
                        profile?.email,
                        profile?.sex
                    )
                }
        )
    }
}
