/*
 * Base for fragments that inflate a subclass layout and bind it with ButterKnife. They attach
 * their presenter in onResume and detach it in onPause. Messages and the dependency component come
 * from the host activity, which must be a BaseActivity for the casts to succeed. Each lifecycle
 * step is logged with Timber under the class's simple name.
 */
package com.calrebex.myvector.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

public abstract class BaseFragment<P extends ViewBoundPresenter> extends Fragment implements MessageView {
    Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public final void showMessage(int messageRes) {
        ((BaseActivity) getActivity()).showMessage(messageRes);
    }

    protected final <C> C getComponent(Class<C> component) {
        // Class.cast throws ClassCastException when the activity's component is not of the
        // requested type.
        return component.cast(((BaseActivity) getActivity()).getComponent());
    }

    protected abstract P getPresenter();
    protected abstract void initialize();

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        Timber.d("%s::onCreate", getClass().getSimpleName());
        // initialize runs before getPresenter, so getPresenter may depend on what initialize sets
        // up.
        initialize();

        P presenter = this.getPresenter();
        presenter.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned root to container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);

        Timber.d("%s::onCreateView", getClass().getSimpleName());
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unbinding here releases the views each time the view is destroyed; onCreateView binds
        // again for a new one.
        unbinder.unbind();
        Timber.d("%s::destroy", getPresenter().getClass().getSimpleName());
        Timber.d("%s::onDestroyView", getClass().getSimpleName());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("%s::onPause", getClass().getSimpleName());
        P presenter = this.getPresenter();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("%s::onResume", getClass().getSimpleName());

        P presenter = this.getPresenter();
        presenter.attachView(this);
    }
}
