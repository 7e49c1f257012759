package com.calrebex.myvector.standins;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the intranet's own-profile plugin (intranet.company.example): the profile page of
 * the logged-in user (/el-grupo/vector-responsable/), built from the user's data in
 * standins/users.json and from what the user changed since; the admin-ajax actions that save the
 * phone or cellphone (ivp_ajax_save_user_info_attr) and the avatar image
 * (ivp_ajax_request_info_employee_save_image_user, multipart part user_image); and the uploaded
 * avatars under /wp-content/uploads/, public as WordPress uploads are. The page and the actions
 * need the intranet session (IntranetSite).
 */
public final class ProfileStandIn {
    static final String UPLOADS = "/wp-content/uploads/avatars/";
    static final String DEFAULT_AVATAR = IntranetSite.BASE + "wp-content/plugins/ivp/assets/images/user.png";

    /** An uploaded avatar: its path under the uploads and its content. */
    public static final class Avatar {
        public final String path;
        public final String contentType;
        public final byte[] content;

        Avatar(String path, String contentType, byte[] content) {
            this.path = path;
            this.contentType = contentType;
            this.content = content;
        }
    }

    /** Every change of a phone or cellphone, in order, as "username attr=value". */
    public static final List<String> changes = new CopyOnWriteArrayList<>();
    /** The avatar each user uploaded last, by user name. */
    public static final Map<String, Avatar> avatars = new ConcurrentHashMap<>();
    private static final AtomicInteger UPLOADED = new AtomicInteger();
    /** While set, the profile page answers 503, as WordPress does in maintenance mode. */
    public static volatile boolean maintenance;

    private ProfileStandIn() {
    }

    static void install() {
        StandIns.INTRANET.page("/el-grupo/vector-responsable/", ProfileStandIn::profilePage);
        StandIns.INTRANET.action("ivp_ajax_save_user_info_attr", ProfileStandIn::saveAttribute);
        StandIns.INTRANET.action("ivp_ajax_request_info_employee_save_image_user", ProfileStandIn::saveImage);
        StandIns.INTRANET.page(UPLOADS + "*", ProfileStandIn::serveAvatar);
    }

    /** Forgets every change, back to the data file's profiles. */
    public static void reset() {
        changes.clear();
        avatars.clear();
        maintenance = false;
    }

    /** Keeps image as the user's new avatar, under a new path of the uploads. */
    public static Avatar store(String username, String fileName, String contentType, byte[] image) {
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        Avatar avatar = new Avatar(UPLOADS + username + "-" + UPLOADED.incrementAndGet() + extension,
                contentType == null ? "image/png" : contentType, image);
        avatars.put(username, avatar);
        return avatar;
    }

    /** The user's phone or cellphone as the page shows it now. */
    static String attribute(String username, String attr) {
        Users.User user = Users.find(username);
        String value = "phone".equals(attr) ? user.phone : user.cellphone;
        for (String change : changes) {
            if (change.startsWith(username + " " + attr + "=")) {
                value = change.substring(change.indexOf('=') + 1);
            }
        }
        return value;
    }

    private static void profilePage(String username, Exchange ex) throws IOException {
        if (maintenance) {
            ex.html(503, "<html><body><p>Briefly unavailable for scheduled maintenance. Check back in a minute.</p></body></html>");
            return;
        }
        Users.User user = Users.find(username);
        Avatar avatar = avatars.get(username);
        String image = avatar == null ? DEFAULT_AVATAR : IntranetSite.BASE + avatar.path.substring(1);
        String edit = " <span class=\"glyphicon glyphicon-edit\"></span>";
        ex.html(200, "<html><head><title>Vector responsable \u2013 Intranet Acme Holdings</title>"
                + "<script>var ivp_ajax = {\"url\":\"/wp-admin/admin-ajax.php\"};</script></head><body>"
                + "<div id=\"info-profile\"><img src=\"" + escape(image) + "\" alt=\"\">"
                + "<h4>" + escape(user.name) + "</h4>"
                + "<div id=\"user-info-email\">" + escape(user.email) + "</div>"
                + "<div id=\"user-info-phone\">" + escape(attribute(username, "phone")) + edit + "</div>"
                + "<div id=\"user-info-cellphone\">" + escape(attribute(username, "cellphone")) + edit + "</div>"
                + "<span class=\"info\">" + escape(user.position) + "</span>"
                + "<span class=\"info\">" + escape(user.department) + "</span>"
                + "</div></body></html>");
    }

    private static void saveAttribute(String username, Exchange ex) throws IOException {
        String attr = ex.form("attr");
        String value = ex.form("val");
        if (!"phone".equals(attr) && !"cellphone".equals(attr) || value == null) {
            ex.json(400, "{\"success\":false}");
            return;
        }
        changes.add(username + " " + attr + "=" + value.trim());
        ex.json(200, "{\"success\":true}");
    }

    private static void saveImage(String username, Exchange ex) throws IOException {
        Exchange.Part part = ex.parts().get("user_image");
        if (part == null || part.fileName == null || part.content.length == 0) {
            ex.json(200, "{\"type\":\"error\",\"msg\":\"No se ha recibido ninguna imagen\"}");
            return;
        }
        store(username, part.fileName, part.contentType, part.content);
        ex.json(200, "{\"type\":\"success\",\"msg\":\"Imagen guardada\"}");
    }

    private static void serveAvatar(String username, Exchange ex) throws IOException {
        for (Avatar avatar : avatars.values()) {
            if (avatar.path.equals(ex.path)) {
                ex.send(200, avatar.contentType, avatar.content);
                return;
            }
        }
        ex.send(404, "text/plain", "not found: " + ex.path);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
