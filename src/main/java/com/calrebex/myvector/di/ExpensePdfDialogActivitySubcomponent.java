/*
 * Declares the single entry point that injects an ExpensePdfDialogActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfDialogActivity;

public interface ExpensePdfDialogActivitySubcomponent {
    void inject(ExpensePdfDialogActivity expensePdfDialogActivity);
}
