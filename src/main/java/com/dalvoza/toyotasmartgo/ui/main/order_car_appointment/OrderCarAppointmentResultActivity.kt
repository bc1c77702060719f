/*
 * Shows the outcome of a car order appointment. start() passes the result enum and the order id as
 * intent extras, and the view model reads them back from its saved state under the same keys. The
 * activity observes the view model's LiveData to fill the icon, title, hint, primary button text
 * and gift section. On a successful result it asks the view model to check for a bonus test-drive
 * activity. The back-to-home button, the close button and the system back all end in
 * finishAffinity, as does the primary button on success; on any other result the primary button
 * only finishes this screen.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.view.clicks
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.main.MainActivity
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarResult
import com.dalvoza.toyotasmartgo.ui.main.settings.order_history.OrderHistoryListActivity
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import dagger.hilt.android.AndroidEntryPoint
import databinding.OrderCarAppointmentResultBinding
import io.reactivex.rxjava3.kotlin.subscribeBy as bind
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class OrderCarAppointmentResultActivity : Hilt_OrderCarAppointmentResultActivity<OrderCarAppointmentResultBinding>(){

    private val viewModel: OrderCarAppointmentResultViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // If getBinding() yields null, the whole setup is skipped, so no listeners or observers
        // are registered.
        with(getBinding() ?: return) {
            adjustEdgeToEdge(clRoot)
            // 事件綁定
            // 主要按鈕
            btnPrimary.setOnClickListener {
                // The result is read when the button is clicked; while it is still null, this
                // falls to the else branch and only closes this screen.
                if (viewModel.orderCarResult.value == OrderCarResult.SUCCESS) {
                    viewModel.sendEventLog(this@OrderCarAppointmentResultActivity, FaEvent.OrderCarAppointment.ViewOrder)
                    // Order history is started before finishAffinity, so it stays open while this
                    // screen and those beneath it with the same affinity are closed.
                    OrderHistoryListActivity.start(this@OrderCarAppointmentResultActivity)
                    finishAffinity()
                } else {
                    finish()
                }
            }
            // 返回主頁
            viewCompositeDisposable.add(
                btnBackToMainPage.clicks()
                    .mergeWith(imbClose.clicks())
                    .bind(onNext = { onBackPressed() })
            )

            // 觀察訂車結果
            with(viewModel) {
                // Delivered with the current value once the activity is started and again on each
                // change; each OrderCarResult carries its own icon, title, hint and button text
                // resources.
                orderCarResult.observe(this@OrderCarAppointmentResultActivity) {
                    ivIcon.setImageResource(it.iconId)
                    tvTitle.setText(it.titleId)
                    tvHint.setText(it.hintId)
                    btnPrimary.setText(it.primaryBtnStringId)

                    // 訂購成功才需要查詢是否有預約試乘活動
                    if (it == OrderCarResult.SUCCESS) {
                        // This runs on every SUCCESS delivery, including the redelivery a
                        // recreated activity receives, so the lookup can be requested more than
                        // once.
                        checkHasBonusActivity()
                    }
                }

                isBonusOrder.observe(this@OrderCarAppointmentResultActivity) {
                    // Null and false both hide the gift section; only an explicit true shows it.
                    llGiftHolder.visibility = if (it == true) View.VISIBLE else View.GONE
                }

                isSuccessJoinActivity.observe(this@OrderCarAppointmentResultActivity) {
                    // A null value shows the not-successful text, the same as false.
                    tvGiftStatus.text = if (it == true) {
                        getString(R.string.order_success_bonus_activity_successful)
                    } else {
                        getString(R.string.order_success_bonus_activity_not_successfully)
                    }
                }
            }
        }
    }


    override fun onBackPressed() {
        // The back-to-home and close buttons route here through their merged click streams, so all
        // three exits log the same event.
        viewModel.sendEventLog(this, FaEvent.OrderCarAppointment.BackToHome)
        // 設置預計出現的tab
        MainActivity.expectedTabId = R.id.navHome
        // The tab set just above is left in MainActivity's shared field for that screen to read.
        finishAffinity()
    }

    companion object {
        const val ARG_RESULT_RESULT = "OrderResult"
        const val ARG_ORDER_ID = "OrderId"

        /**
         * orderId may be null; the view model's orderId then stays null, and checkHasBonusActivity
         * returns without a request.
         */
        fun start(context: Context, orderCarResult: OrderCarResult, orderId: String?) {
            val bundle = Bundle().apply {
                // These keys must match the ones the view model reads from its SavedStateHandle,
                // or its LiveData stay empty.
                putParcelable(ARG_RESULT_RESULT, orderCarResult)
                putString(ARG_ORDER_ID, orderId)
            }
            val intent = Intent(context, OrderCarAppointmentResultActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): OrderCarAppointmentResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_order_car_appointment_result, null, false)
        // 記錄目前查找的 id，找不到時用於錯誤訊息
        var id = R.id.btnBackToMainPage
        // The lookups are nested so the first missing view stops the chain, and id still holds
        // that view's id for the error message.
        val btnBackToMainPage: Button? = ViewBindings.findChildViewById(view, id)
        if (btnBackToMainPage != null) {
            id = R.id.btnPrimary
            val btnPrimary: Button? = ViewBindings.findChildViewById(view, id)
            if (btnPrimary != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val clRoot = view as ConstraintLayout
                id = R.id.imbClose
                val imbClose: ImageButton? = ViewBindings.findChildViewById(view, id)
                if (imbClose != null) {
                    id = R.id.ivIcon
                    val ivIcon: ImageView? = ViewBindings.findChildViewById(view, id)
                    if (ivIcon != null) {
                        id = R.id.llGiftHolder
                        val llGiftHolder: LinearLayoutCompat? = ViewBindings.findChildViewById(view, id)
                        if (llGiftHolder != null) {
                            id = R.id.tvGiftStatus
                            val tvGiftStatus: TextView? = ViewBindings.findChildViewById(view, id)
                            if (tvGiftStatus != null) {
                                id = R.id.tvTitle
                                val tvTitle: TextView? = ViewBindings.findChildViewById(view, id)
                                if (tvTitle != null) {
                                    id = R.id.tvHint
                                    val tvHint: TextView? = ViewBindings.findChildViewById(view, id)
                                    if (tvHint != null) {
                                        return OrderCarAppointmentResultBinding(
                                            clRoot, btnBackToMainPage, btnPrimary, clRoot, imbClose, ivIcon,
                                            llGiftHolder, tvGiftStatus, tvTitle, tvHint
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only tvHint is missing, id is R.id.tvHint here and its full resource
        // name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
