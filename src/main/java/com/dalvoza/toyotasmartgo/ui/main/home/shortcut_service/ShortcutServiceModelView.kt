/*
 * An Epoxy model that fills a GridLayout with one icon-and-label cell per ServiceType entry and
 * forwards taps to an optional Listener. The Holder only keeps the binding created in bindView.
 * bind then rebuilds the cells from scratch, gives each column a weight of 1 and a small top
 * margin, and sets every cell to the largest width found among them. topSpacing is applied as the
 * root's top margin at the end of bind, so it must be set before binding to take effect.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service

import app.ui.binding.ImageTextLinearBinding
import app.ui.binding.ShortcutServiceBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import androidx.core.view.children

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.dalvoza.toyotasmartgo.R

abstract class ShortcutServiceModelView : EpoxyModelWithHolder<ShortcutServiceModelView.Holder>() {
    var topSpacing: Int = 0
    var listener: Listener? = null

    inner class Holder : EpoxyHolder() {
        lateinit var binding: ShortcutServiceBinding

        override fun bindView(itemView: View) {
            binding = ShortcutServiceBinding.bind(itemView)
        }
    }

    override fun bind(holder: Holder) {
        // The grid is cleared before it is filled, so rebinding does not append another
        // full set of children and later topSpacing changes are applied.
        holder.binding.glShortcutService.removeAllViews()
        with(holder.binding) {
            var maxWidth = 0
            ServiceType.entries.forEach { serviceType ->
                // 使用 LayoutInflater 加载布局
                val child = LayoutInflater.from(root.context).inflate(R.layout.image_text_linear, null)
                val v = ImageTextLinearBinding.bind(child)
                v.imageView.setImageResource(serviceType.iconResId)
                v.textView.text = root.context.getString(serviceType.textResId)
                // listener is read at tap time, so a listener set or cleared after bind still
                // applies; when it is null, taps do nothing.
                v.root.setOnClickListener { listener?.onShortcutServiceClicked(serviceType) }
                // 欄位權重 1，平分水平空間
                val columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)

                glShortcutService.addView(child)

                // 等宽
                val lp = child.layoutParams as GridLayout.LayoutParams
                lp.columnSpec = columnSpec
                lp.setMargins(0, root.context.resources.getDimension(R.dimen.view_margin_small).toInt(), 0, 0)
                maxWidth = maxOf(maxWidth, lp.width)
            }

            // 動態调整宽度为最大宽度
            glShortcutService.children.forEach {
                val layoutParams = it.layoutParams as GridLayout.LayoutParams
                layoutParams.width = maxWidth
            }

            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topSpacing
        }
    }

    interface Listener {
        fun onShortcutServiceClicked(serviceType: ServiceType)
    }
}
