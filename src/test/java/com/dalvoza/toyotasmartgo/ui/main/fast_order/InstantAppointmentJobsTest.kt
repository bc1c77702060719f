/*
 * Drive holds the view-level actions the appointment tests repeat: finding and tapping text,
 * opening selection sheets, confirming the date picker, typing and entering OTP digits.
 * InstantAppointmentJobsTest chains them from the home page through login into the instant
 * appointment, fills step 1 (car, engine, service) and step 2 (slot and contact), and checks
 * buttons, launches and the server's store. Many helpers call AppHost.settle after acting, so the
 * next lookup sees the screen after that action. Launch queues are consumed as they are read
 * (follow, verify), so a test relies on the order of its launches.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.auth.OtpVerificationActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers.OrderCarOffersActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.test_drive_appointment.TestDriveAppointmentResultActivity
import com.dalvoza.toyotasmartgo.ui.main.settings.appointment_history.AppointmentHistoryListActivity
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import com.dalvoza.toyotasmartgo.ui.web_view.ImageZoomInWebviewActivity
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A person's hands on the appointment screens: taps, the selection sheets, the date picker, the OTP boxes. */
internal object Drive {
    /**
     * Lazy pre-order walk, so first { ... } stops as soon as it finds a match.
     */
    fun View.all(): Sequence<View> = sequence {
        yield(this@all)
        if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
    }

    fun tap(root: View, text: String) {
        // The tapped text is often inside a row or button that owns the click, so the walk climbs
        // to the nearest clickable ancestor. If none exists below the root, the cast of a non-View
        // parent throws.
        var v: View = root.all().first { it is TextView && it.isShown && it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        AppHost.settle(5)
    }

    /**
     * Only dialogs whose window is showing count, so a dismissed dialog still held by the manager
     * is skipped; topDialog takes the last of these.
     */
    private fun FragmentManager.dialogs(): List<DialogFragment> =
        AppHost.fragments(this).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    fun FragmentActivity.topDialog(): DialogFragment = supportFragmentManager.dialogs().last()

    fun FragmentActivity.sheet(): View = topDialog().dialog!!.window!!.decorView

    /** Opens a selection field, picks [value] in its sheet (the first time slot when null) and confirms. */
    fun FragmentActivity.select(field: Int, value: String?) {
        findViewById<TextSelectionView>(field).autoCompleteTextView!!.performClick()
        AppHost.settle(5)
        val sheet = sheet()
        // A null [value] picks the first visible text shaped like two digits, a colon and two
        // digits (for example "09:30"), the first time slot.
        val text = value ?: AppHost.visibleTexts(sheet).first { it.matches(Regex("\\d\\d:\\d\\d")) }
        tap(sheet, text)
        // The sheet's firstButton is its confirm; press checks it is enabled first.
        press(sheet.findViewById(R.id.firstButton))
        AppHost.settle(10)
    }

    fun press(v: View) {
        // performClick runs the listener even on a disabled view, so this check makes a test fail
        // instead of pressing a button a person could not.
        check(v.isEnabled) { "disabled: $v" }
        v.performClick()
        AppHost.settle(5)
    }

    /** Confirms the date picker on its preselected day, or taps the first day it allows (two days ahead). */
    fun FragmentActivity.confirmDate() {
        val root = supportFragmentManager.dialogs().last { it is MaterialDatePicker<*> }.dialog!!.window!!.decorView
        val confirm = root.findViewById<View>(com.google.android.material.R.id.confirm_button)
        // An enabled confirm means the picker already has a day. Otherwise it picks the day of
        // month two days from today, for example "5", among enabled cells of the calendar's
        // GridView, taking the first such cell.
        if (!confirm.isEnabled) {
            val day = java.time.LocalDate.now().plusDays(2).dayOfMonth.toString()
            val cell = root.all().first { it is TextView && it.isEnabled && it.text.toString() == day && it.parent is GridView }
            val grid = cell.parent as GridView
            // performItemClick goes through the GridView's item listener the way a tap on the cell
            // would.
            grid.performItemClick(cell, grid.getPositionForView(cell), 0)
            AppHost.settle(2)
        }
        press(confirm)
    }

    fun Activity.type(field: Int, text: String) =
        findViewById<TextInputView>(field).textInputEditText!!.run { requestFocus(); setText(text) }

    /**
     * The default argument reads the next queued launch when called, consuming it; the !! throws
     * if nothing was started.
     */
    fun follow(from: Activity, intent: Intent? = shadowOf(from).nextStartedActivity): FragmentActivity = AppHost.open(intent!!)

    /** The home page's test-drive shortcut, signed in as [account]: the instant appointment's first step. */
    fun openAppointment(account: String): FragmentActivity {
        val main = AppHost.startMain()
        // The test-drive shortcut requires a login; the launch followed here is the one made after
        // AppHost.logIn returns.
        tap(main.window.decorView, main.getString(R.string.service_type_test_drive))
        return follow(AppHost.logIn(main, account))
    }

    /** Step 1 with [car], its hybrid engine and the showroom test drive, then Next. */
    fun FragmentActivity.chooseService(car: String) {
        // Model before engine and service: serviceStepNeeds... shows that a new model clears the
        // chosen service.
        select(R.id.tsv_car_model, car)
        select(R.id.tsv_car_engine, "油電")
        select(R.id.tsv_service, "展間試乘")
        press(findViewById<View>(R.id.bottom_button).findViewById(R.id.firstButton))
        AppHost.settle()
    }

    fun OtpVerificationActivity.enter(code: String) {
        // zip stops at the shorter list, so a three-digit code fills only input_1 to input_3 and
        // leaves input_4 as it was.
        listOf(R.id.input_1, R.id.input_2, R.id.input_3, R.id.input_4).zip(code.toList())
            .forEach { (id, c) -> findViewById<TextView>(id).text = c.toString() }
        AppHost.settle(3)
    }

    fun OtpVerificationActivity.next(): View = findViewById<View>(R.id.btn_next).findViewById(R.id.firstButton)

    /** Verifies the OTP sent to [mobile] and hands RESULT_OK back to [from], as the launcher does. */
    fun verify(from: Activity, mobile: String) {
        // Consumes the pending for-result launch. theVerifiedCodeReservesTheSlot only peeks at it
        // first so that it is still queued here.
        val request = shadowOf(from).nextStartedActivityForResult
        val otp = AppHost.open<OtpVerificationActivity>(request.intent)
        // The code is read from the server's stored OTP for [mobile], so it must have been sent
        // first; !! throws otherwise.
        otp.enter(AppHost.server.store.otps[mobile]!!.code)
        press(otp.next())
        AppHost.settle()
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        // Delivers RESULT_OK to [from] with the original request intent, as the framework would
        // when the OTP screen finishes.
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, null)
        AppHost.settle()
    }
}

