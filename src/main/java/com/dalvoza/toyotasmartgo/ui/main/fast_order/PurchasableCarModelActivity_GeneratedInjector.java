/*
 * Declares the Hilt hook that fills a PurchasableCarModelActivity's injected members.
 */
package com.dalvoza.toyotasmartgo.ui.main.fast_order;

public interface PurchasableCarModelActivity_GeneratedInjector {
  void injectPurchasableCarModelActivity(PurchasableCarModelActivity purchasableCarModelActivity);
}
