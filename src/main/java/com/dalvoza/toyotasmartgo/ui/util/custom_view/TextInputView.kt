/*
 * Builds an outlined text field by inflating a layout into this ConstraintLayout and keeping its
 * TextInputLayout and TextInputEditText in a binding. The styled attributes read once in init set
 * the input type, hint, helper text, input filters, password masking and the required-field
 * prefix. setValidator attaches a text watcher and a focus listener that write into isValid, whose
 * setter switches between valid and invalid colors and the error text. Child view state is left
 * out of the shared ID-keyed container and saved in this view's own Bundle, so instances with
 * identical child IDs do not overwrite each other.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import app.injection.StyleableAttrs
import app.ui.binding.OutlinedTextInputBinding
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalvoza.toyotasmartgo.ui.util.SafeCharacterInputFilter
import com.dalvoza.toyotasmartgo.ui.util.restoreChildViewStates
import com.dalvoza.toyotasmartgo.ui.util.saveChildViewStates

class TextInputView : ConstraintLayout {
    companion object {
        /**
         * Keys inside the Bundle that onSaveInstanceState returns and onRestoreInstanceState reads
         * back.
         */
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
    }

    /**
     * Every constructor calls init, which must build binding before any member below reaches the
     * child views.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Puts the string resource in front, spans only its own characters with a color, then appends
     * helperText when it is non-empty, and shows the result as the layout's helper text.
     */
    private fun buildRequiredHelperText() {
        val hintText = context.getString(2131755648)
        val inputLayout: TextInputLayout = binding?.inputLayout ?: return
        val helperText = this.helperText

        val spannable = SpannableStringBuilder()
        // The span runs from 0 to hintText.length with INCLUSIVE_EXCLUSIVE, so helper text
        // appended after the prefix keeps its default color.
        spannable
            .append(hintText)
            .setSpan(
                ForegroundColorSpan(context.getColor(2131099700)),
                0,
                hintText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

        if (!helperText.isNullOrEmpty())
            spannable.append(helperText)

        inputLayout.helperText = spannable
    }

    @Suppress("UNUSED_PARAMETER")
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Passing this with attachToRoot true adds the inflated children directly to this view.
        val view = LayoutInflater.from(context)
            .inflate(2131493003, this, true)

        // If the layout lacks either child, construction fails with a NullPointerException that
        // names the missing resource.
        val editText = ViewBindings.findChildViewById<View>(view, 2131297136) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297136))
        val inputLayout = ViewBindings.findChildViewById<View>(view, 2131297138) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131297138))
        binding = OutlinedTextInputBinding(view, editText, inputLayout)
        // The integer indexes below are positions in the styleable array, and no default style is
        // applied.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.TextInputView, 0, 0)

        val inputTypeFlag = a.getInt(2, InputType.TYPE_CLASS_TEXT)

        // The input type from the attribute, TYPE_CLASS_TEXT by default, is OR'ed with the
        // no-suggestions and visible-password flags.
        binding?.editText?.inputType = inputTypeFlag or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                
        // This call is made only on API 26 (Android O) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.disableTextInputAutofill(this)
        }

        // A resource ID of 0 means the attribute is absent, so takeIf turns it into null and the
        // hint becomes an empty string.
        val hintTextId = a.getResourceId(4, 0).takeIf { it != 0 }
        binding?.inputLayout?.hint = if (hintTextId != null) context.getString(hintTextId) else ""

        val helperTextId = a.getResourceId(1, 0).takeIf { it != 0 }
        setHelperText(if (helperTextId != null) context.getString(helperTextId) else "")
        // Reapplies the stored helperText, which holds "" rather than null.
        binding?.inputLayout?.helperText = helperText

        // Filters run in list order, so text is upper-cased first, then cut to maxLength, then
        // passed through the character filter.
        val filters = mutableListOf<InputFilter>()
        val isCapsLock = a.getBoolean(3, false)

        if (isCapsLock)
            filters.add(InputFilter.AllCaps())

        // If the attribute is unset, at most 100 characters are allowed.
        val maxLength = a.getInteger(5, 100)
        // The boolean at index 0 selects the EMAIL character set; otherwise GENERAL is used.
        val characterFilter = if (a.getBoolean(0, false))
            SafeCharacterInputFilter(SafeCharacterInputFilter.SafeCharacterInputFilterType.EMAIL)
        else
            SafeCharacterInputFilter(SafeCharacterInputFilter.SafeCharacterInputFilterType.GENERAL)

        filters.add(InputFilter.LengthFilter(maxLength))
        filters.add(characterFilter)
        binding?.editText?.filters = filters.toTypedArray()
        // This must come after the helper text is set, because the setter builds the required
        // prefix around the helperText that is stored at that moment.
        showRequiredHintText = a.getBoolean(8, false)
        // Fields are required unless the attribute says otherwise.
        isRequired = a.getBoolean(7, true)

        // The attribute at index 6 turns on the visibility toggle and masks the text with
        // PasswordTransformationMethod.
        if (a.getBoolean(6, false)) {
            binding?.inputLayout?.isPasswordVisibilityToggleEnabled = true
            binding?.inputLayout?.setPasswordVisibilityToggleDrawable(2131231043)
            binding?.editText?.transformationMethod = PasswordTransformationMethod()
        }

        // The TypedArray is recycled only after every attribute has been read.
        a.recycle()
    }

    private var binding: OutlinedTextInputBinding? = null

    /**
     * The JvmName annotations keep the property accessors from clashing on the JVM with the
     * explicit getBlockValidatorForMasking and setBlockValidatorForMasking functions below.
     */
    @get:JvmName("blockValidatorForMaskingValue")
    @set:JvmName("assignBlockValidatorForMasking")
    var blockValidatorForMasking = false

    private var text: String? = null

    /**
     * Only this view's own state goes through the shared container; the children's state is
     * restored from the Bundle in onRestoreInstanceState instead.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    fun getBlockValidatorForMasking(): Boolean {
        return blockValidatorForMasking
    }

    @Suppress("unused")
    fun setBlockValidatorForMasking(blockValidatorForMasking: Boolean) {
        this.blockValidatorForMasking = blockValidatorForMasking
    }

    private var errorHelperText: String? = null

    fun getErrorHelperText(): String? {
        return errorHelperText
    }

    fun setErrorHelperText(errorHelperText: String?) {
        this.errorHelperText = errorHelperText
    }

    private var helperText: String? = null

    fun getHelperText(): String? {
        return helperText
    }

    /**
     * Repeating the same value does nothing; for a null value the stored field becomes "" while
     * the layout receives null.
     */
    fun setHelperText(value: String?) {
        if (helperText == value)
            return

        helperText = value ?: ""

        binding?.inputLayout?.helperText = value
    }

    /**
     * Read only by the focus listener, where false lets an empty field clear its validity state
     * instead of being validated.
     */
    private var isRequired: Boolean? = null
        set(value) {
            if (field == value)
                return

            field = value
        }

    /**
     * Only a change to true rebuilds the helper text with the required prefix.
     */
    private var showRequiredHintText: Boolean? = null
        set(value) {
            if (field == value)
                return

            field = value

            if (value == true)
                buildRequiredHelperText()
        }

    /**
     * Null, meaning no verdict yet, looks the same as true: valid colors and no error shown.
     */
    private var isValid: Boolean? = null
        set(value) {
            field = value

            when (value) {
                true -> {
                    setValidColor()
                    binding?.inputLayout?.error = null
                }

                false -> {
                    setInvalidColor()
                    binding?.inputLayout?.error = errorHelperText
                }

                else -> {
                    setValidColor()
                    binding?.inputLayout?.error = null
                }
            }
        }

    /**
     * Unlike the valid and invalid styles, this leaves the helper text color unchanged and also
     * sets the box stroke color.
     */
    fun setDisableColor() {
        val disableStateColor = ColorStateList.valueOf(context.getColor(2131099766))
        binding?.let {
            val itemRadioLayout = it.inputLayout
            itemRadioLayout.defaultHintTextColor = disableStateColor
            itemRadioLayout.boxStrokeColor =
                itemRadioLayout.context.getColor(2131099761)
            itemRadioLayout.boxBackgroundColor =
                itemRadioLayout.context.getColor(2131099699)

            val editText = it.editText
            val textColor = context.getColor(2131099760)
            editText.setTextColor(textColor)
        }
    }

    /**
     * Uses the same color for helper text, hint and typed text, plus its own box background.
     */
    fun setValidColor() {
        val validStateColor = ColorStateList.valueOf(context.getColor(2131099681))
        binding?.let {
            val itemRadioLayout = it.inputLayout
            itemRadioLayout.setHelperTextColor(validStateColor)
            itemRadioLayout.defaultHintTextColor = validStateColor
            itemRadioLayout.boxBackgroundColor =
                itemRadioLayout.context.getColor(2131099764)

            val editText = it.editText
            editText.setTextColor(validStateColor)
        }
    }

    /**
     * The main color here is the same resource used for the required prefix span.
     */
    fun setInvalidColor() {
        val invalidStateColor = ColorStateList.valueOf(context.getColor(2131099700))
        binding?.let {
            val itemRadioLayout = it.inputLayout
            itemRadioLayout.setHelperTextColor(invalidStateColor)
            itemRadioLayout.defaultHintTextColor = invalidStateColor
            itemRadioLayout.boxBackgroundColor =
                itemRadioLayout.context.getColor(2131099868)

            val editText = it.editText
            editText.setTextColor(invalidStateColor)
        }
    }

    fun setEnableColor() {
        val enableStateColor = ColorStateList.valueOf(context.getColor(2131099681))
        binding?.let {
            val itemRadioLayout = it.inputLayout
            itemRadioLayout.defaultHintTextColor = enableStateColor
            itemRadioLayout.boxStrokeColor =
                itemRadioLayout.context.getColor(2131099700)
            itemRadioLayout.boxBackgroundColor =
                itemRadioLayout.context.getColor(2131099764)

            val editText = it.editText
            editText.setTextColor(enableStateColor)
        }
    }

    val textInputLayout: TextInputLayout? get() {
        return binding?.inputLayout
    }

    val textInputEditText: TextInputEditText? get() {
        return binding?.editText
    }

    /**
     * Reads the live content of the edit text rather than the private text field.
     */
    fun getText(): String? {
        return binding?.editText?.text?.toString()
    }

    /**
     * Returns early when the content already matches, so the text watcher, and with it validation,
     * runs only on a real change.
     */
    fun setText(value: String?) {
        if (getText() == value)
            return

        text = value ?: ""

        binding?.editText?.setText(value ?: "")
    }

    /**
     * Each call adds another TextWatcher but replaces the focus listener, and it stores
     * errorHelperText for the invalid state.
     */
    fun setValidator(validator: (String?) -> Boolean, errorHelperText: String) {
        this.errorHelperText = errorHelperText

        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // For example, deleting the last character leaves empty text, so isValid becomes null
            // and the error clears; typing text the validator rejects sets false and shows
            // errorHelperText.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (blockValidatorForMasking)
                    return

                val text = getText()
                val result = if (text.isNullOrEmpty())
                    null
                else
                    validator.invoke(this@TextInputView.getText())

                isValid = result
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Gaining focus only recolors the typed text; losing focus runs the full validation.
        binding?.editText?.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
            if (blockValidatorForMasking)
                return@OnFocusChangeListener

            if (hasFocus) {
                (focusedView as TextInputEditText).setTextColor(context.getColor(2131099681))
            } else {
                // An optional field left empty is neither valid nor invalid
                if (isRequired == false) {
                    val currentText = getText()
                    if (currentText.isNullOrEmpty()) {
                        isValid = null
                        return@OnFocusChangeListener
                    }
                }
                // Here a required field that is empty is still passed to the validator, unlike in
                // onTextChanged, so leaving an empty required field can mark it invalid.
                isValid = validator.invoke(getText())
            }
        }
    }

    /**
     * Only a Bundle produced by onSaveInstanceState is unpacked; the children are restored first,
     * then the super state stored under SUPER_STATE_KEY.
     */
    override fun onRestoreInstanceState(superState: Parcelable?) {
        when (superState) {
            is Bundle -> {
                val savedState =
                    superState.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)

                if (savedState != null)
                    restoreChildViewStates(savedState)

                super.onRestoreInstanceState(superState.getParcelable(SUPER_STATE_KEY))
            }

            else -> super.onRestoreInstanceState(superState)
        }
    }

    /**
     * Wraps the super state and the children's states in one Bundle, keyed by the constants in the
     * companion object.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        bundle.putSparseParcelableArray(SPARSE_STATE_KEY, saveChildViewStates())
        return bundle
    }
}
