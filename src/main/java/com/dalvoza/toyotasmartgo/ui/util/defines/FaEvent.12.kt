package com.dalvoza.toyotasmartgo.ui.util.defines

sealed class FaEvent(internal val name: String, param: Any?) {

    sealed class TestDriveAppointment(name: String, param: Any?) : FaEvent(name, param) {

        /**
         * Every instance reports this fixed event name; the param may be null.
         */
        data class ServiceTypeBtn(val param: Param?) : TestDriveAppointment(name = "ReservationInfo_ServiceType_Btn", param = param) {
            data class Param(val serviceType: String?)
        }
    }
}
