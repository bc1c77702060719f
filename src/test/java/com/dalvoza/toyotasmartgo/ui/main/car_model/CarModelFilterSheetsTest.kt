/*
 * Shows each car-tab filter sheet (size inputs, range slider, check list) on a bare themed
 * activity and records what its callback gets from onConfirmButtonClicked. Each test collects
 * every callback value in a list and compares the whole list, which checks both the values and how
 * many callbacks came. The size test reopens its sheet with the first result, so it also checks
 * that a sheet starts from the filter it is given.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.CarSizeInputSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.CheckListFilterSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.filter.RangeSliderSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car tab's filter sheets: what each hands back on confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarModelFilterSheetsTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the unstarted activity so it applies before setup runs onCreate and
        // the sheets inflate their views.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun sizeSheetKeepsTheNumbersAndClearsTheFilterWhenNothingIsUsable() {
        val results = mutableListOf<FilterItemVo.InputItemVo?>()
        val sheet = CarSizeInputSheetDialogFragment.newInstance("Size", null) { results += it }
        sheet.showNow(activity().supportFragmentManager, "size")
        val inputs = sheet.contentViewBinding!!
        inputs.lengthInput.setText("450")
        inputs.widthInput.setText("")
        inputs.heightInput.setText("abc")
        sheet.onConfirmButtonClicked()

        val again = CarSizeInputSheetDialogFragment.newInstance("Size", results[0]) { results += it }
        again.showNow(activity().supportFragmentManager, "size")
        assertEquals("450", again.contentViewBinding!!.lengthInput.getText())
        again.contentViewBinding!!.lengthInput.setText(" ")
        again.onConfirmButtonClicked()

        assertEquals(listOf(FilterItemVo.InputItemVo(450, null, null), null), results)
    }

    @Test
    fun rangeSheetGivesNoFilterUntilAThumbMoves() {
        val results = mutableListOf<FilterItemVo.SlideItemVo?>()
        val sheet = RangeSliderSheetDialogFragment.newInstance("Seats", 1, "seats", true,
            FilterItemVo.SlideItemVo(2, 9), null) { results += it }
        sheet.showNow(activity().supportFragmentManager, "range")
        sheet.onConfirmButtonClicked()
        sheet.contentViewBinding!!.slider.values = listOf(4f, 7f)
        sheet.onConfirmButtonClicked()
        assertEquals(listOf(null, FilterItemVo.SlideItemVo(4, 7)), results)
    }

    @Test
    fun checkListStartsFromTheAppliedChoices() {
        val sedan = FilterItemVo.CheckItemVo.CheckItemData("sedan", "Sedan")
        val suv = FilterItemVo.CheckItemVo.CheckItemData("suv", "SUV")
        val results = mutableListOf<FilterItemVo.CheckItemVo?>()
        val sheet = CheckListFilterSheetDialogFragment.newInstance("Model",
            FilterItemVo.CheckItemVo(listOf(sedan, suv)), FilterItemVo.CheckItemVo(listOf(suv))) { results += it }
        sheet.showNow(activity().supportFragmentManager, "check")
        sheet.onConfirmButtonClicked()
        assertEquals(listOf(suv), results.single()!!.list)
    }
}
