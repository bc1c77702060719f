/*
 * Drives the screen for building or editing a favorite car: engine tabs with a model pager, color
 * chips, a two-page loan pager, insurance, tax-subsidy and valuation radio buttons, a tax
 * breakdown, and a drag-to-rotate 360° car image. User input goes into CarFavoriteEditViewModel
 * setters, and LiveData observers registered in initView redraw the views from the view model's
 * state. When carModelInfo arrives, the tabs are built first and any saved default selection is
 * applied after them. Checking a color chip stops the previous image preload and starts a new one;
 * preloadImages and stopPreloadImages share the targets list, whose identity marks which batch is
 * current.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit

import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewBindingActivity
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail.CarModelInfoSpecDetailActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.CarModelAddSuccessActivity
import com.dalvoza.toyotasmartgo.ui.main.favorite.add_success.data.FavoriteCarAddSuccessVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.CarLoanVo
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.FavoriteOptions
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.loan_adapater.CarFavoriteEditLoanAdapter
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.EngineTypePagerAdapter
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectModelListener
import com.dalvoza.toyotasmartgo.ui.util.addTaiwaneseDollar
import com.dalvoza.toyotasmartgo.ui.util.addTaiwaneseDollarPerMonth
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.TabSelectedBoldView
import com.dalvoza.toyotasmartgo.ui.web_view.WebviewActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCarFavoriteEditBinding
import databinding.IncludeToolbarBinding
import databinding.ItemColorChipBinding
import java.util.Objects

/**
 * Hilt-injected activity that is also the SelectModelListener for the engine pager, so model picks
 * and spec clicks from the pages come back through onModelSelected and onSpecClicked.
 */
