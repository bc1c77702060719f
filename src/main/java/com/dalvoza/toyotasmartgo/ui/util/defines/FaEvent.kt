/*
 * Describes every analytics event the app reports as a sealed hierarchy, where each case gives an
 * event name string and an optional list of key/value pairs built from its own data. Most families
 * share one pattern: a sealed base takes a name and an untyped parameter, and a single getter on
 * that base matches the parameter's runtime type with when to pick the keys to send, or returns
 * null. Parameter classes sit inside the subclass that carries them, and list values are joined
 * with ";" before they are sent. Every eventParameter is a getter that builds a new list on each
 * read, and all fields are vals, so events keep no shared mutable state and can be built and read
 * in any order.
 */
package com.dalvoza.toyotasmartgo.ui.util.defines

import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.ToStringHelper
import com.dalvoza.toyotasmartgo.ui.main.toPairList

// Analytics events: each one supplies an event name and an optional key/value parameter list.
sealed class FaEvent {
    abstract val eventName: String
    /**
     * The pair value is Any?, so subclasses may narrow it; several override it as
     * List<Pair<String, String?>>?, which Kotlin accepts because List and Pair are covariant in
     * their element types.
     */
    abstract val eventParameter: List<Pair<String, Any?>>?

    object CarType_Safety : FaEvent() {
        override val eventName: String
            get() = "CarType_Safety"
        override val eventParameter: List<Pair<String, Any?>>?
            get() = null
    }

    /**
     * The reported name differs from the object name: this event is sent as "AI_Open".
     */
    object AIMatchingShow : FaEvent() {
        override val eventName: String
            get() = "AI_Open"
        override val eventParameter: List<Pair<String, Any?>>?
            get() = null
    }

    /**
     * The reported name and the key set come only from event, not from which subclass was built,
     * and parameter is read with safe casts, so a param whose type does not fit the event's branch
     * yields a null value instead of throwing. Example: Price(TypeEvent.Match_Price,
     * SlideParam("1" to "2")) reports "Match_Price" with Price = "1-2".
     */
    sealed class Car(val event: TypeEvent, val parameter: Any?) : FaEvent() {
        /**
         * These strings are the exact parameter names sent to analytics, so renaming one changes
         * what is reported; they are per-instance private vals read only by eventParameter.
         */
        private val FA_KEY_KEYWORD = "Keyword"
        private val FA_KEY_CAR_TYPE = "CarType"
        private val FA_KEY_NAME = "Name"
        private val FA_KEY_PRICE = "Price"
        private val FA_KEY_ENGINE_TYPE = "EngineType"
        private val FA_KEY_SAFETY = "Safety"
        private val FA_KEY_PASSENGERS = "Passengers"
        private val FA_KEY_PURPOSE = "Purpose"
        private val FA_KEY_SIZE = "Size"

        /**
         * The getter joins the selected options with ";", so ["A", "B"] is sent as "A;B", and a
         * null list sends a null value for the key.
         */
        data class CheckItemParam(val value: List<String>?)
        /**
         * Unlike CheckItemParam, its values are sorted before joining, so ["M", "L"] is sent as
         * "L;M" whatever order the caller used.
         */
        data class InputParam(val value: List<String>?)
        /**
         * The text is sent unchanged under the Keyword key by both search-bar events.
         */
        data class TextItemParam(val value: String?)

        override val eventName: String
            get() = event.name
        override val eventParameter: List<Pair<String, Any?>>?
            get() = when (event) {
                TypeEvent.Match_SearchBar, TypeEvent.CarType_SearchBar -> listOf(
                    Pair(FA_KEY_KEYWORD, (parameter as? TextItemParam)?.value)
                )
                TypeEvent.Match_CarType, TypeEvent.CarType_CarType -> listOf(
                    Pair(FA_KEY_CAR_TYPE, (parameter as? CheckItemParam)?.value?.joinToString(";"))
                )
                TypeEvent.Match_bZ, TypeEvent.CarType_bZ -> listOf(
                    Pair(FA_KEY_NAME, (parameter as? CheckItemParam)?.value?.joinToString(";"))
                )
                // The range is built with string templates, so SlideParam("10" to "20") sends
                // "10-20", while a null pair or a parameter of another type sends the literal text
                // "null-null" rather than a null value.
                TypeEvent.Match_Price, TypeEvent.CarType_Price -> listOf(
                    Pair(
                        FA_KEY_PRICE,
                        "${(parameter as? SlideParam)?.value?.first}-${(parameter as? SlideParam)?.value?.second}"
                    )
                )
                TypeEvent.Match_EngineType, TypeEvent.CarType_EngineType -> listOf(
                    Pair(FA_KEY_ENGINE_TYPE, (parameter as? CheckItemParam)?.value?.joinToString(";"))
                )
                TypeEvent.CarType_Safety -> listOf(
                    Pair(FA_KEY_SAFETY, (parameter as? CheckItemParam)?.value?.joinToString(";"))
                )
                // Same template as Price, only under the Passengers key, so the same
                // "first-second" text and the same "null-null" case apply.
                TypeEvent.Match_NumbersOfPassengers, TypeEvent.CarType_NumbersOfPassengers -> listOf(
                    Pair(
                        FA_KEY_PASSENGERS,
                        "${(parameter as? SlideParam)?.value?.first}-${(parameter as? SlideParam)?.value?.second}"
                    )
                )
                TypeEvent.Match_Purpose, TypeEvent.CarType_Purpose -> listOf(
                    Pair(FA_KEY_PURPOSE, (parameter as? CheckItemParam)?.value?.joinToString(";"))
                )
                // Sorting uses natural String order, so ["9", "10"] is sent as "10;9" because "1"
                // sorts before "9".
                TypeEvent.Match_Size, TypeEvent.CarType_Size -> listOf(
                    Pair(FA_KEY_SIZE, (parameter as? InputParam)?.value?.sorted()?.joinToString(";"))
                )
                // Inside Car the name CarInfo resolves to the nested Car.CarInfo, not
                // FaEvent.CarInfo; three pairs are always sent, each value null when parameter is
                // not a Car.CarInfo.Param.
                TypeEvent.Match_CarInfo, TypeEvent.CarType_CarInfo -> listOf(
                    Pair(FA_KEY_NAME, (parameter as? CarInfo.Param)?.name),
                    Pair(FA_KEY_ENGINE_TYPE, (parameter as? CarInfo.Param)?.engineType),
                    Pair(FA_KEY_PRICE, (parameter as? CarInfo.Param)?.price)
                )
                // The beginner event sends no parameters; MatchBeginner below is the subclass
                // built with this constant.
                TypeEvent.CarMatch_Beginner -> null
            }

