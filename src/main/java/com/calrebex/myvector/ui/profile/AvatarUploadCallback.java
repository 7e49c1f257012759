/*
 * Reports the result of an avatar upload to the presenter's view: an onProgress value is passed
 * straight to showMessage, and onResult shows the avatar-saved message. Both do nothing once the
 * view is null.
 */
package com.calrebex.myvector.ui.profile;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ResultCallback;

final class AvatarUploadCallback implements ResultCallback {
    final ProfilePresenter presenter;

    AvatarUploadCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onProgress(int progress) {
        if (presenter.view != null) {
            presenter.view.showMessage(progress);
        }
    }

    @Override
    public final void onResult(Object result) {
        if (presenter.view != null) {
            presenter.view.showMessage(R.string.profile_avatar_saved_successfully);
        }
    }
}
