/*
 * Wraps an inflated dropdown layout, a TextInputLayout around a MaterialAutoCompleteTextView, and
 * configures it from XML attributes at construction. init inflates the layout, checks that both
 * children exist, builds the binding, then applies hint, helper text, end icon, enabled flag and
 * required mark. Text goes in through setText, which skips repeated values using lastText. The
 * view saves only its own state, keeping the current text in SavedState and restoring it only
 * while the field is empty.
 */
package com.dalvoza.toyotasmartgo.ui.util.custom_view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.dalvoza.toyotasmartgo.R
import app.ui.binding.DropdownFieldBinding

class TextSelectionView : ConstraintLayout {

	/**
	 * Last value passed to setText, stored with null turned into an empty string; used only to
	 * skip repeated writes.
	 */
	private var lastText: String? = null
	private var isEnabled: Boolean? = null
	private var isRequired: Boolean? = null

	private var binding: DropdownFieldBinding? = null

	/**
	 * The lazy delegate caches the child found on first access, so later reads do not go back
	 * through binding.
	 */
	val actvDropDown: AutoCompleteTextView? by lazy {
		binding?.dropdownText
	}

	/**
	 * Children do not restore their own state here; the text comes back through
	 * onRestoreInstanceState instead.
	 */
	override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
		dispatchThawSelfOnly(container)
	}

	override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
		dispatchFreezeSelfOnly(container)
	}

	constructor(context: Context) : super(context) {
		init(context, null, 0)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(context, attrs, 0)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		init(context, attrs, defStyle)
	}

	private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
		// With attachToRoot true, inflate returns this view, so the lookups below search this
		// view's own children.
		val layoutView = LayoutInflater.from(context).inflate(R.layout.cell_dropdown_field, this, true)

		// Id of the child view being looked up, reported if it is missing
		var missingId = R.id.dropdown_text
		val dropdownText = layoutView.findViewById<MaterialAutoCompleteTextView>(missingId)
		if (dropdownText != null) {
			missingId = R.id.input_layout
			val textInputLayout = layoutView.findViewById<TextInputLayout>(missingId)
			if (textInputLayout != null) {
				binding = DropdownFieldBinding(layoutView, dropdownText, textInputLayout)
				binding?.apply {
					// Load attributes
					val array = context.obtainStyledAttributes(
						attrs,
						R.styleable.TextSelectionView,
						0,
						0
					)

					inputLayout.setEndIconOnClickListener(null)
					// A resource id of 0 means the attribute was not given, so the hint falls back
					// to an empty string.
					inputLayout.hint = array.getResourceId(R.styleable.TextSelectionView_tsv_hint, 0).takeIf { it != 0 }?.let {
						context.getString(it)
					}.orEmpty()
					inputLayout.helperText = array.getResourceId(R.styleable.TextSelectionView_tsv_helper, 0).takeIf { it != 0 }?.let {
						context.getString(it)
					}.orEmpty()
					// Without tsv_nav_icon, the end icon falls back to ic_nav_push.
					inputLayout.setEndIconDrawable(array.getResourceId(R.styleable.TextSelectionView_tsv_nav_icon, 0).takeIf { it != 0 } ?: R.drawable.ic_nav_push)
					inputLayout.isEnabled = array.getBoolean(R.styleable.TextSelectionView_tsv_enabled, true)

					// Runs after helperText is set, so the required mark is prefixed to the
					// configured helper text.
					setRequired(array.getBoolean(R.styleable.TextSelectionView_tsv_required, false))
					array.recycle()
				}
				return
			}
		}
		throw NullPointerException("Missing required view with ID: ${layoutView.resources.getResourceName(missingId)}")
	}

	private fun setRequired(required: Boolean?) {
		// isRequired starts as null, so a first call with false only records false and leaves the
		// helper text alone.
		if (isRequired == required) {
			return
		}
		isRequired = required
		if (isRequired == true) {
			val helperText = binding?.inputLayout?.helperText
			val requiredText = context.getString(R.string.required)
			val inputLayout = binding?.inputLayout
			if (inputLayout != null) {
				// Prefix the helper text with the colored required mark
				val ssb = SpannableStringBuilder().apply {
					// The red span covers only the required text's characters, from 0 to
					// requiredText.length.
					append(requiredText).setSpan(
						ForegroundColorSpan(context.getColor(R.color.red)),
						0,
						requiredText.length,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE
					)
					if (!helperText.isNullOrEmpty()) {
						append(helperText)
					}
				}
				inputLayout.helperText = ssb
			}
		}
	}

	val autoCompleteTextView: AutoCompleteTextView? get() {
		return binding?.dropdownText
	}

	fun getText(): String? {
		return binding?.dropdownText?.text?.toString()
	}

	/** The field's text, read and written as a property by the screens. */
	@get:JvmName("textValue")
	@set:JvmName("assignText")
	var text: String?
		get() = getText()
		set(value) = setText(value)

	/**
	 * Returns null until setEnabled is called, because init sets the layout's enabled flag
	 * directly.
	 */
	fun getEnabledState(): Boolean? {
		return isEnabled
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		val savedState = state as? SavedState
		super.onRestoreInstanceState(savedState?.superState)

		// 恢复数据
		if (getText().isNullOrEmpty()) {
			setText(savedState?.contentText)
		}
	}

	override fun onSaveInstanceState(): Parcelable? {
		val superState = super.onSaveInstanceState()
		val savedState = SavedState(superState)

		// 保存数据
		savedState.contentText = binding?.dropdownText?.text?.toString() ?: ""
		return savedState
	}

	fun setEnabled(enabled: Boolean?) {
		if (isEnabled == enabled) {
			return
		}
		isEnabled = enabled
		// A null argument leaves the layout enabled.
		binding?.inputLayout?.isEnabled = isEnabled ?: true
	}

	fun setText(str: String?) {
		if (lastText == str) {
			return
		}
		// Because null is stored as "", setText(null) followed by setText("") is skipped, but a
		// second setText(null) writes again, since "" is not null.
		lastText = str.orEmpty()
		binding?.dropdownText?.setText(str.orEmpty())
	}

	/**
	 * The parcel holds the super state first and then contentText, and the Parcel constructor
	 * reads them in that same order.
	 */
	class SavedState : BaseSavedState {
		var contentText: String = ""

		constructor(superState: Parcelable?) : super(superState)

		constructor(parcel: Parcel) : super(parcel) {
			// A null string read from the parcel becomes empty.
			contentText = parcel.readString().orEmpty()
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			super.writeToParcel(parcel, flags)
			parcel.writeString(contentText)
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<SavedState> {
				override fun createFromParcel(parcel: Parcel): SavedState {
					return SavedState(parcel)
				}

				override fun newArray(size: Int): Array<SavedState?> {
					return arrayOfNulls(size)
				}
			}
		}
	}
}
