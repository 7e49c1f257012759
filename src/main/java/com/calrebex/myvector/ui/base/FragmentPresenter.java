/*
 * Presenter whose host is an AnimatedMenuFragment, passed to ViewBoundPresenter's constructor.
 */
package com.calrebex.myvector.ui.base;

public class FragmentPresenter<F extends AnimatedMenuFragment> extends ViewBoundPresenter<F>{

    public FragmentPresenter(F fragment){
        super(fragment);
    }
}