@AndroidEntryPoint
class CarFavoriteEditActivity :
    Hilt_CarFavoriteEditActivity<ActivityCarFavoriteEditBinding>(),
    SelectModelListener {

    /**
     * Activity-scoped view model; getViewModel hands this same instance to the base class.
     */
    private val viewModel: CarFavoriteEditViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    private val engineTypePagerAdapter = EngineTypePagerAdapter(this)
    /**
     * Each edit the loan adapter reports is stored as viewModel.customCarLoan, and a copy of it
     * becomes the second loan page whenever displaySpecialCarLoan emits.
     */
    private val loanAdapter = CarFavoriteEditLoanAdapter {
        viewModel.customCarLoan = it
    }

    /**
     * Handle to the running background preload, so that stopPreloadImages can dispose it before a
     * new color starts loading.
     */
    private var preloadDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * prevX and downIndex hold the touch-down x position and the frame shown at touch-down; every
     * drag offset is measured from them, not from the previous move event.
     */
    private var prevX = 0f
    private var downIndex = 0
    /**
     * Index of the 360° frame on screen; reset to 0 whenever a new color is checked.
     */
    private var imageRotateIndex = 0

    /**
     * Pixels of horizontal drag per frame step: a 65 px drag gives (65 / 20).toInt() = 3 frames.
     */
    private val distancePerPage = 20f

    @Volatile
    private var targets: MutableList<Target<*>> = ArrayList()

    companion object {
        const val ARG_CAR_NO = "car_no"
        const val ARG_DEFAULT_SELECTION = "default_selection"

        /**
         * 取得啟動此 activity 的 Intent
         * @param context 傳入的 Context
         * @param carNo 要加到我的最愛的車型代碼
         * @param defaultOptions 帶入設定的車型狀態
         */
        fun createIntent(
            context: Context,
            carNo: String?,
            defaultOptions: FavoriteOptions? = null
        ): Intent {
            return Intent(context, CarFavoriteEditActivity::class.java).apply {
                putExtra(ARG_CAR_NO, carNo)
                putExtra(ARG_DEFAULT_SELECTION, defaultOptions)
            }
        }

        /**
         * 啟動此 activity
         * @param context 傳入的 Context
         * @param carNo 要加到我的最愛的車型代碼
         * @param defaultOptions 帶入設定的車型狀態
         */
        fun start(
            context: Context,
            carNo: String?,
            defaultOptions: FavoriteOptions? = null
        ) {
            Intent(context, CarFavoriteEditActivity::class.java).apply {
                putExtra(ARG_CAR_NO, carNo)
                putExtra(ARG_DEFAULT_SELECTION, defaultOptions)
            }.also(context::startActivity)
        }
    }


    /**
     * Pushes the current model name to the adapter first, then keeps only engine groups that have
     * models. Tab titles are the map keys. Example: carModels {A: [m1], B: []} leaves only A, so a
     * single page is shown and tsb is hidden because the size is not above 1.
     */
    private fun initEngineAdapter(data: OrderCarAppointmentVo?) {
        engineTypePagerAdapter.currentModelName(viewModel.selectedModelName.value)

        val engineData = data?.carModels
            ?.toList()
            ?.filter { !it.second.isNullOrEmpty() }

        engineTypePagerAdapter.submitList(engineData)
        binding?.let { binding ->
            TabLayoutMediator(
                binding.tsb,
                binding.vpEngine
            ) { tab, position ->
                engineData?.getOrNull(position)?.let { tab.text = it.first }
            }.attach()

            binding.tsb.isVisible = (engineData?.size ?: 0) > 1

            /**
             * 使用 Tab onSelected 獲知 engine type 以便知道該顯示哪一個車型
             */
            binding.tsb.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The tab title itself becomes the engine type, and handleViewEvent later
                    // passes that string to the success screen.
                    viewModel.engineType = (
                        tab?.text.toString()
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // not implement.
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // not implement
                }
            })
        }
    }

    /**
     * Builds exactly two loan tabs; any other position throws, so vpLoan's adapter must never
     * report more than two pages.
     */
    private fun initLoanAdapter() {
        binding?.let { binding ->
            TabLayoutMediator(
                binding.tsbLoan, binding.vpLoan
            ) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(2131755338)
                    1 -> getString(2131755329)
                    else -> throw IllegalStateException("Invalid position $position")
                }
            }.attach()
            binding.tsbLoan.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    // Maps the tab title back to a LoanType by displayName; a title matching no
                    // displayName stores null.
                    viewModel.loanType = (CarLoanVo.LoanType.values().find { it.displayName == tab.text.toString() })
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // not implement.
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // not implement
                }
            })
        }
    }

    // Loads every 360° frame in the background and hands the full set to the view model once all are ready
    private fun preloadImages(imageUrlList: List<String>) {
        // Slots are indexed by URL position, so frames keep their order whatever order Glide
        // finishes them in.
        val imageList = arrayOfNulls<Drawable>(imageUrlList.size)
        var preloadCount = 0
        // Captures this batch's list; every callback and registration below compares it with the
        // live targets field so work from a stopped batch is dropped.
        val requestTargets = targets
        val loadImages = Completable.fromAction {
            imageUrlList.forEachIndexed { index, imageUrl ->
                val loadRequestTarget = Glide.with(this)
                    .`as`(Drawable::class.java)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A callback from a batch that stopPreloadImages has replaced does not
                            // touch the shared array or counter.
                            if (requestTargets !== targets) return false
                            imageList[index] = resource
                            preloadCount++
                            if (preloadCount == imageUrlList.size) {
                                viewModel.update360Images(imageList.filterNotNull())
                            }
                            // Returning false lets Glide go on to deliver the resource to its
                            // target as usual.
                            return false
                        }
                    })
                    .preload()
                // Locks on the same list that stopPreloadImages locks. Either the target is
                // recorded before a stop clears the list, or, if the list was already swapped, the
                // request is cleared at once.
                synchronized(requestTargets) {
                    if (requestTargets === targets) {
                        requestTargets.add(loadRequestTarget)
                    } else {
                        Glide.with(this).clear(loadRequestTarget)
                    }
                }
            }
        }
        val scheduler = Schedulers.io()
        Objects.requireNonNull(scheduler, "scheduler is null")
        // The Completable's completion is not observed; subscribing on io only moves the loop that
        // issues the Glide requests off the main thread.
        preloadDisposable = loadImages.subscribeOn(scheduler).observeOn(scheduler).subscribe()
    }

    /**
     * Drops the chosen color in the view model and brings the screen back to its no-color state:
     * car image and rotate hint hidden, background shown, label reset to a fixed string.
     */
    private fun resetColorSelection() {
        binding?.let { binding ->
            viewModel.selectColorName(null)
            binding.ivCar.isVisible = false
            binding.llCarRotate.isVisible = false
            binding.ivCarBackground.isVisible = true
            binding.tvColorName.text = getString(2131755504)
        }
    }

    /**
     * Null is ignored, so a frame index that finds nothing leaves the previous image on screen.
     */
    private fun setCarImage(drawable: Drawable?) {
        drawable ?: return
        binding?.ivCar?.setImageDrawable(drawable)
    }

    /**
     * Rebuilds every chip from colorCards, each one square at the size given by a single dimension
     * resource. A null list leaves the group empty.
     */
    private fun ChipGroup.setColor(colorCards: List<OrderCarAppointmentVo.OrderColorCardVo?>?) {
        val size = resources.getDimension(2131165624).toInt()
        removeAllViews()
        colorCards?.forEach { colorCard ->
            val chipBinding = ItemColorChipBinding.inflate(layoutInflater)
            chipBinding.chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.selectColorName(colorCard?.IMGTPC)
                    binding?.tvColorName?.text = colorCard?.IMGTPC
                    // The old batch must be stopped before the new one starts, or its late frames
                    // could reach update360Images.
                    stopPreloadImages(context)
                    imageRotateIndex = 0
                    binding?.ivCarBackground?.isVisible = false
                    val imageUrls = viewModel.getCar360ImagesUrls(colorCard?.SNO).orEmpty()
                    binding?.llCarRotate?.isVisible = imageUrls.isNotEmpty()
                    // Emitting an empty list makes the car360Images observer install a
                    // non-rotating touch handler until the new frames are ready.
                    viewModel.update360Images(emptyList())
                    binding?.ivCar?.let { ivCar ->
                        ivCar.isVisible = true
                        // Shows the color's default still image right away while the 360° frames
                        // load in the background.
                        Glide.with(ivCar.context)
                            .load(viewModel.getDefaultImageUrl(colorCard?.SNO))
                            .into(ivCar)
                        preloadImages(imageUrls)
                    }
                }
            }
            // Loads the chip icon asynchronously into a CustomTarget; onLoadCleared does nothing,
            // so the last icon set stays on the chip.
            Glide.with(context)
                .load(colorCard?.IMG)
                .transform(CircleCrop())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        chipBinding.chip.chipIcon = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // The check listener is attached before this line, so pre-checking the chip for the
            // current color also runs the full selection path above, including the preload.
            if (colorCard?.IMGTPC == viewModel.selectedColorName.value) {
                chipBinding.chip.isChecked = true
            }
            addView(chipBinding.chip, ViewGroup.LayoutParams(size, size))
        }
    }

    /**
     * Applies defaultSelection. It runs from the carModelInfo observer after the tabs exist,
     * because it looks up the engine tab by its title.
     */
    private fun setDefaultOptions() {
        val carModelName = viewModel.defaultSelection.value?.carModelName
        val engineName = viewModel.defaultSelection.value?.engineName
        val colorName = viewModel.defaultSelection.value?.colorName
        val insuranceType = viewModel.defaultSelection.value?.insuranceType
        val taxSubsidyRequired = viewModel.defaultSelection.value?.isTaxSubsidyRequired
        val valuationRequired = viewModel.defaultSelection.value?.isValuationRequired
        viewModel.setInsurance(insuranceType)
        viewModel.setTaxSubsidy(taxSubsidyRequired)
        viewModel.setValuation(valuationRequired)
        engineTypePagerAdapter.currentModelName(carModelName)
        viewModel.selectModelName(carModelName)
        viewModel.selectColorName(colorName)
        binding?.let { binding ->
            val tabLayout = binding.tsb
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null && engineName == tab.text) {
                    tab.select()
                    // Jumps the pager to the matching engine page without animation; if no tab
                    // title equals engineName, the current page stays.
                    binding.vpEngine.setCurrentItem(i, false)
                    break
                }
            }
            // With no model, the generic color cards are used. Otherwise, the first model with
            // that name across all engine groups supplies its colors, mapped to OrderColorCardVo.
            // The selectedModelName observer uses the same lookup.
            val colorCards = if (carModelName.isNullOrEmpty()) viewModel.carModelInfo.value?.colorCards
            else viewModel.carModelInfo.value?.carModels?.values?.flatMap { models -> models.orEmpty() }
                ?.firstOrNull { model -> model?.name == carModelName }
                ?.colors?.map { color ->
                    OrderCarAppointmentVo.OrderColorCardVo(
                        color?.IMG,
                        color?.IMGTPC,
                        color?.SNO,
                        color?.TPC
                    )
                }
            val colorCard = colorCards?.firstOrNull { card ->
                card?.IMGTPC == viewModel.selectedColorName.value
            }
            // The saved color is not among the cards, so the screen falls back to no color. A
            // matching color is instead re-checked by setColor, which starts its image load.
            if (colorCard == null) {
                resetColorSelection()
            }
            binding.cgColor.setColor(colorCards)
            binding.cgColor.children.forEach { child ->
                if (child !is Chip) return@forEach
                // Chips can be checked only once a model is chosen.
                child.isCheckable = !carModelName.isNullOrEmpty()
            }
        }
    }

    /**
     * Disposes the pending preload work and clears every Glide request it started, then replaces
     * targets with an empty list so they are not cleared twice.
     */
    private fun stopPreloadImages(context: Context) {
        if (preloadDisposable?.isDisposed == false) {
            preloadDisposable?.dispose()
        }
        // The field is swapped before clearing, so callbacks still in flight see a different list
        // and stop touching the old batch.
        val stopped = targets
        targets = ArrayList()
        synchronized(stopped) {
            stopped.forEach { target ->
                Glide.with(context).clear(target)
            }
            stopped.clear()
        }
    }

    /**
     * Shows the generic color cards as display-only, with every chip non-checkable, until a model
     * is selected.
     */
    private fun updateColorCard(data: OrderCarAppointmentVo?) {
        binding?.let { binding ->
            binding.cgColor.setColor(data?.colorCards)
            binding.cgColor.children.forEach { child ->
                if (child !is Chip) return@forEach
                child.isCheckable = false
            }
        }
    }

    /**
     * The base class handles the event first. EditSuccess returns the favorite id under
     * "favorite_car_id" with RESULT_OK. AddSuccess packs the current choices into
     * FavoriteCarAddSuccessVo, opens the success screen, and finishes this one.
     */
    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)
        if (event is CarFavoriteEditViewEvent.EditSuccess) {
            val intent = Intent()
            intent.putExtra("favorite_car_id", viewModel.favoriteDataId)
            setResult(RESULT_OK, intent)
            finish()
        } else if (event is CarFavoriteEditViewEvent.AddSuccess) {
            val addSuccessVo = FavoriteCarAddSuccessVo(
                viewModel.favoriteDataId,
                viewModel.selectedModelName.value,
                viewModel.engineType,
                viewModel.selectedColorName.value,
                viewModel.carModelInfo.value?.shareMessage
            )
            val sharePdfUrl = viewModel.sharePdfUrl
            CarModelAddSuccessActivity.start(
                this,
                addSuccessVo,
                viewModel.carModelInfo.value,
                sharePdfUrl,
                viewModel.downLoadPdfUrl
            )
            finish()
        }
    }

    /**
     * Only the name is kept; thumb and price are ignored, and the selectedModelName observer
     * redraws colors, loan and tax.
     */
    override fun onModelSelected(modelName: String?, thumb: Int?, price: Int?) {
        viewModel.selectModelName(modelName)
    }

    override fun onSpecClicked(specUrl: String?, modelList: List<ModelVo>?) {
        CarModelInfoSpecDetailActivity.start(this, modelList, specUrl)
    }

    /**
     * The ivCar touch listener set later consumes events without calling performClick, which is
     * what this suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { b ->
            // Pins the image area to its measured height and mirrors its right margin on the left
            b.clCarImage?.doOnLayout { view ->
                val h = view.height
                // The casts require clCarImage's parent to give it LinearLayout.LayoutParams; any
                // other parent throws here.
                val top = (view.layoutParams as LinearLayout.LayoutParams).topMargin
                val end = (view.layoutParams as LinearLayout.LayoutParams).rightMargin
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    h
                )
                params.setMargins(end, top, end, 0)
                view.layoutParams = params
            }
        }

        binding?.let { binding ->
            binding.clRoot.adjustEdgeToEdge()
            setAppBar(
                binding.includeToolbar.tbDefault,
                getString(R.string.car_favorite_title),
                R.drawable.icon_close
            )
            // Swiping is disabled, so the engine page changes only through tab selection or
            // setCurrentItem.
            binding.vpEngine.apply {
                offscreenPageLimit = 1
                adapter = engineTypePagerAdapter
                isUserInputEnabled = false
            }
            binding.vpLoan.apply {
                adapter = loanAdapter
                offscreenPageLimit = 1
            }

            // The result of the push comes back later as a view event in handleViewEvent.
            binding.btnConfirm.setOnClickListener {
                viewModel.pushFavoriteCar()
            }

            binding.tvMoreInfo.setOnClickListener {
                WebviewActivity.start(this, getString(2131755321), getString(2131755320))
            }

            // Each radio button passes its own label as the value, and the matching observer below
            // checks a button only when the stored value equals its label.
            binding.rbInsurance1.setOnClickListener {
                viewModel.setInsurance(binding.rbInsurance1.text.toString())
            }
            binding.rbInsurance2.setOnClickListener {
                viewModel.setInsurance(binding.rbInsurance2.text.toString())
            }
            binding.rbInsurance3.setOnClickListener {
                viewModel.setInsurance(binding.rbInsurance3.text.toString())
            }
            binding.rbInsurance4.setOnClickListener {
                viewModel.setInsurance(binding.rbInsurance4.text.toString())
            }
            binding.rbTaxSubsidy3.setOnClickListener {
                viewModel.setTaxSubsidy(binding.rbTaxSubsidy3.text.toString())
            }
            binding.rbTaxSubsidy1.setOnClickListener {
                viewModel.setTaxSubsidy(binding.rbTaxSubsidy1.text.toString())
            }
            binding.rbTaxSubsidy2.setOnClickListener {
                viewModel.setTaxSubsidy(binding.rbTaxSubsidy2.text.toString())
            }
            binding.rbValuation3.setOnClickListener {
                viewModel.setValuation(binding.rbValuation3.text.toString())
            }
            binding.rbValuation1.setOnClickListener {
                viewModel.setValuation(binding.rbValuation1.text.toString())
            }
            binding.rbValuation2.setOnClickListener {
                viewModel.setValuation(binding.rbValuation2.text.toString())
            }
        }

        // Tabs and color cards must be rebuilt before setDefaultOptions runs, since it searches
        // tsb for the engine tab.
        viewModel.carModelInfo.observe(this, Observer {
            initLoanAdapter()
            initEngineAdapter(it)
            updateColorCard(it)
            /**
             * 必須等 车型相关資訊都带入后再预设
             */
            viewModel.defaultSelection.value?.let {
                setDefaultOptions()
            }
        })

        // Notifies every engine page with the new name as the payload. Clearing the model also
        // clears the color, and the chips are rebuilt for the new model before loan and tax are
        // recomputed.
        viewModel.selectedModelName.observe(this, Observer {
            engineTypePagerAdapter.notifyItemRangeChanged(
                0,
                engineTypePagerAdapter.itemCount,
                it
            )
            if (it.isNullOrEmpty()) {
                viewModel.selectColorName(null)
            }
            val colorCards = if (it.isNullOrEmpty()) viewModel.carModelInfo.value?.colorCards
            else viewModel.carModelInfo.value?.carModels?.values?.flatMap { models -> models.orEmpty() }
                ?.firstOrNull { model -> model?.name == it }
                ?.colors?.map { color ->
                    OrderCarAppointmentVo.OrderColorCardVo(
                        color?.IMG,
                        color?.IMGTPC,
                        color?.SNO,
                        color?.TPC
                    )
                }
            val colorCard = colorCards?.firstOrNull { card ->
                card?.IMGTPC == viewModel.selectedColorName.value
            }
            if (colorCard == null) {
                resetColorSelection()
            }
            binding?.let { b ->
                b.cgColor.setColor(colorCards)

                // 車型未選取就不能改色
                b.cgColor.children.forEach { child ->
                    if (child !is Chip) return@forEach
                    child.isCheckable = !it.isNullOrEmpty()
                }
            }
            viewModel.updateCarLoan()
            viewModel.updateCarTax()
        })

        viewModel.displaySpecialCarLoan.observe(this, Observer {
            // The adapter gets copies, with page 0 for the special loan and page 1 for the custom
            // loan, matching the fixed positions in initLoanAdapter.
            loanAdapter.submitList(
                listOf(
                    it?.copy(), viewModel.customCarLoan?.copy()
                )
            )
            // Only the first page is marked changed.
            loanAdapter.notifyItemRangeChanged(0, 1)

            /**
             * 首次進來需要預設tab 欄位
             */
            val defaultTabIndex = when (viewModel.loanType) {
                CarLoanVo.LoanType.SPECIAL -> 0
                CarLoanVo.LoanType.CUSTOM -> 1
                else -> 0
            }
            // The page switch is posted 150 ms later and made without animation.
            Handler().postDelayed({
                binding?.vpLoan?.setCurrentItem(defaultTabIndex, false)
            }, 150)
        })

        // A value equal to none of the labels leaves all four insurance buttons unchecked.
        viewModel.insurance.observe(this) {
            binding?.let { binding ->
                binding.rbInsurance1.isChecked = it == binding.rbInsurance1.text.toString()
                binding.rbInsurance2.isChecked = it == binding.rbInsurance2.text.toString()
                binding.rbInsurance3.isChecked = it == binding.rbInsurance3.text.toString()
                binding.rbInsurance4.isChecked = it == binding.rbInsurance4.text.toString()
            }
        }

        viewModel.isTaxSubsidyRequired.observe(this) {
            binding?.let { binding ->
                binding.rbTaxSubsidy3.isChecked = it == binding.rbTaxSubsidy3.text.toString()
                binding.rbTaxSubsidy1.isChecked = it == binding.rbTaxSubsidy1.text.toString()
                binding.rbTaxSubsidy2.isChecked = it == binding.rbTaxSubsidy2.text.toString()
            }
        }
        viewModel.isValuationRequired.observe(this) {
            binding?.let { binding ->
                binding.rbValuation3.isChecked = it == binding.rbValuation3.text.toString()
                binding.rbValuation1.isChecked = it == binding.rbValuation1.text.toString()
                binding.rbValuation2.isChecked = it == binding.rbValuation2.text.toString()
            }
        }

        // Missing parts count as 0. Example: FEES 1000, LICENSE null and FUEL 500 give a total of
        // 1500, with the license field shown as "- " plus its per-month suffix.
        viewModel.carTax.observe(this) { carTaxTotal ->
            val fees = carTaxTotal?.FEES ?: 0
            val license = carTaxTotal?.LICENSE ?: 0
            val fuel = carTaxTotal?.FUEL ?: 0
            val total = fees + license + fuel

            binding?.let { binding ->
                binding.tvTaxTotal.text = if (total == 0) {
                    "-"
                } else {
                    total.toString()
                }
                binding.tvFees.text = (if (fees == 0) "- " else fees.toString()).addTaiwaneseDollar()
                binding.tvLicenseTax.text = (if (license == 0) "- " else license.toString()).addTaiwaneseDollarPerMonth()
                binding.tvFuelTax.text = (if (fuel == 0) "- " else fuel.toString()).addTaiwaneseDollarPerMonth()
            }
        }

        viewModel.buttonEnabled.observe(this) { enabled ->
            binding?.btnConfirm?.isEnabled = enabled
        }

        // Rotation needs at least two frames. With one frame, any touch just shows it; with none,
        // getOrNull returns null and setCarImage leaves the image as is.
        viewModel.car360Images.observe(this) { images ->
            val rotateAvailable = images.size > 1
            binding?.let { binding ->
                binding.ivCar?.setOnTouchListener { view, event ->
                    if (!rotateAvailable) {
                        setCarImage(images.getOrNull(0))
                        return@setOnTouchListener true
                    }
                    // Stops parent views from taking over the horizontal drag as a scroll.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            prevX = event.x
                            downIndex = imageRotateIndex
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Dragging right steps back through the frames, wrapping below 0.
                            // Example: 36 frames, downIndex 2, a 70 px drag gives 3 steps, so -1
                            // wraps to (-1 % 36 + 36) % 36 = 35.
                            if (event.x > prevX) {
                                val index = ((event.x - prevX).div(distancePerPage)).toInt()
                                var imageIndex = downIndex - index
                                if (imageIndex < 0) {
                                    imageIndex = (imageIndex % images.size + images.size) % images.size
                                }
                                if (imageRotateIndex != imageIndex) {
                                    setCarImage(images.getOrNull(imageIndex))
                                    imageRotateIndex = imageIndex
                                }
                            } else {
                                // Dragging left steps forward and wraps past the last frame.
                                // Example: 36 frames, downIndex 34, a 45 px drag gives 2 steps, so
                                // 36 becomes 0.
                                val index = ((prevX - event.x).div(distancePerPage)).toInt()
                                var imageIndex = downIndex + index
                                if (imageIndex > (images.size - 1)) {
                                    imageIndex %= images.size
                                }
                                if (imageRotateIndex != imageIndex) {
                                    setCarImage(images.getOrNull(imageIndex))
                                    imageRotateIndex = imageIndex
                                }
                            }
                        }
                    }
                    // Every touch is consumed, so ivCar gets no click handling of its own.
                    true
                }
            }
        }
    }

    /**
     * Binds the layout by hand: each listed id must be present, or inflation fails. Views not kept
     * are only checked for presence, and the root is passed twice, as the binding root and as
     * clRoot.
     */
    override fun initViewBinding(): ActivityCarFavoriteEditBinding {
        val view = layoutInflater.inflate(2131492897, null, false)

        // Looks up a required child view; the first one that is missing fails the inflation
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val includeToolbar = IncludeToolbarBinding.bind(requireChild<View>(2131296341))
        val btnConfirm = requireChild<MaterialButton>(2131296389)
        val cgColor = requireChild<ChipGroup>(2131296436)
        val clCarImage = requireChild<ConstraintLayout>(2131296454)
        val root = view as ConstraintLayout
        val ivCar = requireChild<ImageView>(2131296649)
        val ivCarBackground = requireChild<ImageView>(2131296655)
        requireChild<ImageView>(2131296694)
        val llCarRotate = requireChild<LinearLayoutCompat>(2131296751)
        requireChild<LinearLayoutCompat>(2131296753)
        requireChild<LinearLayoutCompat>(2131296770)
        requireChild<LinearLayoutCompat>(2131296782)
        requireChild<LinearLayoutCompat>(2131296799)
        requireChild<LinearLayoutCompat>(2131296800)
        val rbInsurance1 = requireChild<RadioButton>(2131296936)
        val rbInsurance2 = requireChild<RadioButton>(2131296937)
        val rbInsurance3 = requireChild<RadioButton>(2131296938)
        val rbInsurance4 = requireChild<RadioButton>(2131296939)
        val rbTaxSubsidy1 = requireChild<RadioButton>(2131296945)
        val rbTaxSubsidy2 = requireChild<RadioButton>(2131296946)
        val rbTaxSubsidy3 = requireChild<RadioButton>(2131296947)
        val rbValuation1 = requireChild<RadioButton>(2131296948)
        val rbValuation2 = requireChild<RadioButton>(2131296949)
        val rbValuation3 = requireChild<RadioButton>(2131296950)
        requireChild<RadioGroup>(2131296959)
        requireChild<RadioGroup>(2131296961)
        requireChild<RadioGroup>(2131296962)
        val tsb = requireChild<TabSelectedBoldView>(2131297172)
        val tsbLoan = requireChild<TabSelectedBoldView>(2131297174)
        val tvColorName = requireChild<MaterialTextView>(2131297224)
        requireChild<MaterialTextView>(2131297225)
        requireChild<MaterialTextView>(2131297226)
        requireChild<TextView>(2131297266)
        val tvMoreInfo = requireChild<TextView>(2131297274)
        requireChild<TextView>(2131297275)
        requireChild<MaterialTextView>(2131297281)
        requireChild<MaterialTextView>(2131297330)
        requireChild<MaterialTextView>(2131297369)
        requireChild<MaterialTextView>(2131297376)
        val tvFees = requireChild<TextView>(2131297377)
        val tvFuelTax = requireChild<TextView>(2131297378)
        val tvLicenseTax = requireChild<TextView>(2131297379)
        val tvTaxTotal = requireChild<TextView>(2131297380)
        requireChild<MaterialTextView>(2131297381)
        requireChild<ConstraintLayout>(2131297427)
        requireChild<ConstraintLayout>(2131297429)
        requireChild<LinearLayout>(2131297453)
        val vpEngine = requireChild<ViewPager2>(2131297467)
        val vpLoan = requireChild<ViewPager2>(2131297470)
        return ActivityCarFavoriteEditBinding(
            root, includeToolbar, btnConfirm, cgColor,
            clCarImage, root, ivCar, ivCarBackground, llCarRotate,
            rbInsurance1, rbInsurance2, rbInsurance3, rbInsurance4,
            rbTaxSubsidy1, rbTaxSubsidy2, rbTaxSubsidy3,
            rbValuation1, rbValuation2, rbValuation3,
            tsb, tsbLoan, tvColorName,
            tvMoreInfo, tvFees, tvFuelTax, tvLicenseTax, tvTaxTotal,
            vpEngine, vpLoan
        )
    }
}
