/*
 * Declares the entry point that injects an ExpenseDetailActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivity;

public interface ExpenseDetailActivitySubcomponent {
    void inject(ExpenseDetailActivity expenseDetailActivity);
}
