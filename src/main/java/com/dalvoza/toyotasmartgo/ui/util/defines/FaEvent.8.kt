package com.dalvoza.toyotasmartgo.ui.util.defines

import com.dalvoza.toyotasmartgo.ui.main.toPairList

/**
 * Every event supplies a name and an optional list of key/value pairs. Values may be null, and the
 * whole list is null when the event carries no parameters.
 */
sealed class FaEvent {

    // Settings

    sealed class Settings(
        val name: String,
        val parameter: Any?
    ) : FaEvent() {

        object MoreLogIn : Settings("More_LogIn", null)

        object MoreLogOut : Settings("More_LogOut", null)

        object MoreHTGroups : Settings("More_HTGroups", null)

        object MoreCustomerService : Settings("More_CustomerService", null)

        object MoreExchange : Settings("More_Exchange", null)

        object MoreAppIntro : Settings("More_APP_Intro", null)

        object MoreAppTerms : Settings("More_APP_Terms", null)

        object MoreAppPrivacy : Settings("More_APP_Privacy", null)

        data class NotificationIsRead(val param: Param) :
            Settings("Notification_IsRead", param) {

            data class Param(
                val title: String?
            )
        }

        data class PaymentBookingIsRead(val param: Param) :
            Settings("PaymentBooking_IsRead", param) {

            data class Param(
                val orderId: String?,
                val carName: String?,
                val color: String?,
                val status: String?,
                val price: String?
            )
        }

        /**
         * The Param is nullable here, unlike NotificationIsRead and PaymentBookingIsRead.
         */
        data class BookingRecordsIsRead(val param: Param?) :
            Settings("BookingRecords_IsRead", param) {

            data class Param(
                val values: List<String>?,
                val action: String?
            )
        }

        data class ExchangeInfo(val param: Param?) :
            Settings("Exchange_Info", param) {

            data class Param(
                val title: String?
            )
        }

        /**
         * These keys are private to Settings. OrderCarOffers declares its own copies, so a renamed
         * key must be changed in both classes.
         */
        private val FA_KEY_TITLE = "Title"
        private val FA_KEY_ORDER_ID = "OrderId"
        private val FA_KEY_CAR_NAME = "CarName"
        private val FA_KEY_COLOR = "Color"
        private val FA_KEY_STATUS = "Status"
        private val FA_KEY_PRICE = "Price"
        private val FA_KEY_APPOINTMENT = "Appointment"
        private val FA_KEY_ACTIONS = "Actions"

        override val eventName: String
            get() {
                // The name passed to the constructor is returned unchanged, so the constructor
                // string is the exact event name that is recorded.
                return name
            }

        override val eventParameter: List<Pair<String, String?>>?
            get() {
                // The branch is chosen by the runtime type of the Param, not by the event. A new
                // Param class that is not listed here falls to the else branch and sends no
                // parameters.
                return  when (parameter) {
                    is NotificationIsRead.Param -> {
                        toPairList(
                            key = FA_KEY_TITLE,
                            value = parameter.title
                        )
                    }

                    is PaymentBookingIsRead.Param -> {
                        // Every key is always present and stays in this order. A null field still
                        // yields a pair with a null value.
                        listOf(
                            Pair(
                                first = FA_KEY_ORDER_ID,
                                second = parameter.orderId
                            ),
                            Pair(
                                first = FA_KEY_CAR_NAME,
                                second = parameter.carName
                            ),
                            Pair(
                                first = FA_KEY_COLOR,
                                second = parameter.color
                            ),
                            Pair(
                                first = FA_KEY_STATUS,
                                second = parameter.status
                            ),
                            Pair(
                                first = FA_KEY_PRICE,
                                second = parameter.price
                            )
                        )
                    }

                    is BookingRecordsIsRead.Param -> {
                        listOf(
                            Pair(
                                first = FA_KEY_APPOINTMENT,
                                second = parameter.values?.joinToString(";")
                            ),
                            Pair(
                                first = FA_KEY_ACTIONS,
                                second = parameter.action
                            )
                        )
                    }

                    is ExchangeInfo.Param -> {
                        toPairList(
                            key = FA_KEY_TITLE,
                            value = parameter.title
                        )
                    }

                    else -> {
                        // Objects pass null as their parameter and end up here. So do
                        // BookingRecordsIsRead and ExchangeInfo when they are built with a null
                        // Param.
                        null
                    }
                }
            }
    }

    // Order & Car & Offers

    sealed class OrderCarOffers(
        val name: String,
        val parameter: Any?
    ) : FaEvent() {

        object OffersCarType : OrderCarOffers("Offers_CarType", null)

        /**
         * The carModels list is reported under the key "CarName", not under a key named after the
         * field.
         */
        data class OffersCarTypeCheck(val param: Param) : OrderCarOffers("Offers_CarType_Check", param) {

            data class Param(
                val carModels: List<String>?
            )
        }

        object OffersActivities : OrderCarOffers("Offers_Activities", null)

        data class OffersActivitiesCheck(val param: Param) :
            OrderCarOffers("Offers_Activities_Check", param) {

            data class Param(
                val events: List<String>?
            )
        }

        data class OffersCampaigns(val param: Param) :
            OrderCarOffers("Offers_Campaigns", param) {

            data class Param(
                val code: String?,
                val name: String?,
                val cars: List<String>?,
                val url: String?
            )
        }

        private val FA_KEY_CODE = "Code"
        private val FA_KEY_NAME = "Name"
        private val FA_KEY_CARS = "Cars"
        private val FA_KEY_URL = "ClickUrl"
        private val FA_KEY_CAR_NAME = "CarName"
        private val FA_KEY_EVENT_NAME = "EventName"

        override val eventName: String
            get() {
                return name
            }

        override val eventParameter: List<Pair<String, String?>>?
            get() {
                return  when (parameter) {
                    is OffersCampaigns.Param -> {
                        // The "Cars" value is joined with ";" in the same way as the other list
                        // fields. The url is sent under "ClickUrl".
                        listOf(
                            Pair(
                                first = FA_KEY_CODE,
                                second = parameter.code
                            ),
                            Pair(
                                first = FA_KEY_NAME,
                                second = parameter.name
                            ),
                            Pair(
                                first = FA_KEY_CARS,
                                second = parameter.cars?.joinToString(";")
                            ),
                            Pair(
                                first = FA_KEY_URL,
                                second = parameter.url
                            )
                        )
                    }

                    is OffersCarTypeCheck.Param -> {
                        toPairList(
                            key = FA_KEY_CAR_NAME,
                            value = parameter.carModels?.joinToString(";")
                        )
                    }

                    is OffersActivitiesCheck.Param -> {
                        // The events list is reported under "EventName". For example, ["x", "y"]
                        // is sent as "x;y".
                        toPairList(
                            key = FA_KEY_EVENT_NAME,
                            value = parameter.events?.joinToString(";")
                        )
                    }

                    else -> {
                        null
                    }
                }
            }
    }

    abstract val eventName: String

    abstract val eventParameter: List<Pair<String, String?>>?
}
