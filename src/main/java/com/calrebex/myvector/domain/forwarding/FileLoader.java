/*
 * Contract for uploading a file and getting an UploadImageResponse back through a ResultCallback.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.upload.UploadImageResponse;
import com.calrebex.myvector.domain.callback2.ResultCallback;

import java.io.File;

public interface FileLoader {
    public void loadFile(File file, ResultCallback<UploadImageResponse> resultCallback);
}
