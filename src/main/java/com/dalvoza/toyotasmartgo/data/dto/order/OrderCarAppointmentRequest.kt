/*
 * Holds a car appointment order request, covering the chosen car, the dealer and salesperson, the
 * customer's contact details, and optional pricing, accessory and installment terms.
 */
package com.dalvoza.toyotasmartgo.data.dto.order

/**
 * The first thirteen fields have no default and must be passed, even as null; the fields from
 * email on default to null, except is_online_exclusive_order, which defaults to false.
 */
data class OrderCarAppointmentRequest(
    val car_name: String?,
    val car_type: String?,
    val car_color: String?,
    val gifts: List<String>?,
    val dealer_code: String?,
    val branch_code: String?,
    val sales_name: String?,
    val sales_no: String?,
    val sales_section_code: String?,
    val sales_type: String?,
    val name: String?,
    val gender: String?,
    val mobile: String?,
    val email: String? = null,
    val pending_order_id: String? = null,
    val rental: Int? = null,
    val accessories: List<Int>? = null,
    val installment: InstallmentInfo? = null,
    val insurance: String? = null,
    val price: Int? = null,
    val time_limited_price: Int? = null,
    val is_online_exclusive_order: Boolean? = false
) {
    /**
     * Groups the installment terms. Every field is nullable and has no default, so each must be
     * passed explicitly; the rate is a Double while the amounts and months are Ints.
     */
    data class InstallmentInfo(
        val is_custom: Boolean?,
        val monthly_payment_amount: Int?,
        val installment_amount: Int?,
        val down_payment_amount: Int?,
        val installment_months: Int?,
        val installment_rate: Double?
    )
}
