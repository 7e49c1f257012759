/*
 * Pins GmsRequest to String data items, inheriting the rpc envelope and its setters.
 */
package com.calrebex.myvector.domain.query;

public final class JiraCodesRequest extends GmsRequest<String> {
}
