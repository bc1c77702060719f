/*
 * Holds the orderer form's name, gender, email and phone as LiveData, validates them and publishes
 * view events. On creation it shows fullscreen loading and fetches the user profile into
 * registerProfile, which importUserProfile can later copy into the fields. A MediatorLiveData
 * watches all four fields: every change recomputes buttonEnabled, and a name change also publishes
 * a UserNameError. checkFormValid and checkOrderSameCar publish order-level events through the
 * shared viewEventPublisher.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.dalvoza.toyotasmartgo.domain.entity.auth.GetUserProfileEntity
import com.dalvoza.toyotasmartgo.domain.use_case.auth.GetUserProfileUseCase
import com.dalvoza.toyotasmartgo.domain.use_case.order.CheckOrderSameCarUseCase
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.defines.Gender
import com.dalvoza.toyotasmartgo.ui.main.membership.sign_up.RegisterProfile
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentViewEvent
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrdererInformation
import com.dalvoza.toyotasmartgo.ui.util.isEmailValid
import com.dalvoza.toyotasmartgo.ui.util.isMobileValid
import com.dalvoza.toyotasmartgo.ui.util.isUserNameFormatValid
import com.dalvoza.toyotasmartgo.ui.util.isUserNameValid

class OrdererInformationViewModel(
	private val state: SavedStateHandle,
	private val getUserProfileUseCase: GetUserProfileUseCase,
	private val checkOrderSameCarUseCase: CheckOrderSameCarUseCase
) : BaseViewModel(state) {

	val userName = MutableLiveData<String?>()
	/**
	 * Changed only through setUserGender, and read by the mediator and getOrdererInformation.
	 */
	private var _userGender = MutableLiveData<Gender?>()
	var userEmail = MutableLiveData<String?>()
	var userPhone = MutableLiveData<String?>()

	/**
	 * Stays false until a field change runs checkInputFields.
	 */
	private val _buttonEnabled = MutableLiveData<Boolean>(false)
	val buttonEnabled: LiveData<Boolean> = _buttonEnabled
	private val _registerProfile = MutableLiveData<RegisterProfile>()
	val registerProfile: LiveData<RegisterProfile> = _registerProfile

	/**
	 * 監控 EditText 輸入值
	 */
	private val observeInputFields = MediatorLiveData<Unit>()

	/**
	 * Loading is published before the profile request. Each profile field is read null-safely
	 * because entity may be null. postValue can be called from any thread.
	 */
	init {
		viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
		compositeDisposable.add(
			getUserProfileUseCase.invoke()
				.sub<GetUserProfileEntity>(
					onSuccess = { entity ->
						_registerProfile.postValue(
							RegisterProfile(
								entity?.name,
								entity?.email,
								entity?.birthday,
								entity?.sex,
								entity?.idNumber,
								entity?.account
							)
						)
					}
				),
		)
	}

	init {
		// The sources start without values, so no callback runs until a setter or an import
		// assigns a field.
		observeInputFields.apply {
			addSource(userName) {
				// The name is checked before the button state, so the error event precedes the
				// button update.
				checkNameFormat()
				checkInputFields()
			}
			addSource(_userGender) {
				checkInputFields()
			}
			addSource(userEmail) {
				checkInputFields()
			}
			addSource(userPhone) {
				checkInputFields()
			}
			// The empty observer keeps the mediator active; without it, addSource callbacks never
			// run and no validation happens.
			observeForever { }
		}
	}

	/**
	 * These setters use setValue, so they must run on the main thread; each one triggers its
	 * mediator callback.
	 */
	fun setUserName(value: String) {
		this.userName.value = value
	}

	fun setUserGender(gender: Gender?) {
		this._userGender.value = gender
	}

	fun setUserEmail(email: String?) {
		this.userEmail.value = email
	}

	fun setUserPhone(phone: String?) {
		this.userPhone.value = phone
	}

	/**
	 * Returns a snapshot of the current values, and any of them may be null.
	 */
	fun getOrdererInformation(): OrdererInformation {
		return OrdererInformation(userName.value, this._userGender.value, this.userEmail.value, this.userPhone.value)
	}

	fun importUserProfile() {
		// Does nothing until the profile has loaded. A null value becomes an empty string.
		this.registerProfile.value?.let {
			this.userName.value = it.name ?: ""
			this.userEmail.value = it.email ?: ""
			this.userPhone.value = it.phone ?: ""
		}
	}

	fun clearImportUserProfile() {
		// Clears to empty strings rather than null. An empty name publishes the first error number
		// and disables the button.
		this.userName.value = ""
		this.userEmail.value = ""
		this.userPhone.value = ""
	}

	private fun checkNameFormat() {
		// An empty name gives the first number. A non-empty name with a bad format gives the
		// second. A valid name gives null, and that event is still published so an earlier error
		// can be cleared.
		val integer: Int? = when {
			isUserNameValid(userName.value).not() -> {  //判斷姓名是否為空
				2131755073
			}
			isUserNameFormatValid(userName.value).not() -> {  //判斷姓名格式
				2131755074
			}
			else -> {
				null
			}
		}
		viewEventPublisher.onNext(
			OrdererInformationViewEvent.UserNameError(integer)
		)
	}

	private fun checkInputFields() {
		// All five checks must pass. For example, valid text with no gender chosen still gives
		// false.
		_buttonEnabled.value = isUserNameValid(userName.value) && isUserNameFormatValid(userName.value)
		&& _userGender.value != null
		&& isEmailValid(userEmail.value) && isMobileValid(userPhone.value)
	}

	fun checkFormValid() {
		// This checks a non-empty name, the phone and the email. If any check fails, nothing is
		// published.
		if (isUserNameValid(userName.value) &&
			isMobileValid(userPhone.value) &&
			isEmailValid(userEmail.value)
		) {
			viewEventPublisher.onNext(OrderCarAppointmentViewEvent.OrdererInfoValid)
		}
	}

	fun checkOrderSameCar(vin: String?) {
		viewEventPublisher.onNext(ViewEvent.FullscreenLoading)
		val param = CheckOrderSameCarUseCase.Param(vin)
		compositeDisposable.add(
			checkOrderSameCarUseCase.invoke(param)
				.sub<Boolean>(
					onSuccess = { state ->
						if (state == true) {
							viewEventPublisher.onNext(OrderCarAppointmentViewEvent.SameCarOrdered)
						}
					}
				),
		)
	}

}
