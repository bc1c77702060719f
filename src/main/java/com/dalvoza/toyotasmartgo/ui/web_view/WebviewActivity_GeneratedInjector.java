/*
 * Declares the single call Hilt_WebviewActivity.inject uses to fill a WebviewActivity's injected
 * members.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;

public interface WebviewActivity_GeneratedInjector {
  void injectWebviewActivity(WebviewActivity webviewActivity);
}
