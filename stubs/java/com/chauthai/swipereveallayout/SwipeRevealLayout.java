/*
 * Stand-in for SwipeRevealLayout of com.chauthai.swipereveallayout:swipe-reveal-layout (not on
 * Maven Central), with only the members the app calls: a row whose main view (second child) is
 * dragged sideways by the finger to uncover the secondary view (first child) at its right edge.
 * Released past half the secondary view's width it opens, otherwise it closes; open/close move it
 * in code, animated or at once.
 */
package com.chauthai.swipereveallayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {

    /** Told when the main view settles open or closed, and while it moves. */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /** slideOffset: 0 closed .. 1 fully open. */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** Lets ViewBinderHelper remember the state of the row bound to this layout. */
    interface DragStateChangeListener {
        void onDragStateChanged(boolean open);
    }

    private static final int ANIMATION_MS = 200;

    private final int touchSlop;
    private SwipeListener swipeListener;
    DragStateChangeListener dragStateChangeListener;

    /** Left offset of the main view: 0 closed, -(secondary width) open. */
    private int offset;
    /** The state the layout is in or moving to. */
    private boolean open;
    private boolean lockDrag;

    private boolean dragging;
    private float downX;
    private float downY;
    private int downOffset;
    private ValueAnimator animator;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    /** A locked layout ignores the finger (open/close in code still work). */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void open(boolean animate) {
        settle(true, animate);
    }

    public void close(boolean animate) {
        settle(false, animate);
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : getChildAt(0);
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** How far the main view moves: the secondary view's width. */
    private int range() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        if (main == null) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        if (main.getMeasuredWidth() != width || main.getMeasuredHeight() != height) {
            main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        View secondary = secondaryView();
        if (secondary != null) {
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    0, secondary.getLayoutParams().width);
            secondary.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());
        }
        if (!dragging && (animator == null || !animator.isRunning())) {
            // a state set before the first layout (e.g. while binding) takes effect here
            offset = open ? -range() : 0;
        }
        View main = mainView();
        if (main != null) {
            main.layout(offset, 0, offset + main.getMeasuredWidth(), main.getMeasuredHeight());
        }
    }

    private void setOffset(int newOffset) {
        int clamped = Math.max(-range(), Math.min(0, newOffset));
        View main = mainView();
        if (main != null && clamped != offset) {
            main.offsetLeftAndRight(clamped - offset);
            invalidate();
        }
        offset = clamped;
        if (swipeListener != null && range() > 0) {
            swipeListener.onSlide(this, -offset / (float) range());
        }
    }

    private void settle(final boolean toOpen, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final boolean changed = open != toOpen;
        open = toOpen;
        int target = toOpen ? -range() : 0;
        if (!animate || !isLaidOut() || offset == target) {
            setOffset(target);
            if (changed) {
                notifySettled();
            }
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && changed) {
                    notifySettled();
                }
            }
        });
        animator.start();
    }

    private void notifySettled() {
        if (dragStateChangeListener != null) {
            dragStateChangeListener.onDragStateChanged(open);
        }
        if (swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || range() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag || range() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDragStart(ev)) {
                    setOffset(downOffset + (int) (ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // past half way it opens, otherwise it goes back
                    settle(offset < -range() / 2, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        downOffset = offset;
    }

    /** A horizontal move past the touch slop starts a drag, which the parent may not steal. */
    private boolean checkDragStart(MotionEvent ev) {
        if (!dragging) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragging = true;
                downX = ev.getX();
                downOffset = offset;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }
}
