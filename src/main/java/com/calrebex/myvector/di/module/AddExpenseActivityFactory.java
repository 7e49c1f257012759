/*
 * Hands Dagger the AddExpenseActivity that an AddExpenseActivityModule holds, through the Factory
 * interface.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;

public final class AddExpenseActivityFactory implements Factory<AddExpenseActivity> {
  private final AddExpenseActivityModule module;

  private AddExpenseActivityFactory(AddExpenseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddExpenseActivity get() {
    // Reads the module field on every call, so all callers get the same activity; a null field
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddExpenseActivity> create(AddExpenseActivityModule module) {
    return new AddExpenseActivityFactory(module);
  }
}
