/*
 * Gathers the parts of a car order in one mutable holder: model, site and salesperson, orderer,
 * rental choice, accessories, insurance text, loan, price and an online-exclusive flag. Every part
 * starts null and is filled by its own setter or the public var, so the order can be built step by
 * step; no setter checks any other field.
 */
package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines

data class OrderCarInformation(
    var carModelInfo: CarModelInformation? = null,
    var siteInfo: SiteInformation? = null,
    var salespersonInfo: SalesPersonInformation? = null,
    var ordererInfo: OrdererInformation? = null,
    var rentInformation: RentInformation? = null,
    var accessories: List<OrderCarAppointmentVo.AccessoriesVo>? = null,
    var insuranceInfo: String? = null,
    var loanInfo: LoanInformation? = null,
    var priceInfo: PriceInformation? = null,
    var isOnlineExclusiveOrder: Boolean? = null,
) {
	fun setRentInformation(isRent: Boolean, rentId: Int?) {
		this.rentInformation = RentInformation(isRent, rentId)
	}

	fun setAccessoryInformation(accessories: List<OrderCarAppointmentVo.AccessoriesVo>?) {
		this.accessories = accessories
	}

	fun setInsuranceInformation(insuranceInfo: String?) {
		this.insuranceInfo = insuranceInfo
	}

	fun setLoanInformation(loanInfo: LoanInformation?) {
		this.loanInfo = loanInfo
    }

	fun setPriceInformation(priceInfo: PriceInformation?) {
		this.priceInfo = priceInfo
	}

	/**
	 * Replaces both fields together, so passing null for one clears it even when only the other
	 * changes.
	 */
	fun setPlaceInformation(
		siteInfo: SiteInformation?,
		salespersonInfo: SalesPersonInformation?
	) {
		this.siteInfo = siteInfo
		this.salespersonInfo = salespersonInfo
	}

	fun setOrdererInformation(ordererInfo: OrdererInformation?) {
		this.ordererInfo = ordererInfo
	}

	fun setCarModelInformation(carModelInfo: CarModelInformation?) {
		this.carModelInfo = carModelInfo
	}

	fun setOnlineExclusiveOrder(isOnlineExclusiveOrder: Boolean) {
		this.isOnlineExclusiveOrder = isOnlineExclusiveOrder
	}
}
