/*
 * Backs an AdapterView with a fixed list of ServiceType entries, showing each one as an icon and a
 * label and passing the tapped entry to listener. A row inflated once keeps its ViewHolder in the
 * view tag, so a recycled convertView is rebound without another inflate or binding lookup.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service

import app.ui.binding.ImageTextLinearBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView
import com.dalvoza.toyotasmartgo.R

class ShortcutServiceAdapter(
    val serviceTypes: List<ServiceType>,
    val listener: (ServiceType) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = serviceTypes.size

    override fun getItem(position: Int): Any = serviceTypes[position]
    /**
     * A row's id is its position, e.g. the third entry has id 2.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val serviceType = serviceTypes[position]
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.image_text_linear, null)
            holder = ViewHolder(ImageTextLinearBinding.bind(view))
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        holder.icon.setImageResource(serviceType.iconResId)
        holder.label.setText(serviceType.textResId)

        // The listener is replaced on every call, so a recycled view reports the entry now at its
        // position rather than the one it first showed.
        holder.binding.root.setOnClickListener {
            listener(serviceType)
        }
        return view
    }


    class ViewHolder(binding: ImageTextLinearBinding) {
        val binding = binding
        val icon: ShapeableImageView = binding.imageView
        val label: TextView = binding.textView
    }
}
