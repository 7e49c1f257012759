/*
 * Contract for loading one page within a section, answering with a ListCallback.
 */
package com.calrebex.myvector.domain.gateway;

import com.calrebex.myvector.domain.callback2.ListCallback;

public interface RangeLoader {
    public void loadRange(int sectionId, int page, ListCallback listCallback);
}
