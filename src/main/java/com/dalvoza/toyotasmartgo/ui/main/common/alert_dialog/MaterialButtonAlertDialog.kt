/*
 * Shows a full-width alert dialog whose visible texts and button labels depend on the
 * MaterialButtonAlertType it is given. newInstance stores the message and the type in the fragment
 * arguments. onCreateView inflates the layout and fills binding, and onViewCreated then reads the
 * arguments back and configures the views for that type. The confirm button runs onConfirmClicked
 * and then dismisses, the cancel button only dismisses, and every dismissal runs onDismiss before
 * the base class handles it. The two callbacks are kept as constructor fields, not in the
 * arguments.
 */
package com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.dalvoza.toyotasmartgo.R
import databinding.AlertDialogBinding

/**
 * Both callbacks are optional; when one is null, nothing extra runs on dismiss or on confirm.
 */
class MaterialButtonAlertDialog(private val onDismiss: (() -> Unit)? = null,
                                private val onConfirmClicked: (() -> Unit)? = null) : DialogFragment() {

    companion object {

        /**
         * These Bundle keys are shared by newInstance and onViewCreated; renaming one side without
         * the other makes the content or type read back as null.
         */
        private const val ARG_CONTENT = "content"
        private const val ARG_ALERT_TYPE = "alert type"

        // alertType 代入需求對應的對話框
        fun newInstance(title: String,
                        alertType: MaterialButtonAlertType,
                        onDismiss: (() -> Unit)? = null,
                        onConfirmClicked: (() -> Unit)? = null): MaterialButtonAlertDialog {
            // The title parameter is stored under ARG_CONTENT, so it becomes the body text for
            // most types, while headings come from the type's own title field; for example,
            // newInstance("Saved", CommonAlert(null)) shows only "Saved", with the title row
            // hidden.
            return MaterialButtonAlertDialog(onDismiss, onConfirmClicked).apply {
                arguments = Bundle().apply {
                    putString(ARG_CONTENT, title)
                    // Storing the type this way relies on MaterialButtonAlertType implementing
                    // Serializable.
                    putSerializable(ARG_ALERT_TYPE, alertType)
                }
            }
        }

    }

    /**
     * It is assigned only after every view lookup in onCreateView succeeds, and it stays null if
     * the lookup throws.
     */
    var binding: AlertDialogBinding? = null

    /**
     * The binding is built by hand: each child view is looked up in turn, and the first one not
     * found ends the chain and reaches the exception at the bottom.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131493024, container, false)
        // Tracks the view id being looked up, for the error message if it is missing
        var missingId = 2131296374
        val firstButton = ViewBindings.findChildViewById<View>(view, 2131296374) as Button?
        if (firstButton != null) {
            missingId = 2131296378
            val secondButton = ViewBindings.findChildViewById<View>(view, 2131296378) as Button?
            if (secondButton != null) {
                missingId = 2131297197
                val firstText = ViewBindings.findChildViewById<View>(view, 2131297197) as TextView?
                if (firstText != null) {
                    missingId = 2131297198
                    val secondText = ViewBindings.findChildViewById<View>(view, 2131297198) as TextView?
                    if (secondText != null) {
                        missingId = 2131297231
                        val thirdText = ViewBindings.findChildViewById<View>(view, 2131297231) as TextView?
                        if (thirdText != null) {
                            // The root is cast directly, so a layout with any other root type
                            // would throw ClassCastException here.
                            val root = view as LinearLayoutCompat
                            binding = AlertDialogBinding(root, firstButton, secondButton, firstText, secondText, thirdText)
                            return root
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then holds the id of
        // that view for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // 當對話框被關閉後，執行使用者自訂的程式碼
    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before super, and it fires for every dismissal, including
        // ones that do not come from the two buttons.
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog's window exists by then; the dialog spans the
        // full width and its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = arguments?.getString(ARG_CONTENT)
        // If the arguments are absent or hold another type, material ends up null.
        val alert = arguments?.getSerializable(ARG_ALERT_TYPE)
        val material = if (alert is MaterialButtonAlertType) {
            alert
        } else {
            null
        }

            binding?.run {
                // Each branch sets only the views it names, and every other view keeps the
                // visibility and text it was inflated with; null changes nothing and only the
                // button listeners below are wired.
                when (material) {
                    is MaterialButtonAlertType.OrderConfirm -> {
                        // OrderConfirm puts its message into orderText instead of contentText.
                        orderText.text = content
                        orderText.isGone = false
                        btnCancel.isGone = false
                    }
                    is MaterialButtonAlertType.SignInAlert -> {
                        titleText.text = material.title
                        titleText.isGone = false
                        contentText.text = content
                        contentText.isGone = false
                        btnConfirm.text = getString(R.string.common_btn_confirm)
                    }
                    is MaterialButtonAlertType.SignOutAlert -> {
                        titleText.text = material.title
                        titleText.isGone = false
                        contentText.isGone = true
                        btnCancel.isGone = false
                        btnConfirm.text = getString(R.string.common_btn_confirm)
                    }
                    is MaterialButtonAlertType.SignUpLeaveAlert -> {
                        titleText.text = material.title
                        titleText.isGone = false
                        contentText.text = content
                        contentText.isGone = false
                        btnConfirm.text = getString(R.string.common_btn_confirm)
                        btnCancel.text = getString(R.string.common_btn_cancel)
                        btnCancel.isGone = false
                    }
                    is MaterialButtonAlertType.CommonAlert -> {
                        // The title row is hidden when the title is null or empty; CommonAlert("")
                        // hides it, CommonAlert("Notice") shows "Notice".
                        titleText.isGone = material.title.isNullOrEmpty()
                        titleText.text = material.title
                        contentText.text = content
                        contentText.isGone = content.isNullOrEmpty()
                        btnConfirm.text = getString(R.string.common_btn_got_it)
                    }
                    is MaterialButtonAlertType.CommonCancelAlert -> {
                        titleText.isGone = material.title.isNullOrEmpty()
                        titleText.text = material.title
                        contentText.text = content
                        contentText.isGone = content.isNullOrEmpty()
                        btnConfirm.text = getString(R.string.common_btn_got_it)
                        btnCancel.text = getString(R.string.common_btn_cancel)
                        btnCancel.isGone = false
                    }
                    is MaterialButtonAlertType.BonusActivityAlert -> {
                        titleText.isGone = true
                        contentText.text = content
                        contentText.isGone = false
                        btnConfirm.text = getString(R.string.common_btn_got_it)
                        btnCancel.text = getString(R.string.common_btn_cancel)
                        btnCancel.isGone = true
                    }
                    is MaterialButtonAlertType.InvalidToken -> {
                        titleText.isGone = false
                        titleText.text = getString(R.string.alert_invalid_token)
                        contentText.isGone = true
                        btnConfirm.text = getString(R.string.common_btn_got_it)
                        btnCancel.isGone = true
                    }
                    is MaterialButtonAlertType.LuckyDrawCar -> {
                        titleText.isGone = material.title.isNullOrEmpty()
                        titleText.text = material.title
                        // contentText is visible only when alert is non-empty. For example,
                        // LuckyDrawCar("Win", null) with content "abc" hides contentText and shows
                        // "abc" in orderText.
                        contentText.isGone = material.alert.isNullOrEmpty()
                        contentText.text = material.alert ?: content
                        orderText.text = content
                        orderText.isGone = content.isNullOrEmpty()
                        btnConfirm.text = getString(R.string.alert_draw_btn_confirm)
                        btnCancel.text = getString(R.string.alert_draw_btn_cancel)
                        btnCancel.isGone = false
                    }
                    is MaterialButtonAlertType.AiMatching -> {
                        titleText.isGone = false
                        titleText.text = getString(R.string.alert_ai_matching_title)
                        // The centering set here is never reset in other branches, and each dialog
                        // instance configures itself only once.
                        titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        contentText.isGone = true
                        btnConfirm.text = getString(R.string.alert_ai_matching_retake)
                        btnCancel.text = getString(R.string.alert_draw_btn_cancel)
                        btnCancel.isGone = false
                    }
                    is MaterialButtonAlertType.DeleteFavoriteCarCollection -> {
                        titleText.isGone = false
                        titleText.text = getString(R.string.alert_ai_matching_delete)
                        titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        contentText.text = content
                        contentText.isGone = false
                        btnConfirm.text = getString(R.string.alert_ai_matching_sure)
                        btnCancel.text = getString(R.string.common_btn_cancel)
                        btnCancel.isGone = false
                    }
                    null -> {}
                }
                // The listeners are attached for every type, including null, so both buttons
                // always at least dismiss.
                btnCancel.setOnClickListener { cancelClick(this@MaterialButtonAlertDialog, it) }
                btnConfirm.setOnClickListener { confirmClick(this@MaterialButtonAlertDialog, it) }
            }
    }

    /**
     * Both parameters are ignored; cancel just closes the dialog, which still triggers onDismiss.
     */
    @Suppress("unused", "UNUSED_PARAMETER")
    private fun cancelClick(view: MaterialButtonAlertDialog, v: View) {
        dismiss()
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun confirmClick(view: MaterialButtonAlertDialog, v: View) {
        // The confirm callback runs before dismiss, so a confirm click calls onConfirmClicked
        // first and then onDismiss.
        onConfirmClicked?.invoke()
        dismiss()
    }

}
