/*
 * An animation update listener that scrolls the list on every frame. It places the row one past
 * the stored position at the animated Integer offset, so animating the offset slides that row into
 * place.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;

public final class NextItemScrollUpdater implements ValueAnimator.AnimatorUpdateListener {
    final LinearLayoutManager manager;
    final AnimatedMenuAdapter adapter;
    final int position;

    public NextItemScrollUpdater(AnimatedMenuAdapter adapter, LinearLayoutManager layoutManager, int position) {
        this.adapter = adapter;
        this.manager = layoutManager;
        this.position = position;
    }

    /**
     * Scrolls the item after the given position to the animated offset.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int currentOffset = (Integer) animator.getAnimatedValue();

        // Puts the top edge of row position + 1 that many pixels below the list's top padding;
        // e.g. offset 0 brings it flush with the top.
        this.manager.scrollToPositionWithOffset(
                this.position + 1,
                currentOffset
        );

        return;
    }
}
