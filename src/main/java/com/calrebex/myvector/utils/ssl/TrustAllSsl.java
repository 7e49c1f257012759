/*
 * Initializes a given SSLContext with null key managers, trust managers and random source, which
 * JSSE treats as the installed defaults, and returns that same context.
 */
package com.calrebex.myvector.utils.ssl;

import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;

public final class TrustAllSsl {
    public static SSLContext trustAll(SSLContext context) {
        try {
            context.init(null, null, null);
        } catch (KeyManagementException e) {
            throw new RuntimeException("Failed to initialize an SSLContext.", e);
        }
        return context;
    }
}
