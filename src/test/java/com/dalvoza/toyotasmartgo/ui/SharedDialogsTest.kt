/*
 * Shows the shared bottom-sheet picker and alert dialog in a plain AppCompatActivity, themed with
 * AppTheme. The picker is shown with showNow, so its bindings exist as soon as it returns. Button
 * clicks then check the callbacks a screen receives. The last test shows an alert with show(),
 * recreates the activity and finds the dialog again by its tag.
 */
package com.dalvoza.toyotasmartgo.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shared pickers and alerts as the screens open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedDialogsTest {

    private fun screen() = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        // The theme is set before setup() runs onCreate, so the activity and its dialogs use the
        // app theme.
        it.get().setTheme(R.style.AppTheme)
    }.setup()

    /**
     * Each call builds a separate activity.
     */
    private fun activity(): AppCompatActivity = screen().get()

    private fun sheet(data: List<RadioButtonData>, current: String?, onPicked: (String?) -> Unit) =
        RadioGroupSheetDialogFragment.newInstance("Time", data, current, onItemSelected = onPicked).also {
            // showNow commits at once, so the sheet's bindings can be read right after.
            it.showNow(activity().supportFragmentManager, "sheet")
        }

    @Test
    fun radioSheetWithoutOptionsShowsItsEmptyStateAndReportsNothing() {
        // "none" tells a callback that never ran apart from one that reported null.
        var picked: String? = "none"
        val sheet = sheet(emptyList(), null) { picked = it }
        // An empty option list shows the empty-state view.
        assertEquals(View.VISIBLE, sheet.contentViewBinding!!.viewEmpty.visibility)
        sheet.binding!!.buttons.btnPrimary!!.performClick()
        // With no option to pick, the primary button reports null.
        assertNull(picked)
    }

    @Test
    fun alertRunsItsConfirmBeforeItsDismiss() {
        val calls = mutableListOf<String>()
        val activity = activity()
        // The title is empty; the InvalidToken type supplies the text the title view shows.
        val dialog = MaterialButtonAlertDialog.newInstance("", MaterialButtonAlertType.InvalidToken,
            onDismiss = { calls += "dismiss" }, onConfirmClicked = { calls += "confirm" })
        dialog.showNow(activity.supportFragmentManager, "alert")
        assertEquals(activity.getString(R.string.alert_invalid_token), dialog.binding!!.titleText.text.toString())
        // This type shows only the confirm button.
        assertEquals(View.GONE, dialog.binding!!.btnCancel.visibility)
        dialog.binding!!.btnConfirm.performClick()
        // The dismiss callback runs only after the main looper has processed the dismissal.
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm callback runs before the dismiss callback.
        assertEquals(listOf("confirm", "dismiss"), calls)
    }

    @Test
    fun networkErrorAlertIsStillShownAfterTheScreenRotates() {
        val screen = screen()
        val activity = screen.get()
        MaterialButtonAlertDialog.newInstance(activity.getString(R.string.network_connection_error),
            MaterialButtonAlertType.CommonAlert(activity.getString(R.string.network_connection_error_msg)))
            .show(activity.supportFragmentManager, "net work error")
        // show() only queues the transaction; idling commits it before the recreate.
        shadowOf(Looper.getMainLooper()).idle()
        // Destroys the activity and builds a new one; the fragment manager restores its fragments
        // from the saved state.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored dialog is a new instance in the new activity, found by the tag it was shown
        // with.
        val restored = screen.get().supportFragmentManager.findFragmentByTag("net work error") as MaterialButtonAlertDialog
        // The message set when the dialog was created is still shown after the restore.
        assertEquals(activity.getString(R.string.network_connection_error_msg), restored.binding!!.titleText.text.toString())
    }
}
