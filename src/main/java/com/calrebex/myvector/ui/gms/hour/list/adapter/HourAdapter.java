package com.calrebex.myvector.ui.gms.hour.list.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Activity2;
import com.calrebex.myvector.schedule.ActivityWithDates;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.ValueCallback;
import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the hour list: a header row per week (placeholder items) followed by that week's hours.
 * Hour rows can be swiped to remove or send them (only CREADO and RECHAZADO ones), and a long
 * click on one of those starts the selection mode in which the list screen sends or removes the
 * selected rows.
 */
public class HourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;

    private static final int TYPE_ITEM = 1;

    /**
     * Header rows and hour rows, in the order shown. The list screen fills it.
     */
    public List<ActivityWithDates> items = new ArrayList<>();

    /**
     * Working copies the list screen uses while it groups hours by week.
     */
    public List<Activity2> remainingHours = new ArrayList<>();

    public Date startDate;

    public Date endDate;

    /**
     * Selected rows while the selection mode is on. Set by the list screen.
     */
    public MultiSelector selectionTracker;

    /**
     * Keeps the open and locked state of each row's swipe layout, keyed by the row's record id.
     */
    public ViewBinderHelper listener = new ViewBinderHelper();

    private final HoursListActivity activity;

    private final ValueCallback callback;

    public HourAdapter(HoursListActivity activity, ValueCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Marks the given positions as selected and redraws the rows.
     */
    public void selectPositions(List<Integer> positions) {
        for (Integer position : positions) {
            if (position < items.size()) {
                selectionTracker.setSelected(position, getItemId(position), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only entries that are not yet sent or approved can be swiped, selected, sent or removed.
     */
    static boolean isEditable(Activity2 hour) {
        return "CREADO".equals(hour.subject) || "RECHAZADO".equals(hour.subject);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).placeholder ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_hour_header, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_hour_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityWithDates item = items.get(position);
        if (holder instanceof HeaderViewHolder) {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String from = format.format(item.dates.get(0));
            String to = format.format(item.dates.get(1));
            ((HeaderViewHolder) holder).range.setText(String.format(Locale.getDefault(), "%s - %s", from, to));
        } else {
            bindItem((ItemViewHolder) holder, item, position);
        }
    }

    private void bindItem(final ItemViewHolder holder, final ActivityWithDates hour, final int position) {
        holder.date.setText(hour.formatDate());
        holder.title.setText(hour.host);
        holder.subtitle.setText(hour.place);
        holder.amount.setText(activity.getString(R.string.hour_item_units, hour.level));

        switch (hour.subject != null ? hour.subject : "") {
            case "ENVIADO":
                holder.image.setImageResource(R.drawable.ic_send);
                holder.image.setBackgroundResource(R.drawable.circle_item_blue);
                break;
            case "APROBADO":
                holder.image.setImageResource(R.drawable.ic_accept);
                holder.image.setBackgroundResource(R.drawable.circle_item_green);
                break;
            case "RECHAZADO":
                holder.image.setImageResource(R.drawable.ic_reject);
                holder.image.setBackgroundResource(R.drawable.circle_item_red);
                break;
            default:
                holder.image.setImageDrawable(null);
                holder.image.setBackgroundResource(R.drawable.circle_item_grey);
                break;
        }

        final boolean editable = isEditable(hour);
        listener.bind(holder.swipeLayout, hour.title);
        // Rows that cannot be sent or removed never open; the others are locked while selecting.
        if (!editable || activity.actionMode) {
            listener.lockSwipe(hour.title);
        }

        boolean selected = selectionTracker != null && selectionTracker.isSelectable()
                && selectionTracker.isSelected(position, getItemId(position));
        holder.row.setBackgroundColor(ContextCompat.getColor(activity,
                selected ? R.color.hour_row_selected : R.color.hour_row_background));

        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                if (activity.actionMode) {
                    // While selecting, a tap toggles the row instead of opening it.
                    if (isEditable(items.get(current))) {
                        selectionTracker.tapSelection(current, getItemId(current));
                        notifyItemChanged(current);
                    }
                } else {
                    callback.accept(items.get(current));
                }
            }
        });

        holder.row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int current = holder.getAdapterPosition();
                if (activity.actionMode || current == RecyclerView.NO_POSITION || !isEditable(items.get(current))) {
                    return false;
                }
                startActionMode(current);
                return true;
            }
        });

        holder.deleteBtn.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.sendBtn.setVisibility(editable ? View.VISIBLE : View.GONE);

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeLayout(hour.title);
                activity.presenter.removeItem(hour.title);
            }
        });

        holder.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.closeLayout(hour.title);
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    // The list marks the selected rows as sent once the server accepts them.
                    selectionTracker.clearSelections();
                    selectionTracker.setSelected(current, getItemId(current), true);
                }
                activity.presenter.sendItems(Collections.singletonList(hour.title));
            }
        });
    }

    /**
     * Turns the selection mode on with the given row selected: swipes are locked, the action bar
     * with the remove button replaces the list toolbar and the add button becomes the send button.
     */
    private void startActionMode(int position) {
        activity.actionMode = true;
        List<String> ids = new ArrayList<>();
        for (ActivityWithDates item : items) {
            if (!item.placeholder) {
                listener.closeLayout(item.title);
                ids.add(item.title);
            }
        }
        listener.lockSwipe(ids.toArray(new String[ids.size()]));
        selectionTracker.clearSelections();
        selectionTracker.setSelectable(true);
        selectionTracker.setSelected(position, getItemId(position), true);
        activity.toolbarActionMode.setVisibility(View.VISIBLE);
        activity.secondToolbar.setVisibility(View.GONE);
        activity.fab.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_send));
        notifyDataSetChanged();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView range;

        HeaderViewHolder(View itemView) {
            super(itemView);
            range = (TextView) itemView.findViewById(R.id.date_range);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        final SwipeRevealLayout swipeLayout;
        final RelativeLayout row;
        final ImageView image;
        final TextView date;
        final TextView title;
        final TextView subtitle;
        final TextView amount;
        final TextView deleteBtn;
        final TextView sendBtn;

        ItemViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipe_layout);
            row = (RelativeLayout) itemView.findViewById(R.id.rl);
            image = (ImageView) itemView.findViewById(R.id.item_image);
            date = (TextView) itemView.findViewById(R.id.item_date);
            title = (TextView) itemView.findViewById(R.id.item_title);
            subtitle = (TextView) itemView.findViewById(R.id.item_subtitle);
            amount = (TextView) itemView.findViewById(R.id.item_amount);
            deleteBtn = (TextView) itemView.findViewById(R.id.sw_delete_button);
            sendBtn = (TextView) itemView.findViewById(R.id.sw_send_button);
        }
    }
}
