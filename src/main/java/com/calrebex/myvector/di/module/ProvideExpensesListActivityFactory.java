/*
 * Supplies the ExpensesListActivity held in an ExpensesListActivityModule through dagger's Factory
 * interface, reading the package-private field directly, which needs both classes to share this
 * package.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;

public final class ProvideExpensesListActivityFactory implements Factory<ExpensesListActivity> {
  private final ExpensesListActivityModule injector;

  private ProvideExpensesListActivityFactory(ExpensesListActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public ExpensesListActivity get() {
    // checkNotNull returns the field unchanged when it is non-null and otherwise throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        injector.expensesListActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpensesListActivity> create(ExpensesListActivityModule injector) {
    return new ProvideExpensesListActivityFactory(injector);
  }
}