        /**
         * The data class keeps typeEvent and param as its own properties for equality and
         * toString, while both getters read event and parameter from the Car base.
         */
        data class CarType(val typeEvent: TypeEvent, val param: CheckItemParam) : Car(typeEvent, param)
        data class BZ(val typeEvent: TypeEvent, val param: CheckItemParam) : Car(typeEvent, param)
        /**
         * Its Param is the type matched by the Match_CarInfo and CarType_CarInfo branch, which
         * sends name, engineType and price as three separate pairs.
         */
        data class CarInfo(val typeEvent: TypeEvent, val param: Param) : Car(typeEvent, param) {
            data class Param(val name: String?, val engineType: String?, val price: String?)
        }

        /**
         * Each constant's name is the event name sent, so renaming one changes the reported event.
         * The Match_ and CarType_ groups mirror each other, except CarType_Safety, which has no
         * Match_ counterpart, and CarMatch_Beginner, which stands alone.
         */
        enum class TypeEvent {
            //Car
            Match_SearchBar, Match_CarType, Match_bZ, Match_Price, Match_EngineType, Match_NumbersOfPassengers, Match_Purpose, Match_Size, Match_CarInfo,
            CarType_SearchBar, CarType_CarType, CarType_bZ, CarType_Price, CarType_EngineType, CarType_NumbersOfPassengers, CarType_Purpose, CarType_Size, CarType_CarInfo, CarType_Safety,
            CarMatch_Beginner
        }


        data class EngineType(val typeEvent: TypeEvent, val param: CheckItemParam) :
            Car(typeEvent, param)


        /**
         * A singleton because it carries no data; its null parameter matches the CarMatch_Beginner
         * branch, which returns null.
         */
        object MatchBeginner : Car(TypeEvent.CarMatch_Beginner, null)

        /**
         * Passengers and Price both take a SlideParam; the event passed in, not the class, decides
         * which key the "first-second" text goes under.
         */
        data class Passengers(val typeEvent: TypeEvent, val param: SlideParam) :
            Car(typeEvent, param)

        data class Price(val typeEvent: TypeEvent, val param: SlideParam) :
            Car(typeEvent, param)

        data class Purpose(val typeEvent: TypeEvent, val param: CheckItemParam) :
            Car(typeEvent, param)

        data class Safety(val typeEvent: TypeEvent, val param: CheckItemParam) :
            Car(typeEvent, param)

        data class SearchBar(val typeEvent: TypeEvent, val param: TextItemParam) :
            Car(typeEvent, param)

        data class Size(val typeEvent: TypeEvent, val param: InputParam) :
            Car(typeEvent, param)

        /**
         * The two strings are written first then second with a "-" between them; the getter never
         * reads them separately.
         */
        data class SlideParam(val value: Pair<String, String>?)
    }

    /**
     * Unlike Car, keys are chosen by the parameter's runtime type rather than by the enum, so any
     * EventNameEnum constant can be sent with any of the four Param shapes. parameter is a
     * non-null Any, and a value that is none of those Param types yields null.
     */
    sealed class CarInfo(val eventNameEnum: EventNameEnum, val parameter: Any) : FaEvent() {

        private val FA_KEY_CAR_NAME = "CarName"
        private val FA_KEY_ENGINE_TYPE = "EngineType"
        private val FA_KEY_OFFERS = "OrderCarOffers"
        private val FA_KEY_COLOR = "Color"
        private val FA_KEY_MODEL = "Model"
        private val FA_KEY_PRICE = "Price"
        private val FA_KEY_CC = "CC"
        private val FA_KEY_PS_RPM = "Ps_Rpm"
        private val FA_KEY_AVG_CONSUMPTION = "Avg_Consumption"
        private val FA_KEY_TITLE_NAME = "TitleName"
        private val FA_KEY_PERSON_NAME = "PersonName"
        private val FA_KEY_BRANCH_NAME = "BranchName"
        private val FA_KEY_ROLE = "Role"

        override val eventName: String
            get() = eventNameEnum.name

        /**
         * Overridden with String? values; list fields are joined with ";", so an overview Param
         * with colors ["White", "Red"] sends Color = "White;Red", and a null list sends a null
         * value.
         */
        override val eventParameter: List<Pair<String, String?>>? get() = when (parameter) {
            is CarInfoOverview.Param -> listOf(
                Pair(FA_KEY_CAR_NAME, parameter.name),
                Pair(FA_KEY_ENGINE_TYPE, parameter.engineTypes?.joinToString(separator = ";")),
                Pair(FA_KEY_OFFERS, parameter.orderCarOffers?.joinToString(separator = ";")),
                Pair(FA_KEY_COLOR, parameter.colors?.joinToString(separator = ";"))
            )
            is Spec.Param -> listOf(
                Pair(FA_KEY_CAR_NAME, parameter.name),
                Pair(FA_KEY_ENGINE_TYPE, parameter.engineType),
                Pair(FA_KEY_MODEL, parameter.model),
                Pair(FA_KEY_PRICE, parameter.price),
                Pair(FA_KEY_CC, parameter.cc),
                Pair(FA_KEY_PS_RPM, parameter.psRpm),
                Pair(FA_KEY_AVG_CONSUMPTION, parameter.avgConsumption)
            )
            is Salesperson.Param -> listOf(
                Pair(FA_KEY_CAR_NAME, parameter.carName),
                Pair(FA_KEY_PERSON_NAME, parameter.salesPersonName),
                Pair(FA_KEY_BRANCH_NAME, parameter.site),
                Pair(FA_KEY_ROLE, parameter.role)
            )
            is CommonInfo.Param -> listOf(
                Pair(FA_KEY_CAR_NAME, parameter.name),
                Pair(FA_KEY_TITLE_NAME, parameter.title)
            )
            else -> null
        }

        // Passing param up as parameter is what makes eventParameter use the overview key set.
        data class CarInfoOverview(val event: EventNameEnum, val param: Param) : CarInfo(event, param) {
            /**
             * Each list becomes one ";"-joined string, so the number of entries never changes the
             * number of pairs: the overview always sends four.
             */
            data class Param(
                val name: String?,
                val engineTypes: List<String>?,
                val orderCarOffers: List<String>?,
                val colors: List<String>?
            )
        }

