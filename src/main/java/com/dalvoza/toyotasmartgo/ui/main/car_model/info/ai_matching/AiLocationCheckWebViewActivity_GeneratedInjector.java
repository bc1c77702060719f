/*
 * Declares the one method through which an AiLocationCheckWebViewActivity instance receives its
 * dependencies.
 */
package com.dalvoza.toyotasmartgo.ui.main.car_model.info.ai_matching;

public interface AiLocationCheckWebViewActivity_GeneratedInjector {
  void injectAiLocationCheckWebViewActivity(
      AiLocationCheckWebViewActivity aiLocationCheckWebViewActivity);
}
