package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import android.view.View;

final class AcceptedExpenseAdapter$2$1 implements Runnable {
    final AcceptedExpenseAdapter$2 this$1;
    final boolean val$result;

    AcceptedExpenseAdapter$2$1(AcceptedExpenseAdapter$2 this$1, boolean z) {
        this.this$1 = this$1;
        this.val$result = z;
    }

    @Override
    public void run() {
        // A false result uses INVISIBLE rather than GONE, so the row keeps its layout space.
        this.this$1.val$itemHolder.cameraIcon.setVisibility(this.val$result ? View.VISIBLE : View.INVISIBLE);
    }
}
