/*
 * Binds car information items into a RecyclerView, each showing a name, car types, a price range,
 * discount chips and color chips that choose which pictures fill a draggable image. Checking a
 * color chip records the adapter-wide checkedColor, builds that color's URL list, loads the first
 * picture with Glide and, once it is ready, preloads the others into a slot array that the touch
 * handler reads from. The preload Disposable and the preload targets belong to the adapter rather
 * than to a holder, so stopPreload runs before every new color's pictures load.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.information

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CarModelInfoBinding
import app.ui.binding.ChipBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.CarInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.CarInfoEntity.ColorCardEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.CarInfoEntity.ColorImagesEntity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.CarInfoEntity.Images360Entity
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelInfoEntity.CarInfoEntity.PriceEntity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.ceil

/**
 * carNo is only read in the ViewHolder init block, where it chooses the note text.
 */
class CarModelInfoInformationAdapter(val carNo: String?) :
    ListAdapter<CarInfoEntity, CarModelInfoInformationAdapter.ViewHolder>(DiffCallback) {
    /**
     * Holds every preload target so that stopPreload can clear them. A copy-on-write list lets
     * stopPreload remove entries while it iterates over them.
     */
    private var targets = CopyOnWriteArrayList<CustomTarget<Drawable>>()
    /**
     * SNO of the color last picked in any holder. It is shared by all holders and decides which
     * chip starts checked when chips are built.
     */
    private var checkedColor: String? = null
    /**
     * After this reset, the next onBind checks the first color chip again, which loads that
     * color's pictures.
     */
    fun clearCheckedColor() {
        checkedColor = null
    }

    /**
     * Items count as the same when their hash codes match, and as unchanged when they are equal.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CarInfoEntity>() {
        override fun areItemsTheSame(oldItem: CarInfoEntity, newItem: CarInfoEntity): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: CarInfoEntity, newItem: CarInfoEntity): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CarModelInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads from currentList, the list last handed to submitList.
        val item = currentList[position]
        holder.onBind(item)
    }

    /**
     * Disposes the running preload if it is still active, then clears each recorded preload target
     * with Glide, which cancels its request.
     */
    fun stopPreload(context: Context) {
        preloadDisposable?.let {
            if (!it.isDisposed) {
                preloadDisposable?.dispose()
            }
        }

        // Iterates over a snapshot of the copy-on-write list, so the remove inside the loop does
        // not disturb the iteration.
        for (target in targets) {
            Glide.with(context).clear(target)
            targets.remove(target)
        }
    }

    /**
     * One slot for the whole adapter; each preloadImage call overwrites it with its new
     * subscription.
     */
    private var preloadDisposable: Disposable? = null

    @SuppressLint("ClickableViewAccessibility")
    inner class ViewHolder(val binding: CarModelInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set after the first onBind; any later bind of this holder returns before touching the
         * views.
         */
        private var isInit = false
        private val layoutInflater = LayoutInflater.from(itemView.context)
        /**
         * Used as both width and height of each color chip.
         */
        private val colorChipSize =
            itemView.context.resources.getDimension(R.dimen.outlet_chip_material).toInt()
        private val priceColor =
            ContextCompat.getColor(itemView.context, R.color.quantum_bluegrey300)

        private val priceSize =
            itemView.context.resources.getDimension(R.dimen.outlet_price)

        private var imageUrlList = listOf<String>()

        /**
         * Slots parallel to imageUrlList. A slot stays null until its preload finishes, and
         * setImage ignores null slots.
         */
        var imageList = arrayOf<Drawable?>()

        /**
         * Pixels of horizontal drag per image step.
         */
        private val distancePerPage = 20f

        private var prevX = .0f
        /**
         * Position of the image currently shown; downIndex keeps the value it had when the finger
         * went down.
         */
        private var index = 0
        private var downIndex = 0

        init {
            // Dragging horizontally steps through the loaded slide images
            binding.ivSlide.apply {
                // With fewer than two URLs there is nothing to step through, so the touch is
                // consumed without doing anything.
                setOnTouchListener { _, event ->
                    if (imageUrlList.size < 2) return@setOnTouchListener true
                    // Keeps the parent list from taking over the gesture, so horizontal drags
                    // reach this view.
                    parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            prevX = event.x
                            // Steps are measured from the down position, so the target index is
                            // recomputed from downIndex on every move rather than accumulated.
                            downIndex = index

                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Dragging right steps backwards. With 4 images, downIndex 1 and a 45
                            // px drag: 45 / 20 gives 2 steps and a target of -1.
                            if (event.x > prevX) {
                                (((event.x - prevX) / distancePerPage).toInt()).let {
                                    var indexTarget = downIndex - it
                                    if (indexTarget < 0) {
                                        // Wraps a negative target into range. With size 4, -1
                                        // becomes (4 + -1 % 4) % 4 = 3.
                                        indexTarget =
                                            (imageUrlList.size + (indexTarget % imageUrlList.size)) % imageUrlList.size
                                    }
                                    if (index != indexTarget) {
                                        setImage(indexTarget)
                                    }
                                }
                            } else {
                                (((prevX - event.x) / distancePerPage).toInt()).let {
                                    // Dragging left steps forwards. With size 4, downIndex 3 and a
                                    // 70 px drag: 3 steps give 6, which wraps to 6 % 4 = 2.
                                    var indexTarget = downIndex + it
                                    if (indexTarget > imageUrlList.size - 1) {
                                        indexTarget %= imageUrlList.size
                                    }
                                    if (index != indexTarget) {
                                        setImage(indexTarget)
                                    }
                                }
                            }
                        }
                    }
                    // Every event is consumed, so the view receives the whole gesture.
                    return@setOnTouchListener true
                }
            }

            // When carNo is exactly "32", the note text is replaced with a different string
            // resource.
            if (carNo == "32") {
                binding.tvNote.text = binding.tvNote.context.getString(R.string.car_model_info_alp_note)
            }
        }

        fun onBind(entity: CarInfoEntity) {
            if (isInit) return
            binding.apply {
                setDiscount(cgDiscount, entity.discounts)
                setColor(
                    cgColor,
                    entity.colorCards,
                    entity.colorImages,
                    entity.images360,
                    entity.image
                )
                tvName.text = entity.name
                // Null car types are dropped and the rest are joined with " & ". A null list
                // leaves the text null.
                tvCarType.text = entity.carTypes?.filterNotNull()?.joinToString(" & ")
                setPrice(tvPrice, entity.price)
                // With no remembered color, checking the first chip fires its listener, which
                // loads that color's pictures.
                if (checkedColor == null) {
                    ((cgColor.getChildAt(0) as? Chip)?.isChecked = true)
                }
            }
            isInit = true
        }

        private fun setDiscount(cgDiscount: ChipGroup, discounts: List<String?>?) {
            // Clears the chips from any earlier bind, then adds one chip per discount that is not
            // null or blank. A null list leaves the group empty.
            cgDiscount.removeAllViews()
            discounts?.forEach {
                if (!it.isNullOrBlank()) {
                    cgDiscount.addView(
                        (layoutInflater.inflate(
                            R.layout.outlet_discount_chip_material,
                            null,
                            false
                        ) as Chip).apply {
                            text = it
                        }
                    )
                }
            }
        }

        private fun setColor(
            cgColor: ChipGroup,
            colorCards: List<ColorCardEntity?>?,
            colorImages: Map<out String?, List<ColorImagesEntity>?>?,
            images360: Map<out String?, List<Images360Entity>?>?,
            image: String?
        ) {
            cgColor.removeAllViews()
            // With no color cards there are no chips and no slider; the single item image is
            // loaded straight into the picture view.
            if (colorCards.isNullOrEmpty()) {
                Glide.with(itemView.context).load(image).into(binding.ivSlide)
                binding.gpSlide.visibility = View.GONE
                return
            } else {
                colorCards.forEach { colorCard ->
                    val chipViewBinding = ChipBinding.inflate(layoutInflater)
                    chipViewBinding.chip.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            // Re-checking the color already picked returns here, so no reload and
                            // no stopPreload happen.
                            if (checkedColor == colorCard?.SNO) {
                                return@setOnCheckedChangeListener
                            }
                            // Stops the previous color's preload and clears its targets before the
                            // URL list and the slots are replaced.
                            stopPreload(cgColor.context)
                            checkedColor = colorCard?.SNO
                            // Chooses the URLs in this order: every 360-degree image for the SNO,
                            // else the first color image, else the item image, else an empty list.
                            val list = images360?.get(colorCard?.SNO)?.mapNotNull { it.IMG }
                                ?: colorImages?.get(colorCard?.SNO)?.firstOrNull()?.IMG?.let {
                                    listOf(
                                        it
                                    )
                                }
                                ?: (image?.let {
                                    listOf(
                                        it
                                    )
                                } ?: listOf())
                            imageUrlList = list

                            val showSlider = imageUrlList.size > 1
                            binding.gpSlide.visibility = if (showSlider) View.VISIBLE else View.GONE
                            // Fresh null slots sized to the new list, so pictures from the
                            // previous color cannot be shown by a drag.
                            imageList = arrayOfNulls(imageUrlList.size)
                            index = 0
                            // The first URL loads into the view directly. Only when it is ready,
                            // and there is more than one URL, does the preload start.
                            Glide.with(itemView.context)
                                .load(imageUrlList.getOrNull(index))
                                .addReadyListener(onReady = {
                                    if (showSlider) {
                                        this.preloadImage()
                                    }
                                })
                                .into(binding.ivSlide)
                            binding.tvTpc.text = colorCard?.IMGTPC
                        }
                    }
                    // The circle-cropped color swatch becomes the chip icon. This target is not
                    // added to targets, so stopPreload does not clear it.
                    Glide.with(cgColor.context)
                        .load(colorCard?.IMG)
                        .transform(CircleCrop())
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                chipViewBinding.chip.chipIcon = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                    val chip = chipViewBinding.chip as Chip
                    // Restores the check on the chip whose SNO matches the remembered color.
                    if (colorCard?.SNO == checkedColor) {
                        chip.isChecked = true
                    }
                    cgColor.addView(
                        chip,
                        ViewGroup.LayoutParams(colorChipSize, colorChipSize)
                    )
                }
            }
        }

        private fun setImage(index: Int) {
            // Does nothing while the slot is still loading, and index stays unchanged, so the next
            // move can try again.
            val drawable = imageList.getOrNull(index) ?: return
            binding.ivSlide.setImageDrawable(
                drawable
            )
            this.index = index
        }

        private fun setPrice(tvPrice: MaterialTextView, price: PriceEntity?) {
            // Builds prefix, min, optional hyphen and max, then suffix. With min "30" and max "35"
            // both numbers appear. With equal values only one appears. A null min adds nothing in
            // its place.
            tvPrice.text = SpannableStringBuilder()
                .append(tvPrice.context.getString(R.string.itemView_price_prefix))
                .append(price?.min?.let {
                    setPriceSpan(it)
                } ?: "")
                .apply {
                    // The max is added only when it is non-null and differs from min.
                    price?.max?.let { max ->
                        if (max != price.min) {
                            append(tvPrice.context.getString(R.string.itemView_price_hyphen))
                            append(setPriceSpan(max))
                        }
                    }
                }
                .append(tvPrice.context.getString(R.string.itemView_price_suffix))
        }

        private fun setPriceSpan(price: String): SpannableString {
            val span = SpannableString(price)
            // Both spans cover the whole price string. The size is the dimension in pixels, cut
            // down to an Int.
            span.setSpan(
                ForegroundColorSpan(priceColor),
                0,
                price.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                AbsoluteSizeSpan(priceSize.toInt()),
                0,
                price.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return span
        }

        // Preloads the slide images in pairs, from both ends towards the middle
        fun preloadImage() {
            // Captures the current slot array, so loads that finish after a color change write
            // into the old array, not the new one.
            val slots = imageList
            // The callable only starts Glide requests; each image arrives later through its
            // preload target.
            preloadDisposable = Observable.fromCallable {
                val lastIndex = imageUrlList.size - 1
                // Covers the list in pairs from both ends. With size 5, ceil(2.5) = 3 rounds load
                // 0 and 4, then 1 and 3, then only 2, since its mirror is itself.
                for (i in 0 until ceil(imageUrlList.size.toDouble() / 2).toInt()) {
                    Glide.with(itemView.context).`as`(Drawable::class.java)
                        .load(imageUrlList.getOrNull(i))
                        .addPreloadReadyListener(onReady = {
                            slots[i] = it
                        })
                    val mirrorIndex = lastIndex - i
                    if (mirrorIndex != i) {
                        Glide.with(itemView.context).`as`(Drawable::class.java)
                            .load(imageUrlList.getOrNull(mirrorIndex))
                            .addPreloadReadyListener(onReady = {
                                slots[mirrorIndex] = it
                            })
                    }
                }
            }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {})
        }

        private fun RequestBuilder<Drawable>.addPreloadReadyListener(
            onFinish: (() -> Unit)? = null,
            onReady: (Drawable) -> Unit
        ) {
            // The target only hands the drawable to onReady. It does nothing when cleared, so
            // filled slots keep their drawables.
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    onReady(resource)
                    onFinish?.invoke()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            }
            // Recorded before loading starts, so stopPreload can clear it even if the request is
            // still running.
            targets.add(target)
            into(target)
        }

        private fun <T : Any> RequestBuilder<T>.addReadyListener(
            onFinish: (() -> Unit)? = null,
            onReady: (T) -> Unit
        ): RequestBuilder<T> {
            // Both callbacks return false, so Glide still delivers the result or the error to the
            // target view as usual; the listener only observes.
            return listener(object : RequestListener<T> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<T>,
                    isFirstResource: Boolean
                ): Boolean {
                    onFinish?.invoke()
                    return false
                }

                override fun onResourceReady(
                    resource: T,
                    model: Any,
                    target: Target<T>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onReady(resource)
                    onFinish?.invoke()
                    return false
                }
            })
        }
    }
}
