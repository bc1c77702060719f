/*
 * Declares the one call that injects dependencies into a PersonDataTermsFragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

public interface PersonDataTermsFragment_GeneratedInjector {
  void injectPersonDataTermsFragment(PersonDataTermsFragment personDataTermsFragment);
}
