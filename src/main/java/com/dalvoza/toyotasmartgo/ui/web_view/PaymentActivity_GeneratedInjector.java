/*
 * Declares the single call Hilt_PaymentActivity.inject uses to fill a PaymentActivity's injected
 * members.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
