/*
 * An animation update listener that sets the label of the row one past the stored position to the
 * animated Integer text size. The row's view is found through the LinearLayoutManager on each
 * frame, so that row must be laid out for the whole animation.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.calrebex.myvector.R;

public final class NextItemLabelSizeUpdater implements ValueAnimator.AnimatorUpdateListener {
    final LinearLayoutManager manager;
    final AnimatedMenuAdapter adapter;
    final int position;

    public NextItemLabelSizeUpdater(AnimatedMenuAdapter adapter, LinearLayoutManager layoutManager, int position) {
        this.adapter = adapter;
        this.manager = layoutManager;
        this.position = position;
    }

    /**
     * Applies the animated text size to the label of the item after the given position.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        // The row is looked up again each frame rather than kept, so whichever view shows position
        // + 1 at that moment is the one changed.
        TextView labelView = (TextView) this.manager.findViewByPosition(this.position + 1).findViewById(R.id.menu_vector_label);

        // The single-argument setTextSize takes sp, like the 18 and 33 sizes the adapter binds.
        labelView.setTextSize(value);
        
        return;
    }
}