        /**
         * Sends exactly two pairs, name under CarName and title under TitleName.
         */
        data class CommonInfo(val event: EventNameEnum, val param: Param) : CarInfo(event, param) {
            data class Param(
                val name: String?,
                val title: String?
            )
        }

        /**
         * The field names differ from the keys sent: salesPersonName goes under PersonName and
         * site under BranchName.
         */
        data class Salesperson(val event: EventNameEnum, val param: Param) : CarInfo(event, param) {
            data class Param(
                val carName: String?,
                val salesPersonName: String?,
                val site: String?,
                val role: String?
            )
        }

        /**
         * Constant names are the event names sent verbatim, including their mixed casing such as
         * Carinfo_More_Beginner and Carinfo_More_SavedCar, so changing one changes what analytics
         * receives.
         */
        enum class EventNameEnum {
            CarInfo_overview,
            CarInfo_Video,
            CarInfo_Evaluation_Video,
            CarInfo_Evaluation_Article,
            CarInfo_Gallery_Exterior,
            CarInfo_Gallery_Interior,
            CarInfo_Performance,
            CarInfo_Price_More,
            CarInfo_Offers,
            CarInfo_ContactPerson,
            CarInfo_More_Technology,
            CarInfo_More_e_catelog,
            CarInfo_More_Spec,
            CarInfo_More_Manual,
            CarInfo_More_Manual_HV,
            CarInfo_More_BudgetFit,
            CarInfo_Brand_Values,
            CarInfo_ChargingService,
            CarInfo_QA,
            CarInfo_360,
            Carinfo_More_Beginner,
            CarInfo_CarCompare,
            CarInfo_TestDrive,
            CarInfo_ContactPerson_Button,
            CarInfo_CarOwner_Sharing,
            CarInfo_ChargeMapsQuery,
            CarInfo_Buy,
            Carinfo_More_SavedCar,
        }

        /**
         * Sends seven pairs, one per field, each value passed through unchanged; psRpm and
         * avgConsumption go under Ps_Rpm and Avg_Consumption.
         */
        data class Spec(val event: EventNameEnum, val param: Param) : CarInfo(event, param) {
            data class Param(
                val name: String?,
                val engineType: String?,
                val model: String?,
                val price: String?,
                val cc: String?,
                val psRpm: String?,
                val avgConsumption: String?
            )
        }
    }

   //---------------------------------------------------------------Home
    data class HomeBanner(val id: String, val url: String, val linkType: String) : FaEvent() {
        /**
         * The URL field is reported under ClickUrl, not Url.
         */
        private val FA_KEY_ID: String = "ID"
        private val FA_KEY_URL: String = "ClickUrl"
        private val FA_KEY_LINKTYPE: String = "LinkType"

        override val eventName: String
            get() = "Home_Banners"

        /**
         * All three fields are non-null, so every banner event carries three pairs with values, in
         * the order ID, ClickUrl, LinkType.
         */
        override val eventParameter: List<Pair<String, Any?>>? get() = listOf(
            Pair(FA_KEY_ID, id),
            Pair(FA_KEY_URL, url),
            Pair(FA_KEY_LINKTYPE, linkType)
        )
    }

    //---------------------------------------------------------------ForgotPassword
    sealed class ForgotPassword constructor(val name: String, val parameter: Any?) :
        FaEvent() {

        private val FA_KEY_VERIFY_TYPE: String = "VerifyType"
        private val FA_KEY_VERIFY_CODE: String = "VerifyCode"

        override val eventName: String
            get() = name

        /**
         * Three Param types report verifyType under VerifyType; the by-email variant reports
         * verifyCode under VerifyCode instead. A subclass built with a null param, and the three
         * objects, fall to else and send nothing.
         */
        override val eventParameter: List<Pair<String, Any?>>? get() {
            return when (parameter) {
                is VerificationNext.Param -> listOf(Pair(FA_KEY_VERIFY_TYPE, parameter.verifyType))
                is VerificationCode.Param -> listOf(Pair(FA_KEY_VERIFY_TYPE, parameter.verifyType))
                is ResendVerificationCode.Param -> listOf(Pair(FA_KEY_VERIFY_TYPE, parameter.verifyType))
                is ResendVerificationCodeByEmail.Param -> listOf(Pair(FA_KEY_VERIFY_CODE, parameter.verifyCode))
                else -> null
            }
        }

        /**
         * These singletons send fixed names and no parameters; Back2LogIn's name carries no
         * ForgotPassword prefix.
         */
        object Next : ForgotPassword("ForgotPassword_Next", null)
        object Confirm : ForgotPassword("ForgotPassword_Confirm", null)
        object Back2LogIn : ForgotPassword("Back2LogIn", null)

        /**
         * Pairs each verification mode with a string resource id from R.
         */
        enum class VerifyType(val typeResId: Int) {
            ID_NUMBER(R.string.acc_fpReg_tvModeOfRegIDNumberHeader),
            EMAIL(R.string.acc_fpReg_tvModeOfRegEmailHeader),
            INCOMPLETE_MEMBER(R.string.acc_fpReg_tvPwdRetrievalIncompleteDataMember),
            YOXI_MEMBER(R.string.acc_fpReg_tvPwdRetrievalYoxiMember)
        }

        /**
         * param is nullable; VerificationNext(null) passes null up, matches no branch and sends
         * only its name.
         */
        data class VerificationNext(val param: Param?) : ForgotPassword("ForgotPassword__Next", param) {
            data class Param(val verifyType: String?)
        }

        data class VerificationCode(val param: Param?) : ForgotPassword("ForgotPassword_VerificationCode", param) {
            data class Param(val verifyType: String?)
        }

        data class ResendVerificationCode(val param: Param?) : ForgotPassword("ForgotPassword_ResendVerificationCode", param) {
            data class Param(val verifyType: String?)
        }

        /**
         * It shares the event name "ForgotPassword_ResendVerificationCode" with
         * ResendVerificationCode; only the parameter key tells the two apart, VerifyCode here
         * instead of VerifyType.
         */
        data class ResendVerificationCodeByEmail(val param: Param?) : ForgotPassword("ForgotPassword_ResendVerificationCode", param) {
            data class Param(val verifyCode: String?)
        }
    }

  /**
   * parameter is one comma-separated string whose positions 0, 1 and 2 become CarName, EngineType
   * and Price. Example: "A,B" sends CarName "A", EngineType "B" and Price null, since getOrNull
   * returns null past the end; a null parameter gives three null values, and any fields after the
   * third are not sent.
   */
  data class HomeGAZOORacing(val parameter: String?) : FaEvent() {
    private val FA_KEY_NAME = "CarName"
    private val FA_KEY_ENGINE = "EngineType"
    private val FA_KEY_PRICE = "Price"
    /**
     * Computed by the initializer, so the split runs once per instance rather than on every read
     * of eventParameter.
     */
    private val spiltParam = parameter?.split(",") ?: emptyList()

