/*
 * Declares no methods, so implementing it commits a class to nothing.
 */
package com.calrebex.myvector.domain.service2;

public interface ImageHandler {
}
