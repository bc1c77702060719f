/*
 * Robolectric tests for the app's shared UI pieces. Each test builds one widget directly, makes a
 * few calls on it and checks what it shows. The pieces are the bold tab pager binding, the bottom
 * button bar, the validated text input, the date picker's day bounds, the text selection's saved
 * state and the title and content view. The only state the tests share is the themed context, so
 * they can run in any order.
 */
package com.dalvoza.toyotasmartgo.ui

import android.app.Application
import android.graphics.Typeface
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.BoldTabPagerBinding
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.SimpleTitleContentView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextInputView
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TextSelectionView
import com.dalvoza.toyotasmartgo.ui.util.materialDatePicker
import com.google.android.material.datepicker.CalendarConstraints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiFoundationTest {
    /**
     * Custom views and Material widgets resolve theme attributes while they inflate, so each one
     * is built from the application context wrapped in AppTheme, not from the bare application.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun boldTabPagerInflatesItsLayoutAndBoldsTheSelectedTab() {
        val binding = BoldTabPagerBinding.inflate(LayoutInflater.from(context), null)
        assertEquals(R.id.title_text, binding.titleText.id)

        binding.boldTab.addTab(binding.boldTab.newTab().setText("A"))
        binding.boldTab.addTab(binding.boldTab.newTab().setText("B"))
        binding.boldTab.getTabAt(1)!!.select()
        // Reads the typeface style of the first TextView inside tab i's view. A null typeface
        // counts as 0, which equals Typeface.NORMAL, so a tab with no typeface passes as not bold.
        fun style(i: Int) = binding.boldTab.getTabAt(i)!!.view.children.filterIsInstance<TextView>().first().typeface?.style ?: 0
        assertEquals(Typeface.NORMAL, style(0))
        assertEquals(Typeface.BOLD, style(1))
    }

    @Test
    fun bottomButtonViewReadsItsAttributesInTheDeclaredOrder() {
        // Sets the secondary text as a resource reference, makes the secondary button visible and
        // disables the primary one, so each assertion below checks that one attribute reached its
        // button.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.secondaryBtnText, "@string/required")
            .addAttribute(R.attr.isSecondaryBtnVisible, "true")
            .addAttribute(R.attr.isPrimaryBtnEnabled, "false")
            .build()
        val view = BottomButtonView(context, attrs)
        assertEquals(View.VISIBLE, view.btnSecondary!!.visibility)
        assertEquals(context.getString(R.string.required), view.btnSecondary!!.text.toString())
        assertFalse(view.btnPrimary!!.isEnabled)
    }

    @Test
    fun textInputViewShowsTheValidatorsErrorOnlyForBadInput() {
        val view = TextInputView(context)
        view.setValidator({ it?.contains("@") == true }, "bad email")
        view.setText("nobody")
        assertEquals("bad email", view.textInputLayout!!.error)
        view.setText("a@b.tw")
        assertNull(view.textInputLayout!!.error)
        view.setText("")
        assertNull(view.textInputLayout!!.error)
    }

    @Test
    fun datePickerKeepsTheDaysBetweenItsBounds() {
        // One day is 86,400,000 ms. The lower bound sits 5,000 ms past the start of day 20000 and
        // the upper bound is 10 days later. The start of day 20000 still passes, so the validator
        // compares whole days: days 20000 to 20010 pass, and 19999 and 20011 fail.
        val day = 24 * 3600 * 1000L
        val from = 20000 * day + 5000
        val picker = materialDatePicker("Date", null, from, from + 10 * day) {}
        val constraints = picker.requireArguments().getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!
        assertFalse(constraints.dateValidator.isValid(19999 * day))
        assertTrue(constraints.dateValidator.isValid(20000 * day))
        assertTrue(constraints.dateValidator.isValid(20010 * day))
        assertFalse(constraints.dateValidator.isValid(20011 * day))
    }

    @Test
    fun textSelectionViewGetsItsChosenTextBackWhenRecreated() {
        // Both instances get the same id because hierarchy state is stored in the SparseArray
        // under the view id; a recreated view with another id would find nothing to restore.
        fun field() = TextSelectionView(context).apply { id = R.id.tsvCity }
        val state = SparseArray<Parcelable>()
        field().apply { setText("Taipei") }.saveHierarchyState(state)
        val recreated = field()
        recreated.restoreHierarchyState(state)
        assertEquals("Taipei", recreated.getText())
    }

    @Test
    fun simpleTitleContentViewShowsItsContentAttributeInTheContentView() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.simpleTitle, "@string/test_drive_car_model")
            .addAttribute(R.attr.simpleContent, "@string/network_connection_error_msg")
            .build()
        val view = SimpleTitleContentView(context, attrs)
        assertEquals(context.getString(R.string.test_drive_car_model), view.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(context.getString(R.string.network_connection_error_msg), view.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
