/*
 * Simple message dialog whose positive button notifies a Listener and an optional click lambda.
 */
package com.dalvoza.toyotasmartgo.ui.base

import android.content.Context
import android.os.Bundle

class SimpleDialogFragment(private val onclick: (() -> Unit)? = null) : BaseDialogFragment() {
    interface Listener {
        fun onDialogBtnClicked(isPositive: Boolean)
    }

    private var listener: Listener? = null

    override fun bindListener(context: Context) {
        // The parent fragment wins over the context, so a dialog shown from a fragment's child
        // manager reports to that fragment even if the activity is also a Listener.
        listener = (parentFragment as? Listener) ?: (context as? Listener)
    }

    override fun onPosBtnClick() {
        listener?.onDialogBtnClicked(true)
        // The listener is told first, then the lambda runs; either may be absent.
        onclick?.let { it() }
    }

    companion object {
        fun newInstance(
            title: String? = null,
            message: String? = "",
            posBtn: String? = null,
            onclick: (() -> Unit)? = null,
        ): SimpleDialogFragment {
            val args = Bundle().apply {
                putString("TITLE", title)
                putString("MESSAGE", message)
                putString("POS_BUTTON", posBtn)
            }
            return SimpleDialogFragment(
                onclick,
            ).apply {
                arguments = args
            }
        }
    }
}
