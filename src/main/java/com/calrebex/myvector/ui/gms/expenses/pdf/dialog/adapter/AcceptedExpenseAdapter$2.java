package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import com.calrebex.myvector.storage.ResultCallback;

final class AcceptedExpenseAdapter$2 implements ResultCallback {
    final AcceptedExpenseAdapter this$0;
    final AcceptedExpenseAdapter.ItemViewHolder val$itemHolder;

    AcceptedExpenseAdapter$2(AcceptedExpenseAdapter this$0, AcceptedExpenseAdapter.ItemViewHolder itemViewHolder) {
        this.this$0 = this$0;
        this.val$itemHolder = itemViewHolder;
    }

    @Override
    public void onResult(boolean result) {
        // The result may arrive off the main thread, and views may only change on the UI thread,
        // so the update is posted there.
        this.this$0.activity.runOnUiThread(new AcceptedExpenseAdapter$2$1(this, result));
    }
}
