/*
 * Declares the one method that supplies an AiMatchingWebViewActivity with its dependencies.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

public interface AiMatchingWebViewActivity_GeneratedInjector {
  void injectAiMatchingWebViewActivity(AiMatchingWebViewActivity aiMatchingWebViewActivity);
}
