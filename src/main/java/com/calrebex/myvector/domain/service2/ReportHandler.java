/*
 * Declares no methods, so implementers owe it nothing.
 */
package com.calrebex.myvector.domain.service2;

public interface ReportHandler {
}
