package com.dalvoza.toyotasmartgo.ui.util.defines

// Analytics events: each one supplies an event name and an optional key/value parameter list.
sealed class FaEvent {
    abstract val eventName: String
    abstract val eventParameter: List<Pair<String, Any?>>?

    object CarType_Safety : FaEvent() {
        // The same event name as TypeEvent.CarType_Safety, so both are logged under one name.
        override val eventName: String
            get() = "CarType_Safety"
        override val eventParameter: List<Pair<String, Any?>>?
            get() = null
    }

    object AIMatchingShow : FaEvent() {
        /**
         * The logged name differs from the object name.
         */
        override val eventName: String
            get() = "AI_Open"
        override val eventParameter: List<Pair<String, Any?>>?
            get() = null
    }

    /**
     * The parameter is read with a safe cast, so a parameter of an unexpected type yields a null
     * value rather than an exception.
     */
    sealed class Car(val event: TypeEvent, val parameter: Any?) : FaEvent() {
        private val FA_KEY_KEYWORD = "Keyword"
        private val FA_KEY_CAR_TYPE = "CarType"
        private val FA_KEY_NAME = "Name"
        private val FA_KEY_PRICE = "Price"
        private val FA_KEY_ENGINE_TYPE = "EngineType"
        private val FA_KEY_SAFETY = "Safety"
        private val FA_KEY_PASSENGERS = "Passengers"
        private val FA_KEY_PURPOSE = "Purpose"
        private val FA_KEY_SIZE = "Size"

        data class CheckItemParam(val value: List<String>?)
        data class InputParam(val value: List<String>?)
        data class TextItemParam(val value: String?)

        /**
         * The enum constant's name is the logged event name, so renaming a constant changes what
         * analytics receives.
         */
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
                // A range is logged as "first-second". If the parameter is not a SlideParam, the
                // text is "null-null".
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
                TypeEvent.Match_NumbersOfPassengers, TypeEvent.CarType_NumbersOfPassengers -> listOf(
                    Pair(
                        FA_KEY_PASSENGERS,
                        "${(parameter as? SlideParam)?.value?.first}-${(parameter as? SlideParam)?.value?.second}"
                    )
                )
                TypeEvent.Match_Purpose, TypeEvent.CarType_Purpose -> listOf(
                    Pair(FA_KEY_PURPOSE, (parameter as? CheckItemParam)?.value?.joinToString(";"))
                )
                // Sorting first makes the logged value independent of selection order: ["M", "L"]
                // gives "L;M".
                TypeEvent.Match_Size, TypeEvent.CarType_Size -> listOf(
                    Pair(FA_KEY_SIZE, (parameter as? InputParam)?.value?.sorted()?.joinToString(";"))
                )
                TypeEvent.Match_CarInfo, TypeEvent.CarType_CarInfo -> listOf(
                    Pair(FA_KEY_NAME, (parameter as? CarInfo.Param)?.name),
                    Pair(FA_KEY_ENGINE_TYPE, (parameter as? CarInfo.Param)?.engineType),
                    Pair(FA_KEY_PRICE, (parameter as? CarInfo.Param)?.price)
                )
                // Logged with no parameters.
                TypeEvent.CarMatch_Beginner -> null
            }

        data class CarType(val typeEvent: TypeEvent, val param: CheckItemParam) : Car(typeEvent, param)
        data class BZ(val typeEvent: TypeEvent, val param: CheckItemParam) : Car(typeEvent, param)
        data class CarInfo(val typeEvent: TypeEvent, val param: Param) : Car(typeEvent, param) {
            data class Param(val name: String?, val engineType: String?, val price: String?)
        }

        enum class TypeEvent {
            //Car
            Match_SearchBar, Match_CarType, Match_bZ, Match_Price, Match_EngineType, Match_NumbersOfPassengers, Match_Purpose, Match_Size, Match_CarInfo,
            CarType_SearchBar, CarType_CarType, CarType_bZ, CarType_Price, CarType_EngineType, CarType_NumbersOfPassengers, CarType_Purpose, CarType_Size, CarType_CarInfo, CarType_Safety,
            CarMatch_Beginner
        }
    }
}
