/*
 * A collapsible section of the comparison screen: a header with a title and an arrow, above a
 * holder that lists one CarCompareSpecCell per CompareItems entry. Setting data rebuilds every
 * cell and forwards their element clicks to onClick. Tapping the header toggles isExpand, which
 * shows or hides the holder and swaps the arrow icon.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity.CompareItems
import com.dalvoza.toyotasmartgo.domain.entity.car_model.CarModelCompareEntity.CompareItems.SpecInfo.Element
import databinding.CarCompareSpecViewBinding

class CarCompareSpecView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: CarCompareSpecViewBinding?

    //region 值
    var title: String? = null
        set(value) {
            // Null is stored as an empty string, so a later null compares unequal and rewrites the
            // title text.
            if (field == value) return
            field = value ?: ""
            binding?.title?.text = value
        }

    var data: List<CompareItems>? = null
        set(value) {
            // Lists compare by content, so an equal list skips the rebuild. Otherwise all existing
            // cells are removed and one new cell is added per item, in list order; a null or empty
            // list leaves the holder empty.
            if (field == value) return
            binding?.llSpecDetailHolder?.also { compareDetailList ->
                compareDetailList.removeAllViews()
                value?.forEach {
                    val cell = CarCompareSpecCell(context).apply {
                        // Texts are set before the assets because the asset setters read the car
                        // text to choose between the link style and the detail button.
                        setTitle(it.title)
                        setCar1(it.car1?.title)
                        setCar2(it.car2?.title)
                        carCheck1 = it.car1?.isCheck ?: false
                        carCheck2 = it.car2?.isCheck ?: false
                        car1Assets = it.car1?.elements
                        car2Assets = it.car2?.elements
                        // onClick is read when a cell is tapped, so it may be assigned before or
                        // after data.
                        carOnClick = { element ->
                            onClick?.invoke(element)
                        }
                    }
                    compareDetailList.addView(cell)
                }
            }
            field = value
        }

    var onClick: ((Element) -> Unit)? = null

    /**
     * Starts false, but the holder and arrow keep their layout-defined state until the first
     * change, since assigning false again returns early.
     */
    var isExpand: Boolean = false
        set(value) {
            if (field == value) return
            binding?.also { binding ->
                binding.llSpecDetailHolder.visibility = when (value) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                binding.headerArrow.also {
                    when (value) {
                        true -> it.setImageResource(R.drawable.ic_arrow_up_orange)
                        else -> it.setImageResource(R.drawable.ic_arrow_down_orange)
                    }
                }
            }
            field = value
        }

    //endregion 值

    //region Init
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.car_compare_spec_view, this, true)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every child view is required; fail on the first one that is missing
        val headerArrow = ViewBindings.findChildViewById<View>(view, 2131296663) as ImageView?
            ?: throw missingView(2131296663)
        val llSpecDetailHolder = ViewBindings.findChildViewById<View>(view, 2131296796) as LinearLayoutCompat?
            ?: throw missingView(2131296796)
        val header = ViewBindings.findChildViewById<View>(view, 2131296797) as LinearLayoutCompat?
            ?: throw missingView(2131296797)
        val tvTitle = ViewBindings.findChildViewById<View>(view, 2131297370) as TextView?
            ?: throw missingView(2131297370)

        binding = CarCompareSpecViewBinding(view as ConstraintLayout, headerArrow, llSpecDetailHolder, header, tvTitle)
        // Each header tap flips the flag; for example, going from false to true shows the holder
        // and switches the arrow to the up icon.
        header.setOnClickListener {
            isExpand = !isExpand
        }
    }
    //endregion Init
}
