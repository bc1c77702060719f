/*
 * Declares the Hilt hook that fills a ConsultantActivity's injected members.
 */
package com.dalvoza.toyotasmartgo.ui.main.consultant;

public interface ConsultantActivity_GeneratedInjector {
  void injectConsultantActivity(ConsultantActivity consultantActivity);
}
