package com.calrebex.myvector.ui.directory.detail;

import android.content.Intent;
import android.net.Uri;

import com.calrebex.myvector.R;
import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.model.VectorItem;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.utils.StringProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the chosen employee into detail rows and each row's action into an intent. Nothing is
 * requested from a server: the employee comes whole from the search screen.
 */
public final class DirectoryDetailPresenter extends ViewBoundPresenter<DirectoryDetailView> {
    /**
     * Labels of the rows; DirectoryAdapter reads its action labels through it too.
     */
    StringProvider resourceHelper;

    public DirectoryDetailPresenter(DirectoryDetailActivity activity, StringProvider resourceHelper) {
        super(activity);
        this.resourceHelper = resourceHelper;
    }

    /**
     * Rows 0 to 2 (e-mail, phone, cellphone) carry an action when they have a value; city and area
     * are shown only. Runs from onCreate, before the view is attached, so it talks to host.
     */
    public void loadContact(DirectoryEmployee contact) {
        List<VectorItem> rows = new ArrayList<>();
        rows.add(new VectorItem(resourceHelper.getString(R.string.profile_email), contact.email,
                R.drawable.ic_email, hasValue(contact.email)));
        rows.add(new VectorItem(resourceHelper.getString(R.string.profile_phone), contact.phone,
                R.drawable.ic_phone, hasValue(contact.phone)));
        rows.add(new VectorItem(resourceHelper.getString(R.string.profile_mobile), contact.cellphone,
                R.drawable.ic_mobile, hasValue(contact.cellphone)));
        rows.add(new VectorItem(resourceHelper.getString(R.string.directory_detail_city), contact.city,
                R.drawable.ic_center, false));
        rows.add(new VectorItem(resourceHelper.getString(R.string.profile_area), contact.area,
                R.drawable.ic_area, false));
        host.showContact(contact, rows);
    }

    /**
     * Row 0 writes an e-mail to its value; the phone rows dial theirs.
     */
    public Intent actionFor(int position, VectorItem row) {
        if (position == 0) {
            return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + row.title.trim()));
        }
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + row.title.replace(" ", "")));
    }

    private static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
