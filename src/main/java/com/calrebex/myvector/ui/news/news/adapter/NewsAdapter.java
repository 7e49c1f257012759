/*
 * Feeds the news grid from a list of Option records. With headerMode 1 the first record uses a
 * large header layout (view type 0) and the rest use a regular cell (type 1). Binding shows each
 * record's key as the title, loads its label as an image URL through the shared Picasso instance
 * and makes a tap on the image pass the record to the click listener. Callers fill source and call
 * notifyDataSetChanged themselves.
 */
package com.calrebex.myvector.ui.news.news.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.model2.Option;
import com.calrebex.myvector.ui.news.news.NewsView;

import java.util.ArrayList;
import java.util.List;

public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Records in display order; it is public so the fragment can append to it directly.
     */
    public List<Option> source;
    /**
     * 1 turns position 0 into a header; any other value makes every position a regular cell.
     */
    public int headerMode;

    private int layoutBlock = 1;
    private Context context;
    private OnNewsClickListener listener;
    private NewsView newsView;

    public NewsAdapter(NewsView newsView, Context context, OnNewsClickListener listener) {
        this.context = context;
        this.newsView = newsView;
        this.listener = listener;
        source = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return source.size();
    }

    /**
     * With headerMode 1, position 0 returns 0 and all others return 1; the fragment's span lookup
     * treats 0 as a full-width cell.
     */
    @Override public int getItemViewType(int position) {
        if (headerMode == 1) {
            return position == 0 ? 0 : 1;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both branches set the title and image, then attach a click handler to the image only.
        // The handler captures the record bound at this moment, so a recycled holder reports its
        // current record.
        switch (getItemViewType(position)) {
            case 0:
                bindNewsItem(((HeaderViewHolder) holder).headerNewsItemImage, ((HeaderViewHolder) holder).headerNewsItemTitle,
                    position);
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                final Option headerItem = source.get(position);
                final OnNewsClickListener headerListener = listener;
                headerHolder.headerNewsItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        headerListener.onNewsClick(headerItem);
                    }
                });
                break;
            case 1:
                bindNewsItem(((ItemViewHolder) holder).newsItemImg, ((ItemViewHolder) holder).newsItemTitle, position);
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                final Option item = source.get(position);
                final OnNewsClickListener itemListener = listener;
                itemHolder.newsItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemListener.onNewsClick(item);
                    }
                });
                break;
        }
        // Starting at 1, the block grows by one when the bound position exceeds 3 × block − 2:
        // binding in order, position 2 raises it to 2, position 5 to 3, and position 8 to 4.
        if (position > (layoutBlock * 3) - 2) {
            layoutBlock++;
        }
    }

    /**
     * Type 0 inflates the header layout and type 1 the regular cell; any other type returns null,
     * but getItemViewType produces only 0 and 1.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder result = null;
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_header, parent, false);
            result = new HeaderViewHolder(v);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            result = new ItemViewHolder(v);
        }
        return result;
    }

    /**
     * The black_54 tint is applied on every bind, whatever image ends up loaded.
     */
    private void bindNewsItem(ImageView logoIcon, TextView title, int position) {
        Option newsSource = source.get(position);
        logoIcon.setColorFilter(ContextCompat.getColor(context, R.color.black_54));

        // A null key or label clears what the recycled view showed before.
        if (newsSource.key != null) {
            title.setText(newsSource.key);
        } else {
            title.setText(null);
        }

        // Images are resized to 200 by 200 pixels, and no completion callback is passed.
        if (newsSource.label != null) {
            PicassoProvider
                .get(context)
                .load(newsSource.label)
                .resize(200, 200)
                .into(logoIcon, null);
        } else {
            // Cancelling first stops an earlier request for this recycled view from filling it
            // after it has been cleared.
            PicassoProvider.get(context).cancelRequest(logoIcon);
            logoIcon.setImageDrawable(null);
        }
    }

    /**
     * Regular cell; the private constructor limits creation to the adapter, and the fields are
     * bound as soon as the holder is built.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_image) ImageView newsItemImg;
        @BindView(R.id.row_category_icon) ImageView newsItemCategoryImg;
        @BindView(R.id.row_category_icon_back) ImageView newsItemCategoryImgBack;
        @BindView(R.id.row_title) TextView newsItemTitle;

        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header cell, built only by the adapter for view type 0, with its fields bound at
     * construction.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemTitle) TextView headerNewsItemTitle;
        @BindView(R.id.ivItemImage) ImageView headerNewsItemImage;
        @BindView(R.id.ivItemCategoryImage) ImageView headerNewsItemCategoryImg;
        @BindView(R.id.ivItemCategoryBackground) ImageView headerNewsItemCategoryBack;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
