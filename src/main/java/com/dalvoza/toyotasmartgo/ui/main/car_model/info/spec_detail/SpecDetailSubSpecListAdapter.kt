/*
 * Shows ModelVo.SpecVo entries as single rows of HTML-formatted text taken from each entry's
 * subSpec. onBind first runs the string through decreaseSupSize to shrink superscript or subscript
 * parts. It then parses the result with HtmlCompat, imported under the alias CallbackConsumer, and
 * sets it as spannable text. Diffing uses the companion DiffCallback, and onCreateViewHolder
 * builds TitleBinding by hand from one required child view.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.spec_detail

import android.view.View
import util.StringBuilderHelper
import app.ui.binding.TitleBinding
import androidx.core.text.HtmlCompat as CallbackConsumer
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo

class SpecDetailSubSpecListAdapter :
    ListAdapter<ModelVo.SpecVo, SpecDetailSubSpecListAdapter.ViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<ModelVo.SpecVo>() {
        /**
         * Rows match by hashCode, so a changed entry is handled as a remove plus an insert rather
         * than a rebind.
         */
        override fun areItemsTheSame(oldItem: ModelVo.SpecVo, newItem: ModelVo.SpecVo) =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: ModelVo.SpecVo, newItem: ModelVo.SpecVo) =
            oldItem == newItem
    }

    inner class ViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.rootView) {
        fun onBind(vo: ModelVo.SpecVo) {
            // A null subSpec becomes an empty string, so the row shows no text; flag 0 is
            // HtmlCompat.FROM_HTML_MODE_LEGACY.
            binding.titleText.setText(
                CallbackConsumer.fromHtml(decreaseSupSize(vo.subSpec) ?: "", 0),
                TextView.BufferType.SPANNABLE
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StringBuilderHelper.inflate(parent, 2131492965, parent, false)
        // The only required child; if it is missing, a NullPointerException is thrown naming the
        // resource.
        val titleText = ViewBindings.findChildViewById<View>(view, 2131297231) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131297231)
            )
        // The cast needs the layout root to be a LinearLayout.
        val rootView = view as LinearLayout
        return ViewHolder(binding = TitleBinding(rootView, titleText))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.onBind(currentList[position])

    // Wraps superscript or subscript content in <small> tags to shrink it
    private fun decreaseSupSize(source: String?): String? {
        // Null input is returned as null, and onBind turns it into an empty string.
        var result: String? = source
        if (result != null) {
            // Only one tag kind is changed per string: when <sup> is present, any <sub> tags stay
            // as they are. Example: m<sup>3</sup> becomes
            // m<sup><small><small>3</small></small></sup>, so the digit is shrunk twice.
            if (result.contains("<sup>")) {
                result = result.replace("<sup>", "<sup><small><small>")
                    .replace("</sup>", "</small></small></sup>")
            } else if (result.contains("<sub>")) {
                result = result.replace("<sub>", "<sub><small><small>")
                    .replace("</sub>", "</small></small></sub>")
            }
        }
        return result
    }
}
