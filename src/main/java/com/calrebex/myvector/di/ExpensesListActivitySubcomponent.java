/*
 * Declares the entry point that injects an ExpensesListActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;

public interface ExpensesListActivitySubcomponent {
    void inject(ExpensesListActivity expensesListActivity);
}
