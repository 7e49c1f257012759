package com.calrebex.myvector.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the offering site's public WordPress APIs (trends.partner.example/offering),
 * served through TrendsSite: the section menu (wp-api-menus, menu 4), the posts of the REST API
 * (filtered by categories, newest first, paged by page and per_page, with the ACF fields video_url
 * and pdf, the gallery and the better_featured_image sizes), and the uploaded images, sized copies
 * and PDF files the posts name. Sections and posts are stubs/data/standins/offering.json.
 */
public final class OfferingStandIn {
    static final String SITE = "https://trends.partner.example/offering/";
    static final String UPLOADS = "/offering/wp-content/uploads/";

    /** A section: a category of the site, listed in the menu. */
    public static final class Section {
        public int id;
        public String title;
        public int object_id;
        public String slug;
    }

    /** A post as WordPress keeps it: the uploads are paths inside the uploads folder. */
    public static final class Post {
        public int id;
        public String date;
        public String slug;
        public String title;
        public List<Integer> categories;
        public String content;
        public String image;
        public List<String> gallery;
        public String pdf;
        public String video;
    }

    private static final class Data {
        JsonObject menu;
        List<Section> sections;
        List<Post> posts;
    }

    public static final List<Section> SECTIONS = new CopyOnWriteArrayList<>();
    public static final List<Post> POSTS = new CopyOnWriteArrayList<>();
    private static final Uploads FILES = new Uploads("offering");
    private static JsonObject menu;

    private OfferingStandIn() {
    }

    public static void install() {
        Data data = Users.read("offering.json", Data.class);
        menu = data.menu;
        SECTIONS.addAll(data.sections);
        POSTS.addAll(data.posts);
        StandIns.TRENDS.page("/offering/wp-json/wp-api-menus/v2/menus/" + menu.get("ID"), OfferingStandIn::menu);
        StandIns.TRENDS.page("/offering/wp-json/wp/v2/posts", OfferingStandIn::posts);
        StandIns.TRENDS.page(UPLOADS + "*", ex -> FILES.serve(ex, ex.path.substring(UPLOADS.length())));
    }

    private static void menu(Exchange ex) throws IOException {
        JsonObject reply = menu.deepCopy();
        JsonArray items = new JsonArray();
        for (Section section : SECTIONS) {
            JsonObject item = new JsonObject();
            item.addProperty("id", section.id);
            item.addProperty("order", items.size() + 1);
            item.addProperty("parent", 0);
            item.addProperty("title", section.title);
            item.addProperty("url", SITE + "category/" + section.slug + "/");
            item.addProperty("object_id", section.object_id);
            item.addProperty("object", "category");
            item.addProperty("object_slug", section.slug);
            item.addProperty("type", "taxonomy");
            item.addProperty("type_label", "Categoría");
            items.add(item);
        }
        reply.add("items", items);
        ex.json(200, reply.toString());
    }

    /** GET wp/v2/posts: as WordPress, 400 for a page past the last one (when there are posts). */
    private static void posts(Exchange ex) throws IOException {
        List<Post> found = new ArrayList<>();
        // Only categories, page and per_page are read here. WordPress also applies query
        // parameters such as search, order, orderby and exclude, which this stub ignores.
        String categories = ex.query("categories");
        for (Post post : POSTS) {
            boolean in = categories == null;
            // A category that is not an integer, including an empty categories= value, makes
            // Integer.valueOf throw, so StandIns.dispatch answers 500. WordPress answers 400
            // rest_invalid_param instead.
            for (String category : categories == null ? new String[0] : categories.split(",")) {
                in |= post.categories.contains(Integer.valueOf(category.trim()));
            }
            if (in) {
                found.add(post);
            }
        }
        found.sort(Comparator.comparing((Post post) -> post.date).reversed());
        // A page or per_page that is not an integer likewise throws here and gives a 500, where
        // WordPress rejects it with 400 rest_invalid_param.
        int page = ex.query("page") == null ? 1 : Integer.parseInt(ex.query("page"));
        int perPage = ex.query("per_page") == null ? 10 : Integer.parseInt(ex.query("per_page"));
        if (page < 1 || perPage < 1 || perPage > 100) {
            ex.json(400, "{\"code\":\"rest_invalid_param\",\"message\":\"Parámetro(s) no válido(s): page, per_page\",\"data\":{\"status\":400}}");
            return;
        }
        int pages = (found.size() + perPage - 1) / perPage;
        if (page > pages && !found.isEmpty()) {
            ex.json(400, "{\"code\":\"rest_post_invalid_page_number\",\"message\":\"El número de página solicitado es mayor que el número de páginas disponible.\",\"data\":{\"status\":400}}");
            return;
        }
        JsonArray reply = new JsonArray();
        for (Post post : found.subList(Math.min(found.size(), (page - 1) * perPage), Math.min(found.size(), page * perPage))) {
            reply.add(render(post));
        }
        ex.addHeader("X-WP-Total", String.valueOf(found.size()));
        ex.addHeader("X-WP-TotalPages", String.valueOf(pages));
        ex.json(200, reply.toString());
    }

    private static JsonObject render(Post post) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("id", post.id);
        json.addProperty("date", post.date);
        json.add("guid", rendered(SITE + "?p=" + post.id));
        json.addProperty("slug", post.slug);
        json.addProperty("status", "publish");
        json.addProperty("type", "post");
        json.addProperty("link", SITE + post.slug + "/");
        json.add("title", rendered(post.title.replace("&", "&amp;")));
        json.add("content", rendered(post.content));
        json.addProperty("comment_status", "closed");
        json.addProperty("format", "standard");
        JsonArray categories = new JsonArray();
        post.categories.forEach(categories::add);
        json.add("categories", categories);
        json.add("tags", new JsonArray());
        JsonObject acf = new JsonObject();
        acf.add("pdf", post.pdf == null || post.pdf.isEmpty() ? new JsonPrimitive("") : new JsonPrimitive(upload(post.pdf)));
        acf.add("video_url", post.video == null ? JsonNull.INSTANCE : new JsonPrimitive(post.video));
        json.add("acf", acf);
        JsonArray gallery = new JsonArray();
        for (String image : post.gallery) {
            gallery.add(upload(image));
        }
        json.add("gallery", gallery);
        if (post.image != null) {
            JsonObject single360 = new JsonObject();
            String sized = FILES.sized(post.image, 360);
            single360.addProperty("file", sized.substring(sized.lastIndexOf('/') + 1));
            single360.addProperty("mime-type", "image/jpeg");
            single360.addProperty("source_url", upload(sized));
            JsonObject sizes = new JsonObject();
            sizes.add("single-360", single360);
            JsonObject details = new JsonObject();
            details.addProperty("file", post.image);
            details.add("sizes", sizes);
            JsonObject featured = new JsonObject();
            featured.addProperty("media_type", "image");
            featured.add("media_details", details);
            featured.addProperty("source_url", upload(post.image));
            json.add("better_featured_image", featured);
        }
        return json;
    }

    private static JsonElement rendered(String html) {
        JsonObject rendered = new JsonObject();
        rendered.addProperty("rendered", html);
        return rendered;
    }

    private static String upload(String name) {
        return "https://trends.partner.example" + UPLOADS + name;
    }
}
