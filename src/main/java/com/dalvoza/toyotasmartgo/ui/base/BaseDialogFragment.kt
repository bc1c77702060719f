/*
 * Base for a fixed-layout dialog with a title, a message and one confirming button. onAttach
 * passes the context to bindListener and onCreate reads the three texts from the arguments, title
 * and message defaulting to empty and the button to the confirm string. onViewCreated hides empty
 * labels and makes the button call onPosBtnClick and then dismiss, while onStart stretches the
 * window to full width.
 */
package com.dalvoza.toyotasmartgo.ui.base

import app.ui.binding.ButtonLabelsBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalvoza.toyotasmartgo.R

//定型化Dialog
abstract class BaseDialogFragment : DialogFragment() {

    lateinit var args: Bundle
    //傳遞之內容
    var title: String? = null
    var message: String? = null
    var posBtn: String? = null

    //UI元件
    var binding: ButtonLabelsBinding? = null

    //覆寫繼承函式
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //取出傳遞內容
        val args = arguments ?: Bundle()
        title = args.getString(ARG_TITLE, "")
        message = args.getString(ARG_MESSAGE, "")
        // The button text falls back to the confirm resource only when the argument is absent.
        posBtn = args.getString(ARG_POS_BUTTON, getString(R.string.confirm))
        this.args = args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonLabelsBinding.inflate(inflater, container)
        // The binding is set on the line above, so this non-null assertion cannot fail here.
        return binding!!.rootView
    }

    override fun onStart() {
        super.onStart()
        // Full width with a content-fitted height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            //顯示主標題
            firstLabel.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            firstLabel.text = title ?: ""
            //顯示次標題
            secondLabel.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            secondLabel.text = message
            //設定程序推動按鈕
            val posText = posBtn ?: ""
            button.apply {
                text = posText
                // onPosBtnClick runs before dismiss, so the subclass acts while the dialog is
                // still attached.
                setOnClickListener {
                    onPosBtnClick()
                    dismiss()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindListener(context)
    }

    abstract fun bindListener(context: Context)

    abstract fun onPosBtnClick()

    companion object {
        const val ARG_TITLE = "TITLE"
        const val ARG_MESSAGE = "MESSAGE"
        const val ARG_POS_BUTTON = "POS_BUTTON"
    }
}
