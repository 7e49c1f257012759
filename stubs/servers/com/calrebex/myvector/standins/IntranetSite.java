package com.calrebex.myvector.standins;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the staff intranet (intranet.company.example), a WordPress site: its LDAP login
 * through admin-ajax.php, which sets the wordpress_sec cookie, and the admin-ajax actions and pages
 * that need that session. A request without a live session is sent to the login page (uploaded
 * files aside: WordPress serves them to anyone).
 */
public final class IntranetSite implements StandIns.Site {
    static final String BASE = "https://intranet.company.example/";
    public static final String COOKIE = "wordpress_sec_45e5b46749cb1b863a0e3e09c544a641";
    /** Uploaded files (photos, images) are public, as WordPress serves them; their handlers get no user. */
    public static final String UPLOADS = "/wp-content/uploads/";

    /** Something the site serves to a logged-in user: an admin-ajax action or a page. */
    public interface Handler {
        void serve(String username, Exchange exchange) throws IOException;
    }

    public final Sessions sessions = new Sessions();
    private final Map<String, Handler> actions = new ConcurrentHashMap<>();
    private final Map<String, Handler> pages = new ConcurrentHashMap<>();

    /** Adds an admin-ajax.php action. */
    public void action(String name, Handler handler) {
        actions.put(name, handler);
    }

    /** Adds a page; a path ending in "*" serves every path that starts with it. */
    public void page(String path, Handler handler) {
        pages.put(path, handler);
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        boolean ajax = ex.path.equals("/wp-admin/admin-ajax.php");
        String action = ajax ? ex.form("action") : null;
        if ("ivp_plugin_ldap_login".equals(action)) {
            Users.User user = Users.check(ex.form("username"), ex.form("password"));
            if (user == null) {
                ex.json(401, "{\"success\":false,\"message\":\"Usuario o contraseña incorrectos\"}");
            } else {
                ex.addHeader("Set-Cookie", COOKIE + "=" + sessions.open(user.username) + "; path=/wp-admin; HttpOnly");
                ex.json(200, "{\"success\":true}");
            }
            return;
        }
        if (ex.path.startsWith("/login/")) {
            ex.html(200, "<html><head><title>Login \u2013 Intranet Acme Holdings</title></head><body>"
                    + "<form method=\"post\"><input name=\"log\"><input name=\"pwd\" type=\"password\"></form></body></html>");
            return;
        }
        String username = sessions.user(ex.cookie(COOKIE));
        Handler handler = ajax ? actions.get(action) : StandIns.match(pages, ex.path);
        if (username == null && !ex.path.startsWith(UPLOADS)) {
            ex.redirect(BASE + "login/?redirect_to=" + ex.path);
        } else if (handler == null) {
            ex.send(ajax ? 400 : 404, "text/plain", ajax ? "0" : "not found: " + ex.path);
        } else {
            handler.serve(username, ex);
        }
    }
}
