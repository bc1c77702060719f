/*
 * Declares the one call that injects dependencies into a TermsViewActivity.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

public interface TermsViewActivity_GeneratedInjector {
  void injectTermsViewActivity(TermsViewActivity termsViewActivity);
}
