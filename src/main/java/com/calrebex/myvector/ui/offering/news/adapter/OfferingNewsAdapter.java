package com.calrebex.myvector.ui.offering.news.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.model.Post;
import com.calrebex.myvector.ui.news.news.adapter.PicassoProvider;
import com.calrebex.myvector.ui.offering.news.NewsPageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a section's posts, with an optional full-width header at position 0. The fragment fills
 * items directly and then calls notifyDataSetChanged. Binding the last post of a full page asks
 * the listener for the next page.
 */
public final class OfferingNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Posts per page, as the offering site is asked for them.
     */
    private static final int PAGE_SIZE = 19;

    public List<Post> items;
    /**
     * viewMode 0 makes only position 0 type 0, the full-width header. Any other mode makes every
     * row type 1.
     */
    public int viewMode;

    /**
     * The last page asked for. Page 1 is the fragment's own first request.
     */
    private int page = 1;
    private Context context;
    private OnPostClickListener listener;
    private NewsPageListener pageListener;

    public OfferingNewsAdapter(NewsPageListener pageListener, Context context, OnPostClickListener listener) {
        this.context = context;
        this.pageListener = pageListener;
        this.listener = listener;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(int position) {
        if (viewMode == 0) {
            return position == 0 ? 0 : 1;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Post post = items.get(position);
        final OnPostClickListener postListener = listener;
        ImageView image;
        switch (getItemViewType(position)) {
            case 0:
                // Header and item rows are bound the same way. Only the holder class differs, and
                // the click is attached to the image, not the whole row.
                image = ((HeaderViewHolder) holder).headerPostImage;
                bindPost(image, ((HeaderViewHolder) holder).headerPostTitle, post);
                break;
            default:
                image = ((ItemViewHolder) holder).postImage;
                bindPost(image, ((ItemViewHolder) holder).postTitle, post);
                break;
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postListener.onPostClick(post);
            }
        });
        // The last post of a full page asks once for the next one. A shorter page is the last.
        if (position == items.size() - 1 && items.size() == page * PAGE_SIZE) {
            pageListener.loadPage(++page);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_header, parent, false);
            return new HeaderViewHolder(v);
        }
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new ItemViewHolder(v);
    }

    private void bindPost(ImageView image, TextView title, Post post) {
        image.setColorFilter(ContextCompat.getColor(context, R.color.black_54));

        // The title comes as HTML, entities included.
        if (post.title != null && post.title.rendered != null) {
            title.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(post.title.rendered, Html.FROM_HTML_MODE_LEGACY).toString()
                    : Html.fromHtml(post.title.rendered).toString());
        }

        String imageUrl = featuredImageUrl(post);
        if (imageUrl != null) {
            PicassoProvider
                .get(context)
                .load(imageUrl)
                .placeholder(R.drawable.offering_placeholder)
                .resize(200, 200)
                .centerCrop()
                .into(image, null);
        } else {
            image.setImageResource(R.drawable.offering_placeholder);
        }
    }

    /**
     * The single-360 size of the featured image, or null when the post has none.
     */
    private static String featuredImageUrl(Post post) {
        if (post.betterFeaturedImage == null
                || post.betterFeaturedImage.mediaDetails == null
                || post.betterFeaturedImage.mediaDetails.sizes == null
                || post.betterFeaturedImage.mediaDetails.sizes.single360 == null) {
            return null;
        }
        return post.betterFeaturedImage.mediaDetails.sizes.single360.sourceUrl;
    }

    /**
     * Views of one grid cell, bound by ButterKnife when the holder is built.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_image) ImageView postImage;
        @BindView(R.id.row_title) TextView postTitle;

        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the header row at position 0, bound when the holder is built.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemTitle) TextView headerPostTitle;
        @BindView(R.id.ivItemImage) ImageView headerPostImage;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
