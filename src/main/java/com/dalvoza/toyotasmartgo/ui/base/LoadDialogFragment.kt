/*
 * A dialog that fills the screen with a transparent background and a centred spinner. It stays up
 * until code dismisses it.
 */
package com.dalvoza.toyotasmartgo.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The full-screen loading shown between ViewEvent.FullscreenLoading and ViewEvent.Done; it cannot
 * be cancelled by the user.
 */
class LoadDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on the fragment instead of on the dialog, so neither the back key nor an outside
        // touch dismisses it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ProgressBar(inflater.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. The transparent background
        // and match-parent size let the spinner sit over the whole screen.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
