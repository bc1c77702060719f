/*
 * Pages through Pairs whose second value is treated as a list of ModelVo; each page hosts an inner
 * ViewPager with ModelPlanPagerAdapter, tied to a TabLayout by TabLayoutMediator. The selected
 * model name is stored on the outer adapter through currentModelName and applied when a page
 * binds. Binding passes the name to the inner adapter, submits the list and, once the diff
 * commits, moves the inner pager to the matching model. A partial bind whose first payload is
 * non-null skips the full rebind and only refreshes the inner items with that payload.
 * currentModelName must be called before binding for the selection to apply.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import app.ui.binding.TabPagerBinding2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvoza.toyotasmartgo.ui.main.car_model.vo.ModelVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SelectModelListener
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer

/**
 * The Pair's first value is never read in this code.
 */
private typealias Pair2 = Pair<*, *>

class EngineTypePagerAdapter(private val listener: SelectModelListener?) :
	ListAdapter<Pair2, EngineTypePagerAdapter.ViewHolder>(DiffCallback) {

	inner class ViewHolder(val binding: TabPagerBinding2) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * Each holder keeps one inner adapter, so a recycled holder reuses it for the new list.
		 */
		private val modelPlanPagerAdapter = ModelPlanPagerAdapter(listener)

		/**
		 * Kept so the previous mediator can be detached before a new one is attached on rebind.
		 */
		private var tabLayoutMediator: TabLayoutMediator? = null

		fun notifyModelAdapter(currentModelName: String?) {
			// Sends the name as a payload to every inner item, from 0 to itemCount.
			modelPlanPagerAdapter.notifyItemRangeChanged(
				0,
				modelPlanPagerAdapter.itemCount,
				currentModelName
			)
		}

		fun onBind() {
			val model = currentList[bindingAdapterPosition]

			binding.run {
				// Keeps one page on each side of the current page laid out.
				viewPager.offscreenPageLimit = 1
				viewPager.setPageScalingTransformer(1.0, 2131165400, 2131165685)
				viewPager.adapter = modelPlanPagerAdapter

				modelPlanPagerAdapter.currentModelName(modelName)
				// Despite its name, this holds the matching ModelVo itself, or null when no name
				// matches.
				val tabPosition = (model.second as List<ModelVo?>?)
					?.find { it?.name == modelName }
				modelPlanPagerAdapter.submitList(model.second as List<ModelVo?>?) {
					// Runs after the diff commits, so currentList already holds the new list.
					// Example: names [A, B, C] with modelName B give currentItem 1.
					viewPager.currentItem = modelPlanPagerAdapter.currentList.indexOf(tabPosition)
				}

				// Detaching first stops the old mediator from still syncing this pager and tab
				// layout.
				tabLayoutMediator?.detach()
				// The configure lambda sets nothing on the tab.
				tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> }
					.also { it.attach() }
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.onBind()
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
		// An empty payload list gives null and a full bind. Otherwise the first payload is cast to
		// String, or null if it is not one, for a partial refresh.
		when (payloads.getOrNull(0)) {
			null -> holder.onBind()
			else -> holder.notifyModelAdapter(payloads[0] as? String)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			binding = TabPagerBinding2.inflate(
				LayoutInflater.from(parent.context),
				parent
			)
		)
	}

	// All holders share this value, and it is read only in onBind. Bound pages see a change only
	// after a rebind or a payload.
	private var modelName: String? = null

	fun currentModelName(currentModelName: String?) {
		this.modelName = currentModelName
	}

	companion object DiffCallback : DiffUtil.ItemCallback<Pair2>() {
		/**
		 * Pair hash codes mix both values, so any change to the list counts as a different item: a
		 * remove plus an insert, not a change.
		 */
		override fun areItemsTheSame(oldItem: Pair2, newItem: Pair2) =
			oldItem.hashCode() == newItem.hashCode()

		override fun areContentsTheSame(oldItem: Pair2, newItem: Pair2) =
			oldItem == newItem
	}
}
