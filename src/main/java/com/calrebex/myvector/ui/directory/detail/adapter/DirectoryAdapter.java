/*
 * Shows the detail rows of a directory contact in a RecyclerView, one row per VectorItem in a
 * static list that the constructor resets and clearContacts empties. onCreateViewHolder inflates a
 * row whose views ContactViewHolder binds by id. onBindViewHolder fills the hint, a length-capped
 * title and the icon, and for enabled items shows an action label whose click hands the item to
 * the listener's startEditing. Because contacts is static, every adapter instance shares one list,
 * and building a new adapter replaces it.
 */
package com.calrebex.myvector.ui.directory.detail.adapter;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.model.VectorItem;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivity;
import com.calrebex.myvector.ui.profile.adapter.OnDetailItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class DirectoryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled from outside this class; its size is the row count, and its order decides which rows
     * get the email or call label.
     */
    public static List<VectorItem> contacts;
    private final OnDetailItemClickListener listener;
    private StringProvider resources;

    public DirectoryAdapter(final OnDetailItemClickListener listener, final StringProvider res) {
        this.listener = listener;
        this.resources = res;
        contacts = new ArrayList<>();
    }

    /**
     * Empties the list shared by all instances; the adapter still has to be notified before the
     * screen redraws.
     */
    public static void clearContacts() {
        contacts.clear();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int
            viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact_detail_row, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        // The subtitle becomes the floating hint of the input layout, shown above the title text.
        contactHolder.textInputLayout.setHint(contacts.get(position).subtitle);
        // If maxValueLength were 10, a 12-character title would show its first 10 characters
        // followed by "...". A null title is passed through unchanged.
        String tittle = contacts.get(position).title;

        // Long values are truncated and end with an ellipsis
        contactHolder.tittle.setText(tittle != null && tittle.length() > DirectoryDetailActivity
                .maxValueLength ? tittle.substring(0, DirectoryDetailActivity.maxValueLength) +
                "..." : tittle);

        contactHolder.icon.setImageResource(contacts.get(position).icon);
        // The position picks the label: row 0 reads as email, rows 1 and 2 as call, and other
        // enabled rows keep the text already in the view.
        if (contacts.get(position).enabled) {
            contactHolder.editable.setVisibility(View.VISIBLE);

            if (position == 0) {
                contactHolder.editable.setText(resources.getString(R.string
                        .browser_contact_action_email));
            } else if (position == 1 || position == 2) {
                contactHolder.editable.setText(R.string.browser_contact_action_call);
            }

        } else {
            // GONE removes the label from the layout, so a disabled row leaves no space for it.
            contactHolder.editable.setVisibility(View.GONE);
        }

        // The item and listener are captured in final locals for the anonymous handler, which is
        // replaced on every bind so a recycled view edits its current item.
        final VectorItem contact = contacts.get(position);
        final OnDetailItemClickListener itemListener = this.listener;
        contactHolder.editable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListener.startEditing(contact);
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Holds the four row views; ButterKnife fills the annotated fields from the inflated row when
     * the constructor binds it.
     */
    static class ContactViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.et_item_profile_title) TextInputEditText tittle;
        @BindView(R.id.input_item_profile) TextInputLayout textInputLayout;
        @BindView(R.id.img_item_user) ImageView icon;
        @BindView(R.id.tv_field_editable) TextView editable;

        ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
