/*
 * A single spec row in a two-car comparison: a title, plus a text, a check icon and a detail
 * button for each car, inflated from a layout in init and bound to a CarCompareSpecCellBinding.
 * Callers set the title and car texts first, then the check flags and asset elements. The asset
 * setters read the text already in each car's TextView, so they must run after setCar1 and
 * setCar2. When an element has assets, a tap on its text, or on the detail button when the text is
 * empty, passes that element to carOnClick.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity.CompareItems.SpecInfo
import app.ui.binding.CarCompareSpecCellBinding

class CarCompareSpecCell : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigned once in init after every required child is found, so it is non-null once
     * construction finishes.
     */
    private val binding: CarCompareSpecCellBinding?

    //region 值
    fun getCar1(): String? = binding?.tvCar1?.text?.toString()

    fun setCar1(value: String?) {
        // Skips work when the text is unchanged. Null is stored as an empty string, so after a
        // non-null value a repeated null call is not skipped.
        if (lastCar1 == value) return
        lastCar1 = value ?: ""
        binding?.tvCar1?.also { car1 ->
            car1.text = value
            // A null or empty value hides the TextView entirely; car1Assets later reads this same
            // text to choose between the link style and the detail button.
            car1.visibility = when (value.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    fun getCar2(): String? = binding?.tvCar2?.text?.toString()

    fun setCar2(value: String?) {
        if (lastCar2 == value) return
        lastCar2 = value ?: ""
        binding?.tvCar2?.also { car2 ->
            car2.text = value
            car2.visibility = when (value.isNullOrEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    fun getTitle(): String? = binding?.title?.text?.toString()

    fun setTitle(value: String?) {
        // Same skip rule as the car setters, but the title view's visibility is never changed.
        if (lastTitle == value) return
        lastTitle = value ?: ""
        binding?.title?.text = value
    }

    /**
     * An element with a non-null first asset styles the current car 1 text as an orange underlined
     * link and routes taps to carOnClick. A null or asset-less element only updates the field and
     * leaves earlier styling and listeners in place.
     */
    var car1Assets: SpecInfo.Element? = null
        set(value) {
            if (field == value) return
            field = value
            value ?: return

            // firstOrNull() == null covers a null list, an empty list and a list whose first entry
            // is null.
            if (value.assets?.firstOrNull() == null) return

            val textOld = binding?.tvCar1?.text
            // Copies whatever setCar1 put in the TextView, and both spans cover the whole length,
            // so for the text "2.0L" each span runs from 0 to 4.
            val textNew = SpannableString(textOld)
            textNew.setSpan(UnderlineSpan(), 0, textNew.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textNew.setSpan(ForegroundColorSpan(context.getColor(R.color.orange_023)), 0, textNew.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.tvCar1?.text = textNew
            binding?.tvCar1?.setOnClickListener {
                carOnClick.invoke(value)
            }

            // With non-empty text, the text itself is the tap target; the detail button is wired
            // and shown only when the text is empty.
            if (!textOld.isNullOrEmpty()) return

            binding?.btnDetail1?.also { car1Detail ->
                car1Detail.setOnClickListener {
                    carOnClick.invoke(value)
                }
                car1Detail.visibility = View.VISIBLE
            }
        }

    /**
     * Mirrors car1Assets for the second car's text and detail button.
     */
    var car2Assets: SpecInfo.Element? = null
        set(value) {
            if (field == value) return
            field = value
            value ?: return

            if (value.assets?.firstOrNull() == null) return

            val textOld = binding?.tvCar2?.text
            val textNew = SpannableString(textOld)
            textNew.setSpan(UnderlineSpan(), 0, textNew.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textNew.setSpan(ForegroundColorSpan(context.getColor(R.color.orange_023)), 0, textNew.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.tvCar2?.text = textNew
            binding?.tvCar2?.setOnClickListener {
                carOnClick.invoke(value)
            }
            if (!textOld.isNullOrEmpty()) return

            binding?.btnDetail2?.also { car2Detail ->
                car2Detail.setOnClickListener {
                    carOnClick.invoke(value)
                }
                car2Detail.visibility = View.VISIBLE
            }
        }

    /**
     * Shows the car 1 check icon only while true. Because of the early return, a first assignment
     * of false leaves the icon's layout-defined visibility untouched.
     */
    var carCheck1: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            binding?.car1Check?.visibility = when (value) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

    var carCheck2: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            binding?.car2Check?.visibility = when (value) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

    /**
     * The listeners created in the asset setters read this property when tapped, so reassigning it
     * later still takes effect; the default ignores the element.
     */
    var carOnClick: (SpecInfo.Element) -> Unit = {}

    /**
     * Last values passed to the text setters, used only to skip redundant updates.
     */
    private var lastCar1: String? = null
    private var lastCar2: String? = null
    private var lastTitle: String? = null
    //endregion 值

    //region Init
    init {
        // With attachToRoot true the layout is added under this view, and the returned view is
        // this instance itself.
        val view = LayoutInflater.from(context).inflate(R.layout.car_compare_spec_cell, this, true)

        // Builds an exception that names the resource entry of the absent child ID.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every child view is required; fail on the first one that is missing
        val btnDetail1 = ViewBindings.findChildViewById<View>(view, 2131296386) as MaterialButton?
            ?: throw missingView(2131296386)
        val btnDetail2 = ViewBindings.findChildViewById<View>(view, 2131296387) as MaterialButton?
            ?: throw missingView(2131296387)
        val car1Check = ViewBindings.findChildViewById<View>(view, 2131296650) as ImageView?
            ?: throw missingView(2131296650)
        val car2Check = ViewBindings.findChildViewById<View>(view, 2131296651) as ImageView?
            ?: throw missingView(2131296651)
        // These two lookups only check that the containers exist; their results are not passed to
        // the binding.
        ViewBindings.findChildViewById<View>(view, 2131296755) as LinearLayoutCompat?
            ?: throw missingView(2131296755)
        ViewBindings.findChildViewById<View>(view, 2131296802) as LinearLayoutCompat?
            ?: throw missingView(2131296802)
        val tvCar1 = ViewBindings.findChildViewById<View>(view, 2131297212) as TextView?
            ?: throw missingView(2131297212)
        val tvCar2 = ViewBindings.findChildViewById<View>(view, 2131297213) as TextView?
            ?: throw missingView(2131297213)
        val tvTitle = ViewBindings.findChildViewById<View>(view, 2131297384) as TextView?
            ?: throw missingView(2131297384)

        // The binding receives the root and the seven kept children by position.
        binding = CarCompareSpecCellBinding(
            view as ConstraintLayout, btnDetail1, btnDetail2, car1Check, car2Check, tvCar1, tvCar2, tvTitle
        )
    }
    //endregion Init
}
