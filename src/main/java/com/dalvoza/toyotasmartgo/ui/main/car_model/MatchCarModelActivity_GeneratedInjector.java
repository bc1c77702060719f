/*
 * Declares the call through which Hilt's component fills MatchCarModelActivity's injected members.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model;

public interface MatchCarModelActivity_GeneratedInjector {
  void injectMatchCarModelActivity(MatchCarModelActivity matchCarModelActivity);
}
