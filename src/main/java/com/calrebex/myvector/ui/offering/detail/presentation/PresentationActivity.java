/*
 * Shows a full-screen image gallery: a ViewPager of large images above a horizontally scrolling
 * strip of thumbnails, with the image list and a PDF URL read from the intent extras. Tapping a
 * thumbnail moves the pager, and a page chosen in the pager highlights and scrolls to its
 * thumbnail; pageSelectEnabled keeps the two paths from driving each other. A background thread
 * posts a visibility pass over the thumbnails to the UI thread about every 100 ms; it starts in
 * onCreate, is interrupted in onStop and onDestroy, and a new thread is started in onRestart. A
 * slide button animates the thumbnail strip and top bar out of and back into view.
 */
package com.calrebex.myvector.ui.offering.detail.presentation;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.DaggerPresentationComponent;
import com.calrebex.myvector.di.PresentationActivitySubcomponent;
import com.calrebex.myvector.di.module.PresentationActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.offering.detail.presentation.adapter.GalleryAdapter;
import com.calrebex.myvector.ui.offering.detail.presentation.adapter.ImagePagerAdapter;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class PresentationActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, PresentationView {

    /**
     * Set in onCreate to 19 dp in pixels (38 px at density 2.0); added to the top bar's height as
     * extra distance in the bar's slide animation.
     */
    private float offsetPx;

    @BindView(R.id.gallery_top_bar)
    RelativeLayout galleryTopBar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.gallery)
    LinearLayout gallery;

    @BindView(R.id.gallery_scroll)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.imgBtnClose)
    ImageButton imgBtnBack;

    @Inject
    PresentationPresenter presenter;

    /**
     * Taken from the "GALLERY_IMAGES" extra; its length sets how many pages and thumbnails exist,
     * and the sync pass indexes gallery children up to it.
     */
    String[] galleryImages;

    /**
     * Thumbnail currently highlighted; null until the first highlight, so that first call has no
     * previous thumbnail to reset.
     */
    private View selectedView;

    /**
     * -1 means nothing is selected yet, so the first highlightThumbnail(…, 0) from onCreate always
     * takes effect.
     */
    private int selectedIndex = -1;

    private String pdfUrl;

    /**
     * Cleared after the pager is moved from code and set again when a scroll settles or a
     * thumbnail is tapped; while false, onPageSelected ignores page changes.
     */
    private boolean pageSelectEnabled = true;

    /**
     * Chooses the direction of the next slide animation and is flipped as soon as an animation
     * starts.
     */
    private boolean galleryHidden = false;

    /**
     * Replaced by a new Thread on each restart, since a Java thread cannot be started a second
     * time.
     */
    Thread syncThread;

    /**
     * Kept so onRestart can run the same loop in a fresh thread.
     */
    private Runnable syncRunnable;

    private PresentationActivitySubcomponent component;


    @Override
    protected void initViews() {
        // Builds the activity's component and injects this activity
        DaggerPresentationComponent.Builder builder = DaggerPresentationComponent.builder();
        // checkNotNull throws NullPointerException if the application has no component yet.
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.activityModule = Preconditions.checkNotNull(new PresentationActivityModule(this));
        if (builder.activityModule == null) {
            throw new IllegalStateException(PresentationActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new DaggerPresentationComponent(builder, (byte) 0);

        // createPresenter returns the presenter field, so it returns null if called before this
        // injection has run.
        component.inject(this);
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_presentation;
    }

    @Override
    public Object getComponent() {
        // Null until initViews has built the component.
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras with a "GALLERY_IMAGES" array; if either is missing, the
        // lines below throw NullPointerException.
        Bundle extras = getIntent().getExtras();

        imgBtnBack.setOnClickListener(this);
        galleryImages = extras.getStringArray("GALLERY_IMAGES");
        pdfUrl = extras.getString("GALLERY_PDF_URL");
        offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, getResources().getDisplayMetrics());

        viewPager.addOnPageChangeListener(this);
        viewPager.setKeepScreenOn(true);
        viewPager.setAdapter(new ImagePagerAdapter(this, galleryImages, this));

        // One thumbnail view per image goes straight into the LinearLayout, so child i matches
        // image i; onPageSelected and the sync pass rely on that index match.
        GalleryAdapter thumbnailAdapter = new GalleryAdapter(this, galleryImages, this);
        for (int i = 0; i < galleryImages.length; i++) {
            gallery.addView(thumbnailAdapter.getView(i, null, null));
        }
        // Needs at least one image: with none, getChildAt(0) is null and highlightThumbnail throws
        // on findViewById.
        highlightThumbnail(gallery.getChildAt(0), 0);

        // Every 100 ms shows the thumbnails that are on screen and hides the others
        syncRunnable = new Runnable() {
            @Override
            public void run() {
                // The lock is this anonymous Runnable; wait() below needs its monitor, or it
                // throws IllegalMonitorStateException.
                synchronized (this) {
                    while (!Thread.currentThread().isInterrupted()) {
                        // Views may only be touched on the UI thread, so each pass is posted there
                        // while this thread only paces the loop.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Rect scrollBounds = new Rect();
                                // The view binding nulls this field on unbind, so a pass that
                                // arrives after that does nothing.
                                if (horizontalScrollView != null) {
                                    horizontalScrollView.getHitRect(scrollBounds);
                                    for (int i = 0; i < galleryImages.length; i++) {
                                        View v = gallery.getChildAt(i);
                                        View miniature = v.findViewById(R.id.iv_gallery_miniature);
                                        // getGlobalVisibleRect returns true when any part of the
                                        // thumbnail is on screen.
                                        if (v.getGlobalVisibleRect(scrollBounds)) {
                                            // The tag holds the miniature's state, 0 for hidden
                                            // and 1 for shown, so each view is changed only when
                                            // its state flips; a miniature whose tag is not an
                                            // Integer is never toggled.
                                            if ((miniature.getTag() instanceof Integer) && (Integer) miniature.getTag() == 0) {
                                                miniature.setVisibility(View.VISIBLE);
                                                miniature.setTag(1);
                                            }
                                        } else if ((miniature.getTag() instanceof Integer) && (Integer) miniature.getTag() == 1) {
                                            miniature.setVisibility(View.INVISIBLE);
                                            miniature.setTag(0);
                                        }
                                    }
                                }
                            }
                        });

                        try {
                            // Releases the lock and sleeps up to 100 ms; an interrupt during the
                            // wait ends it with InterruptedException.
                            wait(100);
                        } catch (InterruptedException e) {
                            // wait() clears the interrupt flag; restore it so the loop ends
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }
        };

        syncThread = new Thread(syncRunnable);
        syncThread.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts the refresh loop again after onStop ended it.
        syncThread = new Thread(syncRunnable);
        syncThread.start();
    }

    /**
     * The selection is recorded before setCurrentItem, so a nested highlight of the same position,
     * such as one from onPageSelected, returns at once.
     */
    private void highlightThumbnail(View view, int pos) {
        if (selectedIndex != pos) {
            selectedIndex = pos;
            view.findViewById(R.id.selecctor_gallery_miniature).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_gallery_number).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // The previously selected thumbnail loses its selector and gets a black number
            // background again.
            if (selectedView != null) {
                selectedView.findViewById(R.id.selecctor_gallery_miniature).setVisibility(View.INVISIBLE);
                selectedView.findViewById(R.id.tv_gallery_number).setBackgroundColor(Color.BLACK);
            }
            selectedView = view;
            viewPager.setCurrentItem(pos);
            // Cleared last, after the pager move, so later page events are ignored until a scroll
            // settles or a thumbnail is tapped.
            pageSelectEnabled = false;
        }
    }

    @Override
    public void onDestroy() {
        // Ends the sync loop; interrupting a thread that has already finished has no effect.
        syncThread.interrupt();
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (pageSelectEnabled) {
            highlightThumbnail(gallery.getChildAt(position), position);

            Rect scrollBounds = new Rect();

            // If the chosen thumbnail is not on screen, the strip scrolls to width × position;
            // this assumes equal widths, so 120 px thumbnails and position 5 give x = 600.
            horizontalScrollView.getHitRect(scrollBounds);
            if (!gallery.getChildAt(position).getGlobalVisibleRect(scrollBounds)) {
                horizontalScrollView.smoothScrollTo(gallery.getChildAt(position).getWidth() * position, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling comes after the user lets go of a swipe, so from then on page changes drive the
        // thumbnails again.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            pageSelectEnabled = true;
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.imgBtnClose:
                finish();
                break;
            case R.id.imgViewSlide:
                TranslateAnimation anim;
                TranslateAnimation topAnimation;
                if (!galleryHidden) {
                    // Slide-out moves the strip down by its own height and the top bar up by its
                    // height plus offsetPx, for example 56 + 38 = 94 px.
                    anim = new TranslateAnimation(
                            0,
                            0,
                            0,
                            horizontalScrollView.getHeight()
                    );

                    topAnimation = new TranslateAnimation(
                            0,
                            0,
                            0,
                            -galleryTopBar.getHeight() - offsetPx
                    );

                    // The views become GONE only when the slide-out ends, so they stay visible
                    // while moving.
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            horizontalScrollView.setVisibility(View.GONE);
                            galleryTopBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    anim = new TranslateAnimation(
                            0,
                            0,
                            horizontalScrollView.getHeight(),
                            0
                    );

                    topAnimation = new TranslateAnimation(
                            0,
                            0,
                            -galleryTopBar.getHeight() - offsetPx,
                            0
                    );

                    // On slide-in they are made visible as the animation starts, so the movement
                    // can be seen.
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            galleryTopBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }

                anim.setDuration(500);
                topAnimation.setDuration(500);
                horizontalScrollView.startAnimation(anim);
                galleryTopBar.startAnimation(topAnimation);
                // Flipped when the animation starts, so a second tap within the 500 ms reverses
                // the direction.
                galleryHidden = !galleryHidden;
                break;
            default:
                // Any other clicked view whose tag is an Integer is treated as a thumbnail, with
                // the tag as its position.
                pageSelectEnabled = true;
                if (v.getTag() instanceof Integer) {
                    highlightThumbnail(v, (Integer) v.getTag());
                }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the refresh loop while the activity is not visible; onRestart starts a new thread.
        syncThread.interrupt();
    }
}
