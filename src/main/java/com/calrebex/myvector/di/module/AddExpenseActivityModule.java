/*
 * Holds the AddExpenseActivity passed at construction, both in ActivityModule and in a
 * package-private field that AddExpenseActivityFactory reads.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;

public class AddExpenseActivityModule extends ActivityModule<AddExpenseActivity> {
    AddExpenseActivity activity;

    public AddExpenseActivityModule(AddExpenseActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
