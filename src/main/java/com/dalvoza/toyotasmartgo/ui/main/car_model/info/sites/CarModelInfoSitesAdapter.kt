/*
 * Shows one row per CarModelInfoSiteData in one of three forms: a location-permission prompt, a
 * list of site cells with an expand/collapse button, or a no-site button. getItemViewType picks
 * the form, onCreateViewHolder inflates and binds it by hand, and onBindViewHolder passes the item
 * to the matching holder. Taps on the prompt or on the no-site button send the whole data object
 * to onClick. SiteViewHolder keeps its own expand state, which is reset on every rebind.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.sites

import app.ui.binding.ButtonBarBinding
import app.ui.binding.CompatLayoutBinding
import app.ui.binding.DualActionBarBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.util.roundOffDecimal

class CarModelInfoSitesAdapter(
    val onClick: (data: CarModelInfoSiteData) -> Unit
) : ListAdapter<CarModelInfoSiteData, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Permission is checked first, so a row without permission shows the prompt even if it has
     * sites. For example, hasLocationPermission=false with five sites gives
     * TYPE_NO_LOCATION_PERMISSION. Permission true with null or empty sites gives TYPE_NO_SITE.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when {
            data.hasLocationPermission.not() -> TYPE_NO_LOCATION_PERMISSION
            data.sites.isNullOrEmpty().not() -> TYPE_HAS_SITE
            else -> TYPE_NO_SITE
        }
    }

    /**
     * Each branch inflates without attaching and checks for its required child view. The root cast
     * must match the layout's root type. Any viewType not returned by getItemViewType throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NO_LOCATION_PERMISSION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.compat_layout, parent, false)
                val contentLayout = view.findViewById<ConstraintLayout>(R.id.contentLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contentLayout))
                NoLocationPermissionViewHolder(CompatLayoutBinding(view as LinearLayoutCompat, contentLayout))
            }

            TYPE_HAS_SITE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dual_action_bar, parent, false)
                val btnExpandReduce = view.findViewById<MaterialButton>(R.id.btnExpandReduce)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnExpandReduce))
                val secondaryLayout = view.findViewById<LinearLayoutCompat>(R.id.secondaryLayout)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondaryLayout))
                SiteViewHolder(DualActionBarBinding(view as LinearLayoutCompat, btnExpandReduce, secondaryLayout))
            }

            TYPE_NO_SITE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.button_bar, parent, false)
                val button = view.findViewById<MaterialButton>(R.id.button)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
                NoSiteViewHolder(ButtonBarBinding(view as LinearLayoutCompat, button))
            }

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * Holders are matched by their class, and any other holder type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is NoLocationPermissionViewHolder -> holder.onBind(data)
            is SiteViewHolder -> holder.onBind(data)
            is NoSiteViewHolder -> holder.onBind(data)
        }
    }

    inner class NoLocationPermissionViewHolder(
        val binding: CompatLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(carModelInfoSiteData: CarModelInfoSiteData) {
            // The listener is replaced on every bind, so it always reports the data currently
            // shown.
            binding.contentLayout.setOnClickListener { onClick.invoke(carModelInfoSiteData) }
        }
    }

    inner class NoSiteViewHolder(
        val binding: ButtonBarBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(carModelInfoSiteData: CarModelInfoSiteData) {
            binding.button.setOnClickListener { onClick.invoke(carModelInfoSiteData) }
        }
    }

    inner class SiteViewHolder(
        val binding: DualActionBarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on this holder's first bind. Later onBind calls clear the cells and expand state left
         * by the earlier data before building them again.
         */
        private var isInit: Boolean = false
        /**
         * True while the button shows the collapse label and up to EXPAND_SITE_COUNT cells are
         * displayed.
         */
        private var isExpanded: Boolean = false

        fun onBind(carModelInfoSiteData: CarModelInfoSiteData) {
            // A recycled holder still contains the previous data's cells, which would otherwise be
            // kept alongside the new ones. The label is reset only if it was showing collapse.
            if (isInit) {
                binding.secondaryLayout.removeAllViews()
                if (isExpanded) binding.button.text = binding.root.resources.getString(R.string.car_model_info_sites_section_expand_button)
                isExpanded = false
            }
            isInit = true

            // Only the first REDUCED_SITE_COUNT sites are shown initially
            carModelInfoSiteData.sites?.forEachIndexed { i, site ->
                if (i + 1 <= REDUCED_SITE_COUNT) {
                    CarModelSiteCell(binding.root.context).apply {
                        setSiteName(site.name)
                        setSiteAddress(site.address)
                        // The divider is hidden after the last site and after the last reduced
                        // cell. With 2 sites, only index 0 gets one. With 5 sites, indexes 0 and 1
                        // do.
                        showDivider((i != carModelInfoSiteData.sites.size - 1) && (i != REDUCED_SITE_COUNT - 1))
                        setSiteDistance("${roundOffDecimal(site.distance)} KM")
                    }.also { binding.secondaryLayout.addView(it) }
                }
            }
            // The button shows only when there are more sites than REDUCED_SITE_COUNT: 3 sites
            // hide it, 4 show it, and null sites hide it.
            binding.button.isVisible = carModelInfoSiteData.sites?.let { it.size > REDUCED_SITE_COUNT } ?: false

            // Each tap flips the state and rebuilds the cells from this bind's data. With 8 sites,
            // expanding shows 6 and collapsing shows 3; sites beyond EXPAND_SITE_COUNT are never
            // shown.
            binding.button.setOnClickListener {
                isExpanded = isExpanded.not()

                val count = if (isExpanded) EXPAND_SITE_COUNT else REDUCED_SITE_COUNT

                (it as? MaterialButton)?.apply {
                    text = if (isExpanded) resources.getString(R.string.car_model_info_sites_section_collapse_button) else resources.getString(R.string.car_model_info_sites_section_expand_button)
                }

                // The rebuild starts empty, so each toggle leaves exactly min(count, sites) cells.
                binding.secondaryLayout.removeAllViews()
                addSiteViews(carModelInfoSiteData, count, binding)
            }
        }
    }

    /**
     * Adds cells for site indexes 0 to count-1, using the same divider rule as the first bind. A
     * count of 0 adds nothing.
     */
    private fun addSiteViews(data: CarModelInfoSiteData, count: Int, binding: DualActionBarBinding) {
        data.sites?.forEachIndexed { i, site ->
            if (i <= count - 1) {
                CarModelSiteCell(binding.root.context).apply {
                    setSiteName(site.name)
                    setSiteAddress(site.address)
                    // For example, count 6 with 4 sites puts dividers on indexes 0, 1 and 2, but
                    // not on the last one.
                    showDivider((i != data.sites.size - 1) && (i != count - 1))
                    setSiteDistance("${roundOffDecimal(site.distance)} KM")
                }.also { binding.secondaryLayout.addView(it) }
            }
        }
    }

    companion object {
        const val REDUCED_SITE_COUNT = 3
        const val EXPAND_SITE_COUNT = 6
        /**
         * Because item identity is full equality, any change in the permission flag or the site
         * list counts as a different item. DiffUtil then removes and reinserts the row rather than
         * updating it in place.
         */
        val DiffCallback = object : DiffUtil.ItemCallback<CarModelInfoSiteData>() {
            override fun areItemsTheSame(oldItem: CarModelInfoSiteData, newItem: CarModelInfoSiteData) = oldItem == newItem
            override fun areContentsTheSame(oldItem: CarModelInfoSiteData, newItem: CarModelInfoSiteData) = oldItem == newItem
        }
        /**
         * These view type ids are returned by getItemViewType and matched in onCreateViewHolder,
         * so they must stay distinct.
         */
        const val TYPE_NO_LOCATION_PERMISSION = 0
        const val TYPE_HAS_SITE = 1
        const val TYPE_NO_SITE = 2
    }
}
