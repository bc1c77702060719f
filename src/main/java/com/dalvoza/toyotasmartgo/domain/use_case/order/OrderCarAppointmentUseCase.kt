/*
 * Sends a car order appointment and returns the result as an RxJava Single of
 * OrderCarAppointmentEntity. Param holds the form values. buildUseCase reads them by name inside
 * with(param), builds an OrderCarAppointmentRequest from them and sends it through the
 * repository's orderApi. It then maps the reply to the entity. The ErrorHandler is not used here
 * and is only passed up to ParamSingleUseCase.
 */
package com.dalvoza.toyotasmartgo.domain.use_case.order

import io.reactivex.rxjava3.core.Single as ReactiveSingle
import handler.ErrorHandler
import repository.OrderRepository
import com.dalvoza.toyotasmartgo.data.dto.order.OrderCarAppointmentRequest
import com.dalvoza.toyotasmartgo.domain.entity.order.OrderCarAppointmentEntity
import com.dalvoza.toyotasmartgo.domain.use_case.base.ParamSingleUseCase
import order.OrderCarAppointmentMapper
import order.OrderRepositoryImpl

/**
 * orderRepository is typed as the interface, but buildUseCase treats it as an OrderRepositoryImpl
 * to reach orderApi, so the instance passed in must be that class.
 */
class OrderCarAppointmentUseCase(private val orderRepository: OrderRepository, errorHandler: ErrorHandler) : ParamSingleUseCase<OrderCarAppointmentUseCase.Param, OrderCarAppointmentEntity>(errorHandler) {

    /**
     * with(param) lets bare names such as carName and gifts resolve to Param's fields. The result
     * of the whole run block is the Single returned to the base class.
     */
    override fun buildUseCase(param: Param): ReactiveSingle<OrderCarAppointmentEntity> = with(param) {
        (orderRepository as OrderRepositoryImpl).run {
            // Each Param field goes to its request field one to one. The exceptions are
            // installmentIsCustom and the five installment amount, month and rate fields, which
            // are grouped into InstallmentInfo. For example, installmentMonths = 36 with the other
            // four still null gives InstallmentInfo(is_custom = installmentIsCustom,
            // installment_months = 36, the rest null). Setting only installmentIsCustom = true
            // gives installment = null. The reply goes through OrderCarAppointmentMapper, built
            // with the repository implementation that run makes this.
            orderApi.api.orderCarAppointment(
                OrderCarAppointmentRequest(
                    car_name = carName,
                    car_type = carType,
                    car_color = carColor,
                    gifts = gifts,
                    dealer_code = dealerCode,
                    branch_code = branchCode,
                    sales_name = salesName,
                    sales_no = salesNo,
                    sales_section_code = salesSectionCode,
                    sales_type = salesType,
                    name = name,
                    gender = gender,
                    mobile = mobile,
                    email = email,
                    pending_order_id = pendingOrderId,
                    rental = rental,
                    accessories = accessories,
                    // Installment info is only sent when at least one installment value is present
                    installment = if (installmentMonthlyPaymentAmount == null && installmentAmount == null &&
                            installmentDownPaymentAmount == null && installmentMonths == null && installmentRate == null)
                                null else
                                    OrderCarAppointmentRequest.InstallmentInfo(
                                        is_custom = installmentIsCustom,
                                        monthly_payment_amount = installmentMonthlyPaymentAmount,
                                        installment_amount = installmentAmount,
                                        down_payment_amount = installmentDownPaymentAmount,
                                        installment_months = installmentMonths,
                                        installment_rate = installmentRate,
                                    ),
                    insurance = insurance,
                    price = price,
                    time_limited_price = timeLimitedPrice,
                    is_online_exclusive_order = isOnlineExclusiveOrder,
                ),
            ).map(OrderCarAppointmentMapper(this))
        }
    }

    /**
     * Every field may be null. installmentIsCustom alone never makes installment be sent; one
     * of the five amount, month or rate fields must be non-null. pendingOrderId is sent as
     * pending_order_id, timeLimitedPrice as time_limited_price.
     */
    data class Param(
        val carName: String?,
        val carType: String?,
        val carColor: String?,
        val gifts: List<String>?,
        val dealerCode: String?,
        val branchCode: String?,
        val salesName: String?,
        val salesNo: String?,
        val salesSectionCode: String?,
        val salesType: String?,
        val name: String?,
        val gender: String?,
        val mobile: String?,
        val email: String?,
        val pendingOrderId: String?,
        val rental: Int?,
        val accessories: List<Int>?,
        val installmentIsCustom: Boolean?,
        val installmentMonthlyPaymentAmount: Int?,
        val installmentAmount: Int?,
        val installmentDownPaymentAmount: Int?,
        val installmentMonths: Int?,
        val installmentRate: Double?,
        val insurance: String?,
        val price: Int?,
        val timeLimitedPrice: Int?,
        val isOnlineExclusiveOrder: Boolean?,
    )
}
