package com.calrebex.myvector.ui.directory.detail;

import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.model.VectorItem;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

public interface DirectoryDetailView extends MessageView {

    /**
     * Shows the contact's name and photo, and its rows in the order DirectoryAdapter labels them:
     * e-mail, phone, cellphone, then city and area.
     */
    void showContact(DirectoryEmployee contact, List<VectorItem> rows);
}
