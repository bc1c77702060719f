/*
 * Declares the one call that injects dependencies into a PdfViewFragment.
 */
package com.dalvoza.toyotasmartgo.ui.main.terms;

public interface PdfViewFragment_GeneratedInjector {
  void injectPdfViewFragment(PdfViewFragment pdfViewFragment);
}
