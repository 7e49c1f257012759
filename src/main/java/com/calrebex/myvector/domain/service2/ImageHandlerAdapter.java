/*
 * Implements the empty ImageHandler and only stores the GmsRepository handed to its constructor.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.remote2.GmsRepository;

public final class ImageHandlerAdapter implements ImageHandler {

    private GmsRepository service;

    public ImageHandlerAdapter(GmsRepository service) {
        this.service = service;
    }
}
