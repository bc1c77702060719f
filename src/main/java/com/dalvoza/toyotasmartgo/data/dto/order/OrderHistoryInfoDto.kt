/*
 * Holds one order-history record as plain immutable values: the order's own fields plus nested
 * groups for the car, branch, delivery gifts, progress dates, rental, installment and accessories.
 * Every property is nullable and defaults to null, so a record can be built with any subset of
 * fields, including none, and readers must handle null at each level.
 */
package com.dalvoza.toyotasmartgo.data.dto.order

data class OrderHistoryInfoDto(
    val id: Int? = null,
    val order_id: String? = null,
    val status: String? = null,
    val created_at: String? = null,
    val paid_at: String? = null,
    val amount: String? = null,
    val isBonusOrder: Boolean? = null,
    val car: Car? = null,
    val branch: Branch? = null,
    val sales_name: String? = null,
    val name: String? = null,
    val mobile: String? = null,
    val email: String? = null,


    val delivery_gifts: List<DeliveryGift>? = null, // 交車禮
    val preselection_progress: PreselectionProgress? = null, // 進度顯示
    val insurance: String? = null,
    val rental: Rental? = null,
    val accessories: List<Accessory>? = null,
    val installment: Installment? = null,
    val is_online_exclusive_order: Boolean? = null,
) {
    /**
     * Price is an Int while the order amount is a String, so adding them needs a conversion.
     */
    data class Accessory(
        val name: String? = null,
        val price: Int? = null
    )

    /**
     * The rate is the only fractional value; the amounts and month count are whole Ints.
     */
    data class Installment(
        val monthly_payment_amount: Int? = null,
        val installment_amount: Int? = null,
        val down_payment_amount: Int? = null,
        val installment_months: Int? = null,
        val installment_rate: Double? = null
    )

    data class Rental(
        val installment_count: Int? = null,
        val monthly_rental_fee: Int? = null,
        val insurance_fee: Int? = null,
        val security_deposit: Int? = null
    )

    /**
     * Dates stay Strings, with no parsing or ordering checked.
     */
    data class PreselectionProgress(
        val order_create_date: String? = null,
        val in_stock_date: String? = null,
        val license_plate_date: String? = null,
        val delivery_date: String? = null
    )

    data class DeliveryGift(
        val name: String? = null,
        val note: String? = null,
        val notice: String? = null
    )

    data class Car(
        val name: String? = null,
        val type: String? = null,
        val color: String? = null
    )

    data class Branch(
        val dealer_name: String? = null,
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null
    )
}