    override val eventName: String
      get() = "Home_GAZOORacing"

    override val eventParameter: List<Pair<String, Any?>>?
      get() =
          listOf(
              Pair(FA_KEY_NAME, spiltParam.getOrNull(0)),
              Pair(FA_KEY_ENGINE, spiltParam.getOrNull(1)),
              Pair(FA_KEY_PRICE, spiltParam.getOrNull(2)))
  }

  /**
   * Its single pair is built by ToStringHelper.singleParameter under the key CarName.
   */
  data class HomeBeyondZero(val name: String) : FaEvent() {
    private val FA_KEY_NAME = "CarName"

    override val eventName: String
      get() = "Home_BeyondZero"

    override val eventParameter: List<Pair<String, Any?>>?
      get() = ToStringHelper.singleParameter(FA_KEY_NAME, name)
  }

  /**
   * Uses the same helper as HomeBeyondZero, but the key is CarModel, not CarName.
   */
  data class HomeExploreVehicle(val name: String) : FaEvent() {
    private val FA_KEY_NAME = "CarModel"

    override val eventName: String
      get() = "Home_ExploreVehicle"

    override val eventParameter: List<Pair<String, Any?>>?
      get() = ToStringHelper.singleParameter(FA_KEY_NAME, name)
  }

  /**
   * A singleton with a fixed name and no parameters.
   */
  object HomeNotification : FaEvent() {
    override val eventName: String
      get() = "Home_Notification"

    override val eventParameter: List<Pair<String, Any?>>?
      get() = null
  }

  /**
   * videoName may be null and is handed to the helper as is under the key VideoName.
   */
  data class HomeNewestVideos(val videoName: String?) : FaEvent() {
    private val FA_KEY_VIDEO = "VideoName"

    override val eventName: String
      get() = "Home_NewestVideos"

    override val eventParameter: List<Pair<String, Any?>>?
      get() = ToStringHelper.singleParameter(FA_KEY_VIDEO, videoName)
  }

  /**
   * The Boolean is turned into the text "true" or "false" before it reaches the helper, under the
   * key isAuthorized.
   */
  sealed class HomeNotificationDetection(val name: String, val isAuthorized: Boolean) : FaEvent() {
    private val FA_KEY_AUTHORIZED = "isAuthorized"

    override val eventName: String
      get() = name

    override val eventParameter: List<Pair<String, Any?>>?
      get() = ToStringHelper.singleParameter(FA_KEY_AUTHORIZED, isAuthorized.toString())

    /**
     * isEnabled is passed up as isAuthorized, so the key sent stays isAuthorized even though this
     * subclass calls the flag isEnabled.
     */
    data class NotificationState(val isEnabled: Boolean) :
        HomeNotificationDetection("Home_NotificationDetection", isEnabled)
  }

  /**
   * Coordinates arrive as strings and are sent unchanged, lon first then lat, under the name
   * "Home_GPS_Screen".
   */
  data class HomeGPSUpdate(val lon: String, val lat: String) : FaEvent() {
    private val FA_KEY_LON = "lon"
    private val FA_KEY_LAT = "lat"

    override val eventName: String
      get() = "Home_GPS_Screen"

    override val eventParameter: List<Pair<String, Any?>>?
      get() = listOf(Pair(FA_KEY_LON, lon), Pair(FA_KEY_LAT, lat))
  }

    /**
     * The only key it uses is the companion constant FA_KEY_SCAN_QR_CODE_NUMBER, "Number", rather
     * than a private val of its own.
     */
    sealed class Carwosh(val name: String, val parameter: Any?) : FaEvent() {
        override val eventName: String get() = name

        override val eventParameter: List<Pair<String, Any?>>?
                get() {
                    return when (parameter) {
                        is OverviewSealed.StartSuccess.Param -> {
                            listOf(Pair(FA_KEY_SCAN_QR_CODE_NUMBER, parameter.number))
                        }
                        else -> null
                    }
                }

        // Holder of the scanned number that eventParameter reads.
        object OverviewSealed {
            /**
             * A plain object used as a namespace for Param, which is the one parameter type
             * eventParameter turns into a pair.
             */
            object StartSuccess {
                data class Param(val number: String?)
            }
        }
    }

    /**
     * Three Param types map to key sets; the five singleton subclasses pass null and send only
     * their names.
     */
    sealed class InstantAppointment(val name: String, val parameter: Any?) : FaEvent() {
        /**
         * "BookTime" is the key for the book-time confirm event, separate from "BookingTime",
         * which step 2 sends alongside BookingDate.
         */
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
        override val eventParameter: List<Pair<String, Any?>>?
                get() {
                    // Step 1 sends three pairs, step 2 sends nine in a fixed order, and the
                    // book-time confirm builds its pair through ToStringHelper.listOfPair.
                    return when (parameter) {
                        is ReservationNowStep1Next.Param -> {
                            listOf(
                                    Pair(FA_KEY_CAR_NAME, parameter.carName),
                                    Pair(FA_KEY_POWER, parameter.power),
                                    Pair(FA_KEY_SERVICE_TYPE, parameter.serviceType)
                            )
                        }

                        is ReservationNowStep2BookNow.Param -> {
                            listOf(
                                    Pair(FA_KEY_CITY, parameter.city),
                                    Pair(FA_KEY_AREA, parameter.area),
                                    Pair(FA_KEY_BRANCH_NAME, parameter.branchName),
                                    Pair(FA_KEY_BOOKING_DATE, parameter.bookingDate),
                                    Pair(FA_KEY_BOOKING_TIME, parameter.bookingTime),
                                    Pair(FA_KEY_NAME, parameter.name),
                                    Pair(FA_KEY_GENDER, parameter.gender),
                                    Pair(FA_KEY_EMAIL, parameter.email),
                                    Pair(FA_KEY_MOBILE, parameter.mobile)
                            )
                        }

                        is ReservationNowBookTimeConfirm.Param -> {
                            ToStringHelper.listOfPair(FA_KEY_BOOK_TIME, parameter.bookTime)
                        }

                        else -> null
                    }
                }

