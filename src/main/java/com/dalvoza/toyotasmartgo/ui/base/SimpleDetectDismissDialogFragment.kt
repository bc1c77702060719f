/*
 * Dialog fragment that shows a title, a message and one button read from its arguments, and runs
 * caller callbacks when the button is clicked or the dialog is dismissed. newInstance packs the
 * texts into the arguments Bundle, onCreate reads them back, and onViewCreated puts them on the
 * inflated labels and the button.
 */
package com.dalvoza.toyotasmartgo.ui.base

import app.ui.binding.ButtonLabelsBinding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalvoza.toyotasmartgo.R

class SimpleDetectDismissDialogFragment(
    private val doOnDismiss: (() -> Unit)? = null,
    private val doOnClick: (() -> Unit)? = null,
) : DialogFragment() {

    var title: String? = null
    var message: String? = null
    private var posBtn: String? = null
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: Bundle
    var binding: ButtonLabelsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        title = args.getString(ARG_TITLE, "")
        message = args.getString(ARG_MESSAGE, "")
        // getString with a default returns that default when the key is missing or holds null. So
        // newInstance() without posBtn shows the okay string, and a null title becomes "".
        posBtn = args.getString(ARG_POS_BUTTON, getString(R.string.given_button_okay))
        this.args = args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ButtonLabelsBinding.inflate(inflater, container)
        return binding?.rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the dialog window to full width and lets its height follow the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one after a button click, so a click calls
        // doOnClick and then doOnDismiss.
        doOnDismiss?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // An empty title or message hides its label instead of leaving an empty gap.
            secondLabel.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            secondLabel.text = title ?: ""
            firstLabel.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            firstLabel.text = message

            button.text = posBtn ?: ""
            button.setOnClickListener {
                doOnClick?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_POS_BUTTON = "POS_BUTTON"

        fun newInstance(
            title: String? = null,
            message: String? = "",
            posBtn: String? = null,
            doOnDismiss: (() -> Unit)? = null,
            doOnClick: (() -> Unit)? = null,
        ): SimpleDetectDismissDialogFragment {
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POS_BUTTON, posBtn)
            }
            return SimpleDetectDismissDialogFragment(
                doOnDismiss,
                doOnClick,
            ).apply {
                arguments = args
            }
        }
    }
}
