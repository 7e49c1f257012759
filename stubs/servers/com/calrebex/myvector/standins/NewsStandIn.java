package com.calrebex.myvector.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the corporate news of the intranet (intranet.company.example), served through
 * IntranetSite, so all of it needs the intranet session: the admin-ajax action
 * ivp_ajax_search_posts, which lists a category's newest posts as the theme's post boxes; the
 * article page each box links to (a post meant for other companies of the group answers with the
 * login form in its place, as the intranet does); and the posts' images under
 * /wp-content/uploads/noticias/, public as WordPress uploads are. The posts are
 * stubs/data/standins/news.json, kept in POSTS.
 */
public final class NewsStandIn {
    static final String ARTICLES = "/noticias/";
    static final String UPLOADS = "/wp-content/uploads/noticias/";

    /** One published post; audience, when set, names the only companies whose staff may read it. */
    public static final class Post {
        public int id;
        public int cat;
        public String date;
        public String slug;
        public String title;
        public String image;
        public String body;
        public List<String> audience;

        public String link() {
            return IntranetSite.BASE + ARTICLES.substring(1) + slug + "/";
        }
    }

    private static final class Data {
        Map<String, String> categories;
        List<Post> posts;
    }

    /** The published posts; a test may unpublish one (and publish it again). */
    public static final List<Post> POSTS = new CopyOnWriteArrayList<>();
    private static final Uploads FILES = new Uploads("news");
    private static Map<String, String> categories;

    private NewsStandIn() {
    }

    public static void install() {
        Data data = Users.read("news.json", Data.class);
        categories = data.categories;
        POSTS.addAll(data.posts);
        StandIns.INTRANET.action("ivp_ajax_search_posts", (username, ex) -> search(ex));
        StandIns.INTRANET.page(ARTICLES + "*", NewsStandIn::article);
        StandIns.INTRANET.page(UPLOADS + "*", (username, ex) -> FILES.serve(ex, ex.path.substring(UPLOADS.length())));
    }

    /** The newest posts_per_page posts of category cat (of every category without one). */
    private static void search(Exchange ex) throws IOException {
        String cat = ex.form("cat");
        String max = ex.form("posts_per_page");
        List<Post> found = new ArrayList<>();
        for (Post post : POSTS) {
            if (cat == null || cat.equals(String.valueOf(post.cat))) {
                found.add(post);
            }
        }
        found.sort(Comparator.comparing((Post post) -> post.date).reversed());
        JsonArray boxes = new JsonArray();
        JsonArray ids = new JsonArray();
        for (Post post : found.subList(0, Math.min(found.size(), max == null ? 10 : Integer.parseInt(max)))) {
            boxes.add("<div class=\"ivp-box-post\"><a href=\"" + post.link() + "\"><img src=\""
                    + upload(FILES.sized(post.image, 300)) + "\" alt=\"\"></a><div class=\"ivp-box-post-text\">"
                    + "<span class=\"ivp-category\">" + categories.get(String.valueOf(post.cat)) + "</span><h3>"
                    + escape(post.title) + "</h3><span class=\"ivp-date\">" + post.date + "</span></div></div>");
            ids.add(post.id);
        }
        JsonObject reply = new JsonObject();
        reply.add("html_results", boxes);
        reply.add("posts_id", ids);
        ex.json(200, reply.toString());
    }

    private static void article(String username, Exchange ex) throws IOException {
        Post post = null;
        for (Post each : POSTS) {
            if (ex.path.equals(ARTICLES + each.slug + "/")) {
                post = each;
            }
        }
        Users.User user = Users.find(username);
        if (post == null) {
            ex.html(404, "<html><head><title>Página no encontrada \u2013 Intranet Acme Holdings</title></head>"
                    + "<body><h1>Página no encontrada</h1></body></html>");
        } else if (post.audience != null && !post.audience.contains(user.company)) {
            ex.html(200, "<html><head><title>Login \u2013 Intranet Acme Holdings</title></head><body>"
                    + "<form method=\"post\" action=\"" + IntranetSite.BASE + "login/\"><input name=\"log\">"
                    + "<input name=\"pwd\" type=\"password\"><button>Acceder</button></form></body></html>");
        } else {
            String title = escape(post.title);
            ex.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + " \u2013 Intranet Acme Holdings</title><script src=\"/wp-includes/js/jquery/jquery.js\"></script>"
                    + "</head><body><header><a href=\"" + IntranetSite.BASE + "\">Intranet</a> · " + escape(user.name)
                    + "</header><div class=\"title\"><h1>" + title + "</h1></div><section id=\"content\">"
                    + "<img src=\"" + upload(FILES.sized(post.image, 300)) + "\" data-url-zoom=\"" + upload(post.image)
                    + "\" alt=\"\"><p class=\"ivp-date\">" + post.date + "</p>" + post.body + "</section>"
                    + "<section id=\"comments\"><h3>Comentarios</h3><p>Sé el primero en comentar.</p></section>"
                    + "<footer>© Acme Holdings · Intranet</footer><script>ivpTrack(" + post.id + ");</script></body></html>");
        }
    }

    private static String upload(String name) {
        return IntranetSite.BASE + UPLOADS.substring(1) + name;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
