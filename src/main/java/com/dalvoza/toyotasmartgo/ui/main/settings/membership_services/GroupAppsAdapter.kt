/*
 * Shows group apps as image-and-title cells in a list. Tapping a cell reports the app's name to
 * the supplied callback, then opens the app's URL with an ACTION_VIEW intent. ListAdapter diffs
 * each submitted list through DiffCallback, and every bind attaches a new click listener that
 * captures that row's entity.
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.membership_services

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.auth.GroupAppEntity
import app.ui.binding.ImageTextBinding

class GroupAppsAdapter(val onCLick: (String?) -> Unit) :
    ListAdapter<GroupAppEntity, GroupAppsAdapter.ViewHolder>(DiffCallback) {

    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<GroupAppEntity>() {
            override fun areItemsTheSame(oldItem: GroupAppEntity, newItem: GroupAppEntity): Boolean {
                // Item identity is decided by hashCode, so two entities with matching hashes count
                // as the same row and are then compared with equals.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: GroupAppEntity, newItem: GroupAppEntity): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(entity: GroupAppEntity, view: View) {
            // The callback runs before the activity is started, so the name is reported even if
            // starting the URL's activity fails.
            onCLick(entity.name)
            ContextCompat.startActivity(view.context, Intent(Intent.ACTION_VIEW, Uri.parse(entity.url)), null)
        }

        fun onBind(entity: GroupAppEntity) {
            binding.root.setOnClickListener { onItemClick(entity, it) }
            binding.titleText.setText(entity.name)
            Glide.with(binding.imageView.context).load(entity.picUrl).into(binding.imageView)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ImageTextBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.image_text, parent, false)))
    }
}
