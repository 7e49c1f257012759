/*
 * Takes a list of image strings and reports back through the ListListener.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.callback2.ListListener;

import java.util.List;

public interface UploadService {

    void uploadImages(List<String> images, ListListener listener);

}
