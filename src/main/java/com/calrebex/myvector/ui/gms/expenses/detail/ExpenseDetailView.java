/*
 * Callbacks the presenter uses to request, show or hide the expense header image.
 */
package com.calrebex.myvector.ui.gms.expenses.detail;

import com.calrebex.myvector.ui.base.MessageView;

import java.io.File;

public interface ExpenseDetailView extends MessageView {

  public void showHeaderImage(final File file);

  void downloadHeaderImage(String id);

  void hideImageHeader();
}
