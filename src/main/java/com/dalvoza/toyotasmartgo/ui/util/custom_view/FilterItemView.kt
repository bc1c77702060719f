/*
 * Shows an icon and a label whose background and colors switch between an active look and an idle
 * look. init inflates the layout into this view, binds the icon and label, sets the label from an
 * optional string resource attribute and starts in the unfiltered look. setFilter is the single
 * place that changes isFiltered together with the colors. The nested SavedState carries that flag
 * through state saving, while the child views are left out of dispatch.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import androidx.viewbinding.ViewBindings
import app.ui.binding.FilterItemBinding
import app.injection.StyleableAttrs
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class FilterItemView : ConstraintLayout {
    private var binding: FilterItemBinding? = null
    /**
     * Writing this property directly changes no colors; setFilter keeps the flag and the look in
     * step.
     */
    var isFiltered = false

    // Stores the state and updates background, label and icon colors to match it
    fun setFilter(isFiltered: Boolean) {
        this.isFiltered = isFiltered
        binding?.run {
            container.setBackgroundResource(if (isFiltered) 2131231060 else 2131231059)
            label.setTextColor(ContextCompat.getColor(context, if (isFiltered) 2131099700 else 2131099681))
            icon.setColorFilter(ContextCompat.getColor(context, if (isFiltered) 2131099700 else 2131099759))
        }
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context, attr, 0)
    }

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        init(context, attr, defStyle)
    }

    private fun init(context: Context, attr: AttributeSet?, defStyle: Int) {
        // With attachToRoot true, inflate returns the root passed in, so view is this
        // FilterItemView itself and the inflated children land directly inside it.
        val view = LayoutInflater.from(context).inflate(2131493000, this, true)
        val icon = ViewBindings.findChildViewById<View>(view, 2131296666) as ImageView? ?: run {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296666))
        }
        val label = ViewBindings.findChildViewById<View>(view, 2131297126) as TextView? ?: run {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297126))
        }
        // The cast cannot fail because view is this ConstraintLayout; the binding uses it as both
        // root and container, so setFilter sets its background on this view.
        val layout = view as ConstraintLayout
        binding = FilterItemBinding(layout, icon, label, layout)
        val styles = context.obtainStyledAttributes(attr, StyleableAttrs.FilterItemView, 0, 0)
        // label text resource
        val text = styles.getResourceId(0, 0).takeIf { it != 0 }
        // A missing attribute yields id 0, which is filtered out and leaves the label empty
        // instead of calling getString with 0.
        binding?.label?.text = text?.let { context.getString(it) } ?: ""
        styles.recycle()
        // Applies the unfiltered look at once, so a newly built view shows colors that match
        // isFiltered.
        setFilter(false)
    }

    /**
     * Only this view's own state is dispatched; the icon and label save nothing, and the filter
     * flag is the whole state.
     */
    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    public override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    public override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState())
            .apply {
                this.isFiltered = this@FilterItemView.isFiltered
            }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        // A null or foreign state restores as unfiltered, and setFilter repaints the view to
        // match.
        setFilter(savedState?.isFiltered ?: false)
    }

    class SavedState : View.BaseSavedState {

        var isFiltered = false

        constructor(source: Parcel) : super(source) {
            // The flag travels as an int, 1 for filtered and 0 otherwise, so any value other than
            // 1 reads back as false.
            isFiltered = source.readInt() == 1
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(if (isFiltered) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                // Lets the framework recreate SavedState objects from a parcel when view state is
                // restored.
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
