/*
 * Shows two cars side by side for comparison, including their names, images, engine and model
 * pickers, and a list of spec sections built from a comparison entity held by
 * CarComparisonViewModel. Picker dialogs and the car-choosing screen write their choices into the
 * view model. LiveData observers set up in initView push every change back into the views, so the
 * view model is the only source of the displayed state. The shared carCompareNumber field records
 * which slot (1 or 2) an action is for. Both the car-choice result and the order-detail observer
 * read it later, so each action must set it before starting its asynchronous step.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.OrderCarAppointmentActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.define.CarCompareImageList
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.comparison.define.CarCompareImageList.CarCompareImageData
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderSelection
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CarCompareSpecView
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import com.dalvoza.toyotasmartgo.ui.web_view.YouTubeDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCarComparisonBinding

@AndroidEntryPoint
class CarComparisonActivity : Hilt_CarComparisonActivity<ActivityCarComparisonBinding>() {
    /**
     * Kept in the ViewModel, so the selected cars and carCompareNumber survive configuration
     * changes while a result or a request is still pending.
     */
    private val carViewModel: CarComparisonViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = carViewModel

    override fun initView(savedInstanceState: Bundle?) {
        getBinding()?.apply {
            clRoot.adjustEdgeToEdge()

            val titleToolbar = searchToolbar.tbDefault

            setAppBar(
                toolbar = titleToolbar,
                title = getString(R.string.car_compare_car_compare_title),
                homeIcon = R.drawable.ic_arraw_back_toolbar
            )

            // The toggle keeps no field of its own, and its current label is the only record of
            // state. Comparing the label with the expand string decides both the isExpand value
            // pushed to every CarCompareSpecView child and the next label, so the two strings must
            // stay distinct.
            expandToggle.setOnClickListener { toggle ->
                val isCollapse = (toggle as? TextView)?.text == getString(R.string.car_compare_expand)
                // Children that are not CarCompareSpecView are skipped by the safe cast.
                specContainer.children.forEach(fun(view: View?) {
                    (view as? CarCompareSpecView)?.apply {
                        isExpand = !isCollapse
                    }
                })

                (toggle as? TextView)?.apply {
                    text = if (isCollapse) getString(R.string.car_compare_collapse)
                    else getString(R.string.car_compare_expand)
                }
            }

            car1Engine.setOnClickListener {
                val title = getString(R.string.car_compare_engine_title)
                // Picking the engine that is already selected is filtered out in the callback, so
                // the view model sees no redundant selectCar1Engine call.
                showDialog(
                    RadioGroupSheetDialogFragment.newInstance(
                        title = title,
                        options = carViewModel.getCar1EngineOptions(),
                        selectedValue = carViewModel.car1Engine.value,
                        selectCallback = { option ->
                            if (option != carViewModel.car1Engine.value)
                                carViewModel.selectCar1Engine(option)
                        }
                    )
                )
            }

            car2Engine.setOnClickListener {
                val title = getString(R.string.car_compare_engine_title)
                showDialog(
                    RadioGroupSheetDialogFragment.newInstance(
                        title = title,
                        options = carViewModel.getCar2EngineOptions(),
                        selectedValue = carViewModel.car2Engine.value,
                        selectCallback = { option ->
                            if (option != carViewModel.car2Engine.value)
                                carViewModel.selectCar2Engine(option)
                        }
                    )
                )
            }

            // Unlike the engine pickers, model callbacks forward every pick, including the current
            // value.
            car1Model.setOnClickListener {
                val title = getString(R.string.car_compare_model_title)
                showDialog(
                    RadioGroupSheetDialogFragment.newInstance(
                        title = title,
                        options = carViewModel.getCar1ModelOptions(),
                        selectedValue = carViewModel.car1Model.value,
                        selectCallback = { option ->
                            carViewModel.selectCar1Model(option)
                        }
                    )
                )
            }

            car2Model.setOnClickListener {
                val title = getString(R.string.car_compare_model_title)
                showDialog(
                    RadioGroupSheetDialogFragment.newInstance(
                        title = title,
                        options = carViewModel.getCar2ModelOptions(),
                        selectedValue = carViewModel.car2Model.value,
                        selectCallback = { option ->
                            carViewModel.selectCar2Model(option)
                        }
                    )
                )
            }

            // All change and replace buttons go through updateCarCompare, which records the slot
            // before opening the chooser.
            car2Change.setOnClickListener {
                updateCarCompare(2)
            }

            car1Change.setOnClickListener {
                updateCarCompare(1)
            }

            car2Replace.setOnClickListener {
                updateCarCompare(2)
            }

            car1Detail.setOnClickListener {
                // Must be set before the request, because the orderCarModelInfo observer reads it
                // to decide whose engine and model to pass on.
                carViewModel.carCompareNumber = 1
                val car1 = carViewModel.car1.value
                // carNo is passed even when car1 is null, so the view model receives a null car
                // number.
                carViewModel.getOrderCarModelInfo(car1?.carNo)
            }

            car2Detail.setOnClickListener {
                carViewModel.carCompareNumber = 2
                val car2 = carViewModel.car2.value
                carViewModel.getOrderCarModelInfo(car2?.carNo)
            }

            carViewModel.car1.observe(this@CarComparisonActivity) { car1 ->
                car1Name.text = car1?.carName ?: "-"
                // When car1 is null, Glide is given a null model, and the name falls back to "-".
                Glide.with(this@CarComparisonActivity).load(car1?.imageUrl).into(car1Image)
                // A new car resets the engine to the first key of engineModelMap, so the order
                // depends on that map's iteration order. A null car or an empty map passes null.
                val engine = car1?.engineModelMap?.keys?.firstOrNull()
                carViewModel.setCar1EngineWithDefaultModel(engine)
            }

            carViewModel.car2.observe(this@CarComparisonActivity) { car2 ->
                clAddCarHolder.isVisible = car2 == null
                llCarHolder02.isVisible = car2 != null
                Glide.with(this@CarComparisonActivity).load(car2?.imageUrl).into(car2Image)
                car2Name.text = car2?.carName ?: "-"
                val engine = car2?.engineModelMap?.keys?.firstOrNull()
                carViewModel.setCar2EngineWithDefaultModel(engine)
            }

            carViewModel.car1Engine.observe(this@CarComparisonActivity) { engine ->
                car1Engine.text = engine
            }

            carViewModel.car2Engine.observe(this@CarComparisonActivity) { engine ->
                car2Engine.text = engine
            }

            carViewModel.car1Model.observe(this@CarComparisonActivity) { model ->
                car1Model.text = model
            }

            carViewModel.car2Model.observe(this@CarComparisonActivity) { model ->
                car2Model.text = model
            }

            carViewModel.carCompareEntity.observe(this@CarComparisonActivity) { carCompareEntity ->
                val carPrice = carCompareEntity?.specs?.get("車價")?.first()
                car1Title.text = carPrice?.car1?.title ?: "-"
                car2Title.text = carPrice?.car2?.title ?: "-"
                addCompareResults(carCompareEntity)
            }

            carViewModel.orderCarModelInfo.observe(this@CarComparisonActivity) { carModelInfo ->
                val defEngine = if (carViewModel.carCompareNumber == 1) carViewModel.car1Engine.value else carViewModel.car2Engine.value
                val defModel = if (carViewModel.carCompareNumber == 1) carViewModel.car1Model.value else carViewModel.car2Model.value
                // Starts the order screen with the chosen slot's model and engine as the
                // preselected options, and null for the third selection field.
                OrderCarAppointmentActivity.start(
                    this@CarComparisonActivity,
                    carModelInfo,
                    orderSelection = OrderSelection(defModel, defEngine, null)
                )
            }
        }
    }

    private fun addCompareResults(carCompareEntity: CarModelCompareEntity?) {
        getBinding()?.apply {
            // Clearing first makes each emission rebuild the list instead of appending to it. A
            // null entity or null specs leaves the list empty.
            specContainer.removeAllViews()
            carCompareEntity?.specs?.forEach { (title, compareData) ->
                // The price row is shown in the header, not as a spec section
                if (title == "車價") return@forEach
                CarCompareSpecView(this@CarComparisonActivity).apply {
                    this.title = title
                    data = compareData
                    // The click handler branches on the clicked item's type. Types other than
                    // "image" and "video" do nothing.
                    onClick = {
                        when (it.type) {
                            "image" -> {
                                // Each asset is wrapped with its list position, so the dialog
                                // knows which image each entry is. Null assets give an empty list.
                                val dataList = CarCompareImageList(it.assets?.mapIndexed { index, asset ->
                                    CarCompareImageData(index, asset.url, asset.title, asset.subTitle)
                                } ?: emptyList())
                                showDialog(CarCompareImageDialog.newInstance(dataList))
                            }

                            "video" -> {
                                // Only the first asset is used for video, and any further ones are
                                // ignored.
                                val first = it.assets?.firstOrNull()
                                val videoTitle = first?.title
                                val videoSubTitle = first?.subTitle
                                val videoUrl = first?.url
                                // An untitled video opens in the web view with an empty title.
                                // Otherwise the YouTube dialog gets empty strings in place of null
                                // fields.
                                if (videoTitle.isNullOrEmpty() && videoSubTitle.isNullOrEmpty()) {
                                    WebviewActivity.start(this@CarComparisonActivity, title = "", sourceUrl = videoUrl)
                                } else {
                                    showDialog(
                                        YouTubeDialog.newInstance(
                                            url = videoUrl ?: "",
                                            title = videoTitle ?: "",
                                            subtitle = videoSubTitle ?: "",
                                        )
                                    )
                                }
                            }
                        }
                    }
                }.also {
                    specContainer.addView(it)
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so it is in place before the activity starts, as the
     * result API requires.
     */
    private val chooseCarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onChooseCarResult(result)
    }

    private fun onChooseCarResult(result: ActivityResult) {
        // A cancelled or failed result leaves both cars unchanged.
        if (result.resultCode == RESULT_OK) {
            // A result without this extra gives a null option, which is passed to the setter
            // unchanged.
            val option = result.data?.getParcelableExtra<CarCompareOption>("arg_car_option")
            // The slot recorded by updateCarCompare decides which car the option replaces. Any
            // value other than 1 or 2 discards it.
            when (carViewModel.carCompareNumber) {
                1 -> {
                    carViewModel.setCar1Option(option)
                }

                2 -> {
                    carViewModel.setCar2Option(option)
                }

                else -> {
                }
            }
        }
    }

    private fun updateCarCompare(carNumber: Int) {
        // Stored before launching, because the result callback reads it to route the chosen
        // option.
        carViewModel.carCompareNumber = carNumber
        chooseCarLauncher.launch(CarCompareModelsActivity.createIntent(this))
    }

    override fun initViewBinding(): ActivityCarComparisonBinding = ActivityCarComparisonBinding.inflate(layoutInflater)

    companion object {
        const val ARG_CAR_1_OPTION = "arg_car_1_option"

        // Starts the activity with the first car's option attached under ARG_CAR_1_OPTION.
        fun start(context: Context, car1: CarCompareOption) {
            val intent = Intent(context, CarComparisonActivity::class.java)
            intent.putExtra(ARG_CAR_1_OPTION, car1)
            context.startActivity(intent)
        }
    }
}
