/*
 * Hands out the ExpensePdfActivity kept by an ExpensePdfActivityModule via dagger's Factory
 * interface; create() is the public entry point because the constructor is private.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfActivity;

public final class ProvideExpensePdfActivityFactory implements Factory<ExpensePdfActivity> {
  private final ExpensePdfActivityModule injector;

  private ProvideExpensePdfActivityFactory(ExpensePdfActivityModule injector) {
    // Enforced only with assertions on; without them a null module fails later, at get().
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ExpensePdfActivity get() {
    return Preconditions.checkNotNull(
        injector.expensePdfActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpensePdfActivity> create(ExpensePdfActivityModule injector) {
    return new ProvideExpensePdfActivityFactory(injector);
  }
}
