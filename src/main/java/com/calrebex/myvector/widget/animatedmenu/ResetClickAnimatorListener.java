/*
 * Sets the adapter's clickEnabled back to true when the animator it listens to ends. Android calls
 * onAnimationEnd after a cancel too, so clicks return either way. The other callbacks do nothing.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.animation.Animator;

public final class ResetClickAnimatorListener implements Animator.AnimatorListener {
    final AnimatedMenuAdapter adapter;

    public ResetClickAnimatorListener(AnimatedMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        this.adapter.clickEnabled = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
