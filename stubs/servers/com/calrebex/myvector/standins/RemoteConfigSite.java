package com.calrebex.myvector.standins;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stand-in for the remote configuration server (http://remote-config.example): it publishes the
 * configuration file the apps read to learn about new versions. The published file starts as
 * standins/remote-config.json and can be replaced with publish().
 */
public final class RemoteConfigSite implements StandIns.Site {
    private volatile JsonObject config = Users.read("remote-config.json", JsonObject.class);

    /** Publishes another configuration, as an operator would. */
    public void publish(JsonObject newConfig) {
        config = newConfig;
    }

    public JsonObject published() {
        return config.deepCopy();
    }

    @Override
    public void handle(Exchange ex) throws IOException {
        if (ex.method.equals("GET") && ex.path.equals("/apps/configs/remote-config.json")) {
            ex.json(200, new Gson().toJson(config));
        } else {
            ex.send(404, "text/plain", "not found: " + ex.path);
        }
    }
}
