/*
 * Shows one saved favourite car and starts the screens that act on it. initView wires seven
 * buttons, each to one listener class given an index. It also observes the view model's detail,
 * which showDetail draws every time it changes. The companion's handlers read that latest detail
 * and the view model's car model data. An edit started here reports back through editLauncher,
 * which then fetches the detail again.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.favorite.FavoriteCarDetailEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail.CarModelInfoSpecDetailActivity
import com.dalvoza.toyotasmartgo.ui.main.fast_order.InstantAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.CarFavoriteEditActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.CarLoanVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.FavoriteOptions
import com.dalvoza.toyotasmartgo.ui.main.favorite.share.CarFavoritePDFReaderActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCarFavoriteDetailBinding

/**
 * One saved favourite: its model, colour, options and loan plan, with the ways to edit it, read
 * its PDF or book from it.
 */
@AndroidEntryPoint
class CarFavoriteDetailActivity : Hilt_CarFavoriteDetailActivity<ActivityCarFavoriteDetailBinding>() {

    private val viewModel: CarFavoriteDetailViewModel by viewModels()

    /**
     * An edit that was saved comes back RESULT_OK; the detail is then fetched again.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // viewModel.id.value is passed as it stands. Any other result code, such as leaving
        // without saving, keeps the shown detail.
        if (it.resultCode == RESULT_OK) viewModel.fetchFavoriteCarDetail(viewModel.id.value)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViewBinding(): ActivityCarFavoriteDetailBinding =
        ActivityCarFavoriteDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.llRoot.adjustEdgeToEdge()
            setAppBar(it.appBar.tbDefault, getString(R.string.favorite_detail_title), R.drawable.ic_back)
            // The index from 0 to 6 tells the shared listener class which button was pressed.
            it.appBar.tbDefault.setNavigationOnClickListener(CarFavoriteDetailClickListener(this, 0))
            it.btnSpec.setOnClickListener(CarFavoriteDetailClickListener(this, 1))
            it.btnEdit.setOnClickListener(CarFavoriteDetailClickListener(this, 2))
            it.btnPdfPreview.setOnClickListener(CarFavoriteDetailClickListener(this, 3))
            it.btnPdfReader.setOnClickListener(CarFavoriteDetailClickListener(this, 4))
            it.btnOrderAppointment.setOnClickListener(CarFavoriteDetailClickListener(this, 5))
            it.btnInstantAppointment.setOnClickListener(CarFavoriteDetailClickListener(this, 6))
        }
        // Observing with this activity as owner delivers the current value when the screen starts,
        // so showDetail also redraws after an edit's fetch.
        viewModel.favoriteCarDetail.observe(this) { detail -> showDetail(detail) }
    }

    private fun showDetail(detail: FavoriteCarDetailEntity?) {
        // Returns early when the binding is gone, so an update that arrives after the views are
        // released draws nothing.
        val binding = binding ?: return
        val car = detail?.car
        // The colour's image is preferred over the car's own image.
        Glide.with(binding.ivCar.context).load(car?.color?.IMG ?: car?.image).into(binding.ivCar)
        // Null parts are dropped: a name with no model name shows only the name.
        binding.tvName.text = listOfNotNull(car?.name, car?.carModelName).joinToString(" ")
        binding.tvEngine.text = car?.engineType
        binding.tvColor.text = car?.color?.SOT
        // Only the non-null flags are joined with " / ", each written out by its toString.
        binding.tvOptions.text = listOfNotNull(
            detail?.isInsuranceNeed, detail?.isExciseTaxSubsidyNeed, detail?.isUsedCarValuationNeed
        ).joinToString(" / ")
        // Each amount gets its label from resources, and an absent amount drops out together with
        // its label. For example, a type, a monthly payment of 12000 and a count of 36 give three
        // lines: the type, the monthly label followed by 12000, then the count label followed by
        // 36.
        binding.tvLoan.text = listOfNotNull(
            detail?.carLoanType,
            detail?.monthlyPayment?.let { "${getString(R.string.favorite_loan_monthly)} $it" },
            detail?.downPayment?.let { "${getString(R.string.favorite_loan_down_payment)} $it" },
            detail?.loanPrice?.let { "${getString(R.string.favorite_loan_total)} $it" },
            detail?.numberOfPayments?.let { "${getString(R.string.favorite_loan_count)} $it" }
        ).joinToString("\n")
    }

    companion object {
        const val ARG_ID = "id"

        /**
         * favoriteId may be null; it is put under ARG_ID as it stands.
         */
        fun start(context: Context, favoriteId: String?) {
            context.startActivity(Intent(context, CarFavoriteDetailActivity::class.java).putExtra(ARG_ID, favoriteId))
        }

