package com.dalvoza.toyotasmartgo.ui

import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FaEventTest {
    @Test
    fun eventsOfEveryPartReportTheirNamesAndParameters() {
        val price = FaEvent.Car.Price(FaEvent.Car.TypeEvent.Match_Price, FaEvent.Car.SlideParam(Pair("50", "80")))
        assertEquals("Match_Price", price.eventName)
        assertEquals(listOf(Pair("Price", "50-80")), price.eventParameter)

        val done = FaEvent.SignUp.Done(FaEvent.SignUp.Done.Param("a@b.tw"))
        assertEquals("SignUp_Done", done.eventName)
        assertEquals(listOf(Pair("email", "a@b.tw")), done.eventParameter)
        assertEquals("Signup_Signup", FaEvent.SignUp.SignUp.eventName)
        assertNull(FaEvent.SignUp.SignUp.eventParameter)

        assertEquals("More_NotLoginYet", FaEvent.Settings.MoreNotLoginYet.eventName)
        assertEquals("Home_Buy", FaEvent.HomeClickAction.HomeBuy.eventName)
        assertEquals("Main_Home", FaEvent.MainNavigation.MainHome.eventName)

        val list = FaEvent.Site.LocationLists(FaEvent.Site.LocationLists.Param("Site A", 3.5f))
        assertEquals(listOf(Pair("Name", "Site A"), Pair("Distance", "3.5KM")), list.eventParameter)

        val info = FaEvent.TestDriveAppointment.CarTypeBtn(FaEvent.TestDriveAppointment.CarTypeBtn.Param("Car"))
        assertEquals("ReservationInfo_CarType_Btn", info.eventName)
        assertEquals(listOf(Pair("CarName", "Car")), info.eventParameter)
    }
}
