package com.dalvoza.toyotasmartgo.ui.util.defines

import app.result.Pair2
import com.dalvoza.toyotasmartgo.ui.main.ToStringHelper

/**
 * Each event supplies a name and an optional list of key/value pairs. A null list means the event
 * carries no parameters.
 */
sealed class FaEvent {
    abstract val eventName: String
    abstract val eventParameter: List<Pair2>?

    sealed class Carwosh(val name: String, val parameter: Any?) : FaEvent() {
        override val eventName: String get() = name

        override val eventParameter: List<Pair2>?
                get() {
                    // Only an OverviewSealed.StartSuccess.Param yields a pair. Any other
                    // parameter, including null, gives null.
                    return when (parameter) {
                        is OverviewSealed.StartSuccess.Param -> {
                            listOf(Pair2(FA_KEY_SCAN_QR_CODE_NUMBER, parameter.number))
                        }
                        else -> null
                    }
                }
    }

    /**
     * Subclasses pass their own Param as parameter, and eventParameter picks keys by that Param's
     * runtime type. A new Param class therefore needs a matching branch, or the event has no
     * parameters.
     */
    sealed class InstantAppointment(val name: String, val parameter: Any?) : FaEvent() {
        private val FA_KEY_BOOK_TIME = "BookTime"

        private val FA_KEY_CAR_NAME = "CarName"
        private val FA_KEY_POWER = "Power"
        private val FA_KEY_SERVICE_TYPE = "ServiceType"
        private val FA_KEY_CITY = "City"
        private val FA_KEY_AREA = "Area"
        private val FA_KEY_BRANCH_NAME = "BranchName"
        private val FA_KEY_BOOKING_DATE = "BookingDate"
        private val FA_KEY_BOOKING_TIME = "BookingTime"
        private val FA_KEY_NAME = "Name"
        private val FA_KEY_GENDER = "Gender"
        private val FA_KEY_EMAIL = "Email"
        private val FA_KEY_MOBILE = "Mobile"

        override val eventName: String get() = name

        // Analytics key/value pairs taken from the event's param, or null when it has none
        override val eventParameter: List<Pair2>?
                get() {
                    return when (parameter) {
                        is ReservationNowStep1Next.Param -> {
                            // Every Param field is nullable, so a pair is still built when its
                            // value is null.
                            listOf(
                                    Pair2(FA_KEY_CAR_NAME, parameter.carName),
                                    Pair2(FA_KEY_POWER, parameter.power),
                                    Pair2(FA_KEY_SERVICE_TYPE, parameter.serviceType)
                            )
                        }

                        is ReservationNowStep2BookNow.Param -> {
                            listOf(
                                    Pair2(FA_KEY_CITY, parameter.city),
                                    Pair2(FA_KEY_AREA, parameter.area),
                                    Pair2(FA_KEY_BRANCH_NAME, parameter.branchName),
                                    Pair2(FA_KEY_BOOKING_DATE, parameter.bookingDate),
                                    Pair2(FA_KEY_BOOKING_TIME, parameter.bookingTime),
                                    Pair2(FA_KEY_NAME, parameter.name),
                                    Pair2(FA_KEY_GENDER, parameter.gender),
                                    Pair2(FA_KEY_EMAIL, parameter.email),
                                    Pair2(FA_KEY_MOBILE, parameter.mobile)
                            )
                        }

                        is ReservationNowBookTimeConfirm.Param -> {
                            ToStringHelper.listOfPair(FA_KEY_BOOK_TIME, parameter.bookTime)
                        }

                        else -> null
                    }
                }

        /**
         * The string passed to the superclass becomes eventName. Changing it changes the name
         * reported for this event.
         */
        data class ReservationNowBookTimeConfirm(val param: Param) : InstantAppointment("ReservationNow_BookTime_Confirm", param) {
            data class Param(
                    val bookTime: String?
            )
        }
        /**
         * With a null parameter, eventParameter falls to the else branch and is null.
         */
        object ReservationNowBookTimeContact : InstantAppointment("ReservationNow_BookTime_Contact" ,null)

        object ReservationNowBookTimeNoTimeReselect : InstantAppointment("ReservationNow_BookTime_NoTime_Reselect", null)
        object ReservationNowBookTimeNoTimeContact : InstantAppointment("ReservationNow_BookTime_NoTime_Contact", null)

        data class ReservationNowStep1Next(val param: Param) : InstantAppointment("ReservationNow_Step1_Next", param) {
            data class Param(
                    val carName: String?,
                    val power: String?,
                    val serviceType: String?
            )
        }
        data class ReservationNowStep2BookNow(val param: Param) : InstantAppointment("ReservationNow_Step2_BookNow", param) {
            data class Param(
                    val city: String?,
                    val area: String?,
                    val branchName: String?,
                    val bookingDate: String?,
                    val bookingTime: String?,
                    val name: String?,
                    val gender: String?,
                    val email: String?,
                    val mobile: String?
            )
        }

        object ReservationNowFailureReselect : InstantAppointment("ReservationNow_Failure_Reselect", null)
        object ReservationNowFailureContact : InstantAppointment("ReservationNow_Failure_Contact", null)
    }

    companion object {
        /**
         * This key sits in the companion so Carwosh can reach it, unlike the private keys held
         * inside InstantAppointment.
         */
        const val FA_KEY_SCAN_QR_CODE_NUMBER = "Number"
    }
}
