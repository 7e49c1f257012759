package com.calrebex.myvector.ui.offering.menu;

import com.calrebex.myvector.model.project.ItemList;
import com.calrebex.myvector.ui.base.MessageView;

/**
 * OfferingMenuView
 * Interface used to communicate presenter and menu fragment.
 */
public interface OfferingMenuView extends MessageView {
    /**
     * Both methods are called from the sections load callbacks.
     */
    void showSections(ItemList projectTagList);
    void hideProgress();

}
