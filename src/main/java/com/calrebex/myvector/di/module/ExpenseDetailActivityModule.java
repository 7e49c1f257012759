/*
 * Stores the ExpenseDetailActivity twice, in the base field and in a package-private typed field
 * that ProvideExpenseDetailActivityFactory returns from get().
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivity;

public class ExpenseDetailActivityModule extends ActivityModule<ExpenseDetailActivity> {

    ExpenseDetailActivity expenseDetailActivity;

    public ExpenseDetailActivityModule(ExpenseDetailActivity activity) {
        super(activity);
        this.expenseDetailActivity = activity;
    }

}
