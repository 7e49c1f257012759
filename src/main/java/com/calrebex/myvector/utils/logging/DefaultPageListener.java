package com.calrebex.myvector.utils.logging;

public final class DefaultPageListener extends d.a.a_2.a_3 {

    /**
     * The body is empty, so every position is ignored.
     */
    @Override
    protected final void a(int position) {
    }
}
