/*
 * Declares the one method a component implements to inject an OrderCarOffersActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.order_car_offers;

public interface OrderCarOffersActivity_GeneratedInjector {
    void injectOrderCarOffersActivity(OrderCarOffersActivity orderCarOffersActivity);
}
