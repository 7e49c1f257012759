/*
 * Supplies numbered thumbnail cells to a list-style adapter view, one cell for each URL in the
 * array passed in. A new cell is labelled with its one-based position, filled by Picasso with a
 * resized variant of the image URL while a logo shows as placeholder, and given the shared click
 * listener. The cell is tagged with its position so that listener can tell which image was tapped.
 */
package com.calrebex.myvector.ui.offering.detail.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calrebex.myvector.R;

/**
 * Adapter to show the presentation miniatures.
 */
public final class GalleryAdapter extends BaseAdapter {

    private Context context;
    private String[] imageUrls;
    private View.OnClickListener clickListener;

    /**
     * Keeps the caller's array as is, without copying it.
     */
    public GalleryAdapter(Context context, String[] imageUrls,
                          View.OnClickListener clickListener) {

        this.context = context;
        this.imageUrls = imageUrls;
        this.clickListener = clickListener;
    }

    @Override
    public final int getCount() {
        // The count comes straight from the array length, so a null array throws here.
        return imageUrls.length;
    }

    @Override
    public final Object getItem(int position) {
        // The position itself is returned as the item, a boxed Integer rather than the URL.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // Content, label and tag are set only when a new view is inflated; a recycled convertView
        // is returned as it is.
        if (convertView == null) {

            // Init the view holders
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gallery_miniatures, parent, false);

            final ImageView imageView = (ImageView) convertView.findViewById(
                    R.id.iv_gallery_miniature);

            final TextView textView = (TextView) convertView.findViewById(
                    R.id.tv_gallery_number);
            // Labels are one-based: position 0 shows "1".
            textView.setText("" + (position + 1));

            // Add the image to the gallery
            final String size = "-130x75.jpg";
            // Every ".jpg" match is replaced with the size suffix, so ".../photo.jpg" loads
            // ".../photo-130x75.jpg".
            final String miniatureUrl = imageUrls[position].replaceAll(".jpg", size);
            Picasso.with(context)
                    .load(miniatureUrl)
                    .placeholder(android.support.v4.content.ContextCompat.getDrawable(
                            context, R.drawable.ic_logo_vector))
                    .into(imageView, null);

            // Add the properties to the gallery
            imageView.setAdjustViewBounds(true);
            imageView.setTag(1);

            // Add the listener
            convertView.setOnClickListener(clickListener);

            // Set the position to identify the image
            convertView.setTag(position);

        }

        return convertView;
    }
}
