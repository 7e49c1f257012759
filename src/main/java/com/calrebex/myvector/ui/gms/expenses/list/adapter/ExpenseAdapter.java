package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SelectableHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.schedule.EventWithDates;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the expense list: a header per week (placeholder rows) followed by that week's
 * expenses. An expense row swipes open to its delete and send buttons; a long press on a CREADO or
 * RECHAZADO row starts the action mode, in which taps select rows for sending or removing.
 */
public final class ExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;

  /**
   * The list screen: the presenter the swipe buttons talk to, and the toolbars and FAB the action
   * mode switches.
   */
  public final Activity listener;
  private final ValueCallback callback;
  private final S3TransferManager imageChecker;

  /** The expenses of the last page loaded. */
  public List<Event> items = new ArrayList<>();
  /** What is shown: week headers and expenses, in order. */
  public List<EventWithDates> rows = new ArrayList<>();
  /** Scratch list and week bounds used while the screen groups items into rows. */
  public List<Event> pending = new ArrayList<>();
  public Date currentPeriodStart;
  public Date currentPeriodEnd;

  /** The rows chosen in the action mode, by position; set by the screen. */
  public MultiSelector selection;
  /** Keeps each row's swipe open/closed and locked state by expense id. */
  public final SwipeHelper swipeHelper = new SwipeHelper();
  /**
   * Told the id of an expense a swipe button has just sent or deleted: its row is selected, so
   * that the presenter's success (which marks or removes the selected rows) updates it.
   */
  final ValueCallback<String> actionCallback = new RowSelector();

  public ExpenseAdapter(Activity host, ValueCallback callback, S3TransferManager imageChecker) {
    this.listener = host;
    this.callback = callback;
    this.imageChecker = imageChecker;
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }

  @Override
  public int getItemViewType(int position) {
    return rows.get(position).placeholder ? TYPE_HEADER : TYPE_ITEM;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == TYPE_HEADER) {
      return new HeaderViewHolder(inflater.inflate(R.layout.item_expense_header, parent, false));
    }
    return new ItemViewHolder(this, inflater.inflate(R.layout.item_expense_row, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final EventWithDates row = rows.get(position);
    if (holder instanceof HeaderViewHolder) {
      SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
      ((HeaderViewHolder) holder).range.setText(String.format(Locale.getDefault(), "%s - %s",
          format.format(row.dates.get(0)), format.format(row.dates.get(1))));
      return;
    }
    final ItemViewHolder itemHolder = (ItemViewHolder) holder;

    itemHolder.date.setText(row.formatDate());
    itemHolder.title.setText(row.location);
    itemHolder.amount.setText(String.format(Locale.getDefault(), "%s %s", row.organizer, row.currency));
    itemHolder.image.setImageResource(statusIcon(row.notes));

    // the last expense of a week gets the wider separator
    boolean lastOfWeek = position + 1 >= rows.size() || rows.get(position + 1).placeholder;
    itemHolder.separator.setVisibility(lastOfWeek ? View.GONE : View.VISIBLE);
    itemHolder.separatorAlt.setVisibility(lastOfWeek ? View.VISIBLE : View.GONE);

    // the camera icon shows once the receipt image is found
    itemHolder.cameraIcon.setVisibility(View.INVISIBLE);
    imageChecker.getPresignedUrl(row.title, new CameraIconCallback(this, holder, itemHolder));

    // only expenses not yet sent can be swiped, and none while the action mode is on
    if (isEditable(row) && !host().actionMode) {
      swipeHelper.unlockSwipe(row.title);
    } else {
      swipeHelper.lockSwipe(row.title);
    }
    swipeHelper.bind(itemHolder.swipeLayout, row.title);
    itemHolder.swipeLayout.setSwipeListener(new SwipeStateListener(itemHolder));
    itemHolder.deleteBtn.setOnClickListener(new DeleteClickListener(itemHolder, row));
    itemHolder.sendBtn.setOnClickListener(new SendClickListener(itemHolder, row));

    itemHolder.rlRowContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ExpensesListActivity host = host();
        if (!host.actionMode) {
          callback.accept(row);
        } else if (isEditable(row)) {
          selection.tapSelection(itemHolder);
          if (selection.getSelectedPositions().isEmpty()) {
            host.exitActionMode();
          }
        }
      }
    });
    itemHolder.rlRowContainer.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (host().actionMode || !isEditable(row)) {
          return false;
        }
        startActionMode(itemHolder);
        return true;
      }
    });

    selection.bindHolder(itemHolder, position, holder.getItemId());
  }

  /** Action mode: rows stop swiping, the pressed row is selected, the FAB sends. */
  private void startActionMode(ItemViewHolder pressed) {
    ExpensesListActivity host = host();
    host.actionMode = true;
    for (EventWithDates row : rows) {
      if (!row.placeholder) {
        swipeHelper.closeLayout(row.title);
        swipeHelper.lockSwipe(row.title);
      }
    }
    selection.clearSelections();
    selection.setSelectable(true);
    selection.setSelected(pressed, true);
    host.toolbarActionMode.setVisibility(View.VISIBLE);
    host.secondToolbar.setVisibility(View.GONE);
    host.fab.setImageDrawable(ContextCompat.getDrawable(host, R.drawable.ic_send));
  }

  private ExpensesListActivity host() {
    return (ExpensesListActivity) listener;
  }

  /** CREADO and RECHAZADO expenses can still be sent or removed. */
  static boolean isEditable(Event row) {
    return "CREADO".equals(row.notes) || "RECHAZADO".equals(row.notes);
  }

  private static int statusIcon(String status) {
    if ("ENVIADO".equals(status)) {
      return R.drawable.circle_item_blue;
    } else if ("APROBADO".equals(status)) {
      return R.drawable.circle_item_green;
    } else if ("RECHAZADO".equals(status)) {
      return R.drawable.circle_item_red;
    }
    return R.drawable.circle_item_orange;
  }

  /** Selects the row of an expense id. */
  private final class RowSelector implements ValueCallback<String> {
    @Override
    public void accept(String id) {
      for (int position = 0; position < rows.size(); position++) {
        if (!rows.get(position).placeholder && id.equals(rows.get(position).title)) {
          selection.setSelected(position, getItemId(position), true);
        }
      }
    }
  }

  /** The swipe states, and closing the row of a holder whose button was pressed. */
  public static final class SwipeHelper extends ViewBinderHelper {
    void close(ItemViewHolder holder, boolean animate) {
      holder.swipeLayout.close(animate);
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView range;

    HeaderViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder implements SelectableHolder {
    SwipeRevealLayout swipeLayout;
    RelativeLayout rlRowContainer;
    ImageView image;
    TextView date;
    TextView title;
    ImageView cameraIcon;
    TextView amount;
    View separator;
    View separatorAlt;
    TextView deleteBtn;
    TextView sendBtn;

    final ExpenseAdapter adapter;
    boolean swipeOpen;
    private boolean selectable;

    ItemViewHolder(ExpenseAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      ButterKnife.bind(this, view);
    }

    @Override
    public void setSelectable(boolean selectable) {
      this.selectable = selectable;
    }

    @Override
    public boolean isSelectable() {
      return selectable;
    }

    @Override
    public void setActivated(boolean activated) {
      rlRowContainer.setActivated(activated);
    }

    @Override
    public boolean isActivated() {
      return rlRowContainer.isActivated();
    }
  }
}
