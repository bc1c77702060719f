/*
 * Hosts the steps of a car order appointment as fragments swapped in one container, with each
 * fragment reporting back through the OrderCarAppointmentListener callbacks. Each callback stores
 * its step's data in the shared view model and then chooses the next fragment, starts a sign-in
 * redirect, or asks the view model to submit the order. When the view model reports the order is
 * ready, the activity launches a payment screen and passes its result back to the view model.
 * Observers on the view model's LiveData open the result screen or an external browser, and view
 * events show dialogs that return to the car model page.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseActivity
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.SimpleDialogFragment
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.car_model.info.CarModelInfoActivity
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertDialog
import com.dalvoza.toyotasmartgo.ui.main.common.alert_dialog.MaterialButtonAlertType
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.accessories.OrderCarAccessoriesFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.CarModelInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.LoanInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentViewEvent
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderSelection
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrdererInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.PriceInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SalesPersonInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SiteInformation
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.installment.OrderCarInstallmentFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.insurance.OrderCarInsuranceFragment
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.rent.OrderCarRentFragment
import com.dalvoza.toyotasmartgo.ui.util.adjustEdgeToEdge
import com.dalvoza.toyotasmartgo.ui.util.defines.FaEvent
import com.dalvoza.toyotasmartgo.ui.web_view.PaymentActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContainerPanelBinding

@AndroidEntryPoint
class OrderCarAppointmentActivity : Hilt_OrderCarAppointmentActivity<ContainerPanelBinding>(), OrderCarAppointmentListener {
    private val orderViewModel: OrderCarAppointmentViewModel by viewModels()

    companion object {
        // Intent extra keys written by start.
        const val ARG_VO = "OrderCarAppointmentVo"
        const val ARG_HOTAI_REDIRECT = "hotaiRedirect"
        const val ARG_ORDER_SELECTION = "orderSelection"

        // Puts the three values into the intent as extras, so a caller can start the flow with
        // defaults for the redirect flag and preselection.
        fun start(
            context: Context,
            vo: OrderCarAppointmentVo?,
            isHotaiRedirect: Boolean = false,
            orderSelection: OrderSelection? = null
        ) {
            val intent = Intent(context, OrderCarAppointmentActivity::class.java)
            intent.putExtra(ARG_VO, vo)
            intent.putExtra(ARG_HOTAI_REDIRECT, isHotaiRedirect)
            intent.putExtra(ARG_ORDER_SELECTION, orderSelection)
            context.startActivity(intent)
        }
    }

    // 付款結果領取器
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Yields null when the result has no data intent, and false when the intent has no
                // "success" extra.
                val success = result.data?.getBooleanExtra("success", false)
                orderViewModel.updatePaymentResult(success)
            } else {
                // A cancelled or failed payment activity is reported as null, so the view model
                // can tell it apart from an explicit true or false.
                orderViewModel.updatePaymentResult(null)
            }
        }

    override fun initViewBinding() = ContainerPanelBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            adjustEdgeToEdge(it.contentLayout)
            // Fragments are only added on a fresh start, because the fragment manager restores
            // them after recreation and adding again would stack duplicates. A redirect flag of
            // true jumps straight to the orderer step; false or null starts at the car model step.
            if (savedInstanceState == null && orderViewModel.isHotaiRedirect.value == true) {
                safeCommit(
                    replaceFragment(
                        R.id.container,
                        OrdererInformationFragment.newInstance()
                    )
                )
            } else if (savedInstanceState == null) {
                safeCommit(
                    addFragment(
                        R.id.container,
                        CarModelInformationFragment.newInstance(orderViewModel.defaultSelection.value)
                    )
                )
            }
            // Each emitted result opens the result screen with the view model's order id, and this
            // activity then finishes.
            orderViewModel.orderCarResult.observe(this) {
                OrderCarAppointmentResultActivity.start(this@OrderCarAppointmentActivity, it, orderViewModel.getOrderId())
                finish()
            }
            orderViewModel.redirectHotaiOathUrl.observe(this) {
                // Null or empty URLs are ignored; any other value is opened with an ACTION_VIEW
                // intent in a new task.
                if (!it.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("enable_dom_storage", true)
                    startActivity(intent)
                }
            }
        }

        initSkipButton()

        // 初始化螢幕截圖偵測功能
        initScreenshotObserver {
            // Screenshot detection applies only while the visible fragment is the orderer
            // information step.
            getVisibleFragment()?.javaClass == OrdererInformationFragment::class.java
        }
    }

    override fun getViewModel(): BaseViewModel {
        return orderViewModel
    }

    /**
     * A null list is what the skip button sends; the flow then moves on to insurance.
     */
    override fun onAccessoryConfirmed(accessories: List<OrderCarAppointmentVo.AccessoriesVo>?) {
        orderViewModel.setAccessoryInformation(accessories)
        safeCommit(replaceFragment(R.id.container, OrderCarInsuranceFragment.newInstance()))
    }

    override fun onCarModelConfirmed(
        model: CarModelInformation?,
        price: PriceInformation?
    ) {
        orderViewModel.setCarModelInformation(model)
        orderViewModel.setCarPriceInformation(price)
        // Passes the model read back from the view model rather than the parameter, so the logged
        // event reflects what was stored.
        startOrder(orderViewModel.getCarModelInformation())
    }

    override fun onInsuranceConfirmed(insuranceType: String) {
        orderViewModel.setInsuranceInformation(insuranceType)
        // Rentals submit the order right after insurance; other orders go on to the installment
        // step.
        if (orderViewModel.isRental()) {
            orderViewModel.orderCarAppointment()
        } else {
            safeCommit(replaceFragment(R.id.container, OrderCarInstallmentFragment.newInstance()))
        }
    }

    override fun onPlaceConfirmed(
        site: SiteInformation?,
        salesPerson: SalesPersonInformation?
    ) {
        // FaEvent 「選擇您要預約車輛的據點、與業務」按鈕埋點 (顯示於按下據點業務名稱按鈕之後)
        orderViewModel.sendEventLog(
            this,
            FaEvent.OrderCarAppointment.ConsultantBtn(
                FaEvent.OrderCarAppointment.ConsultantBtn.Param(
                    city = site?.city,
                    area = site?.area,
                    branchName = site?.name,
                    salesperson = salesPerson?.name
                )
            )
        )
        orderViewModel.setPlaceInformation(site, salesPerson)
        // A null sign-in state counts as not signed in, so the user is sent to the OAuth redirect
        // instead of the orderer step.
        if (orderViewModel.isSignIn == true) {
            safeCommit(
                replaceFragment(
                    R.id.container,
                    OrdererInformationFragment.newInstance()
                )
            )
        } else {
            orderViewModel.redirectHotaiOauthUrl()
        }
    }

    override fun onRentConfirmed(isOperationLease: Boolean, leasingPeriod: Int?) {
        orderViewModel.setRentInformation(isOperationLease, leasingPeriod)
        safeCommit(replaceFragment(R.id.container, OrderCarAccessoriesFragment.newInstance()))
    }

    /**
     * Stores the loan, and the view model then submits the order (the last step of the flow).
     */
    override fun onLoanConfirmed(loan: LoanInformation?) {
        orderViewModel.setLoanInformation(loan)
    }

    override fun onOrdererConfirmed(orderer: OrdererInformation?) {
        // FaEvent. 「填寫您的聯絡資訊」按鈕事件
        orderViewModel.sendEventLog(
            this,
            FaEvent.OrderCarAppointment.CustomerInfoBtn(
                FaEvent.OrderCarAppointment.CustomerInfoBtn.Param(
                    orderer?.name,
                    orderer?.gender?.chineseName,
                    orderer?.email,
                    orderer?.phone
                )
            )
        )
        orderViewModel.setOrdererInformation(orderer)
        val value = orderViewModel.orderCarAppointmentVo.value
        // Only an order whose value exists and is online-exclusive goes on to the rent,
        // accessories and insurance steps. A null value, or a false or null flag, submits the
        // order at once.
        if (value != null && value.isOnlineExclusive == true) {
            safeCommit(replaceFragment(R.id.container, OrderCarRentFragment.newInstance()))
        } else {
            orderViewModel.orderCarAppointment()
        }
    }

    override fun onTitleChanged(title: String) {
        // Expects binding to be set; the !! throws if this is called before the view is bound or
        // after it is released.
        setAppBar(binding!!.includedPanel.tbDefault, title, R.drawable.ic_close)
    }

    /**
     * Logs the chosen model with only its first gift, or null when there are no gifts, then moves
     * to the place step using the user's location.
     */
    private fun startOrder(model: CarModelInformation?) {
        // FaEvent 車型細節頁點擊「提交購車意向」按鈕事件埋點
        orderViewModel.sendEventLog(
            this,
            FaEvent.OrderCarAppointment.CarTypeBtn(
                FaEvent.OrderCarAppointment.CarTypeBtn.Param(
                    model = model?.modelName,
                    gift = model?.giftList?.firstOrNull()
                )
            )
        )
        safeCommit(
            replaceFragment(
                R.id.container,
                PlaceInformationFragment.newInstance(orderViewModel.getUserLocation())
            )
        )
    }

    /**
     * Called when the view model emits the ready-to-payment event. Gathers user, site and token
     * data from the view model for the payment page.
     */
    private fun startToPayment(orderId: String?) {
        val userInfo = orderViewModel.getUserInfo()
        val siteInfo = orderViewModel.getSiteInfo()
        val token = orderViewModel.getHotaiAccessToken()
        val dealerCode = siteInfo?.dealerCode
        val branchCode = siteInfo?.branchCode
        val name = userInfo?.name
        val email = userInfo?.email
        // Values are URI-encoded. A null field is sent as an empty value. orderId
        // is sent as Lidm.
        val queryString =
            "dealerCode=${Uri.encode(dealerCode ?: "")}&branchCode=${Uri.encode(branchCode ?: "")}&Lidm=${Uri.encode(orderId ?: "")}&token=${Uri.encode(token ?: "")}&name=${Uri.encode(name ?: "")}&email=${Uri.encode(email ?: "")}"

        // The address comes from the app.payUrl system property and falls back to a fixed default
        // when that property is not set. The payment result arrives in paymentLauncher.
        paymentLauncher.launch(
            PaymentActivity.createIntent(
                this,
                System.getProperty("app.payUrl", "https://webcdn.example/api/pay"),
                queryString
            )
        )
    }

    /**
     * The skip action depends on the last fragment in the manager's list. Accessories are skipped
     * as null and insurance as an empty type string. Any other fragment leaves the click without
     * effect.
     */
    private fun initSkipButton() {
        binding?.let {
            it.includedPanel.tvSkip.setOnClickListener {
                val currentFragment = supportFragmentManager.fragments.lastOrNull()

                when (currentFragment) {
                    is OrderCarAccessoriesFragment -> {
                        onAccessoryConfirmed(null)
                    }

                    is OrderCarInsuranceFragment -> {
                        onInsuranceConfirmed("")
                    }
                }
            }
        }
    }

    /**
     * Shows the skip button for the same two fragment types that initSkipButton handles and hides
     * it for all others, so the button stays consistent with the click handling.
     */
    fun updateSkipButtonVisibility() {
        binding?.let { binding ->
            val currentFragment = supportFragmentManager.fragments.lastOrNull()
            binding.includedPanel.tvSkip.visibility = when (currentFragment) {
                is OrderCarAccessoriesFragment -> {
                    View.VISIBLE
                }

                is OrderCarInsuranceFragment -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
        }
    }

    override fun handleViewEvent(event: ViewEvent) {
        // The base class handles shared events first; only this flow's events are matched below.
        super.handleViewEvent(event)

        when (event) {
            is OrderCarAppointmentViewEvent.OnReadyToPayment -> {
                startToPayment(event.orderId)
            }

            is ViewEvent.GiftExpiredToken -> {
                // 登入狀態過期錯誤
                SimpleDialogFragment.newInstance(
                    event.title ?: "",
                    event.message ?: ""
                ) {
                    // Confirming the dialog reopens the car model page for the view model's car
                    // number and clears the activities above it.
                    val intent = CarModelInfoActivity.createIntent(this, orderViewModel.getCarNo())
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    startActivity(intent)
                }.also { showDialog(it) }
            }

            is ViewEvent.GiftStatusInvalid -> {
                // Shows the event message with an empty title, and on confirmation reopens the car
                // model page the same way as for an expired token.
                MaterialButtonAlertDialog.newInstance(
                    title = "",
                    alertType = MaterialButtonAlertType.CommonAlert(event.message)
                ) {
                    val intent = CarModelInfoActivity.createIntent(this, orderViewModel.getCarNo())
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    startActivity(intent)
                }.also { showDialog(it) }
            }

            else -> {}
        }
    }
}