        @JvmStatic
        fun onBackClick(activity: CarFavoriteDetailActivity, view: View) {
            activity.finish()
        }

        /**
         * Opens the specifications of every model of the car, on the saved one.
         */
        @JvmStatic
        fun openSpecDetail(activity: CarFavoriteDetailActivity, view: View) {
            val viewModel = activity.viewModel
            // Flattens the map of model lists into one list, dropping null lists and null models.
            // A missing map gives null.
            val models = viewModel.carModelInfo?.carModels?.values?.filterNotNull()?.flatten()?.filterNotNull()
            // The saved model name picks the current model, whose no opens the spec page on that
            // model.
            val current = viewModel.getCurrentModelVo(viewModel.favoriteCarDetail.value?.car?.carModelName)
            CarModelInfoSpecDetailActivity.start(activity, models, current?.no)
        }

        /**
         * Edits this favourite with its saved choice as the default selection.
         */
        @JvmStatic
        fun openEditFavorite(activity: CarFavoriteDetailActivity, view: View) {
            // Does nothing until the detail has loaded.
            val detail = activity.viewModel.favoriteCarDetail.value ?: return
            // The loan type is matched by displayName, and no match gives null. The second field
            // is always null here.
            val loan = CarLoanVo(
                CarLoanVo.LoanType.values().find { it.displayName == detail.carLoanType },
                null,
                detail.monthlyPayment,
                detail.downPayment,
                detail.loanPrice,
                detail.loanRate,
                detail.numberOfPayments
            )
            val options = FavoriteOptions(
                detail.id,
                detail.car?.carModelName,
                detail.car?.engineType,
                detail.car?.color?.SOT,
                loan,
                detail.isInsuranceNeed,
                detail.isExciseTaxSubsidyNeed,
                detail.isUsedCarValuationNeed
            )
            // Launched for a result, so a saved edit triggers a fresh fetch through editLauncher.
            activity.editLauncher.launch(CarFavoriteEditActivity.createIntent(activity, detail.carNo, options))
        }

        @JvmStatic
        fun openPdfPreview(activity: CarFavoriteDetailActivity, view: View) {
            val detail = activity.viewModel.favoriteCarDetail.value
            // The preview opens the PDF link in the in-app browser, while the reader below
            // receives both links.
            WebviewActivity.start(activity, activity.getString(R.string.favorite_pdf_reader_title), detail?.share?.pdf)
        }

        @JvmStatic
        fun openPdfReader(activity: CarFavoriteDetailActivity, view: View) {
            val detail = activity.viewModel.favoriteCarDetail.value
            CarFavoritePDFReaderActivity.start(activity, detail?.share?.pdf, detail?.share?.pdfDownload, detail?.car?.name)
        }

        @JvmStatic
        fun openOrderAppointment(activity: CarFavoriteDetailActivity, view: View) {
            // Passes the view model's car model data, which may be null.
            OrderCarAppointmentActivity.start(activity, activity.viewModel.carModelInfo)
        }

        @JvmStatic
        fun openInstantAppointment(activity: CarFavoriteDetailActivity, view: View) {
            val car = activity.viewModel.favoriteCarDetail.value?.car
            // Uses the saved car's name and engine type, both null before the detail has loaded.
            InstantAppointmentActivity.start(activity, car?.name, car?.engineType)
        }
    }
}
