package com.calrebex.myvector.ui.base;

/**
 * view is set only between attachView and detachView. create and both of those calls log the class
 * name.
 */
public abstract class BasePresenter<T> {
    public T view;

    public final void create() {
        d.a.a_2.a("%s::create", getClass().getSimpleName());
    }

    public final void attachView(T view) {
        this.view = view;
        d.a.a_2.a("%s::takeView", getClass().getSimpleName());
    }

    public final void detachView() {
        d.a.a_2.a("%s::dropView", getClass().getSimpleName());
        view = null;
    }
}
