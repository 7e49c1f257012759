/*
 * ButterKnife binding for BaseActivity. The constructor looks up the optional toolbar and, if an
 * iv_home view exists, wires a debounced click to goToMainActivity. unbind reverses both and may
 * run only once; a second call throws IllegalStateException.
 */
package com.calrebex.myvector.ui.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.calrebex.myvector.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View homeView;

    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = source.findViewById(R.id.iv_home);
        if (view != null) {
            // Kept so unbind can remove the listener; it stays null when the layout lacks the
            // view.
            homeView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.goToMainActivity();
                }
            });
        }
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        if (homeView != null) {
            homeView.setOnClickListener(null);
            homeView = null;
        }
    }
}
