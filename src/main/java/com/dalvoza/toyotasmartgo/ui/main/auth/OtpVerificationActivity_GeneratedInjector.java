/*
 * Declares the call through which Hilt's component fills OtpVerificationActivity's injected
 * members.
 */
package com.dalvoza.toyotasmartgo.ui.main.auth;

public interface OtpVerificationActivity_GeneratedInjector {
  void injectOtpVerificationActivity(OtpVerificationActivity otpVerificationActivity);
}
