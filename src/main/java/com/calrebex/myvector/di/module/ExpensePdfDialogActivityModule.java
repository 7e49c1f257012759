/*
 * Stores the ExpensePdfDialogActivity in the inherited field and in a typed package-private field;
 * ProvideExpensePdfDialogActivityFactory reads the latter, so it must be non-null.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfDialogActivity;

public class ExpensePdfDialogActivityModule extends ActivityModule<ExpensePdfDialogActivity> {

    ExpensePdfDialogActivity expensePdfDialogActivity;

    public ExpensePdfDialogActivityModule(ExpensePdfDialogActivity activity) {
        super(activity);
        this.expensePdfDialogActivity = activity;
    }

}
