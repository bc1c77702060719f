package com.dalvoza.toyotasmartgo.ui.util.defines

/**
 * Each event carries a fixed name plus an optional list of key/value pairs. A null list means the
 * event has no parameters, which is different from an empty list.
 */
sealed class FaEvent {

    abstract val eventName: String

    abstract val eventParameter: List<Pair<String, Any?>>?

    /**
     * Log in events.
     */
    sealed class Login(val name: String, val parameter: Any?) : FaEvent() {

        private val FA_KEY_EMAIL = "email"

        override val eventName: String
            get() = name

        // The list depends on the runtime type of parameter, not on which subclass was built.
        // LogIn, SignUp and PersonalDataConfirm(null) all give null.
        // PersonalDataConfirm(Param(null)) still gives one pair, "email" to null.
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
            /**
             * The email may be null. The pair is still emitted, with a null value.
             */
            data class Param(val email: String?)
        }

        object SignUp : Login("LogIn_SignUp", null)
    }

    /**
     * Main_"Home" Pressed
     * */
    sealed class HomeClickAction(override val eventName: String) : FaEvent() {
        /**
         * Every home tap is reported by name alone. Subclasses only supply eventName.
         */
        override val eventParameter: List<Pair<String, Any?>>?
            get() = null
    }

    /**
     * Main Navigation.
     **/
    data class MainNavigation(val parameter: String?) : FaEvent() {

        /**
         * The name is fixed whatever parameter holds. parameter only affects data-class equality
         * and copy.
         */
        override val eventName: String
            get() = "Home_ExploreVehicle"

        /**
         * The objects below extend HomeClickAction, not MainNavigation. They are nested here only
         * for naming, so each reports its own name, such as "Main_Home", with no parameters.
         */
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

        private val FA_KEY_BRAND = "Brand"

        /**
         * String templates render null as "null", so Brand(null) is named "More_HTGroups_null".
         * For example, Brand("X") gives the name "More_HTGroups_X" and the parameters [("Brand",
         * "X")].
         */
        override val eventName: String
            get() = "More_HTGroups_$name"

        /**
         * The list always holds exactly one pair, even when name is null.
         */
        override val eventParameter: List<Pair<String, Any?>>?
            get() = listOf(
                FA_KEY_BRAND to name
            )

        /**
         * brandName feeds both the event name suffix and the "Brand" parameter, so they always
         * match.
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
         * This dispatches on the runtime type of parameter. Each Param is a distinct nested class,
         * so no branch can match another's data. A subclass built with a null Param, and also
         * ViewOrder or BackToHome, falls to else and gives null. Pair order follows the list order
         * below, and null fields are kept as null values.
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
            /**
             * When both fields are null, this gives two pairs with null values. It is not an empty
             * list.
             */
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
            /**
             * These values are sent under the keys "Name", "Gender", "Email" and "Mobile". The
             * keys are capitalised, unlike "email" in Login.
             */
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
         * The parameter is kept on the instance and takes part in data-class equality and copy. It
         * is not turned into pairs here.
         */
        override val eventParameter: List<Pair<String, Any?>>?
            get() = null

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


}