/** The instant appointment (purchasable models, offers, service step, slot and contact, OTP, result), from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class InstantAppointmentJobsTest {
    companion object {
        /**
         * Reads AppHost.server before the class's first test, as CarJobsTest does.
         */
        @BeforeClass @JvmStatic
        fun startServer() { AppHost.server }
    }

    /** Step 2 filled for Aster at the first free slot, with [mobile] as the contact number. */
    private fun FragmentActivity.fillSlotAndContact(mobile: String) = with(Drive) {
        // Filled in the form's order. The date field opens the picker that confirmDate completes,
        // and a null time takes the first slot. Booking is checked after the terms box and the
        // last settle.
        select(R.id.tsv_city, "台北市")
        select(R.id.tsv_area, "信義區")
        select(R.id.tsv_site, "北區汽車 信義展示中心")
        findViewById<TextSelectionView>(R.id.tsv_date).autoCompleteTextView!!.performClick()
        AppHost.settle(5)
        confirmDate()
        select(R.id.tsv_time, null)
        type(R.id.tiv_name, "王小明")
        findViewById<View>(R.id.male_radio_button).performClick()
        type(R.id.tiv_email, "ming@example.com")
        type(R.id.tiv_phone, mobile)
        findViewById<View>(R.id.cb_terms).performClick()
        AppHost.settle(5)
    }

    private fun FragmentActivity.book(): View = findViewById<View>(R.id.bottom_button).findViewById(R.id.firstButton)

    @Test
    fun purchasableModelsOpenTheirInfo() = with(Drive) {
        val main = AppHost.startMain()
        tap(main.window.decorView, main.getString(R.string.home_online_order_title))
        val grid = follow(main)
        val texts = AppHost.visibleTexts(grid.window.decorView)
        assertTrue(texts.containsAll(listOf("Aster", "Volta", "Racer")))
        assertFalse("Breeze can't be ordered online", texts.contains("Breeze"))
        tap(grid.window.decorView, "Volta")
        val info = shadowOf(grid).nextStartedActivity
        assertEquals(CarModelInfoActivity::class.java.name, info.component!!.className)
        assertEquals("1003", info.getStringExtra(CarModelInfoActivity.ARG_CAR_NO))
    }

    @Test
    fun offersFilteredByEventTypeOpenTheShowroomModel() = with(Drive) {
        val main = AppHost.startMain()
        tap(main.window.decorView, main.getString(R.string.service_type_order_car_offer))
        val offers = follow(main)
        assertEquals(OrderCarOffersActivity::class.java, offers.javaClass)
        val list = offers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Three offers before filtering; picking the event type 分期優惠 and confirming leaves one.
        assertEquals(3, list.adapter!!.itemCount)
        tap(offers.window.decorView, offers.getString(R.string.shortcut_service_order_car_offers_filter_event))
        tap(offers.sheet(), "分期優惠")
        press(offers.sheet().findViewById(R.id.firstButton))
        AppHost.settle(10)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        // The loan offer links to the showroom: the app opens its first model's own page.
        val opened = shadowOf(offers).nextStartedActivity
        assertEquals(CarModelInfoActivity::class.java.name, opened.component!!.className)
        assertEquals("1001", opened.getStringExtra(CarModelInfoActivity.ARG_CAR_NO))
    }

    @Test
    fun serviceStepNeedsModelEngineAndServiceAndSendsInstantDrivesToSlots() = with(Drive) {
        // Breeze with a service, then Aster: the service is cleared. Next stays disabled until
        // Aster's engine is chosen, and after Next the time field of step 2 shows.
        val flow = openAppointment("0912345678")
        val next = flow.findViewById<View>(R.id.bottom_button).findViewById<View>(R.id.firstButton)
        flow.select(R.id.tsv_car_model, "Breeze")
        flow.select(R.id.tsv_service, "展間試乘")
        flow.select(R.id.tsv_car_model, "Aster")
        assertEquals("another model drops the service chosen for the first", "",
            flow.findViewById<TextSelectionView>(R.id.tsv_service).autoCompleteTextView!!.text.toString())
        flow.select(R.id.tsv_service, "展間試乘")
        assertFalse("Aster has engines: one must be chosen", next.isEnabled)
        flow.select(R.id.tsv_car_engine, "油電")
        assertTrue(next.isEnabled)
        press(next)
        AppHost.settle()
        // Aster's showroom test drive is instant: step 2 (slot and contact) follows in the same screen.
        assertTrue(flow.findViewById<View>(R.id.tsv_time).isShown)
    }

    @Test
    fun slotAndContactNeedAValidMobileThenTheOtpGoesOut() = with(Drive) {
        val flow = openAppointment("0912345678")
        flow.chooseService("Aster")
        // "0912345" has 7 digits, so booking stays disabled; the 10-digit "0912345678" enables it.
        flow.fillSlotAndContact("0912345")
        assertFalse("a mobile must be 09 and 8 digits", flow.book().isEnabled)
        flow.type(R.id.tiv_phone, "0912345678")
        AppHost.settle(5)
        press(flow.book())
        AppHost.settle()
        // verifiedAt 0 marks a code that was sent but not yet verified.
        assertEquals("a fresh code went out", 0L, AppHost.server.store.otps["0912345678"]!!.verifiedAt)
        // The OTP screen is started for a result with the phone passed in ARG_PHONE.
        val otp = shadowOf(flow).nextStartedActivityForResult.intent
        assertEquals(OtpVerificationActivity::class.java.name, otp.component!!.className)
        assertEquals("0912345678", otp.getStringExtra(OtpVerificationActivity.ARG_PHONE))
        // No fitting slot: "contact us" in the time sheet opens the regular booking for the same car.
        flow.findViewById<TextSelectionView>(R.id.tsv_time).autoCompleteTextView!!.performClick()
        AppHost.settle(5)
        tap(flow.sheet(), flow.getString(R.string.konnect_to_call_center))
        val contact = shadowOf(flow).nextStartedActivity
        assertEquals(TestDriveAppointmentActivity::class.java.name, contact.component!!.className)
        assertEquals("Aster", contact.getStringExtra(TestDriveAppointmentActivity.ARG_CAR_MODEL_NAME))
    }

    @Test
    fun anEmailMadeInvalidAfterTheFormIsCompleteDisablesBooking() = with(Drive) {
        // With a full valid form booking is enabled; changing the email to "ming@" alone disables
        // it again.
        val flow = openAppointment("0912345678")
        flow.chooseService("Aster")
        flow.fillSlotAndContact("0912345678")
        assertTrue(flow.book().isEnabled)
        flow.type(R.id.tiv_email, "ming@")
        AppHost.settle(5)
        assertFalse("an email without its domain can't book", flow.book().isEnabled)
    }

    @Test
    fun locationUpdatesStopWhileTheSlotStepIsPausedAndComeBackOnResume() = with(Drive) {
        val main = AppHost.startMain()
        tap(main.window.decorView, main.getString(R.string.service_type_test_drive))
        // Built with its own controller rather than AppHost.open, so the test can pause and resume
        // it.
        val screen = Robolectric.buildActivity(InstantAppointmentActivity::class.java,
            shadowOf(AppHost.logIn(main, "0912345678")).nextStartedActivity).setup()
        AppHost.settle()
        val flow = screen.get()
        flow.chooseService("Aster")
        // the slot step asks for location and the person allows it
        val ask = shadowOf(flow).lastRequestedPermission
        // Granted in the shadow application as well as in the callback, so the app's own
        // permission checks pass.
        shadowOf(flow.application).grantPermissions(*ask.requestedPermissions)
        // IntArray(n) is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, unlike the -1
        // (denied) CarJobsTest sends.
        flow.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        AppHost.settle(5)
        val gps = shadowOf(flow.getSystemService(LocationManager::class.java))
        // One GPS listener while resumed, none after pause, one again after resume.
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        screen.pause()
        assertEquals("no location updates while the screen is paused", 0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        screen.resume()
        assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
    }

    @Test
    fun theVerifiedCodeReservesTheSlot() = with(Drive) {
        val flow = openAppointment("0912345678")
        flow.chooseService("Aster")
        flow.fillSlotAndContact("0912345678")
        press(flow.book())
        AppHost.settle()
        val request = shadowOf(flow).peekNextStartedActivityForResult()
        val otp = AppHost.open<OtpVerificationActivity>(request.intent)
        val code = AppHost.server.store.otps["0912345678"]!!.code
        // Three digits leave the code incomplete, so Next must stay disabled.
        otp.enter(code.take(3))
        assertFalse("Next waits for all four digits", otp.next().isEnabled)
        // Four digits that cannot equal the sent code: 1111, or 2222 when the code is 1111. The
        // screen shows the failure text and stays open.
        otp.enter(if (code == "1111") "2222" else "1111")
        press(otp.next())
        AppHost.settle()
        assertTrue(AppHost.visibleTexts(otp.window.decorView).contains(otp.getString(R.string.otp_verification_failed)))
        assertFalse(otp.isFinishing)
        // The store's size before verify; a verified code must add exactly one appointment, of
        // type instant for Aster.
        val before = AppHost.server.store.appointments.size
        verify(flow, "0912345678")
        val reserved = AppHost.server.store.appointments.last().data
        assertEquals(before + 1, AppHost.server.store.appointments.size)
        assertEquals("instant", reserved.get("type").asString)
        assertEquals("Aster", reserved.get("car_name").asString)
        // After the reservation the flow starts the result screen with ARG_RESULT true and
        // finishes itself.
        val result = shadowOf(flow).nextStartedActivity
        assertEquals(TestDriveAppointmentResultActivity::class.java.name, result.component!!.className)
        assertTrue(result.getBooleanExtra(TestDriveAppointmentResultActivity.ARG_RESULT, false))
        assertTrue(flow.isFinishing)
    }

    @Test
    fun theResultShowsTheSlotItsRoutesAndTheRecord() = with(Drive) {
        // a member of its own, booking with another phone: the record is the member's by the token
        val flow = openAppointment("0955000111")
        flow.chooseService("Aster")
        flow.fillSlotAndContact("0912345678")
        press(flow.book())
        AppHost.settle()
        verify(flow, "0912345678")
        val reserved = AppHost.server.store.appointments.last().data.get("reserved_at").asString
        val result = follow(flow)
        val texts = AppHost.visibleTexts(result.window.decorView)
        // reserved_at is split at its first space: the part before must start some shown text, and
        // the part after must be a shown text itself.
        assertTrue(texts.toString(), texts.any { it.startsWith(reserved.substringBefore(' ')) } && reserved.substringAfter(' ') in texts)
        tap(result.window.decorView, result.getString(R.string.view_test_ride_route))
        val routes = result.sheet()
        // The route sheet's pager holds 2 routes; its image opens the zoom web view.
        assertEquals(2, routes.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).adapter!!.itemCount)
        routes.findViewById<View>(R.id.imageView).performClick()
        AppHost.settle(3)
        assertEquals(ImageZoomInWebviewActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // The route sheet is dismissed so the record link on the result screen can be tapped.
        result.topDialog().dismiss()
        AppHost.settle(3)
        tap(result.window.decorView, result.getString(R.string.view_appointment_record))
        val history = follow(result)
        assertEquals(AppointmentHistoryListActivity::class.java, history.javaClass)
        assertTrue(AppHost.visibleTexts(history.window.decorView).contains("Aster"))
    }
}
