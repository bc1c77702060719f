/*
 * Holds a LinearLayout root, an inner LinearLayout and a PdfRendererView as passed in, giving
 * typed access to the PDF view without an id lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.rajat.pdfviewer.PdfRendererView;

import androidx.viewbinding.ViewBinding;

public final class PdfPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout innerLayout;

  public final PdfRendererView pdfView;

  public PdfPanelBinding(LinearLayout rootView, LinearLayout innerLayout,
      PdfRendererView pdfView) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.pdfView = pdfView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
