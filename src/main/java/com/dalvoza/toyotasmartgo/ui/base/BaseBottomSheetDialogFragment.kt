/*
 * Base for bottom-sheet dialogs that place a subclass's own view binding inside a shared frame
 * with a label, a helper label, a close button and two action buttons. The lifecycle sets the
 * order: onAttach hands the context to bindListener, onCreate reads the label texts and the
 * outside-touch flag from the arguments, and onCreateDialog applies that flag. onCreateView then
 * checks the frame's views, fills them, wires the buttons to the abstract callbacks and adds the
 * subclass content. onViewCreated calls initContentView, expands the sheet and caps its height
 * once shown. onDestroyView drops both bindings, so the update methods do nothing until a new view
 * exists.
 */
package com.dalvoza.toyotasmartgo.ui.base

import databinding.BottomSheetBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.custom_view.BottomButtonView

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView so it can be reused for the next view, and disposed only in
     * onDestroy, after which it rejects new additions.
     */
    val viewCompositeDisposable = CompositeDisposable()

    /**
     * Assigned in onViewCreated; the peek-height runnable posted in onCreateView reads it through
     * a null-safe call.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    //region Provided variables
    lateinit var args: Bundle
    private var label: String = ""
    private var labelHelper: String = ""
    private var cancelOnTouchOutside: Boolean = true
    //endregion

    //region Provided views
    var contentViewBinding: VB? = null
    var binding: BottomSheetBinding? = null
    //endregion

    //region Abstract
    abstract fun bindListener(context: Context)
    abstract fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB
    abstract fun initContentView(viewBinding: VB?)
    abstract fun onConfirmButtonClicked()
    abstract fun onSecondaryButtonClicked()
    //endregion

    //region Public Method
    fun updateLabel(value: String) {
        // A null binding, before onCreateView or after onDestroyView, makes each update method a
        // no-op.
        binding?.label?.text = value
    }

    fun updateLabelHelper(value: String) {
        binding?.labelHelper?.apply {
            text = value
            // An empty helper text hides the row entirely instead of leaving a blank line.
            visibility = if (value.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun updatePrimaryText(value: String) {
        binding?.buttons?.btnPrimary?.text = value
    }

    fun updateSecondaryText(value: String) {
        binding?.buttons?.btnSecondary?.apply {
            text = value
            visibility = if (value.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
    //endregion

    //region override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the label fields still hold their defaults at this point.
        bindListener(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty bundle, giving an empty label, no helper row and
        // a dialog that cancels on an outside touch.
        val args = arguments ?: Bundle()
        label = args.getString(ARG_LABEL, "")
        labelHelper = args.getString(ARG_LABEL_HELPER, "")
        cancelOnTouchOutside = args.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, true)
        this.args = args
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Relies on onCreate having already read cancelOnTouchOutside, since onCreateDialog
        // follows it.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_bottom_sheet, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.buttons
        // Each lookup first sets missingId, so if any required view is null control falls through
        // to the throw naming that view.
        val buttons = ViewBindings.findChildViewById<View>(view, R.id.buttons) as BottomButtonView?
        if (buttons != null) {
            missingId = R.id.contentViewContainer
            val contentView = ViewBindings.findChildViewById<View>(view, R.id.contentViewContainer) as FrameLayout?
            if (contentView != null) {
                missingId = R.id.closeButton
                val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as ImageButton?
                if (closeButton != null) {
                    val root = view as LinearLayout
                    missingId = R.id.label
                    val labelView = ViewBindings.findChildViewById<View>(view, R.id.label) as TextView?
                    if (labelView != null) {
                        missingId = R.id.labelHelper
                        val labelHelperView = ViewBindings.findChildViewById<View>(view, R.id.labelHelper) as TextView?
                        if (labelHelperView != null) {
                            val binding = BottomSheetBinding(
                                root, buttons, contentView, closeButton, labelView, labelHelperView
                            )
                            labelView.text = label
                            labelHelperView.text = labelHelper
                            labelHelperView.visibility = if (labelHelper.isNotEmpty()) View.VISIBLE else View.GONE
                            closeButton.setOnClickListener { dismiss() }
                            buttons.btnPrimary?.setOnClickListener { onConfirmButtonClicked() }
                            buttons.btnSecondary?.setOnClickListener { onSecondaryButtonClicked() }

                            // The container is passed only as the layout parent; addView below
                            // attaches the root, so the subclass must not attach it itself,
                            // because adding a view that already has a parent throws.
                            val viewBinding = initViewBinding(inflater, contentView, savedInstanceState)
                            contentView.addView(viewBinding.root)
                            contentViewBinding = viewBinding

                            // Posted so it runs after layout has given root a real height.
                            root.post {
                                behavior?.setPeekHeight(root.height)
                            }

                            this.binding = binding
                            return root
                        }
                    }
                }
            }
        }
        // The message names the first missing view found, in the order buttons, container, close
        // button, label, helper label.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        viewCompositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewCompositeDisposable.clear()
        binding = null
        contentViewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initContentView(contentViewBinding)

        // The double-bang throws if the dialog or its material sheet container is missing.
        val bottomSheet: View = dialog?.findViewById<View>(R.id.design_bottom_sheet)!!
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        dialog?.setOnShowListener {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val dialogHeight = bottomSheet.height
            // For example, with a 2000 px screen, a sheet of 1900 px or more meets the 95 %
            // threshold and is resized to 1800 px, keeping a gap above it.
            val shouldResize = dialogHeight >= (screenHeight * 0.95)
            if (shouldResize) {
                val layoutParams = bottomSheet.layoutParams
                val newHeight = (screenHeight * 0.9).toInt()
                layoutParams.height = newHeight
                bottomSheet.layoutParams = layoutParams
                bottomSheet.requestLayout()
            }
        }
    }
    //endregion

    //region companion
    companion object {
        const val ARG_LABEL = "label"
        const val ARG_LABEL_HELPER = "label_helper"
        const val ARG_CANCEL_ON_TOUCH_OUTSIDE = "cancel_on_touch_outside"
    }
    //endregion
}
