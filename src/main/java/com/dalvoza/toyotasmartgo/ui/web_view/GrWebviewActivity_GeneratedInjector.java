/*
 * Declares the single call Hilt_GrWebviewActivity.inject uses to fill a GrWebviewActivity's
 * injected members.
 */
package com.dalvoza.toyotasmartgo.ui.web_view;

public interface GrWebviewActivity_GeneratedInjector {
  void injectGrWebviewActivity(GrWebviewActivity grWebviewActivity);
}
