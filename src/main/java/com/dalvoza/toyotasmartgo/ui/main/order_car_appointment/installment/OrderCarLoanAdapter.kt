/*
 * Shows car-loan plans in two row layouts: read-only special plans and an editable custom plan.
 * getItemViewType maps each CarLoanVo's type to a view type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes the item to that holder's onBind. In the custom
 * row, typing a down payment starts a 1.5-second debounced coroutine on the fragment's
 * lifecycleScope. When it finishes, updateLoan writes the new values into the bound CarLoanVo and
 * reports it through callback. The pending job lives on the adapter, so custom rows share one
 * pending recalculation.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioButtonData
import com.dalvoza.toyotasmartgo.ui.main.common.sheet_radio.RadioGroupSheetDialogFragment
import com.dalvoza.toyotasmartgo.ui.main.favorite.edit.defines.CarLoanVo
import com.dalvoza.toyotasmartgo.ui.util.addLoanUnit
import com.dalvoza.toyotasmartgo.ui.util.addTaiwaneseDollar
import com.dalvoza.toyotasmartgo.ui.util.formatDouble
import databinding.CustomLoanBinding
import databinding.SpecialLoanBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The callback receives the updated item and a flag that is true only when the down payment
 * exceeds the car price, and false after a normal recalculation.
 */
