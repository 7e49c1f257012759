/*
 * An animation update listener that sets the shadow view of the row one past the stored position
 * to the animated alpha. The animator must produce Float values, as 0.8F and 0.0F do in
 * ExpandAnimatorListener, or the cast fails.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calrebex.myvector.R;

public final class NextItemShadowUpdater implements ValueAnimator.AnimatorUpdateListener {
    final LinearLayoutManager manager;
    final AnimatedMenuAdapter adapter;
    final int position;

    public NextItemShadowUpdater(AnimatedMenuAdapter adapter, LinearLayoutManager layoutManager, int position) {
        this.adapter = adapter;
        this.manager = layoutManager;
        this.position = position;
    }

    /**
     * Applies the animated alpha to the shadow of the item after the given position.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float alpha = (Float) animator.getAnimatedValue();
        // Looked up on each frame; findViewByPosition returns null when row position + 1 has no
        // view.
        View root = this.manager.findViewByPosition(this.position + 1);

        root.findViewById(R.id.view_shadow)
                .setAlpha(alpha);

        return;
    }
}
