/*
 * Keeps the ExpensePdfActivity in the base field and in a typed package-private field, the one
 * ProvideExpensePdfActivityFactory reads.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfActivity;

public class ExpensePdfActivityModule extends ActivityModule<ExpensePdfActivity> {

    ExpensePdfActivity expensePdfActivity;

    public ExpensePdfActivityModule(ExpensePdfActivity activity) {
        super(activity);
        this.expensePdfActivity = activity;
    }

}