        /**
         * param is non-null, so this event always matches its branch; only bookTime inside it may
         * be null.
         */
        data class ReservationNowBookTimeConfirm(val param: Param) : InstantAppointment("ReservationNow_BookTime_Confirm", param) {
            data class Param(
                    val bookTime: String?
            )
        }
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

    /**
     * Holds the Carwosh key; as a const it is a compile-time constant on FaEvent's companion
     * rather than a per-instance field.
     */
    companion object {
        const val FA_KEY_SCAN_QR_CODE_NUMBER = "Number"
    }

    /**
     * Log in events.
     */
    sealed class Login(val name: String, val parameter: Any?) : FaEvent() {

        private val FA_KEY_EMAIL = "email"

        override val eventName: String
            get() = name

        /**
         * Only PersonalDataConfirm.Param produces a pair, the email under the lowercase key
         * "email"; PersonalDataConfirm(null) and both objects send nothing.
         */
        override val eventParameter: List<Pair<String, Any?>>?
            get() = if (parameter is PersonalDataConfirm.Param) listOf(FA_KEY_EMAIL to parameter.email) else null

        /**
         * Click the "Log In" button to log in
         */
        object LogIn : Login("LogIn_LogIn", null)

        /**
         * Personal Data Confirm.
         *
         * @param param email。
         * */
        data class PersonalDataConfirm(val param: Param?) : Login("LogIn_PersonalData_Confirm", param) {
            data class Param(val email: String?)
        }

        /**
         * Its name "LogIn_SignUp" differs from SignUp.LogIn's "SignUp_LogIn", so the two are
         * reported as separate events.
         */
        object SignUp : Login("LogIn_SignUp", null)
    }

    /**
     * Main_"Home" Pressed
     * */
    sealed class HomeClickAction(override val eventName: String) : FaEvent() {
        /**
         * eventName comes straight from the constructor and this getter is null for every
         * subclass, so each case is a fixed name with no parameters.
         */
        override val eventParameter: List<Pair<String, Any?>>?
            get() = null

    /**
     * Declared inside HomeClickAction, so callers reach it as FaEvent.HomeClickAction.HomeBuy, and
     * likewise for the objects below.
     */
    object HomeBuy : HomeClickAction("Home_Buy")

    object HomeReservation : HomeClickAction("Home_Reservation")

    object HomeMatch : HomeClickAction("Home_Match")

    object HomeCloudSales : HomeClickAction("Home_CloudSales")

    object HomeChargeMaps : HomeClickAction("Home_ChargeMaps")

    object HomeExchanges : HomeClickAction("Home_Exchanges")

    object HomeOffers : HomeClickAction("Home_Offers")
    }

    /**
     * Main Navigation.
     **/
    data class MainNavigation(val parameter: String?) : FaEvent() {

        /**
         * The same name HomeExploreVehicle reports, but sent here with no parameters, so only
         * HomeExploreVehicle's CarModel pair tells the two apart.
         */
        override val eventName: String
            get() = "Home_ExploreVehicle"

        override val eventParameter: List<Pair<String, Any?>>?
            get() = null

        /**
         * Main_VEHICLES Pressed.
         **/
        object MainVehicle : HomeClickAction(eventName = "Main_Vehicle")

        /**
         * Main_Home Pressed.
         **/
        object MainHome : HomeClickAction(eventName = "Main_Home")

        /**
         * Main_TLIVE Pressed.
         **/
        object MainLive : HomeClickAction(eventName = "Main_TLIVE")

        /**
         * Main_Location Pressed.
         **/
        object MainLocation : HomeClickAction(eventName = "Main_Location")

        /**
         * Main_More Pressed.
         **/
        object MainMore : HomeClickAction(eventName = "Main_More")

    }

    /**
     * Hotai Group Pressed.
     **/
    sealed class MoreHotaiGroup(val name: String?) : FaEvent() {

        /**
         * The same brand text is used twice, in the event name and as the Brand value.
         */
        private val FA_KEY_BRAND = "Brand"

        /**
         * Brand("X") reports "More_HTGroups_X" with Brand = "X"; a null brand gives
         * "More_HTGroups_null", because a string template writes null as text, and a null Brand
         * value.
         */
        override val eventName: String
            get() = "More_HTGroups_$name"

        override val eventParameter: List<Pair<String, Any?>>?
            get() = listOf(
                FA_KEY_BRAND to name
            )

        /**
         * brandName is passed up as name, which both getters read.
         */
        data class Brand(val brandName: String?) : MoreHotaiGroup(name = brandName)
    }

    /**
     * Order Car_Appointment Page.
     **/
    sealed class OrderCarAppointment(val name: String, val parameter: Any?) : FaEvent() {

        private val FA_KEY_MODEL = "Model"
        private val FA_KEY_GIFT = "Gift"
        private val FA_KEY_CITY = "City"
        private val FA_KEY_AREA = "Area"
        private val FA_KEY_BRANCH_NAME = "BranchName"
        private val FA_KEY_SALESPERSON = "Salesperson"
        private val FA_KEY_NAME = "Name"
        private val FA_KEY_GENDER = "Gender"
        private val FA_KEY_EMAIL = "Email"
        private val FA_KEY_MOBILE = "Mobile"

        override val eventName: String
            get() = name

        /**
         * Three tab Params map to key sets built with to, the same as Pair; a tab built with a
         * null param and the two objects send only the name.
         */
        override val eventParameter: List<Pair<String, Any?>>?
            get() = when (parameter) {
                is CarTypeBtn.Param -> listOf(
                    FA_KEY_MODEL to parameter.model,
                    FA_KEY_GIFT to parameter.gift
                )
                is ConsultantBtn.Param -> listOf(
                    FA_KEY_CITY to parameter.city,
                    FA_KEY_AREA to parameter.area,
                    FA_KEY_BRANCH_NAME to parameter.branchName,
                    FA_KEY_SALESPERSON to parameter.salesperson
                )
                is CustomerInfoBtn.Param -> listOf(
                    FA_KEY_NAME to parameter.name,
                    FA_KEY_GENDER to parameter.gender,
                    FA_KEY_EMAIL to parameter.email,
                    FA_KEY_MOBILE to parameter.mobile
                )
                else -> null
            }

        /**
         * the "Car Type" Tab.
         *
         * @param param : model、gift
         */
        data class CarTypeBtn(val param: Param?) : OrderCarAppointment("Buy_Order_CarType_Btn", param) {
            data class Param(
                val model: String?,
                val gift: String?,
            )
        }

