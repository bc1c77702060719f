package com.dalvoza.toyotasmartgo.ui.util.defines

abstract class FaEvent {

    /** 試乘預約_預約資訊 */
    sealed class TestDriveAppointment(val name: String, val parameter: Any?) : FaEvent() {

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
             * getEventParameter, even when it is null.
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
             * distance should hold only the number, because getEventParameter adds the unit: "2.5"
             * is sent as "2.5KM".
             */
            data class Param(
                val name: String?, // 據點名稱
                val address: String?, // 據點地址
                val distance: String?, // 據點距離
            )
        }

        /**
         * Turns the payload into key/value pairs in a fixed order. A null field stays in the list
         * as a pair with a null value instead of being dropped. Any other payload, including null,
         * gives null.
         */
        override fun getEventParameter(): List<Pair<String, String?>>? {
            // Because parameter is a val, each branch smart-casts it and reads the Param fields
            // directly.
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
                is LocationBtn.Param -> listOf(
                    FA_KEY_NAME to parameter.name, // 據點名稱
                    FA_KEY_ADDRESS to parameter.address, // 據點地址
                    FA_KEY_DISTANCE to "${parameter.distance}KM", // 據點距離
                )
                else -> null
            }
        }

        /**
         * These strings are the parameter names sent with each event, so renaming one changes the
         * name that is reported.
         */
        private val FA_KEY_CAR_NAME = "CarName" // 車種
        private val FA_KEY_SERVICE_TYPE = "ServiceType" // 服務項目
        private val FA_KEY_TIME = "ExpectedTime" // 預計到店時間
        private val FA_KEY_LOCATIOBN = "ExpectedLocation" // 預計到店據點
        private val FA_KEY_CITY = "City" // 縣市
        private val FA_KEY_AREA = "Area" // 區域
        private val FA_KEY_BRANCH_NAME = "BranchName" // 據點
        /**
         * ReservationInfo uses this key for the person's name and LocationBtn uses it for the
         * branch name, so the key alone does not tell the two apart.
         */
        private val FA_KEY_NAME = "Name" // 姓名
        private val FA_KEY_GENDER = "Gender" // 性別
        private val FA_KEY_EMAIL = "Email" // 電子郵件
        private val FA_KEY_MOBILE = "Mobile" // 行動電話
        private val FA_KEY_CONTACT_TIME = "ContactTime" // 聯絡時間
        private val FA_KEY_ADDRESS = "Address" // 據點地址
        private val FA_KEY_DISTANCE = "Distance" // 據點距離
    }
}
