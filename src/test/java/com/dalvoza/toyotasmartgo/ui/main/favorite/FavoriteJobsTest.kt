/*
 * Drives the favourite-car screens under Robolectric, starting from the home tab's favourite
 * button. Each test signs in its own account, then either seeds a favourite straight into the
 * server's store or builds one through the editor. It opens the list, editor, detail or PDF reader
 * from the intent the previous screen started, and checks both the views and the store's records.
 * AppHost holds the shared server, opens activities and runs queued work through settle, so a
 * screen must be opened and settled before its texts or started intents are read. Accounts and
 * favourite ids differ from test to test, so each test's lookups by member or id find only its own
 * records.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalvoza.toyotasmartgo.AppHost
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.favorite.detail.CarFavoriteDetailActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.list.CarFavoriteListActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.share.CarFavoritePDFReaderActivity
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store

/** The favourite cars, from the home tab's favourite button and its login gate, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class FavoriteJobsTest {
    companion object {
        /**
         * Reads AppHost.server once before any test runs, so whatever that access sets up happens
         * before the first activity starts; the value itself is dropped.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            AppHost.server
        }
    }

    /**
     * A getter, so every use reads the server's current store instead of one captured when the
     * test instance was built.
     */
    private val store get() = AppHost.server.store
    /**
     * Indexes the seed's cars array directly, so an index past its end throws instead of yielding
     * null.
     */
    private fun car(index: Int) = store.seed.getAsJsonArray("cars")[index].asJsonObject
    /**
     * The engine must be a key of the car's engines object; otherwise getAsJsonArray gives null
     * and map throws.
     */
    private fun models(car: JsonObject, engine: String) = car.getAsJsonObject("engines").getAsJsonArray(engine).map { it.asJsonObject }
    private fun texts(activity: Activity) = AppHost.visibleTexts(activity.window.decorView)

    /** Signs [account] in through the favourite button's login gate; the intent of the favourite list the app then opens. */
    private fun signIn(account: String): Intent {
        val main = AppHost.startMain()
        // While signed out, tapping the favourite button routes through the login gate; settle
        // lets that screen come up before logIn drives it.
        main.findViewById<View>(R.id.favoriteButton).performClick()
        AppHost.settle()
        // logIn returns the activity now on top; the first intent it started that names a
        // component is returned unopened, so the caller decides when to open it.
        return started(AppHost.logIn(main, account))
    }

    /**
     * Drains the started-intent queue and skips intents without a component, which are lost; when
     * the queue runs dry, nextStartedActivity gives null, the sequence ends, and first throws
     * NoSuchElementException.
     */
    private fun started(from: Activity): Intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component != null }


    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun row(view: View, text: String): View? = when {
        // On an exact text match, climbs the parents up to the view whose parent is the
        // RecyclerView, which is the row; a match outside any RecyclerView runs out of parents and
        // first throws.
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.first { it.parent is RecyclerView }
        // Depth-first in child order, returning the first row found; the text must match whole, so
        // a partial match is not enough.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }

    /** A favourite the member of [account] saved earlier: the second car's first model in its first colour. */
    private fun savedFavourite(account: String, id: Int) = Store.Record().also { record ->
        val car = car(1)
        // The caller picks the id, and it is also the store key below, so reusing an id replaces
        // the earlier record.
        record.id = id
        // The account must already be a member, which is why callers run signIn first; first
        // throws otherwise.
        record.memberSeq = store.members.values.first { it.account == account }.seq
        record.data.addProperty("car_no", car["no"].asString)
        // The model is index 0 of the models under the first key of the car's engines object.
        record.data.addProperty("car_model_name", models(car, car.getAsJsonObject("engines").keySet().first())[0]["name"].asString)
        // Colour is saved by its SNO field, while the screens are checked for the same colour's
        // TPC field.
        record.data.addProperty("color_no", car.getAsJsonArray("colors")[0].asJsonObject["SNO"].asString)
        // The insurance choice is stored as the resource's display text, so the detail screen can
        // be checked for that exact text.
        record.data.addProperty("is_insurance_need", ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.favorite_insurance_third_party))
        record.data.addProperty("car_loan_type", "優惠方案")
        // Stored as a number; the detail test looks for the digits 12345 in the shown text.
        record.data.addProperty("monthly_payment", 12345)
        // Written into the store without going through the app, so only screens that load after
        // this point see it.
        store.favorites[id] = record
    }

    @Test
    fun listShowsTheMembersFavouritesAndDeletesOneOnlyOnConfirm() {
        // The list intent is held back until the favourite is seeded, so the list's first load
        // already includes record 9101.
        val listIntent = signIn("0912000101")
        savedFavourite("0912000101", 9101)
        val list = AppHost.open<CarFavoriteListActivity>(listIntent)
        // A row shows the car's name and its first colour's TPC label.
        assertTrue(texts(list).containsAll(listOf(car(1)["name"].asString, car(1).getAsJsonArray("colors")[0].asJsonObject["TPC"].asString)))

        list.findViewById<View>(R.id.iv_edit_favorite).performClick()
        AppHost.settle(3)
        // The confirm dialog is shown on the first fragment's child manager, not on the
        // activity's.
        val fragment = list.supportFragmentManager.fragments.first()
        // single() requires exactly one DialogFragment, so the cancelled dialog must be gone
        // before the second delete tap.
        fun confirmDialog() = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        list.findViewById<View>(R.id.iv_delete).performClick()
        confirmDialog().findViewById<View>(R.id.first_button).performClick()   // cancel
        AppHost.settle(5)
        assertTrue(store.favorites.containsKey(9101))

        list.findViewById<View>(R.id.iv_delete).performClick()
        confirmDialog().findViewById<View>(R.id.second_button).performClick()  // confirm
        AppHost.settle()
        assertFalse(store.favorites.containsKey(9101))
        // With its only record deleted, the list falls back to its empty text.
        assertTrue(texts(list).contains(list.getString(R.string.favorite_list_empty)))
    }

    @Test
    fun addAnotherOpensTheEditorForTheCarPickedInTheGrid() {
        val list = AppHost.open<CarFavoriteListActivity>(signIn("0912000102"))
        // The add button brings up a grid of cars, and row() finds the third seed car's cell by
        // its exact name.
        list.findViewById<View>(R.id.btn_add_more_favorite_car).performClick()
        AppHost.settle()
        row(list.window.decorView, car(2)["name"].asString)!!.performClick()
        AppHost.settle(3)
        // The editor is recognised by its class name and by the car number passed as its
        // ARG_CAR_NO extra.
        val edit = started(list)
        assertEquals(CarFavoriteEditActivity::class.java.name, edit.component!!.className)
        assertEquals(car(2)["no"].asString, edit.getStringExtra(CarFavoriteEditActivity.ARG_CAR_NO))
    }

    @Test
    fun configuredCarIsSavedWithItsEnginesLoanPlanAndTheSuccessPageShowsIt() {
        signIn("0912000103")
        val car = car(0)
        // The last engine key goes with selecting the last bold_tab tab below.
        val engine = car.getAsJsonObject("engines").keySet().last()
        val model = models(car, engine)[0]["name"].asString
        // The third colour, which matches chip index 2 in cg_color.
        val color = car.getAsJsonArray("colors")[2].asJsonObject
        val edit = AppHost.open<CarFavoriteEditActivity>(
            CarFavoriteEditActivity.createIntent(ApplicationProvider.getApplicationContext(), car["no"].asString))
        val colours = edit.findViewById<ChipGroup>(R.id.cg_color)
        val confirm = edit.findViewById<View>(R.id.btn_confirm)

        colours.getChildAt(2).performClick()   // a colour before a model is not taken
        AppHost.settle(3)
        assertFalse(confirm.isEnabled)
        // Selecting the last engine tab lists that engine's models, so row() can find the model.
        edit.findViewById<TabLayout>(R.id.bold_tab).let { it.getTabAt(it.tabCount - 1)!!.select() }
        AppHost.settle(3)
        row(edit.window.decorView, model)!!.performClick()
        AppHost.settle(3)
        // A chosen model alone still leaves confirm disabled.
        assertFalse(confirm.isEnabled)
        // Colour, insurance option 1 and valuation option 2 complete the form; the store check
        // below expects them as favorite_insurance_full and favorite_option_no.
        colours.getChildAt(2).performClick()
        edit.findViewById<View>(R.id.rb_insurance1).performClick()
        edit.findViewById<View>(R.id.rb_valuation2).performClick()
        AppHost.settle(5)
        assertTrue(confirm.isEnabled)
        row(edit.window.decorView, model)!!.performClick()   // re-tapping the chosen model takes it (and its colour) back
        AppHost.settle(3)
        assertFalse(confirm.isEnabled)
        // Once the model is picked again, the colour must be picked again before confirm enables.
        row(edit.window.decorView, model)!!.performClick()
        AppHost.settle(3)
        colours.getChildAt(2).performClick()
        AppHost.settle(5)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        AppHost.settle()

        val base = AppHost.server.baseUrl()
        // The expected loan figures come from the server's car-loan endpoint for this car and
        // engine; the engine name is URL-encoded so spaces or symbols in the key survive the
        // query.
        val plan = JsonParser.parseString(URL("${base}car-loan?carNo=${car["no"].asString}&engineName=${URLEncoder.encode(engine, "UTF-8")}")
            .readText()).asJsonObject["data"].asJsonObject
        // The member's seq picks out this account's favourite; single fails if saving made none or
        // more than one.
        val seq = store.members.values.first { it.account == "0912000103" }.seq
        val saved = store.favorites.values.single { it.memberSeq == seq }
        // Each saved field is read as an Int when the JSON primitive is numeric and as a String
        // otherwise; a missing field gives null and fails the comparison.
        assertEquals(listOf(model, color["SNO"].asString, edit.getString(R.string.favorite_insurance_full), edit.getString(R.string.favorite_option_no),
            plan["loan_price"].asInt, plan["number_of_payments"].asInt),
            listOf("car_model_name", "color_no", "is_insurance_need", "is_used_car_valuation_need", "loan_price", "number_of_payments")
                .map { saved.data[it]?.let { v -> if (v.asJsonPrimitive.isNumber) v.asInt else v.asString } })

        // The success page is opened as a plain Activity, since only its texts and one button are
        // used.
        val success = AppHost.open<Activity>(started(edit))
        // A single text must hold the model, the engine and the colour's TPC label together.
        assertTrue(texts(success).any { it.contains(model) && it.contains(engine) && it.contains(color["TPC"].asString) })
        success.findViewById<View>(R.id.btn_favorite_detail).performClick()
        val detail = started(success)
        // Comparing pairs checks the detail class and the id extra, the record id as a string, in
        // one assertion.
        assertEquals(CarFavoriteDetailActivity::class.java.name to saved.id.toString(), detail.component!!.className to detail.getStringExtra("id"))
    }

    @Test
    fun detailShowsTheSavedChoiceAndItsEditIsSavedInPlace() {
        val listIntent = signIn("0912000105")
        val saved = savedFavourite("0912000105", 9105)
        val list = AppHost.open<CarFavoriteListActivity>(listIntent)
        // Tapping the car's row starts the detail screen for record 9105.
        row(list.window.decorView, car(1)["name"].asString)!!.performClick()
        val detail = AppHost.open<CarFavoriteDetailActivity>(started(list))
        val shown = texts(detail).joinToString("\n")
        // Each seeded value must appear somewhere in the joined text, and the message prints what
        // was shown. The payment is matched as the bare digits 12345, so a display such as 12,345
        // would fail.
        for (value in listOf(saved.data["car_model_name"].asString, car(1).getAsJsonArray("colors")[0].asJsonObject["TPC"].asString, saved.data["is_insurance_need"].asString, "12345")) {
            assertTrue("$value in $shown", shown.contains(value))
        }

        detail.findViewById<View>(R.id.btn_edit).performClick()
        val edit = AppHost.open<CarFavoriteEditActivity>(started(detail))
        // An editor opened from a saved favourite starts with every choice filled in, so confirm
        // is already enabled.
        assertTrue(edit.findViewById<View>(R.id.btn_confirm).isEnabled)
        edit.findViewById<View>(R.id.rb_insurance4).performClick()
        edit.findViewById<View>(R.id.btn_confirm).performClick()
        AppHost.settle()
        // Saving an edit finishes the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Record 9105 now has no insurance but the same model and colour, so the edit changed the
        // existing record. getValue throws if the record is gone.
        assertEquals(listOf(edit.getString(R.string.favorite_insurance_none), saved.data["car_model_name"].asString, saved.data["color_no"].asString),
            listOf("is_insurance_need", "car_model_name", "color_no").map { store.favorites.getValue(9105).data[it].asString })
    }

    @Test
    fun pdfIsDownloadedToFilesPdfsAndSharedThroughTheFileProvider() {
        signIn("0912000106")
        savedFavourite("0912000106", 9106)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Opens the detail directly by ARG_ID, without going through the list.
        val detail = AppHost.open<CarFavoriteDetailActivity>(Intent(context, CarFavoriteDetailActivity::class.java).putExtra(CarFavoriteDetailActivity.ARG_ID, "9106"))
        detail.findViewById<View>(R.id.btn_pdf_reader).performClick()
        val reader = AppHost.open<CarFavoritePDFReaderActivity>(started(detail))
        // The reader's primary bottom button starts the download and the share.
        reader.findViewById<BottomButtonView>(R.id.bottom_button).btnPrimary!!.performClick()
        AppHost.settle()

        // The file lands under filesDir/pdfs with the car's name in its file name; single fails on
        // zero or several matches.
        val file = File(context.filesDir, "pdfs").listFiles()!!.single { it.name.contains(car(1)["name"].asString) }
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, and the
        // stream URI is read from that inner intent.
        val share = shadowOf(reader).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI's authority is the package name and its last segment the file name, which ties
        // the share to the file just downloaded.
        assertEquals(context.packageName to file.name, uri.authority to uri.lastPathSegment)
        // %PDF is the PDF file header, so the download holds a PDF rather than an error body.
        assertTrue(file.readText().startsWith("%PDF"))
    }
}