        /**
         * the "Location - Consultant" Tab.
         *
         * @param param : city、area、branchName、salesperson
         */
        data class ConsultantBtn(val param: Param?) : OrderCarAppointment("Buy_Order_Location_Consultant_Btn", param) {
            data class Param(
                val city: String?,
                val area: String?,
                val branchName: String?,
                val salesperson: String?,
            )
        }

        /**
         * the "Customer Information" Tab.
         *
         * @param param : name、gender、email、mobile
         */
        data class CustomerInfoBtn(val param: Param?) : OrderCarAppointment("Buy_Order_CustomerInfo_Btn", param) {
            data class Param(
                val name: String?,
                val gender: String?,
                val email: String?,
                val mobile: String?,
            )
        }

        /**
         * View Order。
         **/
        object ViewOrder : OrderCarAppointment("Buy_Order_ViewOrder", null)

        /**
         * Back To Home。
         **/
        object BackToHome : OrderCarAppointment("Buy_Order_BackToHome", null)
    }

    /**
     * Appointment Test Page
     * */
    sealed class AppointmentTestDrive(override val eventName: String, val parameter: Any? = null) : FaEvent() {

        override val eventParameter: List<Pair<String, Any?>>?
            get() = null

        /**
         * the 3rd Brand.
         *
         * @param param : brand
         */
        data class Brand(val param: Param) : AppointmentTestDrive(eventName = "Buy_Appt_Brand", parameter = param) {
            data class Param(
                val brand: String?,
            )
        }

        /**
         * the 3rd Model.
         *
         * @param param : model、resetBrand
         */
        data class Model(val param: Param) : AppointmentTestDrive(eventName = "Buy_Appt_Model", parameter = param) {
            data class Param(
                val model: String?,
                val resetBrand: Boolean?,
            )
        }

        /**
         * the 4st Location.
         *
         * @param param : city、area、branchName
         */
        data class Location(val param: Param) : AppointmentTestDrive(eventName = "Buy_Appt_Location", parameter = param) {
            data class Param(
                val city: String?,
                val area: String?,
                val branchName: String?,
            )
        }

        /**
         * the 4st Location.
         *
         * @param datetime : datetime
         */
        data class Datetime(val datetime: String) : AppointmentTestDrive(eventName = "Buy_Appt_Datetime", parameter = datetime)

        /**
         * the 5st Form。
         *
         * @param param : name、mobile、email、carType、carModel、ownedCarModel、source、sourceDetail、promoEvent、locationArea、locationCity、locationBrand
         */
        data class Form(val param: Param) : AppointmentTestDrive(eventName = "Buy_Appt_Form", parameter = param) {
            /**
             * location has the type of the sibling Location event class, found through nesting, so
             * a form holds a whole Location event with its own Param.
             */
            data class Param(
                val name: String?,
                val mobile: String?,
                val email: String?,
                val carType: String?,
                val carModel: String?,
                val ownedCarModel: String?,
                val source: String?,
                val sourceDetail: String?,
                val promoEvent: String?,
                val location: Location?,
            )
        }

        /**
         * the 6st my appointment。
         */
        object Appointment : AppointmentTestDrive(eventName = "Buy_Appt_") {
            /**
             * Like Form.Param, location refers to the sibling Location event class.
             */
            data class Param(
                val date: String?,
                val name: String?,
                val phone: String?,
                val email: String?,
                val modelName: String?,
                val location: Location?,
            )
        }

        /**
         * the 3rd,4st,6st Back Action。
         *
         * @param param: step
         */
        data class Back(val param: Param) : AppointmentTestDrive(eventName = "Buy_Appt_Back", parameter = param) {
            data class Param(val step: String?)
        }

    }


    /**
     * SignUp
     * */
    sealed class SignUp(override val eventName: String, val parameter: Any? = null) : FaEvent() {

        /**
         * Only Done.Param yields a pair; FA_KEY_EMAIL is declared below, which works because this
         * getter runs only when read, after construction has set the field.
         */
        override val eventParameter: List<Pair<String, Any?>>? get() = when (parameter) {
            is Done.Param -> listOf(Pair(FA_KEY_EMAIL, parameter.email))
            else -> null
        }

        private val FA_KEY_EMAIL = "email"

        /**
         * Each object names its supertype as FaEvent.SignUp, because a nested object below is also
         * called SignUp.
         */
        object Start : FaEvent.SignUp("SignUp_Start")

        object LogIn : FaEvent.SignUp("SignUp_LogIn")

        object More : FaEvent.SignUp("SignUp_More")
        object VerificationCode : FaEvent.SignUp("SignUp_VerificationCode")

        object VerificationCodeNext : FaEvent.SignUp("SignUp_VerificationCode_Next")

        object SetPasswordNext : FaEvent.SignUp("SignUp_SetPassword_Next")

        /**
         * Done(null) passes null up, matches no branch and sends only "SignUp_Done".
         */
        data class Done(val param: Param?) : FaEvent.SignUp("SignUp_Done", param) {
            data class Param(val email: String?)
        }

        object ResendVerificationCode : FaEvent.SignUp("SignUp_Resend_VerificationCode")

        /**
         * Click the "Sign up" button.
         */
        object SignUp : FaEvent.SignUp(eventName = "Signup_Signup")

        /**
         * Personal Data Confirm。
         *
         * @param param : name、gender、email、mobile、birthday、residence
         */
        data class PersonalDataConfirm(val param: Param) : FaEvent.SignUp(eventName = "Signup_PersonalData_Confirm", parameter = param) {
            data class Param(
                val name: String?,
                val gender: String?,
                val email: String?,
                val mobile: String?,
                val birthday: String?,
                val residence: String?,
            )
        }

    }

    // Settings

