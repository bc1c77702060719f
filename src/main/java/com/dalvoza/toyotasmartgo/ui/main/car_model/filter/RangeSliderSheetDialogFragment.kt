/*
 * Shows a bottom sheet with a two-thumb range slider for choosing a min and max filter value, and
 * reports the choice through the onConfirmed callback. newInstance packs the label, step size,
 * unit, overlap flag, full range and any earlier selection into the arguments. initContentView
 * reads those keys back through args, sets up the slider, value labels and intermediate marks, and
 * attaches a listener that keeps two shared holders and the value texts in step with the thumbs.
 * On confirm, the thumb positions become a SlideItemVo, or null when the whole range is still
 * selected, and the sheet dismisses.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.RangeSliderSheetBinding
import com.google.android.material.slider.RangeSlider
import com.dalvoza.toyotasmartgo.ui.base.BaseBottomSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.FilterItemVo
import kotlin.jvm.internal.Ref

internal class RangeSliderSheetDialogFragment(
    private val onConfirmed: (FilterItemVo.SlideItemVo?) -> Unit = {}
) : BaseBottomSheetDialogFragment<RangeSliderSheetBinding>() {
    // Full selectable range, read lazily from the arguments on first use; rangeMin and rangeMax
    // below derive from it.
    private val data: FilterItemVo.SlideItemVo? by lazy {
        args.getParcelable(ARG_DATA)
    }
    // Falls back to 0 when no data was passed, so a missing range gives a slider from 0 to 0.
    private val rangeMin: Float by lazy {
        data?.min?.toFloat() ?: 0f
    }
    private val rangeMax: Float by lazy {
        data?.max?.toFloat() ?: 0f
    }

    companion object {
        private const val ARG_STEP_SIZE = "step_size"
        private const val ARG_UNIT = "unit"
        private const val ARG_DATA = "data"
        private const val ARG_FILTERED_DATA = "filtered_data"
        private const val ARG_CAN_OVERLAP = "can_overlap"

        fun newInstance(
            label: String,
            stepSize: Int? = null,
            unit: String,
            canOverlap: Boolean,
            data: FilterItemVo.SlideItemVo,
            filteredData: FilterItemVo.SlideItemVo?,
            onConfirmed: (FilterItemVo.SlideItemVo?) -> Unit
        ): RangeSliderSheetDialogFragment {
            return RangeSliderSheetDialogFragment(onConfirmed).apply {
                val arg = Bundle()
                arg.putString("label", label)
                // The step size is only stored when given, so initContentView finds no key, reads
                // its default of -1, and treats the slider as tickless.
                stepSize?.also { arg.putInt(ARG_STEP_SIZE, it) }
                arg.putString(ARG_UNIT, unit)
                arg.putParcelable(ARG_DATA, data)
                arg.putParcelable(ARG_FILTERED_DATA, filteredData)
                arg.putBoolean(ARG_CAN_OVERLAP, canOverlap)
                this.arguments = arg
            }
        }

        /**
         * 更新滑桿及其對應的數值、顯示文字。
         *
         * 包含以下功能：
         * - 用戶拖動滑桿時，更新數值與文字顯示。
         *  - 根據 [canOverlap] 限制兩端不可重疊。
         *  - 自動記錄有效值 `min`, `max`，若不合法可回復上一次值。
         */
        private fun updateSliderValues(
            canOverlap: Boolean,
            slider: RangeSlider,
            min: Ref.FloatRef,
            max: Ref.FloatRef,
            binding: RangeSliderSheetBinding,
            changeSlider: RangeSlider,
            value: Float,
            fromUser: Boolean
        ) {
            // 若不允許重疊，且兩端數值相同，則回復上一次的有效值
            if (!canOverlap && slider.values.first() == slider.values.last()) {
                // Puts the thumbs back on the last recorded pair. For example, with 10 and 20
                // recorded, dragging the max thumb onto 10 gives 10 and 10, which is reset to 10
                // and 20.
                val values = listOf(min.element, max.element)
                slider.setValues(values)
            }
            // 嘗試讀取目前兩個點的值
            slider.values.also { values ->
                min.element = values.first()
                max.element = values.last()
                binding.minValueText.text = min.element.toInt().toString()
                binding.maxValueText.text = max.element.toInt().toString()
            }
        }
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RangeSliderSheetBinding {
        return RangeSliderSheetBinding.inflate(inflater, container, false)
    }

    override fun onConfirmButtonClicked() {
        // If the content binding is null, slideItemVo stays null, which the callback receives the
        // same way as an unfiltered range.
        val slideItemVo = contentViewBinding?.run {
            slider.values?.run {
                val first = first()
                val last = last()
                // Selecting the whole range counts as no filter. With a range of 0 to 100, thumbs
                // at 0 and 100 give null, while 0 and 80 give SlideItemVo(0, 80). toInt truncates
                // any fractional thumb value.
                if (first == rangeMin && last == rangeMax) {
                    null
                } else {
                    FilterItemVo.SlideItemVo(
                        min = first.toInt(),
                        max = last.toInt()
                    )
                }
            }
        }
        onConfirmed(slideItemVo)
        dismiss()
    }

    override fun onSecondaryButtonClicked() {
        TODO("Not yet implemented")
    }

    override fun initContentView(binding: RangeSliderSheetBinding?) {
        // 如果有帶入過濾資料，就使用過濾資料。若無，則用初始數值。
        val filteredData = args.getParcelable<FilterItemVo.SlideItemVo?>(ARG_FILTERED_DATA)
        // 檢查是否有點
        val showTick: Int? = args.getInt(ARG_STEP_SIZE, -1).takeUnless { it == -1 }
        // 單位
        val unit = args.getString(ARG_UNIT)
        // 是否允許重疊
        val canOverlap = args.getBoolean(ARG_CAN_OVERLAP, false)
        binding?.run bindingRun@{
            // An earlier selection, if passed, sets the starting thumbs; otherwise they sit at the
            // range ends.
            val curMin = filteredData?.min?.toFloat() ?: rangeMin
            val curMax = filteredData?.max?.toFloat() ?: rangeMax
            slider.run {
                // Without a passed step size the slider moves in steps of 1 and shows no tick
                // marks.
                stepSize = showTick?.toFloat() ?: 1f
                isTickVisible = showTick != null
                valueFrom = rangeMin
                valueTo = rangeMax
                values = listOf(curMin, curMax)
                // These holders outlive each listener call and carry the last valid thumb pair
                // between drags.
                val minValue = Ref.FloatRef().apply { element = curMin }
                val maxValue = Ref.FloatRef().apply { element = curMax }
                addOnChangeListener { changeSlider, value, fromUser ->
                    updateSliderValues(
                        canOverlap = canOverlap,
                        slider = this,
                        min = minValue,
                        max = maxValue,
                        binding = this@bindingRun,
                        changeSlider = changeSlider,
                        value = value,
                        fromUser = fromUser
                    )
                }
            }
            // 主題
            titleText.text = unit
            // 下標
            minValueText.text = curMin.toInt().toString()
            maxValueText.text = curMax.toInt().toString()
            // 極值
            minRangeText.text = rangeMin.toInt().toString()
            maxRangeText.text = rangeMax.toInt().toString()
            // 中間值
            val showMiddle = (rangeMax - rangeMin) / 2 >= 3
            midPointText.run {
                if (showMiddle) {
                    val oneThirdDis = (rangeMax - rangeMin) / 3
                    text = (rangeMin + oneThirdDis).toInt().toString()
                } else {
                    text = ((rangeMax - rangeMin) / 2 + rangeMin).toInt().toString()
                }
            }
            tvRangePoint2.run {
                if (showMiddle) {
                    val oneThirdDis = (rangeMax - rangeMin) / 3
                    text = (rangeMin + oneThirdDis * 2).toInt().toString()
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            }
        }
    }

    override fun bindListener(context: Context) {

    }
}
