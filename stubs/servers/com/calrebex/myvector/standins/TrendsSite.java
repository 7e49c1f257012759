package com.calrebex.myvector.standins;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the offering site (trends.partner.example), a WordPress site under /offering: the
 * JSON API login that hands out an auth cookie, and whatever else is added with page().
 */
public final class TrendsSite implements StandIns.Site {
    static final String COOKIE_NAME = "wordpress_logged_in_offering";

    /** A path of the site (public, as the WordPress REST API is). */
    public interface Handler {
        void serve(Exchange exchange) throws IOException;
    }

    public final Sessions sessions = new Sessions();
    private final Map<String, Handler> pages = new ConcurrentHashMap<>();

    /** Adds a page; a path ending in "*" serves every path that starts with it. */
    public void page(String path, Handler handler) {
        pages.put(path, handler);
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.path.equals("/offering/api/auth/generate_auth_cookie")) {
            Users.User user = Users.check(ex.form("username"), ex.form("password"));
            JsonObject reply = new JsonObject();
            if (user == null) {
                reply.addProperty("status", "error");
                reply.addProperty("error", "Invalid username and/or password.");
            } else {
                reply.addProperty("status", "ok");
                reply.addProperty("cookie", sessions.open(user.username));
                reply.addProperty("cookie_name", COOKIE_NAME);
                JsonObject profile = new JsonObject();
                profile.addProperty("username", user.username);
                profile.addProperty("email", user.email);
                profile.addProperty("displayname", user.name);
                reply.add("user", profile);
            }
            ex.json(200, reply.toString());
            return;
        }
        Handler handler = StandIns.match(pages, ex.path);
        if (handler == null) {
            ex.send(404, "application/json", "{\"code\":\"rest_no_route\"}");
        } else {
            handler.serve(ex);
        }
    }
}
