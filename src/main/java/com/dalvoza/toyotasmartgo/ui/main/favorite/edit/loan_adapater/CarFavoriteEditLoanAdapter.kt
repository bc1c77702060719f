/*
 * Drives a two-page loan view: position 0 gets a read-only summary holder, and every other
 * position gets an editable holder for a custom plan. The editable holder keeps its own working
 * plan, which onBind sets. It recomputes that plan when the user types a down payment or picks a
 * period in RadioGroupSheetDialogFragment, writes the loan and monthly fields, and passes the
 * result to onCustomLoan. Until onBind has run, edits change nothing, because updateLoan returns
 * while no working plan is held.
 */
package com.dalvoza.toyotasmartgo.ui.main.favorite.edit.loan_adapater

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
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

/**
 * The two loan pages of the favourite edit screen: page 0 shows the special plan, page 1 lets the
 * user set the custom plan's down payment and number of payments. Each change of the custom plan
 * is handed to [onCustomLoan].
 */
class CarFavoriteEditLoanAdapter(
    private val onCustomLoan: (CarLoanVo?) -> Unit
) : ListAdapter<CarLoanVo?, RecyclerView.ViewHolder>(DiffCallback) {

    inner class SpecialViewHolder(val binding: SpecialLoanBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(vo: CarLoanVo?) {
            binding.tvMonthlyRepayment.text = vo?.monthlyLoan?.toString() ?: "-"
            binding.tvDownPayment.text = vo?.downPayment?.toString()?.addTaiwaneseDollar() ?: "-"
            binding.tvTotalLoan.text = vo?.totalLoan?.toString()?.addTaiwaneseDollar() ?: "-"
            // loanRatio is a fraction: 0.8 becomes 80.0 before formatDouble and then gains a
            // percent sign; a null ratio shows the dash.
            binding.tvLoanRatio.text = vo?.loanRatio?.let { (it * 100).formatDouble() + "%" } ?: "-"
            binding.tvLoanCount.text = vo?.loanCount?.toString()?.addLoanUnit() ?: "-"
        }
    }

    inner class CustomViewHolder(val binding: CustomLoanBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The working plan that updateLoan changes. onBind sets it from vo.copy(), so each rebind
         * replaces earlier edits.
         */
        private var customCarLoan: CarLoanVo? = null

        init {
            // Only the down payment and the period take input; updateLoan writes the loan field.
            binding.etPercentage.textInputEditText?.isEnabled = false
            binding.etLoan.textInputEditText?.isEnabled = false
            binding.etDownPayment.textInputEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The setText in onBind also fires this watcher; the focus test limits
                    // recomputation to the user's own typing.
                    if (binding.etDownPayment.textInputEditText?.hasFocus() == true) updateLoan()
                }
            })
            binding.tsPeriod.autoCompleteTextView?.setOnClickListener {
                // The sheet needs a FragmentActivity's fragment manager; with any other context
                // the click does nothing.
                val activity = itemView.context as? FragmentActivity ?: return@setOnClickListener
                RadioGroupSheetDialogFragment.newInstance(
                    itemView.resources.getString(R.string.favorite_loan_count),
                    loanCountOptions,
                    binding.tsPeriod.text
                ) { result ->
                    binding.tsPeriod.text = result
                    // The chosen label is stored first because updateLoan reads the period back
                    // from tsPeriod's text.
                    updateLoan()
                }.show(activity.supportFragmentManager, null)
            }
        }

        /**
         * The loan is the car price less the down payment, paid back in equal monthly parts. A
         * down payment that is empty, negative or above the car price leaves the plan as it is.
         */
        private fun updateLoan() {
            val loan = customCarLoan ?: return
            // Empty or non-numeric text, such as "12a", leaves the whole plan unchanged.
            val downPayment = binding.etDownPayment.textInputEditText?.text?.toString()?.toIntOrNull() ?: return
            // A missing car price counts as 0, so only a down payment of 0 passes the range check.
            val carPrice = loan.carPrice ?: 0
            if (downPayment < 0 || downPayment > carPrice) return
            // Strips the suffix the options carry, so "36 期" gives 36. If parsing fails, the
            // plan's previous count is kept, or 0 if it has none.
            val loanCount = binding.tsPeriod.text?.replace(" 期", "")?.toIntOrNull() ?: loan.loanCount ?: 0
            val totalLoan = carPrice - downPayment
            loan.downPayment = downPayment
            loan.totalLoan = totalLoan
            loan.loanCount = loanCount
            // Integer division truncates: a price of 1,000,000, a down payment of 200,000 and 36
            // payments give 800,000, and 22,222 a month. With 0 payments the whole loan is shown
            // as the monthly sum, which avoids a division by zero.
            loan.monthlyLoan = if (loanCount > 0) totalLoan / loanCount else totalLoan
            binding.etLoan.textInputEditText?.setText(totalLoan.toString())
            binding.tvMonthlyRepayment.text = loan.monthlyLoan.toString()
            // The callback gets what copy() returns, not the working plan itself.
            onCustomLoan(loan.copy())
        }

        fun onBind(vo: CarLoanVo?) {
            customCarLoan = vo?.copy()
            binding.etDownPayment.textInputEditText?.setText(vo?.downPayment?.toString() ?: "")
            binding.etLoan.textInputEditText?.setText(vo?.totalLoan?.toString() ?: "0")
            binding.etPercentage.textInputEditText?.setText(((vo?.loanRatio ?: 0.0) * 100).formatDouble() + "%")
            binding.tsPeriod.text = vo?.loanCount?.toString()?.addLoanUnit()
            binding.tvMonthlyRepayment.text = vo?.monthlyLoan?.toString() ?: "-"
        }
    }

    /**
     * The page decides the plan: the special plan may be null while no model is chosen.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * The view type is the position, so only position 0 gets the summary holder; positions 1 and
     * beyond all get the editable one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) SpecialViewHolder(SpecialLoanBinding.inflate(inflater, parent, false))
        else CustomViewHolder(CustomLoanBinding.bind(inflater.inflate(R.layout.custom_loan, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpecialViewHolder -> holder.onBind(currentList[position])
            is CustomViewHolder -> holder.onBind(currentList[position])
        }
    }

    companion object {
        /**
         * Two plans with the same type count as one item, so a changed amount is redrawn in place
         * rather than shown as a new row.
         */
        val DiffCallback = object : DiffUtil.ItemCallback<CarLoanVo?>() {
            override fun areItemsTheSame(oldItem: CarLoanVo, newItem: CarLoanVo) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: CarLoanVo, newItem: CarLoanVo) = oldItem == newItem
        }

        val loanCountOptions = listOf(12, 24, 36, 48, 60, 72).map { RadioButtonData("$it 期") }
    }
}
