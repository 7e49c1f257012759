/*
 * An animation update listener that writes each animated Integer into a shared LayoutParams as its
 * height. It then applies those params to the row one past the stored position. The row's view is
 * looked up from the LinearLayoutManager on every frame, so it must be laid out during the whole
 * animation.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

public final class NextItemHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    final LinearLayoutManager manager;
    /**
     * The same params object is changed and reapplied on every frame.
     */
    final ViewGroup.LayoutParams params;
    final AnimatedMenuAdapter adapter;
    final int position;

    public NextItemHeightUpdater(AnimatedMenuAdapter adapter, ViewGroup.LayoutParams params, LinearLayoutManager layoutManager, int position) {
        this.adapter = adapter;
        this.params = params;
        this.manager = layoutManager;
        this.position = position;
    }

    /**
     * Applies the animated height to the item after the given position.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();

        this.params.height = value;

        // Example: with position 7, row 8 receives the height; findViewByPosition returns null
        // when that row has no view.
        this.manager.findViewByPosition(this.position + 1).setLayoutParams(this.params);

        return;
    }
}
