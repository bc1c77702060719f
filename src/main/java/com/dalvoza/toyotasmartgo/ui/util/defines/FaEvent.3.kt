package com.dalvoza.toyotasmartgo.ui.util.defines

/**
 * Analytics events and the key/value parameters they report.
 */
sealed class FaEvent {

    /**
     * A null result means the event carries no parameters. Values inside a pair may be null.
     */
    abstract fun getEventParameter(): List<Pair<String, String?>>?

    sealed class CarInfo(val eventNameEnum: EventNameEnum, val parameter: Any) : FaEvent() {

        // These keys are the parameter names sent with the event. Renaming one changes the
        // reported key.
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

        // Dispatches on the runtime type of parameter, so each subclass's Param picks its key set.
        // Any other type gives null rather than an empty list. List fields are joined with ";", so
        // colors ["Red", "White"] gives "Red;White". A null list gives a null value and an empty
        // list gives "". Null fields still appear as pairs with a null value.
        override fun getEventParameter(): List<Pair<String, String?>>? = when (parameter) {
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

        // Passing param up as parameter is what makes getEventParameter use the overview key set.
        data class CarInfoOverview(val event: EventNameEnum, val param: Param) : CarInfo(event, param) {
            data class Param(
                val name: String?,
                val engineTypes: List<String>?,
                val orderCarOffers: List<String>?,
                val colors: List<String>?
            )
        }

        data class CommonInfo(val event: EventNameEnum, val param: Param) : CarInfo(event, param) {
            data class Param(
                val name: String?,
                val title: String?
            )
        }

        data class Salesperson(val event: EventNameEnum, val param: Param) : CarInfo(event, param) {
            data class Param(
                val carName: String?,
                val salesPersonName: String?,
                val site: String?,
                val role: String?
            )
        }

        // Constant names differ in case, such as CarInfo_ versus Carinfo_.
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

        // Every spec field is sent as its own string, with no parsing or joining.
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
}
