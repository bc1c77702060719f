/*
 * Shows the car-model step of an appointment order: engine-type tabs with a model pager, color
 * chips, inner-decoration and gift pagers, a promotion banner list, a terms checkbox with
 * clickable links and a confirm button. The shared order view model supplies the order data. Each
 * emission rebuilds the tabs, chips and banners and hands the data to this screen's own view
 * model, whose selected model name, gifts, button state and 360 image list are observed back into
 * the views. Picking a color loads one default car image, then preloads that color's frames on an
 * IO thread; once every load has reported back, the frames go to the view model and dragging on
 * the image steps through them. A generation counter and a list of Glide targets let a new color
 * choice cancel the previous preload.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.terms.TermsType
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail.CarModelInfoSpecDetailActivity
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo.OrderColorCardVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderSelection
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.PriceInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectGiftListener
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectInnerDecorationListener
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectModelListener
import com.dalvoza.toyotasmartgo.ui.main.terms.TermsViewActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import app.ui.binding.CarModelInformationBinding
import app.ui.binding.ChipBinding
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * Implements the three selection listener interfaces so the adapters built with this fragment as
 * their callback can report model, gift and inner-decoration choices back to it.
 */
class CarModelInformationFragment : Hilt_CarModelInformationFragment<CarModelInformationBinding>(),
    SelectModelListener, SelectGiftListener, SelectInnerDecorationListener {

    /**
     * Shared with the host activity; holds the order data, engine name and car image URLs used
     * throughout this screen.
     */
    val activityViewModel: OrderCarAppointmentViewModel by activityViewModels()
    private val viewModel: CarModelInformationViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Set in bindFragmentListener and null when neither the parent fragment nor the host
     * implements the interface, in which case the safe calls skip confirmation and title updates.
     */
    var listener: OrderCarAppointmentListener? = null
    /**
     * Created with the fragment rather than the view, so they outlive a view recreation and are
     * reattached to the pagers in initView.
     */
    val engineTypePagerAdapter = EngineTypePagerAdapter(this)
    val giftPagerAdapter = GiftPagerAdapter(this)
    val promotionAdapter = CarModelPromotionAdapter()
    private val innerDecorationAdapter = InnerDecorationAdapter(this)

    // for 360 images
    private val distancePerPage = 20F
    /**
     * X position of the last ACTION_DOWN; drag distance is always measured from this point, not
     * from the previous move event.
     */
    private var prevX = 0F
    /**
     * Frame index shown when the finger went down; every move event offsets from it.
     */
    private var downIndex = 0
    /**
     * Frame currently displayed; reset to 0 whenever a new color is checked.
     */
    private var imageRotateIndex = 0
    /**
     * Handle to the Rx task that queues the Glide preloads, disposed by stopPreloadImages.
     */
    private var preloadDisposable: Disposable? = null
    /**
     * Preload targets, guarded by synchronizing on the list itself because they are added on an IO
     * thread and cleared from the thread that calls stopPreloadImages.
     */
    private var targets: MutableList<Target<*>> = ArrayList()
    /**
     * Bumped by stopPreloadImages; a preload compares its captured value against this to drop work
     * and results that belong to an older color. Volatile because it is read on the IO thread and
     * in Glide callbacks.
     */
    @Volatile
    private var preloadGeneration = 0
    /**
     * Kept so each order-data emission can remove the previous tab listener before adding a new
     * one, so callbacks do not stack up.
     */
    private var engineTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Kept so each mediator can be detached before a replacement is attached on the next data
     * change.
     */
    private var giftTabMediator: TabLayoutMediator? = null
    private var engineTabMediator: TabLayoutMediator? = null

    /**
     * Builds the checkbox text: the confirm prefix, the order terms link, " and ", then the
     * personal-info link. Each link is blue, bold and not underlined, and reads its URL from the
     * shared order data at click time, so a URL that arrives after the text was built is still
     * used. Clicks only work because initView sets LinkMovementMethod on the checkbox.
     */
    private fun buildTerms(): SpannableStringBuilder {
        val sp = SpannableStringBuilder()
        sp.append(getString(R.string.terms_and_conditions_confirm))
        val extraSp = SpannableString(getString(R.string.order_terms))
        extraSp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent_blue
                )
            ), 0, extraSp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        extraSp.setSpan(StyleSpan(Typeface.BOLD), 0, extraSp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Opens the terms viewer for the order terms; when the order value is null, a null URL is
        // passed into the terms type.
        extraSp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = requireContext()
                val vo = activityViewModel.orderCarAppointmentVo.value
                val type = TermsType.ORDER_CAR_APPOINTMENT(vo?.orderTermsUrl)
                TermsViewActivity.start(context, type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, extraSp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.append(extraSp)
        sp.append(" ")
        sp.append(getString(R.string.and))
        sp.append(" ")
        val extraSp2 = SpannableString(getString(R.string.personal_info_auth_terms))
        extraSp2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent_blue
                )
            ), 0, extraSp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        extraSp2.setSpan(StyleSpan(Typeface.BOLD), 0, extraSp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        extraSp2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = requireContext()
                val vo = activityViewModel.orderCarAppointmentVo.value
                val type =
                    TermsType.ORDER_CAR_APPOINTMENT_PERSONAL_INFO_AUTH(vo?.orderPrivacyPolicyUrl)
                TermsViewActivity.start(context, type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, extraSp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.append(extraSp2)
        return sp
    }

    /**
     * Variant used when the order data has an activity terms URL: order terms, the separator
     * string, personal-info terms, " and ", then the activity terms link, each styled and
     * clickable as in buildTerms.
     */
    private fun buildTermsWithBonusEvent(): SpannableStringBuilder {
        val sp = SpannableStringBuilder()
        sp.append(getString(R.string.terms_and_conditions_confirm))
        val extraSp = SpannableString(getString(R.string.order_terms))
        extraSp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent_blue
                )
            ), 0, extraSp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        extraSp.setSpan(StyleSpan(Typeface.BOLD), 0, extraSp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        extraSp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = requireContext()
                val vo = activityViewModel.orderCarAppointmentVo.value
                val type = TermsType.ORDER_CAR_APPOINTMENT(vo?.orderTermsUrl)
                TermsViewActivity.start(context, type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, extraSp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.append(extraSp)
        sp.append(getString(R.string.terms_separator))
        val extraSp2 = SpannableString(getString(R.string.personal_info_auth_terms))
        extraSp2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent_blue
                )
            ), 0, extraSp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        extraSp2.setSpan(StyleSpan(Typeface.BOLD), 0, extraSp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        extraSp2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = requireContext()
                val vo = activityViewModel.orderCarAppointmentVo.value
                val type =
                    TermsType.ORDER_CAR_APPOINTMENT_PERSONAL_INFO_AUTH(vo?.orderPrivacyPolicyUrl)
                TermsViewActivity.start(context, type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, extraSp2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.append(extraSp2)
        sp.append(" ")
        sp.append(getString(R.string.and))
        sp.append(" ")

        val extraSp3 = SpannableString(getString(R.string.activity_terms))
        extraSp3.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.accent_blue
                )
            ), 0, extraSp3.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        extraSp3.setSpan(StyleSpan(Typeface.BOLD), 0, extraSp3.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Third link, opening the activity terms with the activityTermsUrl read at click time.
        extraSp3.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val context = requireContext()
                val vo = activityViewModel.orderCarAppointmentVo.value
                val type = TermsType.ACTIVITY_TERMS(vo?.activityTermsUrl)
                TermsViewActivity.start(context, type)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, extraSp3.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.append(extraSp3)
        return sp
    }

    /**
     * Completes the confirm flow that the confirm button starts by asking the view model to check
     * gift status; the base class handles common events first.
     */
    override fun handleViewEvent(viewEvent: ViewEvent) {
        super.handleViewEvent(viewEvent)
        when (viewEvent) {
            is ViewEvent.GiftStatusInvalid -> {
                showDialog(
                    MaterialButtonAlertDialog.newInstance(
                        "",
                        MaterialButtonAlertType.CommonAlert(viewEvent.message)
                    ) {
                        viewModel.updateOrderVo(activityViewModel.getCarNo())
                    }
                )
            }
            is ViewEvent.CreatePendingBonusOrderFail -> {
                showDialog(
                    MaterialButtonAlertDialog.newInstance(
                        "",
                        MaterialButtonAlertType.CommonCancelAlert(viewEvent.message)
                    ) {
                        listener?.onCarModelConfirmed(
                            viewModel.carModelInformation,
                            viewModel.carPriceInformation
                        )
                    }
                )
            }
            is CarModelInformationViewEvent.GiftsStatusValid -> {
                listener?.onCarModelConfirmed(
                    viewModel.carModelInformation,
                    viewModel.carPriceInformation
                )
            }
            else -> {}
        }
    }

    /**
     * Clears the selected color and returns the image area to its placeholder state. Both car
     * image views are hidden with INVISIBLE, which keeps their space, the background is shown and
     * the color label goes back to its prompt text.
     */
    private fun resetColorSelection() {
        binding?.apply {
            viewModel.checkColorName(null)
            carImageView.visibility = View.INVISIBLE
            preloadImageView.visibility = View.INVISIBLE
            ivCarBackground.visibility = View.VISIBLE
            colorNameTextView.text = getString(R.string.fragment_car_model_inform_color_text)
        }
    }

    /**
     * Preloads every frame URL with Glide from an IO thread and publishes the frames once all
     * requests have reported back. Each result goes into the slot for its index, so the order
     * matches the URL list; failed frames stay null and are dropped by filterNotNull. For example,
     * 36 URLs with 2 failures publish 34 frames. An empty list starts no request and publishes
     * nothing.
     */
    private fun preloadImages(images: List<String>) {
        val drawables = arrayOfNulls<Drawable>(images.size)
        // Counter shared by all callbacks; the list is published when it reaches images.size, and
        // failures count toward it as well as successes.
        val count = Ref.IntRef()
        // Captured before the task starts; once stopPreloadImages changes the field, this run is
        // stale.
        val generation = preloadGeneration

        preloadDisposable = Completable.fromAction {
            images.forEachIndexed { index, url ->
                if (generation != preloadGeneration) return@fromAction
                val loadRequestTarget = Glide.with(this).asDrawable()
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            count.element++
                            if (count.element == images.size && generation == preloadGeneration) {
                                viewModel.update360Images(drawables.filterNotNull())
                            }
                            // Returning true tells Glide the event was handled, so the preload
                            // target itself is not notified.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            count.element++
                            drawables[index] = resource
                            if (count.element == images.size && generation == preloadGeneration) {
                                viewModel.update360Images(drawables.filterNotNull())
                            }
                            return true
                        }
                    })
                    .preload()
                // Recorded so stopPreloadImages can clear this request later.
                synchronized(targets) { targets.add(loadRequestTarget) }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Cancels an in-flight preload in three ways: it disposes the Rx task, bumps the generation so
     * the loop and any late Glide callback ignore their results, and clears every recorded Glide
     * target under the list lock. It must run before a new preloadImages call so that old frames
     * cannot overwrite the new color's list.
     */
    private fun stopPreloadImages(context: Context) {
        if (preloadDisposable?.isDisposed == false) {
            preloadDisposable?.dispose()
        }

        preloadGeneration++
        synchronized(targets) {
            targets.forEach {
                Glide.with(context).clear(it)
            }
            targets.clear()
        }
    }

    /**
     * Replaces all chips in the group with one chip per color card, sized from a dimension
     * resource. Each chip gets its check listener before it may be pre-checked, so a card whose
     * IMGTPC matches the selected color name fires onColorChecked during this call and reloads
     * that color's images. Chip icons arrive asynchronously, cropped to a circle. A null list
     * leaves the group empty.
     */
    fun setColor(colorGroup: ChipGroup, colors: List<OrderColorCardVo?>?) {
        val size = colorGroup.resources.getDimension(R.dimen.car_model_info_color_chip_size).toInt()
        colorGroup.removeAllViews()
        colors?.forEach {
            val chipBinding = ChipBinding.inflate(layoutInflater)
            val chipColor = chipBinding.root.apply {
                setOnCheckedChangeListener { buttonView, isChecked ->
                    onColorChecked(this@CarModelInformationFragment, it, colorGroup, buttonView, isChecked)
                }
                Glide.with(colorGroup.context).load(it?.IMG).circleCrop()
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            chipBinding.root.chipIcon = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                if (it?.IMGTPC == viewModel.selectedColorName.value) {
                    isChecked = true
                }
            }
            colorGroup.addView(chipColor, ViewGroup.LayoutParams(size, size))
        }
    }

    /**
     * Acts only on check, never on uncheck. Order matters: the view model and label update, the
     * previous preload is stopped, the frame index is reset and the 360 list is emptied so the
     * touch handler falls back to the default image. Only then is the default image loaded and the
     * new frames preloaded.
     */
    private fun onColorChecked(
        fragment: CarModelInformationFragment,
        chipColorCardCarData: OrderColorCardVo?,
        chipGroup: ChipGroup,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            fragment.viewModel.checkColorName(chipColorCardCarData?.IMGTPC)

            fragment.binding?.colorNameTextView?.text = chipColorCardCarData?.IMGTPC

            val applicationContext = chipGroup.context

            fragment.stopPreloadImages(applicationContext)

            fragment.imageRotateIndex = 0
            fragment.binding?.ivCarBackground?.visibility = View.GONE

            // Both the frame list and the default URL are looked up by the card's SNO; when there
            // are no frames, the preload view is hidden.
            val images = fragment.activityViewModel.getCarImages(chipColorCardCarData?.SNO) ?: emptyList()

            fragment.binding?.preloadImageView?.visibility = if (images.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 重置360圖片
            fragment.viewModel.update360Images(emptyList())

            fragment.binding?.carImageView?.let { imageView ->
                imageView.visibility = View.VISIBLE
                Glide.with(imageView.context)
                    .load(fragment.activityViewModel.getDefaultImageUrl(chipColorCardCarData?.SNO))
                    .into(imageView)
                // The preload starts only when the car image view exists.
                fragment.preloadImages(images)
            }
        }
    }

    /**
     * A null drawable, such as getOrNull past the end of the list, leaves the current frame in
     * place.
     */
    private fun setCarImage(drawable: Drawable?) {
        if (drawable == null) return
        binding?.carImageView?.setImageDrawable(drawable)
    }

    /**
     * Stores the picked model name and rebuilds the price information from the two values on every
     * call.
     */
    override fun onModelSelected(modelName: String?, height: Int?, width: Int?) {
        viewModel.selectModelName(modelName)
        viewModel.carPriceInformation = PriceInformation(height, width)
    }

    override fun onGiftSelected(giftId: String) {
    }

    /**
     * Opens the spec detail screen with the given models and the clicked model name.
     */
    override fun onSpecClicked(modelName: String, models: List<ModelVo>) {
        CarModelInfoSpecDetailActivity.start(requireContext(), models, modelName)
    }

    /**
     * Applies the default selection from the view model. Engine, model and color go to the view
     * models and the adapter first. Then the tab whose text equals the engine name is selected and
     * the pager jumps to it without animation. Only the first match is used; when nothing matches,
     * the current tab stays.
     */
    fun setDefaultOptions() {
        val modelName = viewModel.defaultSelection.value?.carModelName
        val engineName = viewModel.defaultSelection.value?.engineName
        val colorName = viewModel.defaultSelection.value?.colorName

        activityViewModel.selectEngineName(engineName)
        engineTypePagerAdapter.currentModelName(modelName)
        viewModel.selectModelName(modelName)
        viewModel.checkColorName(colorName)

        binding?.run {
            val tabCount = tsb.tabCount
            for (i in 0 until tabCount) {
                val tab = tsb.getTabAt(i)
                if (tab != null) {
                    if (engineName == tab.text) {
                        tab.select()
                        vpEngineType.setCurrentItem(i, false)
                        break
                    }
                }
            }
        }
    }

    /**
     * Prefers the parent fragment as listener and falls back to the host context; a host that
     * implements neither leaves listener null.
     */
    override fun bindFragmentListener(context: Context) {
        listener = (parentFragment as? OrderCarAppointmentListener)
            ?: context as? OrderCarAppointmentListener
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CarModelInformationBinding {
        return CarModelInformationBinding.inflate(inflater, container, false)
    }

    /**
     * Wires views and observers; the touch listener on the car image handles the drag rotation
     * itself, which is why the lint warning is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // Freezes the image holder's current height into fixed LinearLayout params with full
        // width, using its right margin on both sides and no bottom margin. If the holder is not
        // laid out yet, this waits for the first layout pass and removes the listener so it runs
        // once. The casts assume the holder's parent is a LinearLayout.
        binding?.clImageHolder?.apply {
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        p2: Int,
                        p3: Int,
                        p4: Int,
                        p5: Int,
                        p6: Int,
                        p7: Int,
                        p8: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        val height = view.height
                        val topMargin = (view.layoutParams as LinearLayout.LayoutParams).topMargin
                        val rightMargin = (view.layoutParams as LinearLayout.LayoutParams).rightMargin
                        view.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            height
                        ).also { params ->
                            params.setMargins(
                                rightMargin,
                                topMargin,
                                rightMargin,
                                0
                            )
                        }
                    }
                })
            } else {
                val height = height
                val topMargin = (layoutParams as LinearLayout.LayoutParams).topMargin
                val rightMargin = (layoutParams as LinearLayout.LayoutParams).rightMargin
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height
                ).also { params ->
                    params.setMargins(
                        rightMargin,
                        topMargin,
                        rightMargin,
                        0
                    )
                }
            }
        }
        binding?.apply {
            adjustEdgeToEdge(clRoot)

            vpEngineType.apply {
                offscreenPageLimit = 1
                adapter = engineTypePagerAdapter
                // Swiping is off, so pages change only through the tabs.
                isUserInputEnabled = false
            }
            vpInnerDecoration.apply {
                adapter = innerDecorationAdapter
                offscreenPageLimit = 1
            }
            vpGift.apply {
                offscreenPageLimit = 1
                adapter = giftPagerAdapter
            }
            // Seeds the engine name from the first tab when none is stored, but only if a tab
            // already exists.
            if (activityViewModel.getEngineName().isNullOrEmpty()) {
                tsb.getTabAt(0)?.let {
                    activityViewModel.setEngineName(it.text.toString())
                }
            }
            // Confirming starts with a gift status check; the outcome arrives as a view event in
            // handleViewEvent.
            scheduleConfirmButton.setOnClickListener {
                viewModel.checkGiftsStatus(viewModel.gifts)
            }
            termsCheckBox.movementMethod = LinkMovementMethod.getInstance()
            termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.checkTerms(isChecked)
            }
            rvCarModelPromotionList.adapter = promotionAdapter
            val vo = activityViewModel.orderCarAppointmentVo.value
            val actionUrl = vo?.activityTermsUrl
            // The terms text is chosen once, from the order data present when the view is built;
            // the links themselves read their URLs on click.
            termsCheckBox.text = if (!actionUrl.isNullOrEmpty()) {
                buildTermsWithBonusEvent()
            } else {
                buildTerms()
            }

            // Each emission rebuilds the screen from the order data.
            activityViewModel.orderCarAppointmentVo.observe(viewLifecycleOwner) {
                if (it.carNo == "32") {
                    carModelTitleTextView.text = getString(R.string.fragment_car_model_inform_angel_text)
                }

                val discountBanners = it.discountBanners
                // Discount banners take the image holder's place; without banners the holder shows
                // and the banner area hides.
                if (!discountBanners.isNullOrEmpty()) {
                    binding?.let { binding ->
                        binding.clImageHolder.isVisible = false
                        binding.clDiscountBanner.isVisible = true
                        val promotionList = discountBanners.map { discountBanner ->
                            CarModelPromotionAdapter.CarModelPromotionData(discountBanner)
                        }
                        promotionAdapter.submitList(promotionList)
                    }
                } else {
                    binding?.let { binding ->
                        binding.clImageHolder.isVisible = true
                        binding.clDiscountBanner.isVisible = false
                    }
                }
                viewModel.setOrderVo(it)
                listener?.onTitleChanged(it.carName.orEmpty())
                // Chips are made uncheckable until a model is chosen; the selected-model observer
                // turns checking back on.
                setColor(cgColor, it.colorCards)
                for (chip in cgColor.children) {
                    if (chip is Chip) {
                        chip.isCheckable = false
                    }
                }
                // Keeps only engine entries that have models; their keys become the tab titles.
                val pairs = it.carModels?.toList()?.filter { pair -> !pair.second.isNullOrEmpty() }
                engineTypePagerAdapter.submitList(pairs)

                // The old mediator is detached so a new one can attach to the same tab layout and
                // pager.
                engineTabMediator?.detach()
                engineTabMediator = TabLayoutMediator(
                    tsb,
                    vpEngineType
                ) { tab, position ->
                    pairs?.getOrNull(position)?.let { pair -> tab.text = pair.first }
                }.also { mediator -> mediator.attach() }
                // With a default selection, the tabs and model are preselected; otherwise the
                // adapter is told the currently selected model.
                if (viewModel.defaultSelection.value != null) {
                    setDefaultOptions()
                } else {
                    engineTypePagerAdapter.currentModelName(viewModel.selectedModelName.value)
                }

                // The tab strip shows only when there are two or more engine types.
                tsb.isVisible = pairs.orEmpty().size >= 2

                // Replaces the previous tab listener so only one forwards tab selections to the
                // shared view model.
                engineTabSelectedListener?.let { old -> tsb.removeOnTabSelectedListener(old) }
                tsb.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        activityViewModel.selectEngineName(tab?.text.toString())
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }.also { l -> engineTabSelectedListener = l })
            }
            // Pushes the model name as a payload to every engine page, then chooses the colors.
            // With a model selected, they come from the first model with that name across all
            // engine types, mapped to color cards; without one, the order's general color cards
            // are used. If the selected color is not among them, the selection is reset. Chips are
            // checkable only while a model is selected, and the gifts are refreshed for that
            // model.
            viewModel.selectedModelName.observe(viewLifecycleOwner) { modelName ->
                engineTypePagerAdapter.notifyItemRangeChanged(0, engineTypePagerAdapter.itemCount, modelName)
                if (modelName.isNullOrEmpty()) {
                    viewModel.checkColorName(null)
                }

                val colors = if (!modelName.isNullOrEmpty()) {
                    activityViewModel.orderCarAppointmentVo.value
                        ?.carModels
                        ?.flatMap { entry -> entry.value.orEmpty() }
                        ?.firstOrNull { model -> model?.name == modelName }
                        ?.colors
                        ?.map { color ->
                            OrderColorCardVo(
                                color?.IMG,
                                color?.IMGTPC,
                                color?.SNO,
                                color?.TPC
                            )
                        }
                } else {
                    activityViewModel.orderCarAppointmentVo.value?.colorCards
                }
                val condition = colors?.firstOrNull { chip -> chip?.IMGTPC == viewModel.selectedColorName.value }
                if (condition == null) {
                    resetColorSelection()
                }
                setColor(cgColor, colors)
                for (chip in cgColor.children) {
                    if (chip is Chip) {
                        chip.isCheckable = !modelName.isNullOrEmpty()
                    }
                }
                viewModel.updateGifts(modelName)
            }
            // The gift area hides when the list is null or empty. The indicator tabs hide with one
            // gift or fewer, and the mediator sets nothing on the tabs, so they act only as page
            // markers.
            viewModel.availableGifts.observe(viewLifecycleOwner) { gifts ->
                viewGift.isVisible = !gifts.isNullOrEmpty()
                giftPagerAdapter.submitList(gifts)
                giftTabMediator?.detach()
                giftTabMediator = TabLayoutMediator(
                    tab,
                    vpGift
                ) { _, _ -> }.also { mediator -> mediator.attach() }
                tab.isGone = gifts.size <= 1
            }
            viewModel.buttonEnabled.observe(viewLifecycleOwner) { enabled ->
                scheduleConfirmButton.isEnabled = enabled
            }
            // Reinstalls the touch handler for each new frame list. With one frame or none, any
            // touch shows the first frame if there is one. With more, horizontal drags step one
            // frame per distancePerPage pixels from the ACTION_DOWN point and wrap around, while
            // the parent is kept from intercepting the drag. The handler always returns true, so
            // it consumes every touch on the image.
            viewModel.car360Images.observe(viewLifecycleOwner) { images ->
                val enable360 = images.size > 1
                binding?.carImageView?.let { imageView ->
                    imageView.setOnTouchListener { _, event ->
                        if (!enable360) {
                            setCarImage(images.getOrNull(0))
                        } else {
                            imageView.parent.requestDisallowInterceptTouchEvent(true)

                            when (event.action) {
                                MotionEvent.ACTION_MOVE -> {
                                    // Dragging right steps backward. For example, with 36 frames,
                                    // downIndex 2 and a drag 60 px right: 2 - 3 = -1, wrapped to
                                    // (36 + (-1 % 36)) % 36 = 35.
                                    if (event.x > prevX) {
                                        val newIndex = downIndex - ((event.x - prevX) / distancePerPage).toInt()
                                        val index = if (newIndex < 0) {
                                            (images.size + newIndex % images.size) % images.size
                                        } else {
                                            newIndex
                                        }
                                        // Redraws only when the frame actually changes.
                                        if (imageRotateIndex != index) {
                                            setCarImage(images.getOrNull(index))
                                            imageRotateIndex = index
                                        }
                                    } else {
                                        // Dragging left, or not moving at all, steps forward. For
                                        // example, with 36 frames, downIndex 34 and a drag 100 px
                                        // left: 34 + 5 = 39, wrapped to 39 % 36 = 3.
                                        val newIndex = downIndex + ((prevX - event.x) / distancePerPage).toInt()
                                        val index = if (newIndex > images.size - 1) {
                                            newIndex % images.size
                                        } else {
                                            newIndex
                                        }
                                        if (imageRotateIndex != index) {
                                            setCarImage(images.getOrNull(index))
                                            imageRotateIndex = index
                                        }
                                    }
                                }
                                MotionEvent.ACTION_DOWN -> {
                                    prevX = event.x
                                    downIndex = imageRotateIndex
                                }
                            }
                        }
                        true
                    }
                }
            }
        }
    }

    /**
     * Lets the host order activity refresh its skip button each time this page resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as? OrderCarAppointmentActivity)?.updateSkipButtonVisibility()
    }

    /**
     * Empties Glide's memory cache on the calling thread and its disk cache on a new thread,
     * because Glide requires disk-cache clearing off the main thread. Both clears are app-wide,
     * not limited to this screen's images.
     */
    override fun onDestroyView() {
        context?.let { ctx ->
            Glide.get(ctx).clearMemory()
            Thread {
                Glide.get(ctx).clearDiskCache()
            }.start()
        }
        super.onDestroyView()
    }

    companion object {
        const val ARG_DEFAULT_SELECTION = "defaultSelection"

        /**
         * Stores the optional default selection under ARG_DEFAULT_SELECTION; a null selection is
         * stored as null.
         */
        @JvmStatic
        fun newInstance(defaultSelection: OrderSelection? = null): CarModelInformationFragment {
            val fragment = CarModelInformationFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_DEFAULT_SELECTION, defaultSelection)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Records the inner-decoration code in both the shared view model and this screen's view
     * model.
     */
    override fun onInnerDecorationSelected(code: String) {
        activityViewModel.setInnerDecoration(code)
        viewModel.setInnerDecoration(code)
    }
}
