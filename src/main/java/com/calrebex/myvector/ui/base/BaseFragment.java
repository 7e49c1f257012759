package com.calrebex.myvector.ui.base;

import android.os.Bundle;
import android.support.v4.b.n;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment counterpart of BaseActivity. It binds views per view, attaches the presenter between
 * resume and pause, and routes messages through the host activity.
 */
public abstract class BaseFragment<P extends ViewBoundPresenter> extends n implements MessageView {
    Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public final void showMessage(int messageRes) {
        ((BaseActivity) getActivity()).showMessage(messageRes);
    }

    protected final <C> C getComponent(Class<C> component) {
        // Throws ClassCastException if the activity's component is not an instance of the
        // requested class.
        return component.cast(((BaseActivity) getActivity()).getComponent());
    }

    public abstract P getPresenter();
    public abstract void initialize();

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        d.a.a_2.a("%s::onCreate", getClass().getSimpleName());
        initialize();

        P presenter = this.getPresenter();
        presenter.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);

        d.a.a_2.a("%s::onCreateView", getClass().getSimpleName());
        return root;
    }

    @Override
    public void onDestroyView() {
        // Bound view fields are cleared here. The next onCreateView binds them again.
        unbinder.unbind();
        d.a.a_2.a("%s::destroy", getPresenter().getClass().getSimpleName());
        d.a.a_2.a("%s::onDestroyView", getClass().getSimpleName());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        d.a.a_2.a("%s::onPause", getClass().getSimpleName());
        P presenter = this.getPresenter();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        d.a.a_2.a("%s::onResume", getClass().getSimpleName());

        P presenter = this.getPresenter();
        presenter.attachView(this);
    }
}
