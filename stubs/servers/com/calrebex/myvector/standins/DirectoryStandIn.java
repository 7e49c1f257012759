package com.calrebex.myvector.standins;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the intranet's staff directory (intranet.company.example, its LDAP directory
 * plugin), behind the intranet session that IntranetSite enforces: the admin-ajax action
 * ivp_plugin_ldap_search_directory, which matches the staff by name (and by department and city)
 * with LDAP-style wildcards such as "*ana*lopez*", ignoring case and accents, and answers one page
 * of 6 people as the plugin's HTML; and the staff photos that HTML links to. The staff are the
 * stand-ins' accounts (users.json) and the rest of the people in directory.json.
 */
public final class DirectoryStandIn {
    static final int PAGE_SIZE = 6;
    static final String PHOTOS = "wp-content/uploads/directorio/";
    static final String NO_PHOTO = "wp-content/themes/intranet/assets/images/user.png";

    /** One person of the directory; photo is false for someone who has not uploaded one. */
    static final class Person {
        String username;
        String name;
        String email;
        String phone;
        String cellphone;
        String department;
        String city;
        boolean photo = true;
    }

    private static List<Person> staff;

    private DirectoryStandIn() {
    }

    public static void install() {
        StandIns.INTRANET.action("ivp_plugin_ldap_search_directory", (username, ex) -> search(ex));
        StandIns.INTRANET.page("/" + PHOTOS + "*", (username, ex) -> photo(ex));
    }

    static synchronized List<Person> staff() {
        if (staff == null) {
            Type list = new TypeToken<List<Person>>() { }.getType();
            Gson gson = new Gson();
            List<Person> people = gson.fromJson(gson.toJson(Users.all()), list);
            people.addAll(Users.read("directory.json", list));
            people.sort(Comparator.comparing(person -> plain(person.name)));
            staff = people;
        }
        return staff;
    }

    private static void search(Exchange ex) throws IOException {
        Pattern name = wildcards(ex.form("search"));
        Pattern department = wildcards(ex.form("deparments"));
        Pattern city = wildcards(ex.form("cities"));
        List<Person> found = new ArrayList<>();
        for (Person person : staff()) {
            if (name.matcher(plain(person.name)).matches() && department.matcher(plain(person.department)).matches()
                    && city.matcher(plain(person.city)).matches()) {
                found.add(person);
            }
        }
        int page = ex.form("page") == null ? 1 : Math.max(1, Integer.parseInt(ex.form("page")));
        StringBuilder html = new StringBuilder();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            html.append(box(found.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("html_results", html.toString());
        reply.add("departments", distinct(found, person -> person.department));
        reply.add("cities", distinct(found, person -> person.city));
        ex.json(200, reply.toString());
    }

    /** The plugin's markup of one person; each line of the contact block ends in a line break. */
    private static String box(Person person) {
        String photo = IntranetSite.BASE + (person.photo ? PHOTOS + person.username + ".png" : NO_PHOTO);
        return "<div class=\"box-employee\"><div class=\"photo\" style=\"background-image: url('" + photo + "')\"></div>"
                + "<h3>" + escape(person.name) + "</h3>"
                + "<div class=\"location\">" + escape(person.city) + "<br>" + escape(person.department) + "</div>"
                + "<div class=\"contact\">" + escape(person.phone) + "<br>" + escape(person.cellphone) + "<br></div>"
                + "<a class=\"btn-ivp\" title=\"" + escape(person.email) + "\" href=\"mailto:" + escape(person.email)
                + "\">Enviar correo</a></div>";
    }

    /** A photo: a square in a colour of the person's own. */
    private static void photo(Exchange ex) throws IOException {
        String file = ex.path.substring(PHOTOS.length() + 1);
        for (Person person : staff()) {
            if (person.photo && file.equals(person.username + ".png")) {
                BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                for (int i = 0; i < 48 * 48; i++) {
                    image.setRGB(i % 48, i / 48, person.name.hashCode() & 0xffffff);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                ex.send(200, "image/png", png.toByteArray());
                return;
            }
        }
        ex.send(404, "text/plain", "not found: " + ex.path);
    }

    /** An LDAP-style pattern ("*" for any text; none or empty for everything) as a regex. */
    private static Pattern wildcards(String pattern) {
        String text = pattern == null || pattern.isEmpty() ? "*" : plain(pattern);
        return Pattern.compile(Arrays.stream(text.split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*")));
    }

    private static String plain(String text) {
        return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT);
    }

    private static JsonArray distinct(List<Person> people, Function<Person, String> field) {
        JsonArray values = new JsonArray();
        people.stream().map(field).filter(value -> value != null).collect(Collectors.toCollection(TreeSet::new))
                .forEach(values::add);
        return values;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
