/*
 * An animation update listener that scrolls the list on every frame. It places the row at the
 * stored position itself at the animated Integer offset, unlike NextItemScrollUpdater, which
 * targets the row after it.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;

public final class ScrollOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {
    final LinearLayoutManager manager;
    final AnimatedMenuAdapter adapter;
    final int position;

    public ScrollOffsetUpdater(AnimatedMenuAdapter adapter, LinearLayoutManager layoutManager, int position) {
        this.adapter = adapter;
        this.manager = layoutManager;
        this.position = position;
    }

    /**
     * Scrolls the item at the given position to the animated offset.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int currentOffset = (Integer) animator.getAnimatedValue();

        // Puts the top edge of that row currentOffset pixels below the list's top padding; e.g. an
        // animator from 200 down to 0 slides the row up to the top.
        this.manager.scrollToPositionWithOffset(
                this.position,
                currentOffset
        );

        return;
    }
}
