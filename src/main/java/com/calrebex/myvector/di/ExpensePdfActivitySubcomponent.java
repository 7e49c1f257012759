/*
 * Declares the entry point that injects an ExpensePdfActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfActivity;

public interface ExpensePdfActivitySubcomponent {
    void inject(ExpensePdfActivity expensePdfActivity);
}
