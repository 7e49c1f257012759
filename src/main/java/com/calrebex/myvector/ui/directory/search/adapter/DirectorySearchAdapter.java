/*
 * Feeds a RecyclerView with directory search results: one row per contact, plus an optional footer
 * row that shows a loading spinner. Rows are bound from the shared contacts list. Binding a
 * contact wires its click to the OnContactClickListener, and binding the footer may ask the
 * DirectorySearchView for the next page. listState decides whether the footer exists and what it
 * shows, and page counts the pages requested so far. Both are public and read on every bind.
 */
package com.calrebex.myvector.ui.directory.search.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.ui.directory.search.DirectorySearchView;
import com.calrebex.myvector.ui.news.news.adapter.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

public final class DirectorySearchAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every adapter instance shares one list; each constructor call replaces it with a
     * new empty list.
     */
    public static List<DirectoryEmployee> contacts;
    public int listState = -1;
    public int page = 1;
    private DirectorySearchView loader;
    private OnContactClickListener clickListener;
    private Context context;

    public DirectorySearchAdapter(DirectorySearchView loader, OnContactClickListener clickListener, Context context) {
        this.loader = loader;
        this.clickListener = clickListener;
        this.context = context;
        contacts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // With listState below 6 no footer exists. At 6 or above, one extra position past the last
        // contact is reported, which onBindViewHolder turns into a spinner (at 6) or a hidden row
        // (above 6).
        return listState < 6 ? contacts.size() : contacts.size() + 1; // 1 for a footer
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DirectoryEmployeeViewHolder holder = (DirectoryEmployeeViewHolder) viewHolder;
        // Holders are recycled, so a row hidden earlier as a footer must be made visible again
        // before it is reused.
        holder.rlCell.setVisibility(View.VISIBLE);
        if (position < contacts.size()) {
            final DirectoryEmployee o = contacts.get(position);
            holder.rlContact.setVisibility(View.VISIBLE);
            holder.pbDirectory.setVisibility(View.GONE);
            holder.tvContactName.setText(o.name);
            holder.tvContactCity.setText(o.city);
            // A null URL, or one containing user.png, skips the network load and shows the profile
            // placeholder directly. Other URLs load through Picasso, with the same placeholder
            // shown while loading and on error.
            if (o.imageUrl != null && !o.imageUrl.contains("user.png")) {
                PicassoProvider
                        .get(context)
                        .load(o.imageUrl)
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder_profile_normal))
                        .error(ContextCompat.getDrawable(context, R.drawable.placeholder_profile_normal))
                        .into(holder.imgContactsImage, null);
            } else {
                holder.imgContactsImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder_profile_normal));
            }
            final OnContactClickListener listener = this.clickListener;
            // The lambda captures the contact bound at this moment, so a click reports that
            // employee.
            holder.rlCell.setOnClickListener(v -> listener.onContactClick(o));
        } else {
            if (listState == 6) {
                holder.rlContact.setVisibility(View.GONE);
                holder.pbDirectory.setVisibility(View.VISIBLE);
                holder.pbDirectory.animate();
            } else {
                holder.rlCell.setVisibility(View.GONE);
            }
            // Clearing the listener keeps a recycled contact row's click from firing on the
            // footer.
            holder.rlCell.setOnClickListener(null);
        }
        // A footer bind requests another page and advances page by one, but only when every page
        // asked for has come in full (6 rows each): a footer bound again while a page is pending,
        // or shown for a new search before its first page, asks for nothing.
        if (position >= contacts.size() && contacts.size() == page * 6) {
            // Example: page is 1, there are 6 contacts and the footer is at position 6; 6 == 1 *
            // 6, so fetchPage(2) runs and page becomes 2.
            loader.fetchPage(++page);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Contacts and footer share one layout and a single view type. attachToRoot is false
        // because the RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list_row, parent, false);
        return new DirectoryEmployeeViewHolder(view);
    }

    /**
     * Fields are package-private because the matching _ViewBinding class in this package assigns
     * them directly when ButterKnife.bind runs in the constructor.
     */
    static class DirectoryEmployeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_cell)
        RelativeLayout rlCell;

        @BindView(R.id.rl_contact)
        RelativeLayout rlContact;

        @BindView(R.id.tv_contact_name)
        TextView tvContactName;

        @BindView(R.id.img_contacts_image)
        ImageView imgContactsImage;

        @BindView(R.id.tv_contact_city)
        TextView tvContactCity;

        @BindView(R.id.pb_directory)
        ContentLoadingProgressBar pbDirectory;

        public DirectoryEmployeeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
