/*
 * Fetches the profile as an HTML page and scrapes it into a UserProfile for the view. It saves
 * phone and cellphone edits one field at a time, sending only values that changed, and uploads a
 * new avatar through imageUseCase. The phone and cellphone fields hold the last values loaded or
 * sent, and saveContactInfo compares against them. Direct calls go to host, while the asynchronous
 * callbacks use view and skip their work when it is null.
 */
package com.calrebex.myvector.ui.profile;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.forwarding.FileLoader;
import com.calrebex.myvector.domain.forwarding.ItemsLoader;
import com.calrebex.myvector.domain.forwarding.ListLoader;
import com.calrebex.myvector.model.VectorItem;
import com.calrebex.myvector.directory.UserProfile;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.utils.StringProvider;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ProfilePresenter extends ViewBoundPresenter<ProfileView> {
    /**
     * These codes go to enableFieldEditing to name the field that failed. The values equal the row
     * indices UserAdapter reads cellphone (2) and phone (1) from.
     */
    private static int cellphoneErrorCode = 2;
    private static int phoneErrorCode = 1;
    /**
     * A static list that each constructor replaces with a new empty one, so every presenter sees
     * the list created by the newest one.
     */
    static List<VectorItem> vectorItems;
    FileLoader imageUseCase;
    private ListLoader profileUseCase;
    StringProvider resourceProvider;
    private ItemsLoader updateFieldUseCase;
    /**
     * Both are null until loadProfile parses a page. Because equals against null is false, the
     * first save sends both fields.
     */
    private String phone;
    private String cellphone;

    public ProfilePresenter(ProfileActivity activity, ListLoader profileUseCase, ItemsLoader updateFieldUseCase, FileLoader imageUseCase, StringProvider resourceHelper) {
        super(activity);
        this.profileUseCase = profileUseCase;
        this.updateFieldUseCase = updateFieldUseCase;
        this.imageUseCase = imageUseCase;
        this.resourceProvider = resourceHelper;
        vectorItems = new ArrayList();
    }

    /**
     * Returns true for a non-null URL that does not contain the default avatar path. A URL ending
     * in /assets/images/user.png gives false, and so does null.
     */
    public static boolean isCustomAvatarUrl(String url) {
        return url != null && !url.contains("/assets/images/user.png");
    }

    /**
     * Sends one named field. On success it shows the data-saved message, and an onProgress value
     * is passed straight to showMessage.
     */
    private void saveField(String field, String value) {
        this.updateFieldUseCase.saveUserInfo(field, value, new ResultCallback() {

            @Override
            public final void onProgress(int progress) {
                if (ProfilePresenter.this.view != null) {
                    ProfilePresenter.this.view.showMessage(progress);
                }
            }

            @Override
            public final void onResult(Object result) {
                if (ProfilePresenter.this.view != null) {
                    ProfilePresenter.this.view.showMessage(R.string.profile_data_saved_correctly);
                }
            }
        });
    }

    /**
     * Both arguments must be non-null, because length() is called on each. Editing is turned off
     * first and turned back on only for a field that is too short. Cellphone is checked first, so
     * cellphone "5" with phone "" reports only code 2.
     */
    final void saveContactInfo(String cellphone, String phone) {
        this.host.disableFieldEditing();
        if (cellphone.length() < 2) {
            this.host.enableFieldEditing(cellphoneErrorCode);
            this.host.showMessage(R.string.profile_wrong_phone_number);
        } else if (phone.length() < 2) {
            this.host.enableFieldEditing(phoneErrorCode);
            this.host.showMessage(R.string.profile_wrong_phone_number);
        } else {
            this.host.hideSaveButton();
            // The cached value is updated as soon as the request starts, not when it succeeds. If
            // a save fails, the same value is not sent again until it changes.
            if (!phone.equals(this.phone)) {
                this.saveField("phone", phone);
                this.phone = phone;
            }
            if (!cellphone.equals(this.cellphone)) {
                this.saveField("cellphone", cellphone);
                this.cellphone = cellphone;
            }
        }
    }

    /**
     * Tapping a row only reveals the save button. The actual save goes through saveContactInfo.
     */
    public final void onItemClicked() {
        this.host.showSaveButton();
    }

    public final void uploadProfileImage(File file) {
        this.imageUseCase.loadFile(file, new AvatarUploadCallback(this));
    }

    /**
     * In this call, onProgress is the failure path: it hides the spinner and shows a retry error
     * built from the int it receives.
     */
    public final void loadProfile() {
        this.host.showLoading();
        this.profileUseCase.loadList(new ResultCallback() {

            @Override
            public final void onProgress(int progress) {
                if (ProfilePresenter.this.view != null) {
                    ProfilePresenter.this.view.hideLoading();
                    ProfilePresenter.this.view.showErrorWithRetry(progress);
                }
            }

            @Override
            public final void onResult(Object result) {
                if (ProfilePresenter.this.view != null) {
                    // The profile arrives as an HTML page; its fields are scraped from the markup
                    UserProfile user = new UserProfile();
                    Document document = Jsoup.parse(result.toString());
                    document.select("script").remove();
                    document.select("script").remove();
                    // The edit-icon spans are removed so that their markup does not end up in the
                    // html() values read below.
                    document.select("span.glyphicon.glyphicon-edit").remove();
                    Elements contents = document.select("div[id=info-profile]");
                    // select never returns null. An empty result leaves user.name null, which
                    // leads to the wrong-profile dialog.
                    if (contents != null && contents.size() > 0) {
                        ProfilePresenter.this.phone = contents.select("div#user-info-phone").text();
                        ProfilePresenter.this.cellphone = contents.select("div#user-info-cellphone").text();
                        // get(0) needs at least one image, and get(1) below needs two span.info
                        // elements. A page with fewer throws IndexOutOfBoundsException here.
                        user.imageUrl = contents.select("img[src]").get(0).attr("src");
                        // Name and email use html(), which keeps any inner markup, while the other
                        // fields use text().
                        user.name = contents.select("h4").html();
                        user.email = contents.select("div#user-info-email").html();
                        user.phone = contents.select("div#user-info-phone").text();
                        user.mobile = contents.select("div#user-info-cellphone").text();
                        user.position = contents.select("span[class=info]").get(0).text();
                        user.department = contents.select("span[class=info]").get(1).text();
                        // The page has no area, center or company, so these fields show the
                        // not-available string.
                        user.area = resourceProvider.getString(R.string.error_not_available);
                        user.center = resourceProvider.getString(R.string.error_not_available);
                        user.company = resourceProvider.getString(R.string.error_not_available);
                    }
                    // Only the name decides whether the profile is shown. Every other field may be
                    // null or empty.
                    boolean hasProfile = user.name != null && !user.name.isEmpty();
                    if (hasProfile) {
                        ProfilePresenter.this.view.showProfile(user);
                    } else {
                        ProfilePresenter.this.view.showWrongProfileDialog();
                    }
                    // The container is shown and the spinner hidden in both branches, so the
                    // dialog still appears over a visible layout.
                    ProfilePresenter.this.view.showContainer();
                    ProfilePresenter.this.view.hideLoading();
                }
            }
        });
    }
}
