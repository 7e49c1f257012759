/*
 * Shows a list of Event rows in a RecyclerView. onCreateViewHolder inflates each row, and
 * ItemViewHolder binds its views through ButterKnife. onBindViewHolder then fills those views from
 * items and passes the holder to a callback for the expenseChecker lookup. The list starts empty
 * and is filled from outside.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.storage.S3TransferManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AcceptedExpenseAdapter extends RecyclerView.Adapter {

  private S3TransferManager expenseChecker;
  /**
   * Callers change this list directly, and the adapter never signals changes itself, so they must
   * call a notify method afterwards for the rows to redraw.
   */
  public List<Event> items;
  Activity activity;

  public AcceptedExpenseAdapter(S3TransferManager expenseChecker, Activity activity) {
    this.expenseChecker = expenseChecker;
    this.items = new ArrayList<>();
    this.activity = activity;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // This cast holds because onCreateViewHolder only ever returns ItemViewHolder.
    final ItemViewHolder itemHolder = (ItemViewHolder) holder;

    final Event event = items.get(position);
    itemHolder.date.setText(event.formatDate());
    itemHolder.title.setText(event.location);
    // Joins organizer and currency with one space, formatted with the device's default locale.
    itemHolder.amount.setText(String.format(Locale.getDefault(), "%s %s",
      event.organizer, event.currency));

    // Shows the camera icon once the check reports a result
    expenseChecker.getPresignedUrl(event.title, new CameraIconCallback(this, itemHolder));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_accepted_expense_row, parent, false);
    return new ItemViewHolder(view);
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_date)
    TextView date;
    @BindView(R.id.item_title)
    TextView title;
    @BindView(R.id.mini_camera_img)
    ImageView cameraIcon;
    @BindView(R.id.item_amount)
    TextView amount;

    public ItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
