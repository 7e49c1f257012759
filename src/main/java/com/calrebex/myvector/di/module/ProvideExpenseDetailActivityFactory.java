/*
 * Wraps an ExpenseDetailActivityModule as a dagger Factory whose get() returns the module's
 * expenseDetailActivity field, looked up on each call rather than stored here.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivity;

public final class ProvideExpenseDetailActivityFactory implements Factory<ExpenseDetailActivity> {
  private final ExpenseDetailActivityModule injector;

  private ProvideExpenseDetailActivityFactory(ExpenseDetailActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ExpenseDetailActivity get() {
    // A null field makes checkNotNull throw NullPointerException carrying this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        injector.expenseDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpenseDetailActivity> create(ExpenseDetailActivityModule injector) {
    return new ProvideExpenseDetailActivityFactory(injector);
  }
}
