package com.dalvoza.toyotasmartgo.ui.util.defines

abstract class FaEvent {

    /**
     * The event is kept privately, but param is a plain constructor argument that Car does not
     * store. Each subclass exposes its own typed param instead.
     */
    sealed class Car(
        private val event: TypeEvent,
        param: Any?
    ) : FaEvent() {

        /**
         * The caller picks the TypeEvent, so one class serves both the Match_ and CarType_
         * variants of the same item.
         */
        data class EngineType(val typeEvent: TypeEvent, val param: CheckItemParam) :
            Car(typeEvent, param)

        /**
         * This is a parameter holder for Size, not a Car event. The list may be null.
         */
        data class InputParam(val value: List<String>?)

        /**
         * Has a fixed event and no parameter.
         */
        object MatchBeginner : Car(TypeEvent.CarMatch_Beginner, null)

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

        data class SlideParam(val value: Pair<String, String>?)

        data class TextItemParam(val value: String?)

        enum class TypeEvent {
            Match_SearchBar,
            Match_CarType,
            Match_bZ,
            Match_Price,
            Match_EngineType,
            Match_NumbersOfPassengers,
            Match_Purpose,
            Match_Size,
            Match_CarInfo,
            CarType_SearchBar,
            CarType_CarType,
            CarType_bZ,
            CarType_Price,
            CarType_EngineType,
            CarType_NumbersOfPassengers,
            CarType_Purpose,
            CarType_Size,
            CarType_CarInfo,
            CarType_Safety,
            CarMatch_Beginner
        }
    }

    sealed class CarInfo(
        val eventNameEnum: EventNameEnum,
        private val parameter: Any?
    ) : FaEvent() {

        // Analytics parameter keys, set up when the event is constructed
        private val FA_KEY_CAR_NAME: String
        private val FA_KEY_ENGINE_TYPE: String
        private val FA_KEY_OFFERS: String
        private val FA_KEY_COLOR: String
        private val FA_KEY_MODEL: String
        private val FA_KEY_PRICE: String
        private val FA_KEY_CC: String
        private val FA_KEY_PS_RPM: String
        private val FA_KEY_AVG_CONSUMPTION: String
        private val FA_KEY_TITLE_NAME: String
        private val FA_KEY_PERSON_NAME: String
        private val FA_KEY_BRANCH_NAME: String
        private val FA_KEY_ROLE: String

        /**
         * The reported name is the enum constant's name, so renaming a constant changes the name
         * that is sent.
         */
        override fun getEventName(): String {
            return eventNameEnum.name
        }
    }
}
