/*
 * Base for fragments that show a vertical menu in a RecyclerView where a drag never scrolls the
 * list by its own distance; instead it starts a fixed animation that moves one item up or down.
 * onViewCreated builds the adapter, lets the subclass fill items, installs a LinearLayoutManager
 * whose scrollVerticallyBy turns drags into animators, and wires item clicks. The adapter's
 * clickEnabled flag is the shared lock. While it is false the list can't scroll, drags start
 * nothing new and clicks are ignored.
 */
package com.calrebex.myvector.ui.base;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.calrebex.myvector.model.VectorItemMenu;
import com.calrebex.myvector.widget.animatedmenu.AnimatedMenuAdapter;
import com.calrebex.myvector.widget.animatedmenu.NextItemLabelSizeUpdater;
import com.calrebex.myvector.widget.animatedmenu.NextItemShadowUpdater;
import com.calrebex.myvector.widget.animatedmenu.ResetClickAnimatorListener;
import com.calrebex.myvector.widget.animatedmenu.ScrollOffsetUpdater;
import com.calrebex.myvector.widget.animatedmenu.ExpandAnimatorListener;
import com.calrebex.myvector.widget.animatedmenu.NextItemScrollUpdater;
import com.calrebex.myvector.widget.animatedmenu.NextItemHeightUpdater;
import com.calrebex.myvector.widget.animatedmenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimatedMenuFragment<P extends FragmentPresenter> extends BaseFragment<P> {
    /**
     * Created in onViewCreated; the layout manager, the click listener and every animator updater
     * read or write its shared state.
     */
    protected AnimatedMenuAdapter adapter;
    /**
     * Filled by setupMenuItems and handed to the adapter by reference, so later changes to this
     * list are seen by the adapter too.
     */
    protected List<VectorItemMenu> items = new ArrayList<>();

    public abstract RecyclerView getRecyclerView();
    protected abstract RelativeLayout getMenuContainer();
    protected abstract void setupMenuItems();

    @Override
    public void onResume() {
        super.onResume();
    }

    // Start position near the middle of the int range
    private int getInitialScrollPosition() {
        // items must be non-empty, since the remainder divides by items.size(). With 5 items:
        // 2147483647 / 2 = 1073741823 and 2147483647 % 5 = 2, giving 1073741821.
        return Integer.MAX_VALUE / 2 - Integer.MAX_VALUE % items.size();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new AnimatedMenuAdapter(getContext(), getMenuContainer());
        // setupMenuItems must fill items here, before the next block hands the list to the
        // adapter.
        this.setupMenuItems();
        // Only when the fragment is attached are items handed over and the change notified;
        // otherwise adapter.items stays as the adapter set it.
        if (isAdded()) {
            adapter.items = items;
            adapter.notifyItemRangeChanged(0, items.size());
        }

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                // While the lock is held, RecyclerView gets no vertical scrolling, so no drag
                // reaches scrollVerticallyBy.
                return adapter.clickEnabled;
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Passing 0 keeps the drag distance from ever moving the list; the drag only
                // chooses which animation to run.
                super.scrollVerticallyBy(0, recycler, state);
                // Drags of 10 px or less either way do nothing. A positive dy (finger moving up)
                // moves the item after the first visible one up by the first item's height.
                if (dy > 10 && adapter.clickEnabled) {
                    RecyclerView recyclerView = AnimatedMenuFragment.this.getRecyclerView();
                    // Locked only when an animation will run (its end listener unlocks), so further drags are ignored.
                    adapter.clickEnabled = !adapter.areAnimationsEnabled();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    // Both the first visible view and the one after it must be laid out, as their
                    // views are used without a null check.
                    int height = layoutManager.findViewByPosition(firstVisible).getHeight();
                    int nextY = (int) layoutManager.findViewByPosition(firstVisible + 1).getY();
                    ViewGroup.LayoutParams layoutParams = layoutManager.findViewByPosition(firstVisible
                            + 1).getLayoutParams();
                    if (adapter.areAnimationsEnabled()) {
                        ValueAnimator positionAnimator = new ValueAnimator();
                        // Travel equals the first item's height, e.g. nextY 300 and height 200
                        // animate the next item from 300 to 100.
                        positionAnimator.setObjectValues(nextY, nextY - height);
                        positionAnimator.setDuration(400L);
                        positionAnimator.setInterpolator(new DecelerateInterpolator());
                        positionAnimator.addUpdateListener(new NextItemScrollUpdater(adapter, layoutManager,
                                firstVisible));
                        ValueAnimator heightAnimator = new ValueAnimator();
                        // At the same time, the next item grows from itemHeight to
                        // expandedHeight.
                        heightAnimator.setObjectValues(AnimatedMenuAdapter.itemHeight, adapter.expandedHeight);
                        heightAnimator.setDuration(400L);
                        heightAnimator.setInterpolator(new DecelerateInterpolator());
                        heightAnimator.addUpdateListener(new NextItemHeightUpdater(adapter, layoutParams, layoutManager,
                                firstVisible));
                        ValueAnimator sizeAnimator = new ValueAnimator();
                        // The label grows from 18 to 33 over a shorter 250 ms with acceleration,
                        // finishing before the other three.
                        sizeAnimator.setObjectValues(18, 33);
                        sizeAnimator.setDuration(250L);
                        sizeAnimator.setInterpolator(new AccelerateInterpolator());
                        sizeAnimator.addUpdateListener(new NextItemLabelSizeUpdater(adapter, layoutManager,
                                firstVisible));
                        ValueAnimator fadeAnimator = new ValueAnimator();
                        // The shadow value fades from 0.8 to 0.
                        fadeAnimator.setObjectValues(0.8F, 0.0F);
                        fadeAnimator.setDuration(400L);
                        fadeAnimator.setInterpolator(new DecelerateInterpolator());
                        fadeAnimator.addUpdateListener(new NextItemShadowUpdater(adapter, layoutManager,
                                firstVisible));
                        AnimatorSet set = new AnimatorSet();
                        // The chained with() calls make all four animators start together; the set
                        // ends with the longest ones, at 400 ms.
                        set.play(heightAnimator).with(positionAnimator);
                        set.play(positionAnimator).with(sizeAnimator);
                        set.play(sizeAnimator).with(fadeAnimator);
                        set.addListener(new ResetClickAnimatorListener(adapter));
                        set.start();
                    }
                } else if (dy < -10 && adapter.clickEnabled) {
                    RecyclerView recyclerView = AnimatedMenuFragment.this.getRecyclerView();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    adapter.clickEnabled = !adapter.areAnimationsEnabled();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(firstVisible);
                    ViewGroup.LayoutParams layoutParams = layoutManager.findViewByPosition(firstVisible
                            + 1).getLayoutParams();
                    if (adapter.areAnimationsEnabled()) {
                        ValueAnimator animator = new ValueAnimator();
                        // Moves the first visible item down by the next item's layout height, e.g.
                        // y 0 with height 500 animates from 0 to 500.
                        animator.setObjectValues((int) firstView.getY(), (int) firstView.getY() + layoutParams.height);
                        animator.setDuration(200L);
                        animator.addUpdateListener(new ScrollOffsetUpdater(adapter, layoutManager,
                                firstVisible));
                        animator.addListener(new ExpandAnimatorListener(adapter, recyclerView));
                        animator.setInterpolator(new AccelerateInterpolator());
                        animator.start();
                    }
                }
                // The result is that of a zero-distance scroll rather than dy.
                return super.scrollVerticallyBy(0, recycler, state);
            }
        };
        getRecyclerView().setLayoutManager(verticalLayoutManager);
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().scrollToPosition(this.getInitialScrollPosition());
        getRecyclerView().setHasFixedSize(false);

        // Matches the scroll target above, so the scroll position and adapter.selectedPosition
        // start equal.
        adapter.selectedPosition = getInitialScrollPosition();

        adapter.listener = new OnMenuItemClickListener() {
            @Override
            public void onItemClick(VectorItemMenu item) {
                // Clicks that arrive while an animation holds the lock are dropped.
                if (adapter.clickEnabled) {
                    Context context = getContext();
                    // Logs a content view with id "menu" and the action's name before opening that
                    // action with the fragment's context.
                    Answers.getInstance().logContentView(new ContentViewEvent().putContentId("menu").putContentName("" + item.action.name()));
                    item.action.open(context);
                }
            }
        };
    }
}
