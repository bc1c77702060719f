/*
 * Walks the pre-order flow screen by screen on Robolectric. startOrder goes from the main screen
 * to a car's info page and presses its order button. The order activity then shows one step
 * fragment at a time in R.id.container. chooseModel, choosePlace, fillOrderer, chooseExtras and
 * orderAndPay each complete one step and press its button, so they must run in that order; tests
 * that check a step's enable rules stop partway. The server is shared through AppHost, so checks
 * read the last order in its store, and seedQuota resets the bonus quota before each test.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentFragment
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListActivity
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import com.dalvoza.toyotasmartgo.ui.web_view.PaymentActivity
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pre-order flow, driven from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class OrderJobsTest {
    /**
     * Reads AppHost.server once before the first test; after that, every test shares its store.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppHost.server
        }
    }

    /**
     * A getter, so each use reads the store of whatever server AppHost holds at the time.
     */
    private val store get() = AppHost.server.store
    /**
     * Set by startOrder, and set again when a login resumes the order; step always reads from the
     * current one.
     */
    private lateinit var order: OrderCarAppointmentActivity
    /**
     * Read fresh on each use, because every next() replaces the fragment in the container.
     */
    private val step: Fragment get() = order.supportFragmentManager.findFragmentById(R.id.container)!!
    private fun texts(activity: Activity) = AppHost.visibleTexts(activity.window.decorView)

    /**
     * Depth-first walk of the view tree: the view itself comes first if it is a cls, then each
     * child's subtree in child order. So first() returns the earliest match in layout order.
     */
    private fun <T : View> View.all(cls: Class<T>): List<T> = listOfNotNull(cls.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    /**
     * Finds the first TextView with exactly this text, then climbs to the nearest ancestor that
     * has a click listener or is a CompoundButton, because the label itself is often not
     * clickable. It throws if no view matches or no clickable ancestor is found.
     */
    private fun clickText(root: View, text: String) {
        var v: View? = root.all(TextView::class.java).first { it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners() && v !is CompoundButton) v = v.parent as? View
        v!!.performClick()
        AppHost.settle(5)
    }

    /**
     * With no id, the first BottomButtonView in the step is used; steps that have more than one
     * pass the id of the one they mean.
     */
    private fun button(id: Int = 0): View =
        (if (id == 0) step.requireView().all(BottomButtonView::class.java).first() else step.requireView().findViewById<BottomButtonView>(id)).btnPrimary!!

    /**
     * Settling after the click lets the next step fragment attach before step is read again.
     */
    private fun next(id: Int = 0) = button(id).performClick().also { AppHost.settle() }

    private fun click(id: Int) = step.requireView().findViewById<View>(id).performClick().also { AppHost.settle(5) }

    /** Opens the picker of [field] and picks [text] in its sheet, as a person does. */
    private fun pick(field: Int, text: String) {
        step.requireView().findViewById<TextSelectionView>(field).autoCompleteTextView!!.performClick()
        AppHost.settle(5)
        // The picker is a dialog fragment in the step's child manager; the last one is the sheet
        // just opened.
        val root = step.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
        clickText(root, text)
        // The choice only counts once the sheet's own primary button is pressed. The longer settle
        // gives the field time to update before the next pick.
        root.all(BottomButtonView::class.java).first().btnPrimary!!.performClick()
        AppHost.settle(10)
    }

    /** From the start (signed in through the home page's login gate, or not) to the car page's order button. */
    private fun startOrder(signedIn: Boolean = true, carNo: String = "1003"): CarModelInfoActivity {
        val home = AppHost.startMain()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (signedIn) {
            // The favourite button sends a signed-out user to the login gate, and logIn then
            // completes the login.
            home.findViewById<View>(R.id.favoriteButton).performClick()
            AppHost.settle()
            AppHost.logIn(home)
        }
        // The car page is built directly from the car number. Any permission it asks for is
        // answered as denied (-1), so the page goes on without it.
        val info = Robolectric.buildActivity(CarModelInfoActivity::class.java, CarModelInfoActivity.createIntent(app, carNo)).setup().get()
        shadowOf(info).lastRequestedPermission?.let { asked ->
            info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        }
        AppHost.settle()
        // the lucky-draw car has its own order button
        val button = info.findViewById<View>(if (carNo == "32") R.id.button_fifth else R.id.button_fourth)
        assertTrue(button.isShown)
        button.performClick()
        AppHost.settle(5)
        // a sold-out car asks first whether to order next year's quota, the lucky-draw car whether to order the activity's car
        info.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.let {
            // The second button carries on with the order, which the rest of the flow needs.
            it.requireView().findViewById<View>(R.id.second_button).performClick()
            AppHost.settle(5)
        }
        // The order activity is opened from the intent that the car page started.
        order = AppHost.open<OrderCarAppointmentActivity>(shadowOf(info).nextStartedActivity)
        return info
    }

    /**
     * Picks the model by its label, then the first colour chip, then ticks the terms and confirms,
     * which moves on to the place step.
     */
    private fun chooseModel(model: String = "Volta 前驅長程版") {
        clickText(step.requireView(), model)
        step.requireView().all(Chip::class.java).first().performClick()
        AppHost.settle(5)
        click(R.id.terms_check_box)
        click(R.id.schedule_confirm_button)
        AppHost.settle()
    }

    /**
     * Each picker is enabled by the one before it, so the order matters: city, then area, site and
     * salesperson.
     */
    private fun choosePlace() {
        pick(R.id.location_selection, "台北市")
        pick(R.id.model_selection2, "信義區")
        pick(R.id.model_selection, "北區汽車 信義展示中心")
        pick(R.id.model_selection3, "林小明 資深業務專員")
        next()
    }

    private fun fillOrderer() {
        // The check box fills the orderer from the member's profile; the gender radio is pressed
        // as well.
        click(R.id.check_box)
        click(R.id.rb_female)
        next()
    }

    /** No rent, the first accessory, the first insurer: to the installment step. */
    private fun chooseExtras() {
        // Each extra step needs a choice before its button turns on. The first CompoundButton on
        // the accessories step is the first accessory.
        click(R.id.radio_rent_no)
        next()
        step.requireView().all(CompoundButton::class.java).first().performClick()
        next()
        pick(R.id.insurance_selection_view, "甲式車體險")
        next()
    }

    /** Orders without a loan and answers the payment page as a browser does; [paid] settles the order first (test code only). */
    private fun orderAndPay(paid: Boolean): Activity {
        click(R.id.no_loan_checkbox)
        next(R.id.bottom_button_view)
        // Submitting without a loan starts the payment activity for a result; its intent carries
        // the form body and the source URL.
        val pay = shadowOf(order).nextStartedActivityForResult
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, pay.intent).setup().get()
        val form = pay.intent.getStringExtra(PaymentActivity.ARG_REQUEST_BODY)!!
        // The value of the form's Lidm field is the key used to find the placed order in the
        // store.
        val placed = store.order(Regex("Lidm=([^&]*)").find(form)!!.groupValues[1])!!
        // Settling before the POST makes the server see the order as paid. Left alone, the order
        // ends as failed, as anUnpaidOrderEndsOnTheFailurePage checks.
        if (paid) store.settleOrder(placed, true)
        // Posts the form as a browser would but does not follow the redirect. That way the
        // Location header can be handed to the WebView's client as the next URL to load.
        val post = URL(pay.intent.getStringExtra(PaymentActivity.ARG_SOURCE_URL)).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        val web = payment.window.decorView.all(WebView::class.java).first()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, post.getHeaderField("Location"))
        // The payment activity's result is handed back to the order activity by hand; the order
        // activity then starts the result screen.
        shadowOf(order).receiveResult(pay.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        AppHost.settle()
        return Robolectric.buildActivity(OrderCarAppointmentResultActivity::class.java, shadowOf(order).nextStartedActivity).setup().get()
            .also { AppHost.settle() }
    }

    @Before
    fun seedQuota() {
        // The store outlives each test, so the bonus quota is reset from the seed before every
        // test.
        store.bonusQuota = store.seed.get("bonusQuota").asInt
    }

    @Test
    fun signedOutOrderResumesAtTheOrdererStepAfterLogin() {
        // a car with gifts: step 1 checks them and holds the bonus place before the login gate
        startOrder(signedIn = false, carNo = "1001")
        chooseModel("Aster 1.8 經典")
        choosePlace()
        // Logging in from the order step goes back to the main screen. The main screen restarts
        // the order with ARG_HOTAI_REDIRECT set, and that order opens on the orderer step.
        val main = AppHost.logIn(order)
        val resumed = shadowOf(main).nextStartedActivity
        assertTrue(resumed.getBooleanExtra(OrderCarAppointmentActivity.ARG_HOTAI_REDIRECT, false))
        order = AppHost.open<OrderCarAppointmentActivity>(resumed)
        assertTrue(step is OrdererInformationFragment)
        fillOrderer()
        // After the resume, finishing the orderer step leads to payment here. The order it sends
        // carries the id of the pending order held in step one.
        assertEquals(PaymentActivity::class.java.name, shadowOf(order).nextStartedActivityForResult.intent.component!!.className)
        assertEquals("Aster 1.8 經典", store.orders.last().data.get("car_type").asString)
        assertTrue(store.orders.last().data.has("pending_order_id"))
    }

    @Test
    fun stepOneNeedsModelColourAndTermsThenHoldsAPendingOrder() {
        startOrder()
        val confirm = step.requireView().findViewById<View>(R.id.schedule_confirm_button)
        clickText(step.requireView(), "Volta 前驅長程版")
        step.requireView().all(Chip::class.java).first().performClick()
        AppHost.settle(5)
        // the colour swatches carry no words: no design-time "Text" on the step
        assertFalse("Text" in texts(order))
        // With the model and colour chosen, the confirm stays off until the terms are ticked.
        assertFalse(confirm.isEnabled)
        click(R.id.terms_check_box)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        AppHost.settle()
        assertTrue(step is PlaceInformationFragment)
        // Confirming step one holds a pending order on the server.
        assertTrue(store.pendingOrders.values.any { it.status == "pending" })
    }

    @Test
    fun placePickersFollowTheirParentsAndLeadToTheOrderer() {
        startOrder()
        chooseModel()
        val salesperson = step.requireView().findViewById<TextSelectionView>(R.id.model_selection3)
        // The salesperson picker and the next button start disabled and stay so until all four
        // pickers are set.
        assertFalse(salesperson.getEnabledState() == true)
        assertFalse(button().isEnabled)
        pick(R.id.location_selection, "台北市")
        pick(R.id.model_selection2, "信義區")
        pick(R.id.model_selection, "北區汽車 信義展示中心")
        pick(R.id.model_selection3, "林小明 資深業務專員")
        assertTrue(button().isEnabled)
        // A new city resets the fields below it, so choosePlace can fill them again from the
        // start.
        pick(R.id.location_selection, "新北市")
        assertFalse("a new city clears the area, site and salesperson", button().isEnabled)
        assertEquals("", salesperson.autoCompleteTextView!!.text.toString())
        choosePlace()
        assertTrue(step is OrdererInformationFragment)
    }

    @Test
    fun ordererEmailIsCheckedAndTheProfileImports() {
        startOrder()
        chooseModel()
        choosePlace()
        click(R.id.check_box)
        // the member's profile brings the gender too
        assertTrue(button().isEnabled)
        // The email field is a composite view; typing goes into its first EditText.
        val email = step.requireView().findViewById<View>(R.id.email_view).all(EditText::class.java).first()
        email.requestFocus()
        // An address without a domain turns the next button off, and a full address turns it back
        // on.
        email.setText("amy@")
        AppHost.settle(5)
        assertFalse(button().isEnabled)
        email.setText("amy@example.com")
        AppHost.settle(5)
        next()
        assertTrue(step is OrderCarRentFragment)
    }

    @Test
    fun rentAccessoriesAndInsuranceEachNeedAChoice() {
        startOrder()
        chooseModel()
        choosePlace()
        fillOrderer()
        // No rent choice has been made yet. Choosing yes alone does not turn the button on either,
        // so the test goes on with no.
        assertFalse(button().isEnabled)
        click(R.id.radio_rent_yes)
        assertFalse(button().isEnabled)
        click(R.id.radio_rent_no)
        next()
        assertTrue(step is OrderCarAccessoriesFragment)
        assertFalse(button().isEnabled)
        // Picking one accessory by its label is enough to move on.
        clickText(step.requireView(), "充電線收納盒")
        next()
        assertTrue(step is OrderCarInsuranceFragment)
        assertFalse(button().isEnabled)
        pick(R.id.insurance_selection_view, "甲式車體險")
        next()
        assertTrue(step is OrderCarInstallmentFragment)
    }

    @Test
    fun aDownPaymentAboveThePriceIsClearedAndACustomLoanGoesWithTheOrder() {
        startOrder()
        chooseModel()
        choosePlace()
        fillOrderer()
        chooseExtras()
        click(R.id.loan_checkbox)
        // the car's special plan comes first; the custom plan is the second tab
        val plans = step.requireView().findViewById<TabLayout>(R.id.tsb_loan)
        assertEquals(order.getString(R.string.subscribe_loan_special), plans.getTabAt(0)!!.text)
        plans.getTabAt(1)!!.select()
        AppHost.settle(5)
        // the loan page is bound again after each change: the field shown is looked up each time
        fun downPayment() = step.requireView().all(TextInputView::class.java).first { it.id == R.id.et_down_payment && it.isShown }.textInputEditText!!
        fun type(amount: String) {
            downPayment().setText(amount)
            // The down-payment field is only acted on after the clock moves forward, so 1600 ms
            // are idled before settling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            AppHost.settle()
        }
        // A down payment above the price opens a dialog with the clear message, and confirming it
        // empties the field.
        type("9999999")
        val alert = step.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
        assertTrue(order.getString(R.string.order_car_installment_clear_message) in AppHost.visibleTexts(alert))
        clickText(alert, order.getString(R.string.confirm))
        AppHost.settle()
        // A short extra idle lets the clearing reach the field after the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppHost.settle()
        assertEquals("", downPayment().text.toString())
        type("500000")
        next(R.id.bottom_button_view)
        // The custom plan's down payment is sent inside the order's installment object.
        val installment = store.orders.last().data.getAsJsonObject("installment")
        assertEquals(500000, installment.get("down_payment_amount").asInt)
    }

    @Test
    fun anEmailWithAPlusReachesThePaymentPageAsTyped() {
        startOrder()
        chooseModel()
        choosePlace()
        click(R.id.check_box)
        val email = step.requireView().findViewById<View>(R.id.email_view).all(EditText::class.java).first()
        email.requestFocus()
        email.setText("amy+car@example.com")
        AppHost.settle(5)
        next()
        chooseExtras()
        click(R.id.no_loan_checkbox)
        next(R.id.bottom_button_view)
        // the payment page gets a form body: each value decodes to what was typed
        val form = shadowOf(order).nextStartedActivityForResult.intent.getStringExtra(PaymentActivity.ARG_REQUEST_BODY)!!
        // Splits the body on & and =, then URL-decodes each value as UTF-8. A + in the email must
        // therefore have been sent as %2B to come back as +; a bare + would decode to a space.
        val fields = form.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        assertEquals("amy+car@example.com", fields["email"])
    }

    @Test
    fun theLuckyDrawCarHasItsOwnPageAndASecondOrderOfItIsRefused() {
        val info = startOrder(carNo = "32")
        // The lucky-draw car page does not show tsb_view.
        assertFalse(info.findViewById<View>(R.id.tsb_view).isShown)
        chooseModel("Summit 2.4 旗艦")
        choosePlace()
        fillOrderer()
        assertEquals("Summit", store.orders.last().data.get("car_name").asString)
        startOrder(signedIn = false, carNo = "32") // still signed in
        // The same car is ordered a second time by the same member, which brings up the same-car
        // warning after the place step.
        chooseModel("Summit 2.4 旗艦")
        choosePlace()
        val warning = AppHost.fragments(order.supportFragmentManager).filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
        assertTrue(order.getString(R.string.order_car_appointment_warn_same_car_fail) in AppHost.visibleTexts(warning))
    }

    @Test
    fun anUnpaidOrderEndsOnTheFailurePage() {
        startOrder()
        chooseModel()
        choosePlace()
        fillOrderer()
        chooseExtras()
        val result = orderAndPay(paid = false)
        // The visible texts serve as the failure message, so a failing check shows what the screen
        // held.
        assertTrue(texts(result).toString(), "付款失敗" in texts(result))
        assertFalse(texts(result).toString(), "Text" in texts(result))
        // The unpaid order is stored as failed. It keeps the chosen insurance and the one
        // accessory, and has no installment because no loan was chosen.
        val placed = store.orders.last()
        assertEquals("failed", placed.status)
        assertEquals("甲式車體險", placed.data.get("insurance").asString)
        assertEquals(1, placed.data.getAsJsonArray("accessories").size())
        assertFalse(placed.data.has("installment"))
    }

    @Test
    fun aPaidOrderShowsSuccessAndLeadsToTheOrderHistory() {
        startOrder()
        chooseModel()
        choosePlace()
        fillOrderer()
        chooseExtras()
        val result = orderAndPay(paid = true)
        assertTrue(texts(result).toString(), "付款成功" in texts(result))
        // The success page's primary button opens the order history.
        result.findViewById<View>(R.id.btnPrimary).performClick()
        assertEquals(OrderHistoryListActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }
}
