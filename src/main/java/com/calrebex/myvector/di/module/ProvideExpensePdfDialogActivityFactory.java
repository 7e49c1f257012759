/*
 * Supplies the ExpensePdfDialogActivity of an ExpensePdfDialogActivityModule through dagger's
 * Factory; the module is fixed at create(), but its field is read again on each get().
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfDialogActivity;

public final class ProvideExpensePdfDialogActivityFactory
    implements Factory<ExpensePdfDialogActivity> {
  private final ExpensePdfDialogActivityModule injector;

  private ProvideExpensePdfDialogActivityFactory(ExpensePdfDialogActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ExpensePdfDialogActivity get() {
    // Throws NullPointerException with this message when the module holds a null activity, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        injector.expensePdfDialogActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpensePdfDialogActivity> create(
      ExpensePdfDialogActivityModule injector) {
    return new ProvideExpensePdfDialogActivityFactory(injector);
  }
}
