package com.dalvoza.toyotasmartgo.ui.main.order_car_appointment;

import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.CarModelInformation;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.LoanInformation;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrderCarAppointmentVo;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.OrdererInformation;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.PriceInformation;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SalesPersonInformation;
import com.dalvoza.toyotasmartgo.ui.main.order_car_appointment.defines.SiteInformation;

import java.util.List;

/**
 * Each step of the order-car flow reports its result through its own onXConfirmed callback. In
 * onRentConfirmed, rentDurationInMonth is a boxed Integer, so it may be null; an implementation
 * that unboxes it without a null check will throw NullPointerException.
 */
public interface OrderCarAppointmentListener {

    /**
     * 設定訂車頁面標題
     *
     * @param title 頁面標題
     */
    void onTitleChanged(String title);

    /**
     * 確認「車型資訊」
     *
     * @param carModel {@link CarModelInformation}
     */
    void onCarModelConfirmed(CarModelInformation carModel, PriceInformation priceTotal);

    /**
     * 確認「訂車人資訊」
     *
     * @param orderer {@link OrdererInformation}
     */
    void onOrdererConfirmed(OrdererInformation orderer);

    /**
     * 確認「據點資訊」
     *
     * @param site {@link SiteInformation}
     */
    void onPlaceConfirmed(SiteInformation site, SalesPersonInformation salesPerson);

    /**
     * 確認「車險資訊」
     *
     * @param insurance 是否有興趣購買車險
     */
    void onInsuranceConfirmed(String insurance);

    /**
     * 確認「貸款資訊」
     *
     * @param loan 貸款資訊
     */
    void onLoanConfirmed(LoanInformation loan);

    /**
     * 確認「車輛配件」
     *
     * @param accessories {@link OrderCarAppointmentVo.AccessoriesVo}
     */
    void onAccessoryConfirmed(List<OrderCarAppointmentVo.AccessoriesVo> accessories);

    /**
     * 確認「租車大師」
     *
     * @param isRent 需要租車
     * @param rentDurationInMonth 需要租車多少個月
     */
    void onRentConfirmed(boolean isRent, Integer rentDurationInMonth);
}