class OrderCarLoanAdapter(
    val fragment: OrderCarInstallmentFragment,
    val callback: (CarLoanVo?, Boolean) -> Unit,
) :
    ListAdapter<CarLoanVo, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Kept on the adapter rather than on a holder, so a keystroke in any custom row cancels
     * whatever recalculation is still waiting.
     */
    var downPaymentEditJob: Job? = null

    inner class SpecialViewHolder(val binding: SpecialLoanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(vo: CarLoanVo) {
            val monthlyLoan = vo.monthlyLoan
            val downPayment = vo.downPayment
            val totalLoan = vo.totalLoan
            val loanRatio = vo.loanRatio
            val loanCount = vo.loanCount
            // Values are only shown once the loan has been fully calculated
            val isCalculated = loanRatio != null && loanCount != null && totalLoan != null

            // The monthly amount is shown as a bare number, without the currency suffix added to
            // the down payment and total.
            binding.tvMonthlyRepayment.text =
                if (isCalculated) monthlyLoan?.toString() ?: "-" else "-"
            binding.tvDownPayment.text =
                if (isCalculated) downPayment?.toString()?.addTaiwaneseDollar() ?: "-" else "-"
            binding.tvTotalLoan.text =
                if (isCalculated) totalLoan?.toString()?.addTaiwaneseDollar() ?: "-" else "-"
            // The stored ratio is a fraction: 0.8 becomes 80.0 before formatDouble, then gets a
            // "%" suffix.
            binding.tvLoanRatio.text = if (!isCalculated || loanRatio == null) {
                "-"
            } else {
                (loanRatio * 100).formatDouble() + "%"
            }
            binding.tvLoanCount.text =
                if (isCalculated) loanCount?.toString()?.addLoanUnit() ?: "-" else "-"
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class CustomViewHolder(val binding: CustomLoanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is the item last bound to this holder; updateLoan mutates it in place rather than
         * building a new object.
         */
        private var customCarLoan: CarLoanVo? = null

        private var downPaymentWatcher: TextWatcher? = null

        private fun initOnTextChangeListener() {
            downPaymentWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Recalculate only after typing has paused
                    downPaymentEditJob?.cancel()
                    // Launched on the fragment's lifecycleScope, so a waiting recalculation ends
                    // along with that lifecycle.
                    downPaymentEditJob = fragment.lifecycleScope.launch {
                        delay(1500L)
                        // Checked after the delay so that a job replaced by a newer keystroke does
                        // not recalculate.
                        if (!isActive) {
                            return@launch
                        }
                        updateLoan()
                    }
                }
            }
            binding.etDownPayment.textInputEditText?.addTextChangedListener(downPaymentWatcher)
        }

        /**
         * Reads the down payment as an Int and returns with nothing changed if the text is empty
         * or non-numeric. It takes the ratio from the percentage text with "%" stripped and
         * divided by 100, and the count from the period text with " 期" stripped, falling back to
         * 0. Example: car price 800000 and down payment 200000 give a loan of 600000, written to
         * totalLoan and etLoan, then callback(false).
         */
        fun updateLoan() {
            val downPayment = binding.etDownPayment.textInputEditText?.text.toString().toIntOrNull()
            downPayment ?: return
            val loanRatio =
                binding.etPercentage.textInputEditText?.text.toString().replace("%", "")
                    .toDoubleOrNull()?.div(100)
            val loanCount =
                binding.tsPeriod.autoCompleteTextView?.text.toString().replace(" 期", "").toIntOrNull()
                    ?: 0
            // When no item is bound, the price is 0, so any positive down payment takes the
            // over-price branch.
            val carPrice = customCarLoan?.carPrice ?: 0
            val price = customCarLoan?.carPrice ?: 0
            // Example: price 800000 and payment 900000. totalLoan is copied from the loan field
            // instead of being recomputed, etLoan is left unchanged, and the flag is true.
            if (downPayment > price) {
                customCarLoan?.monthlyLoan = null
                customCarLoan?.downPayment = downPayment
                customCarLoan?.totalLoan = binding.etLoan.textInputEditText?.text.toString().toIntOrNull()
                customCarLoan?.loanRatio = loanRatio
                customCarLoan?.loanCount = loanCount
                callback(customCarLoan, true)
                return
            } else if (downPayment < 0) {
                return
            } else {
                val loanAmount = carPrice - downPayment
                // monthlyLoan is cleared to null, so the row shows "- " until an item with a
                // recomputed monthly amount is bound again.
                customCarLoan?.monthlyLoan = null
                customCarLoan?.downPayment = downPayment
                customCarLoan?.totalLoan = loanAmount
                customCarLoan?.loanRatio = loanRatio
                customCarLoan?.loanCount = loanCount
                // Setting the loan field does not trigger the debounce, because the watcher is
                // attached only to the down-payment field.
                binding.etLoan.setText(loanAmount.toString())
                callback(customCarLoan, false)
            }
        }

        fun onBind(item: CarLoanVo): Unit = with(binding) {
            customCarLoan = item

            val carPrice = item.carPrice
            val downPayment = item.downPayment
            val loanPrice = customCarLoan?.totalLoan?.toString() ?: "0"
            val monthlyLoan = item.monthlyLoan
            val loanRatio = item.loanRatio ?: 0.0


            // 월付
            val monthlyLoanText =
                if (monthlyLoan != null && monthlyLoan >= 0) "$monthlyLoan" else "- "
            tvMonthlyRepayment.setText(monthlyLoanText)
            // The previous watcher is removed before the field is filled, so showing the item's
            // own value does not schedule a recalculation.
            downPaymentWatcher?.let { etDownPayment.textInputEditText?.removeTextChangedListener(it) }
            etDownPayment.setText(item.downPayment?.toString() ?: "")
            // 金額
            etLoan.setText(loanPrice)

            // A missing ratio defaults to 0.0, so such items display a zero percentage.
            val percentText = (loanRatio * 100).formatDouble() + "%"
            etPercentage.setText(percentText)
            etPercentage.textInputEditText?.isEnabled = false

            // 期數
            val loanCountStr = customCarLoan?.loanCount?.takeIf { it != 0 }
            // A loanCount of 0 or null shows the first option, "12 期", but leaves the item's
            // loanCount unchanged until updateLoan runs.
            if (loanCountStr != null) {
                tsPeriod.autoCompleteTextView?.setText("${customCarLoan?.loanCount} 期")
            } else {
                tsPeriod.autoCompleteTextView?.setText(loanCountOptions.first().value)
            }


            // Attached only after all fields are filled. Each bind creates a fresh watcher and
            // replaces the reference that was removed above.
            initOnTextChangeListener()

            etLoan.textInputEditText?.isEnabled = false

            // Choosing a period writes the option text back and recalculates at once, without the
            // debounce.
            tsPeriod.autoCompleteTextView?.setOnClickListener {
                RadioGroupSheetDialogFragment.newInstance(
                    tsPeriod.resources.getString(R.string.order_car_installment),
                    loanCountOptions,
                    tsPeriod.text,
                ) { result ->
                    tsPeriod.text = result
                    updateLoan()
                }.showNow(fragment.childFragmentManager, "radio_group_sheet_dialog_fragment")
            }
        }
    }


    /**
     * SPECIAL maps to 0 and every other type to 1. These values must match the cases in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position].type) {
            CarLoanVo.LoanType.SPECIAL -> 0
            else -> 1
        }
    }

    /**
     * Only the two holder classes are created, so the exception branch fires only if
     * onCreateViewHolder starts producing another class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        when (holder) {
            is SpecialViewHolder -> holder.onBind(item)
            is CustomViewHolder -> holder.onBind(item)
            else -> throw IllegalArgumentException("unknown view holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SpecialViewHolder(
                SpecialLoanBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            // Inflated without attaching to the parent, like the special row, but bound from the
            // inflated view rather than through the binding's inflate.
            1 -> CustomViewHolder(
                CustomLoanBinding.bind(layoutInflater.inflate(R.layout.custom_loan, parent, false))
            )
            else -> throw IllegalArgumentException("unknown view holder")
        }
    }

    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<CarLoanVo>() {
            override fun areItemsTheSame(oldItem: CarLoanVo, newItem: CarLoanVo): Boolean {
                // Rows count as the same item when their hash codes match, so how CarLoanVo
                // defines hashCode decides whether an edit is animated as a change or as a
                // replaced row.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: CarLoanVo, newItem: CarLoanVo): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * These labels use the "N 期" format that onBind writes and that updateLoan strips to parse
         * the count.
         */
        val loanCountOptions = listOf(
            RadioButtonData("12 期"),
            RadioButtonData("24 期"),
            RadioButtonData("36 期"),
            RadioButtonData("48 期"),
            RadioButtonData("60 期"),
            RadioButtonData("72 期"),
        )
    }
}
