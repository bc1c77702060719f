/*
 * A card view that inflates a two-button layout into itself and exposes each button's text,
 * enabled state and visibility as properties. Each property setter writes through to the bound
 * buttons. Construction calls init, which binds the buttons and then sets all four properties from
 * XML attributes through those setters. On save, the live button state is packed into SavedState.
 * On restore, only properties still null after construction are filled from it.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.dalvoza.toyotasmartgo.R
import app.ui.binding.TwoButtonBinding
import app.injection.StyleableAttrs

class BottomButtonView : MaterialCardView {

    /**
     * Stays null until init finds both buttons, so the setters' safe calls only store the field if
     * they run earlier.
     */
    internal var binding: TwoButtonBinding? = null
    /**
     * The field keeps null even though the button shows an empty string; onRestoreInstanceState
     * reads null as "not set by XML".
     */
    var primaryBtnText: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding?.firstButton?.text = value
            } else {
                binding?.firstButton?.text = ""
            }
        }

    /**
     * A null value disables the button rather than leaving it unchanged.
     */
    var isPrimaryBtnEnabled: Boolean? = null
        set(value) {
            field = value
            binding?.firstButton?.isEnabled = value ?: false
        }
    var secondaryBtnText: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding?.secondButton?.text = value
            } else {
                binding?.secondButton?.text = ""
            }
        }

    /**
     * Only true shows the button; false and null both collapse it with GONE so it takes no space.
     */
    var isSecondaryBtnVisible: Boolean? = null
        set(value) {
            field = value
            binding?.secondButton?.visibility = if (value == true) VISIBLE else GONE
        }

    /**
     * Lazy caches the first read, so this must not be read before binding is assigned or it keeps
     * null.
     */
    val btnPrimary: MaterialButton? by lazy {
        binding?.firstButton
    }

    val btnSecondary: MaterialButton? by lazy {
        binding?.secondButton
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_button_view_group, this, true)
        // Holds the ID of the lookup currently being tried, so the exception below names whichever
        // button was missing.
        var missingId = 2131296409
        val firstButton = ViewBindings.findChildViewById<View>(view, 2131296409) as MaterialButton?
        if (firstButton != null) {
            missingId = 2131296414
            val secondButton = ViewBindings.findChildViewById<View>(view, 2131296414) as MaterialButton?
            if (secondButton != null) {
                binding = TwoButtonBinding(view, firstButton, secondButton)
                // Indices 0 to 3 are read below: 2 and 3 as string resources, 0 and 1 as booleans.
                val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.BottomButtonView, 0, 0)
                val primaryBtnText = typedArray.getResourceId(2, 0)
                // A resource ID of 0 means the attribute is absent, so the text stays null and can
                // later be restored from saved state.
                this.primaryBtnText = if (primaryBtnText != 0) context.getString(primaryBtnText) else null
                // Defaults make the primary button enabled and the secondary hidden when XML gives
                // no value.
                this.isPrimaryBtnEnabled = typedArray.getBoolean(0, true)

                val secondaryBtnText = typedArray.getResourceId(3, 0)
                this.secondaryBtnText = if (secondaryBtnText != 0) context.getString(secondaryBtnText) else null
                this.isSecondaryBtnVisible = typedArray.getBoolean(1, false)
                // Recycled only after every index has been read.
                typedArray.recycle()
                return
            }
        }
        // Reached when either lookup returns null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Carries the four button values across process death alongside the superclass state.
     */
    class SavedState : View.BaseSavedState {
        var primaryBtnText: String = ""
        var isPrimaryBtnEnabled: Boolean = true
        var secondaryBtnText: String = ""
        var isSecondaryBtnVisible: Boolean = false

        constructor(parcelable: Parcelable?) : super(parcelable)

        /**
         * Write order must match the read order in the Parcel constructor exactly, or the fields
         * would be read into the wrong slots.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(primaryBtnText)
            out.writeInt(if (isPrimaryBtnEnabled) 1 else 0)
            out.writeString(secondaryBtnText)
            out.writeInt(if (isSecondaryBtnVisible) 1 else 0)
        }

        /**
         * A null string reads back as an empty string; the int 1 means true.
         */
        constructor(source: Parcel) : super(source) {
            primaryBtnText = source.readString() ?: ""
            isPrimaryBtnEnabled = source.readInt() == 1
            secondaryBtnText = source.readString() ?: ""
            isSecondaryBtnVisible = source.readInt() == 1
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Only this view's own state is thawed, so the child buttons never restore their own entries
     * and this class's SavedState alone drives them.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        // Values already set from XML take precedence; if state is not a SavedState, a null
        // property is set to null again.
        if (this.primaryBtnText == null)
            this.primaryBtnText = savedState?.primaryBtnText
        if (this.isPrimaryBtnEnabled == null)
            this.isPrimaryBtnEnabled = savedState?.isPrimaryBtnEnabled
        if (this.secondaryBtnText == null)
            this.secondaryBtnText = savedState?.secondaryBtnText
        if (this.isSecondaryBtnVisible == null)
            this.isSecondaryBtnVisible = savedState?.isSecondaryBtnVisible
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            // Read from the buttons rather than the backing fields, so text or state set directly
            // on a button is saved too.
            this.primaryBtnText = binding?.firstButton?.text?.toString() ?: ""
            this.isPrimaryBtnEnabled = binding?.firstButton?.isEnabled ?: false
            this.secondaryBtnText = binding?.secondButton?.text?.toString() ?: ""
            this.isSecondaryBtnVisible = binding?.secondButton?.visibility == VISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    /**
     * Passes a null AttributeSet, so every attribute takes its default in init.
     */
    constructor(context: Context) : super(context, null) {
        init(context, null, 0)
    }
}
