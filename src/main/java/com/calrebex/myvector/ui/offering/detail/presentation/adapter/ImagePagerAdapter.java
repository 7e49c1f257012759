package com.calrebex.myvector.ui.offering.detail.presentation.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.calrebex.myvector.R;

/**
 * ImagePagerAdapter
 *
 * Adapter to show the presentation of a project.
 * Used by a ViewPager.
 */
public final class ImagePagerAdapter extends PagerAdapter {

    /**
     * Own copy of the URLs, so later changes to the caller's array do not change the pages.
     */
    private String[] imageUrls;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    private Context context;

    /** Constructor */
    public ImagePagerAdapter(Context context, String[] imageUrls, View.OnClickListener listener) {
        this.context = context;
        this.imageUrls = imageUrls.clone();
        this.clickListener = listener;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    // Creates the page for the given position
    @Override
    public final Object instantiateItem(ViewGroup view, int position) {

        // Inflate the view
        View imageLayout = inflater.inflate(R.layout.item_presentation, view, false);
        // position indexes imageUrls, so it must lie between 0 and imageUrls.length - 1.
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imgViewSlide);

        // Add the listener
        imageView.setOnClickListener(clickListener);

        // Add the image
        Picasso.with(context)
                .load(imageUrls[position])
                .into(imageView, null);

        // Add the item view to the viewpager
        view.addView(imageLayout);

        // Return the item
        return imageLayout;
    }

    // Removes the page from the container
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the inflated item_presentation root returned when the page was created, so
        // that root must be a LinearLayout or this cast throws.
        container.removeView((LinearLayout) object);
    }

    // Checks whether the page view belongs to the given object
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, so identity is the match.
        return view == object;
    }

    // Number of pages
    @Override
    public final int getCount() {
        // One page per URL; an empty array gives no pages.
        return imageUrls.length;
    }

}
