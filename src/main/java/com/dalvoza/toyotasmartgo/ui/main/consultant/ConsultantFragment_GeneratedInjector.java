/*
 * Declares the Hilt hook that fills a ConsultantFragment's injected members.
 */
package com.dalvoza.toyotasmartgo.ui.main.consultant;

public interface ConsultantFragment_GeneratedInjector {
  void injectConsultantFragment(ConsultantFragment consultantFragment);
}
