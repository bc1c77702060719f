/*
 * Shows the full detail of a single order history record in one screen. A view model exposes the
 * record as observable data, and the observer set up in initView copies each field into the bound
 * views whenever a record arrives. The observer colours the progress steps that carry a date,
 * builds gift rows through initGiftViews, and shows the rental, accessories, insurance,
 * installment, note and status blocks only for online exclusive orders. Fields with no value are
 * shown as "-".
 */
package com.dalvoza.toyotasmartgo.ui.main.settings.order_history

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderHistoryInfoEntity
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderStatus
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.custom_view.CenterImageSpan
import com.dalvoza.toyotasmartgo.ui.util.custom_view.OrderHistoryGiftView
import com.dalvoza.toyotasmartgo.ui.util.formatDouble
import com.dalvoza.toyotasmartgo.ui.util.maskEmail
import com.dalvoza.toyotasmartgo.ui.util.maskName
import com.dalvoza.toyotasmartgo.ui.util.maskPhone
import com.dalvoza.toyotasmartgo.ui.util.priceSpan
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.OrderHistoryBinding
import androidx.core.content.ContextCompat as DrawableResources

/**
 * Lint check for text built by concatenation in setText is turned off for the whole class, as
 * several labels are built that way below.
 */
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class OrderHistoryActivity : Hilt_OrderHistoryActivity<OrderHistoryBinding>(){
    private val viewModel: OrderHistoryViewModel by viewModels()

    /**
     * start stores the order id in the launching Intent under ARG_ID.
     */
    companion object {
        const val ARG_ID = "id"
        fun start(context: Context, id: Int?) = context.startActivity(
            Intent(context, OrderHistoryActivity::class.java).putExtra(ARG_ID, id)
        )
    }

    /**
     * Every view update happens inside the observer, so nothing but the app bar and insets is
     * filled in before the first record is emitted.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // When binding is null the whole block is skipped, but the screenshot observer below is
        // still started.
        binding?.apply {
            setAppBar(
                searchToolbar.tbDefault,
                getString(R.string.order_history_title),
                R.drawable.ic_back
            )
            llRoot.adjustEdgeToEdge()

            // Observing with the activity as lifecycle owner means updates arrive only while it is
            // started and stop when it is destroyed.
            viewModel.orderHistoryInfo.observe(this@OrderHistoryActivity) {
                orderIdText.text = it.orderId

                // Statuses other than the three listed map to resource 0, so no matching status
                // icon is set for them.
                val statusIcon = when(it.status) {
                    OrderStatus.INIT -> R.drawable.ic_order_status_init
                    OrderStatus.FAILED -> R.drawable.ic_order_status_failed
                    OrderStatus.COMPLETED -> R.drawable.ic_order_status_completed
                    else -> 0
                }

                // A null flag is treated the same as false and hides the bonus row.
                llBonusEvent.isVisible = it.isBonusOrder == true

                orderStatusImage.setImageResource(statusIcon)

                createdTimeText.text = it.createdTime
                paymentTimeText.text = it.paymentTime
                // The money label and the formatted price share one line, with a single space
                // between them.
                paymentText.text = buildSpannedString {
                    append(getString(R.string.order_money) + " ")
                    append(priceSpan(it.payment, this@OrderHistoryActivity))
                }

                carNameText.text = it.carData?.name
                // Dealer name and site name are separated by two spaces, an icon and two more
                // spaces.
                dealerNameText.text = buildSpannedString {
                    append(it.siteData?.dealerName)
                    append("  ")
                    // The span covers the one space character, so the icon takes that character's
                    // place.
                    append(SpannableString(" ").apply {
                        setSpan(CenterImageSpan(this@OrderHistoryActivity, R.drawable.ic_site_name), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                    append("  ")
                    append(it.siteData?.name)
                }
                addressText.text = it.siteData?.address
                phoneText.text = it.siteData?.phone
                // Car type and colour use the same two-space, icon, two-space separator as the
                // dealer line.
                carTypeColorText.text = buildSpannedString {
                    append(it.carData?.type)
                    append("  ")
                    append(SpannableString(" ").apply {
                        setSpan(CenterImageSpan(this@OrderHistoryActivity, R.drawable.ic_site_name), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                    append("  ")
                    append(it.carData?.color)
                }
                salespersonText.text = it.salespersonName

                // The gift container is hidden for a null or empty gift list and shown only when
                // there is at least one gift.
                if(!it.deliveryGifts.isNullOrEmpty()){
                    viewOrderGift.isVisible = true
                    initGiftViews(it.deliveryGifts)
                } else {
                    viewOrderGift.isVisible = false
                }

                // Name, phone and email go through the mask helpers before they are displayed.
                maskedNameText.text = maskName(it.name)
                maskedPhoneText.text = maskPhone(it.mobile)
                maskedEmailText.text = maskEmail(it.email)

                // Each date feeds one of the five progress steps below, and a null date leaves
                // that step in its default look.
                val order: String? = it.createdTime
                val orderCreateDate: String? = it.preselectionProgress?.orderCreateDate
                val inStockDate: String? = it.preselectionProgress?.inStockDate
                val registerDate: String? = it.preselectionProgress?.licensePlateDate
                val deliveryDate: String? = it.preselectionProgress?.licensePlateDate

                // Highlight each progress step that has a date and show its date part
                if (order != null) {
                    step1Bg.background =
                        DrawableResources.getDrawable(this@OrderHistoryActivity, R.drawable.step_number_bg)
                    step1Label.setTextColor(getColor(R.color.black0))
                    step1Label.setTextAppearance(R.style.SmallBoldWhite)
                    // split always returns at least one element, so element 0 is the text before
                    // the first space. A value "A B" shows as "A", and a value with no space shows
                    // whole.
                    step1Value.text = order.split(" ").getOrElse(0) { "" }
                }

                if (orderCreateDate != null) {
                    step2Bg.background =
                        DrawableResources.getDrawable(this@OrderHistoryActivity, R.drawable.step_number_bg)
                    step2Label.setTextColor(getColor(R.color.black0))
                    step2Label.setTextAppearance(R.style.SmallBoldWhite)
                    step2Value.text = orderCreateDate.split(" ").getOrElse(0) { "" }
                }

                if (inStockDate != null) {
                    step3Bg.background =
                        DrawableResources.getDrawable(this@OrderHistoryActivity, R.drawable.step_number_bg)
                    step3Label.setTextColor(getColor(R.color.black0))
                    step3Label.setTextAppearance(R.style.SmallBoldWhite)
                    step3Value.text = inStockDate.split(" ").getOrElse(0) { "" }
                }

                if (registerDate != null) {
                    step4Bg.background =
                        DrawableResources.getDrawable(this@OrderHistoryActivity, R.drawable.step_number_bg)
                    step4Label.setTextColor(getColor(R.color.black0))
                    step4Label.setTextAppearance(R.style.SmallBoldWhite)
                    step4Value.text = registerDate.split(" ").getOrElse(0) { "" }
                }

                if (deliveryDate != null) {
                    step5Bg.background =
                        DrawableResources.getDrawable(this@OrderHistoryActivity, R.drawable.step_number_bg)
                    step5Label.setTextColor(getColor(R.color.black0))
                    step5Label.setTextAppearance(R.style.SmallBoldWhite)
                    step5Value.text = deliveryDate.split(" ").getOrElse(0) { ""}
                }

                // This reads the current value of the observed data rather than the lambda
                // argument, and a null flag counts as not exclusive.
                val isOnlineExclusiveOrder = viewModel.orderHistoryInfo.value?.isOnlineExclusiveOrder ?: false
                llRental.isVisible = isOnlineExclusiveOrder

                // A null rental still fills every field: the type falls back to the monthly string
                // and the other three show "-".
                it.rental.let { rental ->
                    rentalTypeText.text = if (rental?.installmentCount != null) {
                        getString(R.string.order_rental_installment)
                    } else {
                        getString(R.string.order_rental_monthly)
                    }
                    installmentCountText.text = rental?.installmentCount?.let { installmentCount ->
                        "${installmentCount.toString()} ${getString(R.string.order_times)}"
                    } ?: "-"
                    monthlyRentalFeeText.text = rental?.monthlyRentalFee?.let { monthlyRentalFee ->
                        "${getString(R.string.order_money)} ${monthlyRentalFee.toString()}"
                    } ?: "-"
                    securityDepositText.text = rental?.securityDeposit?.let { securityDeposit ->
                        "${getString(R.string.order_money)} ${securityDeposit.toString()}"
                    } ?: "-"
                }

                llAccessories.isVisible = isOnlineExclusiveOrder
                // Accessories without a name are dropped. If none remain, or the list is null, "-"
                // is shown, otherwise the names are joined with "、".
                accessoriesText.text =
                    it.accessories
                        ?.mapNotNull { it.name }
                        ?.takeIf { it.isNotEmpty() }
                        ?.joinToString("、")
                        ?: "-"

                llInsurance.isVisible = isOnlineExclusiveOrder
                // Both null and empty insurance text show as "-".
                insuranceText.text = if(it.insurance.isNullOrEmpty()) "-" else it.insurance

                llInstallment.isVisible = isOnlineExclusiveOrder
                it.installment.let { installment ->
                    monthlyPaymentText.text = installment?.monthlyPaymentAmount?.toString() ?: "-"
                    downPaymentText.text = installment?.downPaymentAmount?.let {
                        "${getString(R.string.order_money)} ${installment?.downPaymentAmount.toString()}"
                    } ?: "-"
                    installmentAmountText.text = installment?.installmentAmount?.let {
                        "${getString(R.string.order_money)} ${installment?.installmentAmount.toString()}"
                    } ?: "-"
                    // The rate is stored as a fraction and shown as a percent. A rate of 0.035
                    // becomes formatDouble(3.5) followed by "%".
                    installmentRateText.text = installment?.installmentRate?.let {
                        formatDouble(it * 100) + "%"
                    } ?: "-"
                    installmentMonthsText.text = installment?.installmentMonths?.let {
                        "${installment?.installmentMonths.toString()} ${getString(R.string.order_times)}"
                    } ?: "-"
                }

                // The note and order status blocks use the same exclusive flag as the blocks
                // above.
                llNote.isVisible = isOnlineExclusiveOrder
                llOrderStatus.isVisible = isOnlineExclusiveOrder
            }
        }

        // Runs after the binding setup, whether or not binding was available.
        initScreenshotObserver()
    }

    /**
     * Hands the base class this activity's view model.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The base class calls this to inflate the layout that binding refers to.
     */
    override fun initViewBinding(): OrderHistoryBinding =
        OrderHistoryBinding.inflate(layoutInflater)


    /**
     * Each gift becomes a new OrderHistoryGiftView appended to viewOrderGift, in list order.
     * Existing children are not removed first.
     */
    fun initGiftViews(gifts: List<OrderHistoryInfoEntity.DeliveryGift>?) {
        if (gifts.isNullOrEmpty()) return
        gifts.forEachIndexed { index, gift ->
            val giftView = OrderHistoryGiftView(this)
            giftView.setGiftName(gift.name)
            giftView.setGiftNote(gift.note)
            giftView.setGiftHelper(gift.notice)
            // Only the gift at index size - 1 is flagged as the last view. A single gift is
            // flagged at index 0.
            when (index) {
                gifts.size - 1 -> { giftView.setLastView(true) }
            }
            // If binding is null the view is built but never attached.
            binding?.viewOrderGift?.addView(giftView)
        }
    }

}
