/*
 * Drives the regular test-drive booking through the real UI on Robolectric, starting from the
 * app's first screen through the Drive helpers and AppHost. openBooking chooses a model whose
 * showroom test drive is not instant, so the flow ends in TestDriveAppointmentActivity, and
 * fillExpectedTimes works through that screen's expected-time sheet. The tests check three things:
 * the sheet's confirm waits for all three date-and-time pairs, the submit button enforces the
 * phone rule before a booking reaches the server with the chosen model and branch, and a model
 * without services shows an error dialog.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.SimpleDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.fast_order.Drive
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The regular booking, reached from the app's start through a service that is not instant. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TestDriveAppointmentJobsTest {
    /**
     * Reads AppHost.server once before any test runs. The tests then share its store, which is why
     * the booking test reads the last appointment rather than a count.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { AppHost.server }
    }

    /** Step 1 with Breeze (its showroom test drive is not instant): the app opens the regular booking. */
    private fun openBooking(): FragmentActivity = with(Drive) {
        // The same number is typed into the form and verified in the booking test below.
        val flow = openAppointment("0922333444")
        flow.chooseService("Breeze")
        // follow returns the activity the flow started; the check makes sure this model leads to
        // the regular booking screen.
        follow(flow).also { assertEquals(TestDriveAppointmentActivity::class.java, it.javaClass) }
    }

    /** Fills the three preferred dates and times of the expected-time sheet; returns its confirm button. */
    private fun FragmentActivity.fillExpectedTimes(): View = with(Drive) {
        // Tapping the field opens the sheet, and settling gives its dialog time to show before
        // sheet() looks it up.
        findViewById<TextSelectionView>(R.id.tsvExpectedTime).autoCompleteTextView!!.performClick()
        AppHost.settle(5)
        val sheet = sheet()
        val confirm = sheet.findViewById<View>(R.id.firstButton)
        // Three rows, each a date field paired with a time field. The confirm is checked before
        // each row is filled, so it must stay off until the sixth field is set.
        for ((date, time) in listOf(R.id.id_39e to R.id.id_3a7, R.id.id_39f to R.id.id_3a8, R.id.id_3a0 to R.id.id_3a9)) {
            assertFalse("confirm waits for all six fields", confirm.isEnabled)
            sheet.findViewById<TextSelectionView>(date).autoCompleteTextView!!.performClick()
            AppHost.settle(3)
            confirmDate()
            val field: AutoCompleteTextView = sheet.findViewById<TextSelectionView>(time).autoCompleteTextView!!
            // Takes the adapter's second option. Passing false stops AutoCompleteTextView from
            // filtering and showing its dropdown.
            field.setText(field.adapter.getItem(1).toString(), false)
            AppHost.settle(2)
        }
        confirm
    }

    @Test
    fun expectedTimesNeedAllThreeDatesAndTimes() = with(Drive) {
        val booking = openBooking()
        val confirm = booking.fillExpectedTimes()
        // A non-cancelable dialog is not closed by a tap outside or by back.
        assertFalse("the sheet is not closed by a tap outside", booking.topDialog().isCancelable)
        assertTrue(confirm.isEnabled)
        press(confirm)
        val chosen = booking.findViewById<TextSelectionView>(R.id.tsvExpectedTime).text.toString()
        // The chosen times are joined with the ideographic comma, so three parts mean that all
        // three rows reached the field.
        assertEquals(3, chosen.split("、").size)
    }

    @Test
    fun bookingGoesOutAfterTheOtpWithAValidPhone() = with(Drive) {
        val booking = openBooking()
        press(booking.fillExpectedTimes())
        booking.select(R.id.tsvCity, "台北市")
        booking.select(R.id.tsvArea, "內湖區")
        booking.select(R.id.tsvSite, "北區汽車 內湖展示中心")
        booking.type(R.id.tivName, "陳大文")
        booking.findViewById<View>(R.id.rbFemale).performClick()
        // A seven-digit number. Everything else becomes valid over the next lines, so the disabled
        // submit is due to the phone alone.
        booking.type(R.id.tivPhone, "0922333")
        booking.findViewById<View>(R.id.rbPeriodB).performClick()
        booking.findViewById<View>(R.id.cbTerms).performClick()
        AppHost.settle(5)
        val submit = booking.findViewById<View>(R.id.bottomButton).findViewById<View>(R.id.firstButton)
        assertFalse("a phone must be 09 and 8 digits", submit.isEnabled)
        booking.type(R.id.tivPhone, "0922333444")
        AppHost.settle(5)
        press(submit)
        AppHost.settle()
        // Completes the OTP step for that phone, after which the appointment is stored.
        verify(booking, "0922333444")
        // The store is shared by the class, so the newest appointment is the one just booked.
        val booked = AppHost.server.store.appointments.last().data
        assertEquals("test_drive", booked.get("type").asString)
        assertEquals("Breeze", booked.get("car_name").asString)
        assertEquals("B02", booked.get("branch_code").asString)
        // A finished booking must start the result screen next.
        val result = shadowOf(booking).nextStartedActivity
        assertEquals(TestDriveAppointmentResultActivity::class.java.name, result.component!!.className)
    }

    @Test
    fun aModelTheServerHasNoServicesForShowsItsMessage() = with(Drive) {
        val main = AppHost.startMain()
        // The server has no services for this model, so an error dialog opens instead of the form.
        TestDriveAppointmentActivity.start(main, "Nimbus")
        val booking = follow(main)
        val error = booking.topDialog()
        assertTrue(error.toString(), error is SimpleDialogFragment)
        assertTrue("找不到車款" in AppHost.visibleTexts(booking.sheet()))
    }
}
