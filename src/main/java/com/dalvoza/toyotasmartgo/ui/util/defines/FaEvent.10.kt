package com.dalvoza.toyotasmartgo.ui.util.defines

/**
 * Sealed so that a when over events is exhaustive. Each subtype supplies its own eventName.
 */
sealed class FaEvent {

    abstract val eventName: String

    sealed class TestDriveAppointment(
        private val name: String,
        private val parameter: Any?,
    ) : FaEvent() {

        /**
         * None of these is assigned here. Reading any of them before assignment throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var FA_KEY_CAR_NAME: String
        private lateinit var FA_KEY_SERVICE_TYPE: String
        private lateinit var FA_KEY_TIME: String
        private lateinit var FA_KEY_LOCATIOBN: String
        private lateinit var FA_KEY_CITY: String
        private lateinit var FA_KEY_AREA: String
        private lateinit var FA_KEY_BRANCH_NAME: String
        private lateinit var FA_KEY_NAME: String
        private lateinit var FA_KEY_GENDER: String
        private lateinit var FA_KEY_EMAIL: String
        private lateinit var FA_KEY_MOBILE: String
        private lateinit var FA_KEY_CONTACT_TIME: String
        private lateinit var FA_KEY_ADDRESS: String
        private lateinit var FA_KEY_DISTANCE: String

        override val eventName: String
            get() = name

    }

    // Site
    sealed class Site(private val name: String, private val parameter: Any?) : FaEvent() {

        /**
         * Returns the fixed string that the subclass passes in. For example, LocationLists reports
         * "Location_Lists". The parameter stays private and is not read in this class.
         */
        override val eventName: String
            get() = name

        data class LocationLists(val param: Param) : Site("Location_Lists", param) {
            data class Param(val name: String?, val distance: Float?)
        }

        data class LocationSearchWords(val param: Param) : Site("Location_SearchWords", param) {
            data class Param(val keyword: String?) {
                /**
                 * A missing keyword prints as "Param(keyword=null)".
                 */
                override fun toString() = "Param(keyword=$keyword)"

            }

        }

        /**
         * Objects carry no data, so they pass null as the parameter, and one instance serves every
         * report.
         */
        object LocationShowroom : Site("Location_Showroom", null)

        object LocationMaintenancePlant : Site("Location_MaintenancePlant", null)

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

    }
}
