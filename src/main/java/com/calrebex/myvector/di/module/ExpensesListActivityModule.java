/*
 * Holds the ExpensesListActivity in both the base field and a typed package-private field that
 * ProvideExpensesListActivityFactory hands out.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;

public class ExpensesListActivityModule extends ActivityModule<ExpensesListActivity> {

    ExpensesListActivity expensesListActivity;

    public ExpensesListActivityModule(ExpensesListActivity activity) {
        super(activity);
        this.expensesListActivity = activity;
    }

}
