/*
 * Holds one order's history record as immutable data, with nested value classes for car, site,
 * gifts, preselection dates, rental, accessories and installment details. No logic runs here, and
 * the generated equals and copy act on every constructor field.
 */
package com.dalvoza.toyotasmartgo.domain.entity.order

/**
 * Every field is nullable, so readers must handle absent values. isOnlineExclusiveOrder defaults
 * to false, not null, so leaving it out differs from passing null.
 */
data class OrderHistoryInfoEntity(
    val id: Int?,
    val orderId: String?,
    val status: OrderStatus?,
    val createdTime: String?,
    val paymentTime: String?,
    val payment: String?,
    val isBonusOrder: Boolean? = null,
    val carData: CarData?,
    val siteData: SiteData?,
    val salespersonName: String?,
    val name: String?,
    val mobile: String?,
    val email: String?,
    val deliveryGifts: List<DeliveryGift>? = null,
    val preselectionProgress: PreselectionProgress? = null,
    val insurance: String? = null,
    val rental: Rental? = null,
    val accessories: List<Accessory>? = null,
    val installment: Installment? = null,
    val isOnlineExclusiveOrder: Boolean? = false
) {
    data class CarData(
        val name: String?,
        val type: String?,
        val color: String?
    )

    data class SiteData(
        val dealerName: String? = null,
        val name: String? = null,
        val address: String? = null,
        val phone: String? = null
    )

    data class DeliveryGift(
        val name: String? = null,
        val note: String? = null,
        val notice: String? = null
    )

    /**
     * These dates are plain strings, so no format is checked or parsed here.
     */
    data class PreselectionProgress(
        val orderCreateDate: String? = null,
        val inStockDate: String? = null,
        val licensePlateDate: String? = null,
        val deliveryDate: String? = null
    )

    /**
     * Amounts are whole Int values with no currency or unit attached.
     */
    data class Rental(
        val installmentCount: Int? = null,
        val monthlyRentalFee: Int? = null,
        val insuranceFee: Int? = null,
        val securityDeposit: Int? = null
    )

    data class Accessory(
        val name: String? = null,
        val price: Int? = null
    )

    /**
     * installmentRate is the only Double, while the other figures are Int.
     */
    data class Installment(
        val monthlyPaymentAmount: Int? = null,
        val installmentAmount: Int? = null,
        val downPaymentAmount: Int? = null,
        val installmentMonths: Int? = null,
        val installmentRate: Double? = null
    )
}
