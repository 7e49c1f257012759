/*
 * Stand-in for ViewBinderHelper of com.chauthai.swipereveallayout:swipe-reveal-layout (not on
 * Maven Central), with only the members the app calls: it keeps, per row id, whether the row's
 * SwipeRevealLayout is open and whether its swipe is locked, so that a recycled layout shows the
 * state of the row it is bound to.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> lockedIds = new HashSet<>();

    /** Binds layout to the row id: it takes that row's open and lock state. */
    public void bind(SwipeRevealLayout layout, final String id) {
        // a recycled layout no longer shows the row it was bound to before
        for (Iterator<SwipeRevealLayout> it = layouts.values().iterator(); it.hasNext(); ) {
            if (it.next() == layout) {
                it.remove();
            }
        }
        layouts.put(id, layout);
        layout.dragStateChangeListener = new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(boolean open) {
                openStates.put(id, open);
            }
        };
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setLockDrag(lockedIds.contains(id));
    }

    public void closeLayout(String id) {
        openStates.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void lockSwipe(String... ids) {
        setLockSwipe(true, ids);
    }

    public void unlockSwipe(String... ids) {
        setLockSwipe(false, ids);
    }

    private void setLockSwipe(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                lockedIds.add(id);
            } else {
                lockedIds.remove(id);
            }
            SwipeRevealLayout layout = layouts.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }
}