    sealed class Settings(
        val name: String,
        val parameter: Any? = null
    ) : FaEvent() {

        /**
         * Passing null explicitly and relying on the default give the same null parameter, so each
         * object sends only its name.
         */
        object MoreLogIn : Settings("More_LogIn", null)

        object MoreLogOut : Settings("More_LogOut", null)

        object MoreHTGroups : Settings("More_HTGroups", null)

        object MoreCustomerService : Settings("More_CustomerService", null)

        object MoreExchange : Settings("More_Exchange", null)

        object MoreAppIntro : Settings("More_APP_Intro", null)

        object MoreAppTerms : Settings("More_APP_Terms", null)

        object MoreAppPrivacy : Settings("More_APP_Privacy", null)

        object MoreNotLoginYet : Settings("More_NotLoginYet")

        object MoreMemberBenefits : Settings("More_MemberBenefits")
        object MoreMemberBenefitsTerms : Settings("More_MemberBenefits_Terms")
        object MoreMemberBenefitsPrivacy : Settings("More_MemberBenefits_Privacy")

        object MoreNotification : Settings("More_Notification")


        object MorePayment : Settings("More_Payment")


        object MoreReservation : Settings("More_Reservation")

        object MoreQA : Settings("More_QA")

        object MorePersonInfo : Settings("More_PersonInfo")

        object MorePersonInfoPassword : Settings("More_PersonInfo_Password")
        object MorePersonInfoPasswordOld : Settings("More_PersonInfo_Password_Old")
        object MorePersonalInfoPasswordNew : Settings("More_PersonalInfo_Password_New")

        object MorePersonInfoAccount : Settings("More_PersonInfo_Account")
        object MorePersonInfoAccountVerification : Settings("More_PersonInfo_Account_Verification")
        object MorePersonInfoAccountSend : Settings("More_PersonInfo_Account_Send")
        object MorePersonInfoAccountNext : Settings("More_PersonInfo_Account_Next")
        object MorePersonInfoAccountBack2LogIn : Settings("More_PersonInfo_Account_Back2LogIn")

        object MorePersonInfoDelete : Settings("More_PersonInfo_Delete")
        object MorePersonInfoConfirm : Settings("More_PersonInfo_Confirm")

        object MoreLogOutConfirm : Settings("More_LogOut_Confirm")

        object TermsPrivacyAgreement : Settings("Terms_Privacy_agreement")

        /**
         * Its Param's title is sent under the Title key through toPairList.
         */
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
         * param is nullable; BookingRecordsIsRead(null) falls to else and sends nothing.
         */
        data class BookingRecordsIsRead(val param: Param?) :
            Settings("BookingRecords_IsRead", param) {

            /**
             * values is joined with ";", and joinToString writes null elements as the text "null",
             * so ["A", null] is sent as "A;null".
             */
            data class Param(
                val values: List<String?>?,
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
         * Declared after the subclasses and before the getters that read them; they are only read
         * when eventParameter is accessed, after construction has set them.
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
                return name
            }

        /**
         * NotificationIsRead and ExchangeInfo both go through toPairList with the Title key; the
         * other two Params build their lists directly.
         */
        override val eventParameter: List<Pair<String, String?>>?
            get() {
                return  when (parameter) {
                    is NotificationIsRead.Param -> {
                        toPairList(
                            key = FA_KEY_TITLE,
                            value = parameter.title
                        )
                    }

                    is PaymentBookingIsRead.Param -> {
                        // Sends five pairs in a fixed order: OrderId, CarName, Color, Status,
                        // Price.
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

        /**
         * OffersCarType and OffersActivities carry null and send only their names.
         */
        object OffersCarType : OrderCarOffers("Offers_CarType", null)

        /**
         * carModels are joined with ";" and sent under CarName, so ["A", "B"] becomes "A;B".
         */
        data class OffersCarTypeCheck(val param: Param) : OrderCarOffers("Offers_CarType_Check", param) {

            data class Param(
                val carModels: List<String>?
            )
        }

        object OffersActivities : OrderCarOffers("Offers_Activities", null)

        /**
         * events are joined with ";" and sent under EventName through toPairList.
         */
        data class OffersActivitiesCheck(val param: Param) :
            OrderCarOffers("Offers_Activities_Check", param) {

            data class Param(
                val events: List<String>?
            )
        }

        /**
         * Sends four pairs; cars ["A", "B"] becomes "A;B", and url is sent under ClickUrl.
         */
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

    // Site
    sealed class Site(val name: String, val parameter: Any? = null) : FaEvent() {

        /**
         * Returns the fixed string that the subclass passes in. For example, LocationLists reports
         * "Location_Lists".
         */
        override val eventName: String
            get() = name

        /**
         * distance is a Float that the getter turns into text with a "KM" suffix.
         */
        data class LocationLists(val param: Param) : Site("Location_Lists", param) {
            data class Param(val name: String?, val distance: Float?)
        }

        data class LocationSearchWords(val param: Param) : Site("Location_SearchWords", param) {
            data class Param(val keyword: String?) {
                /**
                 * Declaring toString stops the data class from generating one; the output keeps
                 * the same "Param(keyword=abc)" format.
                 */
                override fun toString() = "Param(keyword=$keyword)"

            }

        }

        object LocationShowroom : Site("Location_Showroom", null)

        object LocationMaintenancePlant : Site("Location_MaintenancePlant", null)

        /**
         * Showroom and maintenance-plant actions share InfoParam, which holds the site's name,
         * address and phone.
         */
        data class ShowroomTestDrive(val param: InfoParam) : Site("Showroom_TestDrive", param)

        data class ShowroomCarType(val param: Param) : Site("Showroom_CarType", param) {
            data class Param(val name: String?) {
                override fun toString() = "Param(name=$name)"

            }
        }

        data class ShowroomNavigation(val param: InfoParam) : Site("Showroom_Navigation", param)

        data class ShowroomCall(val param: InfoParam) : Site("Showroom_Call", param)

        data class ShowroomTimeExpand(val param: InfoParam) : Site("Showroom_TimeExpand", param)

        data class ShowroomContactPerson(val param: InfoParam) : Site("Showroom_ContactPerson", param)

        data class MaintenancePlantNavigation(val param: InfoParam) : Site("MaintenancePlant_Navigation", param)

        data class MaintenancePlantTimeExpand(val param: InfoParam) : Site("MaintenancePlant_TimeExpand", param)

        data class MaintenancePlantCall(val param: InfoParam) : Site("MaintenancePlant_Call", param)


        /**
         * Relies on the default null parameter, so only its name is sent.
         */
        object LocationBZ4XShowroom : Site("Location_bZ4XShowroom")

        data class InfoParam(val siteName: String?, val siteAddress: String?, val sitePhone: String?)

        /**
         * Only the two Param types matched here produce pairs; every other parameter, InfoParam
         * included, falls to else and sends nothing.
         */
        override val eventParameter: List<Pair<String, Any?>>? get() = when (parameter) {
            is LocationSearchWords.Param -> listOf(Pair(FA_KEY_KEYWORD, parameter.keyword))
            is LocationLists.Param -> {
                // The distance is reported with a "KM" suffix when present
                val distance = if (parameter.distance != null) "${parameter.distance}KM" else null
                // Float.toString keeps a decimal, so a distance of 2.5f is sent as "2.5KM" and 3f
                // as "3.0KM"; a null distance sends a null value under Distance.
                listOf(Pair(FA_KEY_NAME, parameter.name), Pair(FA_KEY_DISTANCE, distance))
            }
            else -> null
        }

        /**
         * Declared after the getter that reads them, which works because the getter runs only
         * after construction.
         */
        private val FA_KEY_KEYWORD = "Keyword"

        private val FA_KEY_NAME = "Name"
        private val FA_KEY_DISTANCE = "Distance"

    }

    /** 試乘預約_預約資訊 */
    sealed class TestDriveAppointment(val name: String, val parameter: Any?) : FaEvent() {

        override val eventName: String
            get() = name

        /** 回到首頁 */
        object ReservationInfoBackHome : TestDriveAppointment(
            name = "ReservationInfo_BackHome",
            parameter = null
        )

        /** 查看預約記錄 按鈕 */
        object ReservationInfoViewRecord : TestDriveAppointment(
            name = "ReservationInfo_ViewRecord",
            parameter = null
        )

        /** 預約資訊 */
        data class ReservationInfo(val param: Param?) : TestDriveAppointment(
            name = "ReservationInfo",
            parameter = param
        ) {

            /**
             * Every field is nullable, and each one always maps to its own key in
             * eventParameter, even when it is null.
             */
            data class Param(
                val carName: String?, // 車種
                val serviceType: String?, // 服務項目
                val expectedTime: String?, // 預計到店時間
                val expectedLocation: String?, // 預計到店據點
                val city: String?, // 縣市
                val area: String?, // 區域
                val branchName: String?, // 據點
                val name: String?, // 姓名
                val gender: String?, // 性別
                val email: String?, // 電子郵件
                val mobile: String?, // 行動電話
                val contactTime: String?, // 聯絡時間
            )
        }

        /** 車種 按鈕 */
        data class CarTypeBtn(val param: Param?) : TestDriveAppointment(
            name = "ReservationInfo_CarType_Btn",
            parameter = param
        ) {

            /**
             * A single carName sent under CarName.
             */
            data class Param(
                val carName: String?, // 車種
            )
        }

        /** 動力 按鈕 */
        data class EngineTypeBtn(val param: Param?) : TestDriveAppointment(
            name = "ReservationInfo_EngineType_Btn",
            parameter = param
        ) {

            data class Param(
                val engineType: String?, // 動力
            )
        }

        /** 服務項目 按鈕 */
        class ServiceTypeBtn(val param: Param?) : TestDriveAppointment(
            name = "ReservationInfo_ServiceType_Btn",
            parameter = param
        ) {

            /**
             * The enclosing ServiceTypeBtn is a plain class, so unlike its data-class siblings two
             * of them with equal Params are not equal and have no generated toString; this Param
             * itself is a data class.
             */
            data class Param(
                val serviceType: String?, // 服務項目
            )
        }

        /** 據點 按鈕 */
        data class LocationBtn(val param: Param?) : TestDriveAppointment(
            name = "ReservationInfo_Location_Btn",
            parameter = param
        ) {

            /**
             * distance should hold only the number, because eventParameter adds the unit: "2.5"
             * is sent as "2.5KM".
             */
            data class Param(
                val name: String?, // 據點名稱
                val address: String?, // 據點地址
                val distance: String?, // 據點距離
            )
        }

        /**
         * ReservationInfo sends twelve pairs, one per field in field order, with expectedTime
         * under ExpectedTime and expectedLocation under ExpectedLocation; the three single-value
         * buttons send one pair each and LocationBtn sends three. A button built with a null param
         * sends nothing.
         */
        override val eventParameter: List<Pair<String, String?>>? get() {
            return when (parameter) {
                is ReservationInfo.Param -> listOf(
                    FA_KEY_CAR_NAME to parameter.carName, // 車種
                    FA_KEY_SERVICE_TYPE to parameter.serviceType, // 服務項目
                    FA_KEY_TIME to parameter.expectedTime, // 預計到店時間
                    FA_KEY_LOCATIOBN to parameter.expectedLocation, // 預計到店據點
                    FA_KEY_CITY to parameter.city, // 縣市
                    FA_KEY_AREA to parameter.area, // 區域
                    FA_KEY_BRANCH_NAME to parameter.branchName, // 據點
                    FA_KEY_NAME to parameter.name, // 姓名
                    FA_KEY_GENDER to parameter.gender, // 性別
                    FA_KEY_EMAIL to parameter.email, // 電子郵件
                    FA_KEY_MOBILE to parameter.mobile, // 行動電話
                    FA_KEY_CONTACT_TIME to parameter.contactTime, // 聯絡時間
                )
                is CarTypeBtn.Param -> listOf(FA_KEY_CAR_NAME to parameter.carName)
                is ServiceTypeBtn.Param -> listOf(FA_KEY_SERVICE_TYPE to parameter.serviceType)
                is EngineTypeBtn.Param -> listOf(FA_KEY_ENGINE_TYPE to parameter.engineType)
                is LocationBtn.Param -> listOf(
                    FA_KEY_NAME to parameter.name, // 據點名稱
                    FA_KEY_ADDRESS to parameter.address, // 據點地址
                    FA_KEY_DISTANCE to parameter.distance?.let { "${it}KM" }, // 據點距離
                )
                else -> null
            }
        }

        /**
         * These keys are read only inside eventParameter, so declaring them after it is fine; each
         * value is the exact name reported.
         */
        private val FA_KEY_CAR_NAME = "CarName" // 車種
        private val FA_KEY_SERVICE_TYPE = "ServiceType" // 服務項目
        private val FA_KEY_TIME = "ExpectedTime" // 預計到店時間
        private val FA_KEY_LOCATIOBN = "ExpectedLocation" // 預計到店據點
        private val FA_KEY_CITY = "City" // 縣市
        private val FA_KEY_AREA = "Area" // 區域
        private val FA_KEY_BRANCH_NAME = "BranchName" // 據點
        private val FA_KEY_NAME = "Name" // 姓名
        private val FA_KEY_GENDER = "Gender" // 性別
        private val FA_KEY_EMAIL = "Email" // 電子郵件
        private val FA_KEY_MOBILE = "Mobile" // 行動電話
        private val FA_KEY_CONTACT_TIME = "ContactTime" // 聯絡時間
        private val FA_KEY_ADDRESS = "Address" // 據點地址
        private val FA_KEY_DISTANCE = "Distance" // 據點距離
        private val FA_KEY_ENGINE_TYPE = "EngineType" // 動力
    }
}
