/*
 * Wraps a Material outlined text field in a FrameLayout and restyles its box whenever the typed
 * text turns blank or non-blank. Each constructor funnels into init, which inflates the layout and
 * builds a TextInputBinding from the two required children. It then applies hint, text, input type
 * and IME options from XML attributes and attaches the text watcher. setHint and setText write
 * through that binding. Because child views are left out of state dispatch, the hint and text are
 * saved and restored through the nested SavedState.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import app.ui.binding.TextInputBinding
import app.injection.StyleableAttrs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

class CarModelSizeInputView : FrameLayout {

    /**
     * Null only until init has built it, which every constructor does, so the ?. calls in the
     * accessors go through once construction finishes.
     */
    private var binding: TextInputBinding? = null
    private var savedHint: String? = null
    private var savedText: String? = null

    // box stroke widths for the empty and the filled state
    private val strokeW = resources.getDimension(2131165332)
    private val strokeActiveW = resources.getDimension(2131165333)

    /**
     * Property initializers run after the superclass constructor but before any secondary
     * constructor body, so these lists already exist when init attaches the watcher; a null lookup
     * result just skips the matching restyling step.
     */
    private val indicatorColorStateList: ColorStateList? =
        ContextCompat.getColorStateList(context, 2131099875)
    private val indicatorActiveColorStateList: ColorStateList? =
        ContextCompat.getColorStateList(context, 2131099876)
    private val hintColorStateList: ColorStateList? =
        ContextCompat.getColorStateList(context, 2131099877)
    private val labelColorStateList: ColorStateList? =
        ContextCompat.getColorStateList(context, 2131099878)

    /**
     * Each constructor forwards its style arguments to the matching super constructor and then
     * runs init, passing zeros where the caller supplied none.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs, defStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * A null value becomes an empty hint, both in savedHint and on the input layout.
     */
    fun setHint(value: String?) {
        savedHint = value ?: ""
        binding?.inputLayout?.hint = value ?: ""
    }

    /**
     * Returns an empty string when the layout has no hint.
     */
    fun getHint(): String {
        return binding?.inputLayout?.hint?.toString() ?: ""
    }

    fun setText(value: String?) {
        savedText = value ?: ""
        binding?.editText?.setText(value ?: "")
    }

    fun getText(): String {
        return binding?.editText?.text.toString()
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int, defStyle2: Int) {
        LayoutInflater.from(context).inflate(2131492998, this)

        // The layout must contain both children; a missing one fails at once with the resource
        // name of the absent id, instead of failing later on a null dereference.
        val editText: TextInputEditText = ViewBindings.findChildViewById<View>(this, R.id.editText) as TextInputEditText? ?: run {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.editText))
        }
        val inputLayout: TextInputLayout = ViewBindings.findChildViewById<View>(this, R.id.inputLayout) as TextInputLayout? ?: run {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.inputLayout))
        }
        // The watcher below captures this local binding, while the field copy serves the public
        // accessors.
        val binding = TextInputBinding(this, editText, inputLayout).also { this.binding = it }

        val styles = context.obtainStyledAttributes(attrs, StyleableAttrs.CarModelSizeInputView, 0, 0)
        // hint and text
        styles.getText(3)?.run { this@CarModelSizeInputView.setHint(this.toString()) }
        styles.getText(4)?.run { this@CarModelSizeInputView.setText(this.toString()) }

        // input type and IME options
        styles.getInt(1, 0)
            .takeIf { it != 0 }?.let { this@CarModelSizeInputView.binding?.editText?.inputType = it }
        // A stored value of 0 means the attribute was absent, so the edit text keeps its own input
        // type or IME options.
        styles.getInt(2, 0)
            .takeIf { it != 0 }?.let {
                this@CarModelSizeInputView.binding?.editText?.imeOptions = it
                // A listener is installed only for the Done action, and it drops focus from this
                // view when the keyboard reports Done.
                if (it == EditorInfo.IME_ACTION_DONE) {
                    this@CarModelSizeInputView.binding?.editText
                        ?.setOnEditorActionListener { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                clearFocus()
                            }
                            // Returning false leaves the action unconsumed, so the editor's
                            // default Done handling still runs after focus is cleared.
                            return@setOnEditorActionListener false
                        }
                }
            }

        // Every attribute is read before the typed array is recycled, since it may not be touched
        // afterwards.
        styles.recycle()

        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(editable: Editable?) {
                    // Whitespace-only text counts as blank, so typing three spaces keeps the idle
                    // stroke color, hint color and thin width.
                    if (editable.isNullOrBlank()) {
                        indicatorColorStateList
                            ?.let { binding.inputLayout.setBoxStrokeColorStateList(it) }
                        hintColorStateList
                            ?.apply {
                                binding.inputLayout.hintTextColor = this
                                binding.inputLayout.defaultHintTextColor = this
                            }
                        // toInt truncates the pixel dimension, so a width of 1.5 becomes a 1-pixel
                        // stroke.
                        binding.inputLayout.setBoxStrokeWidth(strokeW.toInt())
                    } else {
                        indicatorActiveColorStateList
                            ?.let { binding.inputLayout.setBoxStrokeColorStateList(it) }
                        labelColorStateList
                            ?.apply {
                                binding.inputLayout.hintTextColor = this
                                binding.inputLayout.defaultHintTextColor = this
                            }
                        binding.inputLayout.setBoxStrokeWidth(strokeActiveW.toInt())
                    }
                }
            }
        )
    }

    /**
     * Takes the current text and hint from the child widgets, not from savedText or savedHint, and
     * stores them on top of the superclass state.
     */
    public override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            this.text = this@CarModelSizeInputView.getText()
            this.hint = this@CarModelSizeInputView.getHint()
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        if (savedState == null) return
        // Saved values fill only fields that are still blank, so text or a hint already set, for
        // example from XML during construction, wins over the restored copy.
        if (this@CarModelSizeInputView.getText().isNullOrBlank())
            this@CarModelSizeInputView.setText(savedState.text)
        if (this@CarModelSizeInputView.getHint().isNullOrBlank())
            this@CarModelSizeInputView.setHint(savedState.hint)
    }

    /**
     * Freezing and thawing only this view keeps the inner edit text from saving its own entry
     * under its id, so two instances on one screen cannot overwrite each other's text; this view's
     * SavedState carries the text instead.
     */
    public override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
        dispatchFreezeSelfOnly(container)

    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)

    class SavedState : View.BaseSavedState {

        var text = ""
        var hint = ""

        // Fields are read in the order writeToParcel writes them, text then hint, and a null
        // string read back becomes empty.
        constructor(source: Parcel) : super(source) {
            text = source.readString() ?: ""
            hint = source.readString() ?: ""
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(text)
            parcel.writeString(hint)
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
