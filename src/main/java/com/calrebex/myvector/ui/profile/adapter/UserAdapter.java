/*
 * Shows profileFields as rows with an icon, a hinted text field and an edit label. Tapping a row's
 * edit label resets every stored row, makes that row editable, opens the keyboard and calls
 * startEditing; the keyboard's done action calls onEditFinished. Each bound holder is stored in a
 * static list at its adapter position, so the static getters can read the phone text (row 1) and
 * cellphone text (row 2) without the adapter. Both lists are static, so a new adapter replaces the
 * data used by the older one.
 */
package com.calrebex.myvector.ui.profile.adapter;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.model.VectorItem;

import java.util.ArrayList;
import java.util.List;

public final class UserAdapter extends RecyclerView.Adapter {
    /**
     * Slot i holds the holder last bound at position i, or null if that holder was since bound
     * elsewhere.
     */
    public static List<ProfileViewHolder> viewHolders;
    public static List<VectorItem> profileFields;
    public Context context;
    private final OnDetailItemClickListener listener;

    public UserAdapter(Context context, OnDetailItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        profileFields = new ArrayList();
        viewHolders = new ArrayList();
    }

    /**
     * After this call, getItemCount returns 0 and the getters throw until rows are bound again.
     */
    public static void clearViews() {
        viewHolders.clear();
        profileFields.clear();
    }

    /**
     * Throws IndexOutOfBoundsException with fewer than three slots, and NullPointerException if
     * slot 2 was nulled by a rebind.
     */
    public static String getCellphoneText() {
        return viewHolders.get(2).tittle.getText().toString();
    }

    public static String getPhoneText() {
        return viewHolders.get(1).tittle.getText().toString();
    }

    @Override
    public final int getItemCount() {
        return profileFields.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProfileViewHolder viewHolder = (ProfileViewHolder) holder;
        viewHolder.textInputLayout.setHint(profileFields.get(position).subtitle);
        viewHolder.tittle.setText(profileFields.get(position).title);
        viewHolder.icon.setImageResource(profileFields.get(position).icon);
        // The enabled flag controls only whether the edit label is shown. The text field starts in
        // whatever state the recycled holder was left in.
        if (profileFields.get(position).enabled) {
            viewHolder.editable.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editable.setVisibility(View.GONE);
        }
        final VectorItem item = profileFields.get(position);
        final OnDetailItemClickListener listener = this.listener;
        viewHolder.editable.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UserAdapter.ProfileViewHolder holder = viewHolder;
                // The reset pass turns off every stored row and gives it the blue icon, skipping
                // null slots. It reads profileFields at the same index, which assumes that list is
                // at least as long as viewHolders.
                for (int i = 0; i < UserAdapter.viewHolders.size(); i++) {
                    if (UserAdapter.viewHolders.get(i) == null) {
                        continue;
                    }
                    UserAdapter.viewHolders.get(i).tittle.setEnabled(false);
                    UserAdapter.viewHolders.get(i).tittle.clearFocus();
                    UserAdapter.viewHolders.get(i).tittle.setSelectAllOnFocus(false);
                    UserAdapter.viewHolders.get(i).icon.setBackground(ContextCompat.getDrawable(holder.context, R.drawable.circle_item_blue));
                    if (UserAdapter.profileFields.get(i).enabled) {
                        UserAdapter.viewHolders.get(i).editable.setVisibility(View.VISIBLE);
                        UserAdapter.viewHolders.get(i).tittle.setSelectAllOnFocus(true);
                    }
                }
                // Only after the reset does the tapped row get enabled, focused, limited to 15
                // characters and given the orange icon.
                viewHolder.tittle.setEnabled(true);
                viewHolder.tittle.requestFocus();
                viewHolder.tittle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                viewHolder.textInputLayout.setHintTextAppearance(R.style.EditTextProfileActivated);
                viewHolder.icon.setBackground(ContextCompat.getDrawable(viewHolder.context, R.drawable.circle_item_orange));
                viewHolder.editable.setVisibility(View.GONE);
                UserAdapter.ProfileViewHolder currentHolder = viewHolder;
                // Opening the keyboard uses the system input method service, and 1 is
                // SHOW_IMPLICIT.
                TextInputEditText tittle = viewHolder.tittle;
                ((InputMethodManager) currentHolder.context.getSystemService("input_method")).showSoftInput(tittle, 1);
                listener.startEditing(item);
                // Each tap sets a new listener, replacing the earlier one. Returning false for
                // other actions leaves their default handling in place.
                viewHolder.tittle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        boolean handled;
                        // 6 is the IME "done" action
                        if (actionId == 6) {
                            listener.onEditFinished();
                            handled = true;
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                });
            }
        });
        // Each bind stores its holder at its adapter position. The index-based getters and the
        // reset loop depend on this order.
        int previous = viewHolders.indexOf(viewHolder);
        // A recycled holder already stored at another slot is nulled there, so one holder never
        // occupies two indices. For example, a holder in slot 0 rebound to position 5 leaves slot
        // 0 null, pads the list to six slots and lands in slot 5.
        if (previous >= 0) {
            viewHolders.set(previous, null);
        }
        while (viewHolders.size() <= position) {
            viewHolders.add(null);
        }
        viewHolders.set(position, viewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_row, parent, false);
        // The adapter's context is handed to each holder, which uses it for drawables and the
        // input method service.
        return new ProfileViewHolder(itemView, this.context);
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_field_editable)
        public TextView editable;
        @BindView(R.id.img_item_user)
        public ImageView icon;
        @BindView(R.id.input_item_profile)
        public TextInputLayout textInputLayout;
        @BindView(R.id.et_item_profile_title)
        public TextInputEditText tittle;
        Context context;

        ProfileViewHolder(View view, Context context) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the generated row binding, so
            // they are set before any bind call.
            ButterKnife.bind(this, view);
            this.context = context;
        }
    }
}
