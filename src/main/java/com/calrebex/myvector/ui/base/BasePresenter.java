/*
 * Holds the current view between attachView and detachView, and null outside that span; create,
 * attachView and detachView also log the presenter's class name.
 */
package com.calrebex.myvector.ui.base;

import timber.log.Timber;

public abstract class BasePresenter<T> {
    public T view;

    public final void create() {
        Timber.d("%s::create", getClass().getSimpleName());
    }

    public final void attachView(T view) {
        this.view = view;
        Timber.d("%s::takeView", getClass().getSimpleName());
    }

    public final void detachView() {
        Timber.d("%s::dropView", getClass().getSimpleName());
        view = null;
    }
}
