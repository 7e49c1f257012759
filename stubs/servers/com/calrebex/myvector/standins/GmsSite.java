package com.calrebex.myvector.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the GMS time and expense server (gms.company.example): its Spring Security form
 * login, and its JSON-RPC router, which hands each call to the controller named by "action".
 * A request without a live JSESSIONID is sent to the failed-login page, as the real server does.
 */
public final class GmsSite implements StandIns.Site {
    static final String BASE = "https://gms.company.example/ngms-web/";
    static final String FAIL_PAGE = "indexFailLoginSimple.html";

    /** A router controller: answers one call of one of its methods for a logged-in user. */
    public interface Controller {
        /** The call's "result"; throwing makes it an "exception" entry. */
        JsonElement call(String username, String method, JsonArray data) throws Exception;
    }

    /** A page or download of the server, for a logged-in user. */
    public interface Page {
        void serve(String username, Exchange exchange) throws IOException;
    }

    public final Sessions sessions = new Sessions();
    private final Map<String, Controller> controllers = new ConcurrentHashMap<>();
    private final Map<String, Page> pages = new ConcurrentHashMap<>();

    public void controller(String action, Controller controller) {
        controllers.put(action, controller);
    }

    /** Adds a page at path (below /ngms-web/). */
    public void page(String path, Page page) {
        pages.put("/ngms-web/" + path, page);
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.path.equals("/ngms-web/j_spring_security_check") && ex.method.equals("POST")) {
            Users.User user = Users.check(ex.form("j_username"), ex.form("j_password"));
            if (user == null) {
                ex.redirect(BASE + FAIL_PAGE + "?error=true");
            } else {
                ex.addHeader("Set-Cookie", "JSESSIONID=" + sessions.open(user.username) + "; Path=/ngms-web; HttpOnly");
                ex.redirect(BASE);
            }
            return;
        }
        if (ex.path.equals("/ngms-web/" + FAIL_PAGE)) {
            ex.html(200, "<html><head><title>GMS</title></head><body><form action=\"j_spring_security_check\" method=\"post\">"
                    + "<input name=\"j_username\"><input name=\"j_password\" type=\"password\"></form></body></html>");
            return;
        }
        String username = sessions.user(ex.cookie("JSESSIONID"));
        if (username == null) {
            ex.redirect(BASE + FAIL_PAGE);
        } else if (ex.path.equals("/ngms-web/router") && ex.method.equals("POST")) {
            ex.json(200, route(username, JsonParser.parseString(ex.bodyText())).toString());
        } else if (pages.containsKey(ex.path)) {
            pages.get(ex.path).serve(username, ex);
        } else if (ex.path.equals("/ngms-web/")) {
            ex.html(200, "<html><body>GMS</body></html>");
        } else {
            ex.send(404, "text/plain", "not found: " + ex.path);
        }
    }

    /** Answers one envelope or a batch of them, always with an array, in request order. */
    private JsonArray route(String username, JsonElement request) {
        JsonArray calls = request.isJsonArray() ? request.getAsJsonArray() : new JsonArray();
        if (!request.isJsonArray()) {
            calls.add(request);
        }
        JsonArray replies = new JsonArray();
        for (JsonElement element : calls) {
            JsonObject call = element.getAsJsonObject();
            String action = call.get("action").getAsString();
            String method = call.get("method").getAsString();
            JsonObject reply = new JsonObject();
            reply.add("tid", call.get("tid"));
            reply.addProperty("action", action);
            reply.addProperty("method", method);
            Controller controller = controllers.get(action);
            try {
                if (controller == null) {
                    throw new IllegalArgumentException("unknown action " + action);
                }
                JsonArray data = call.has("data") && call.get("data").isJsonArray() ? call.getAsJsonArray("data") : new JsonArray();
                reply.add("result", controller.call(username, method, data));
                reply.addProperty("type", "rpc");
            } catch (Exception e) {
                reply.addProperty("type", "exception");
                reply.addProperty("message", String.valueOf(e.getMessage()));
                reply.addProperty("where", action + "." + method);
            }
            replies.add(reply);
        }
        return replies;
    }
}
