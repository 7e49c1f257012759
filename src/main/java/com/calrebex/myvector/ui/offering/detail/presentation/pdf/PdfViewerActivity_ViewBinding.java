/*
 * Binds the activity's WebView field and its saved-message string from a root view, and clears the
 * view field when unbind is called.
 */
package com.calrebex.myvector.ui.offering.detail.presentation.pdf;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class PdfViewerActivity_ViewBinding implements Unbinder {
  private PdfViewerActivity target;

  public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
    this.target = target;

    target.webViewPdf = Utils.findRequiredViewAsType(source, R.id.wb_pdf, "field 'webViewPdf'", WebView.class);
    target.pdfSavedMessage = source.getContext().getResources().getString(R.string.offering_pdf_saved);
  }

  @Override
  public final void unbind() {
    PdfViewerActivity target = this.target;
    // A second unbind throws because the first call clears the target; only the view reference is
    // reset, and the string stays.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewPdf = null;
  }
}
