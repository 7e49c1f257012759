package com.calrebex.myvector.ui.profile;

import com.calrebex.myvector.directory.UserProfile;
import com.calrebex.myvector.ui.base.MessageView;

/**
 * View contract of the profile screen, on top of the MessageView methods. The presenter reports
 * its errors and confirmations, as string resource ids, through showMessage.
 */
public interface ProfileView extends MessageView {
    void showProfile(UserProfile userProfile);

    /**
     * Shows messageId with a retry action that loads the profile again.
     */
    void showErrorWithRetry(int messageId);

    /**
     * position is the row index: 1 for phone, 2 for cellphone.
     */
    void enableFieldEditing(int position);

    void disableFieldEditing();

    void showSaveButton();

    void hideSaveButton();

    void showLoading();

    void hideLoading();

    void showWrongProfileDialog();

    void showContainer();
}
