package com.calrebex.myvector.standins;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The staff accounts all stand-in servers share, read from the data file standins/users.json.
 */
public final class Users {
    /** One account; the other fields are what the intranet shows of the person. */
    public static final class User {
        public String username;
        public String password;
        public String name;
        public String email;
        public String phone;
        public String cellphone;
        public String position;
        public String department;
        public String area;
        public String center;
        public String company;
        public String city;
    }

    private static List<User> all;

    private Users() {
    }

    public static synchronized List<User> all() {
        if (all == null) {
            all = read("users.json", new TypeToken<List<User>>() { }.getType());
        }
        return all;
    }

    public static User find(String username) {
        for (User user : all()) {
            if (user.username.equalsIgnoreCase(username == null ? "" : username)) {
                return user;
            }
        }
        return null;
    }

    /** The account when the password is right, else null. */
    public static User check(String username, String password) {
        User user = find(username);
        return user != null && user.password.equals(password) ? user : null;
    }

    /** Reads a JSON data file of stubs/data/standins. */
    public static <T> T read(String name, java.lang.reflect.Type type) {
        try (Reader in = new InputStreamReader(Users.class.getResourceAsStream("/standins/" + name),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in data " + name + ": " + e, e);
        }
    }
}
