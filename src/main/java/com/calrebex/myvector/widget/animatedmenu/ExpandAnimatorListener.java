/*
 * When the animation it listens to ends, runs a second set of animations that moves the expanded
 * state from the row below the first visible row onto the first visible row. Both rows are read
 * from the RecyclerView's LinearLayoutManager at that moment. Heights move between
 * AnimatedMenuAdapter.itemHeight and the adapter's expandedHeight, labels between 18 and 33, and
 * shadows between 0.8 and 0, matching the styles the adapter binds. When the whole set ends,
 * adapter.clickEnabled is set back to true.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.calrebex.myvector.R;

public final class ExpandAnimatorListener implements Animator.AnimatorListener {
    final RecyclerView recyclerView;
    final AnimatedMenuAdapter adapter;

    public ExpandAnimatorListener(AnimatedMenuAdapter adapter, RecyclerView view) {
        this.adapter = adapter;
        this.recyclerView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        final AnimatedMenuAdapter adapter = this.adapter;
        // The RecyclerView must use a LinearLayoutManager, or this cast throws.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // Both the first visible row and the one after it must be laid out; findViewByPosition
        // returns null for a position without a view.
        final View nextItemView = layoutManager.findViewByPosition(firstVisiblePosition + 1);
        final ViewGroup.LayoutParams nextItemParams = nextItemView.getLayoutParams();
        final View firstItemView = layoutManager.findViewByPosition(firstVisiblePosition);
        final ViewGroup.LayoutParams firstItemParams = firstItemView.getLayoutParams();

        // first visible item grows from the collapsed to the expanded height
        ValueAnimator firstItemHeightAnimator = new ValueAnimator();
        // The values are boxed Integers, which is why each update casts getAnimatedValue back to
        // Integer.
        firstItemHeightAnimator.setObjectValues(AnimatedMenuAdapter.itemHeight, adapter.expandedHeight);
        firstItemHeightAnimator.setDuration(400L);
        firstItemHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The same params object taken from the view is changed on every frame and then
                // set again, so that a new layout pass picks up the height.
                firstItemParams.height = (Integer) animator.getAnimatedValue();
                // The params are applied back to the view they were taken from, as are the next
                // item's below.
                firstItemView.setLayoutParams(firstItemParams);
            }
        });

        // next item shrinks from the expanded to the collapsed height
        ValueAnimator nextItemHeightAnimator = new ValueAnimator();
        nextItemHeightAnimator.setObjectValues(adapter.expandedHeight, AnimatedMenuAdapter.itemHeight);
        nextItemHeightAnimator.setDuration(400L);
        nextItemHeightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                nextItemParams.height = (Integer) animator.getAnimatedValue();
                nextItemView.setLayoutParams(nextItemParams);
            }
        });

        ValueAnimator firstItemLabelAnimator = new ValueAnimator();
        // The single-argument setTextSize used below takes sp, the same unit the adapter uses for
        // 18 and 33.
        firstItemLabelAnimator.setObjectValues(18, 33);
        // 150ms against 400ms for heights and shadows, so the labels reach their final size early
        // in the swap.
        firstItemLabelAnimator.setDuration(150L);
        firstItemLabelAnimator.setInterpolator(new AccelerateInterpolator());
        firstItemLabelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                ((TextView) firstItemView.findViewById(R.id.menu_vector_label))
                        .setTextSize((Integer) animator.getAnimatedValue());
            }
        });

        ValueAnimator nextItemLabelAnimator = new ValueAnimator();
        nextItemLabelAnimator.setObjectValues(33, 18);
        nextItemLabelAnimator.setDuration(150L);
        nextItemLabelAnimator.setInterpolator(new AccelerateInterpolator());
        nextItemLabelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                ((TextView) nextItemView.findViewById(R.id.menu_vector_label))
                        .setTextSize((Integer) animator.getAnimatedValue());
            }
        });

        ValueAnimator firstItemShadowAnimator = new ValueAnimator();
        // Float literals make the animated values Floats, matching the (Float) cast in the update
        // listener.
        firstItemShadowAnimator.setObjectValues(0.8F, 0.0F);
        firstItemShadowAnimator.setDuration(400L);
        firstItemShadowAnimator.setInterpolator(new DecelerateInterpolator());
        firstItemShadowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                firstItemView.findViewById(R.id.view_shadow)
                        .setAlpha((Float) animator.getAnimatedValue());
            }
        });

        ValueAnimator nextItemShadowAnimator = new ValueAnimator();
        nextItemShadowAnimator.setObjectValues(0.0F, 0.8F);
        nextItemShadowAnimator.setDuration(400L);
        nextItemShadowAnimator.setInterpolator(new DecelerateInterpolator());
        nextItemShadowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                nextItemView.findViewById(R.id.view_shadow)
                        .setAlpha((Float) animator.getAnimatedValue());
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();

        // These five play().with() calls chain the six animators, so they all start together; they
        // finish at different times because of their durations.
        animatorSet.play(nextItemHeightAnimator)
                .with(firstItemHeightAnimator);

        animatorSet.play(nextItemHeightAnimator)
                .with(firstItemLabelAnimator);

        animatorSet.play(firstItemLabelAnimator)
                .with(nextItemLabelAnimator);

        animatorSet.play(nextItemLabelAnimator)
                .with(firstItemShadowAnimator);

        animatorSet.play(firstItemShadowAnimator)
                .with(nextItemShadowAnimator);

        // An AnimatorSet interpolator is applied to each of its child animations, replacing the
        // Accelerate and Decelerate interpolators set on them above.
        animatorSet.setInterpolator(new DecelerateInterpolator());

        // re-enables clicks once the animation completes.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel as well, so clicks come back even
                // when the set is cancelled.
                adapter.clickEnabled = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
