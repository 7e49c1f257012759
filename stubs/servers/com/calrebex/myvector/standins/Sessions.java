package com.calrebex.myvector.standins;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sessions one stand-in server has handed out: cookie value to user name. A session lasts
 * until it is expired (as a real server's would time out).
 */
public final class Sessions {
    private final Map<String, String> byToken = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public String open(String username) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        byToken.put(token.toString(), username);
        return token.toString();
    }

    /** The user name of a live session, or null. */
    public String user(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** Ends every session of username (all sessions when username is null). */
    public void expire(String username) {
        byToken.values().removeIf(user -> username == null || user.equals(username));
    }
}
