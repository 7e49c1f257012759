/*
 * Declares the entry point that injects an AddExpenseActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;

public interface AddExpenseActivitySubcomponent {
    void inject(AddExpenseActivity addExpenseActivity);
}
