package com.calrebex.myvector.standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-ins for the servers the app talks to, answering under the app's own host names: one HTTPS
 * server (port 443) and one HTTP server (port 80) on this machine, each serving every host by its
 * Host header. The JVM reaches them through settings only: a hosts file
 * (-Djdk.net.hosts.file) that maps the app's host names to standins.ip, and a trust store
 * (-Djavax.net.ssl.trustStore) holding the stand-ins' self-signed certificate; both are made at
 * build time by tools/standins-prepare.sh into standins.dir.
 */
public final class StandIns {
    /** A server of one host name. */
    public interface Site {
        void handle(Exchange exchange) throws IOException;
    }

    private static final Map<String, Site> SITES = new ConcurrentHashMap<>();
    private static boolean started;

    public static final GmsSite GMS = new GmsSite();
    public static final IntranetSite INTRANET = new IntranetSite();
    public static final TrendsSite TRENDS = new TrendsSite();
    public static final RemoteConfigSite REMOTE_CONFIG = new RemoteConfigSite();

    static {
        SITES.put("gms.company.example", GMS);
        SITES.put("intranet.company.example", INTRANET);
        SITES.put("trends.partner.example", TRENDS);
        SITES.put("remote-config.example", REMOTE_CONFIG);
        DirectoryStandIn.install();
        DirectLineStandIn.install();
        NewsStandIn.install();
        OfferingStandIn.install();
        ExpensesStandIn.install();
        ProfileStandIn.install();
        HoursStandIn.install();
    }

    private StandIns() {
    }

    /** Adds (or replaces) the server of a host name. */
    public static void register(String host, Site site) {
        SITES.put(host, site);
    }

    /** The handler of path among pages, where a key ending in "*" stands for every path it starts. */
    static <H> H match(Map<String, H> pages, String path) {
        H handler = pages.get(path);
        for (Map.Entry<String, H> entry : pages.entrySet()) {
            String key = entry.getKey();
            if (handler == null && key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                handler = entry.getValue();
            }
        }
        return handler;
    }

    /** Starts the servers once per class loader; later calls do nothing. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        String dir = System.getProperty("standins.dir");
        if (dir == null) {
            throw new IllegalStateException("standins.dir is not set: run through Maven (see README)");
        }
        try {
            InetAddress ip = InetAddress.getByName(System.getProperty("standins.ip", "127.0.0.1"));
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stand-in");
                thread.setDaemon(true);
                return thread;
            });
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(serverTls(dir)));
            https.createContext("/", StandIns::dispatch);
            https.setExecutor(pool);
            https.start();
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 50);
            http.createContext("/", StandIns::dispatch);
            http.setExecutor(pool);
            http.start();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins failed to start: " + e, e);
        }
    }

    /**
     * The JDK's own TLS for the servers. One SSLEngine is made with Robolectric's Conscrypt provider
     * taken out for the moment: the JDK's TLS classes break if they first load while Conscrypt
     * answers for "EC" parameters.
     */
    private static SSLContext serverTls(String dir) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir + "/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        Provider conscrypt = Security.getProvider("Conscrypt");
        int position = 0;
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i] == conscrypt) {
                position = i + 1;
            }
        }
        if (conscrypt != null) {
            Security.removeProvider("Conscrypt");
        }
        try {
            tls.createSSLEngine().getSession();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, position);
            }
        }
        return tls;
    }

    private static void dispatch(HttpExchange http) throws IOException {
        try {
            String host = http.getRequestHeaders().getFirst("Host");
            if (host != null && host.indexOf(':') > 0) {
                host = host.substring(0, host.indexOf(':'));
            }
            Exchange exchange = new Exchange(http, host);
            Site site = host == null ? null : SITES.get(host);
            if (site == null) {
                exchange.send(404, "text/plain", "no stand-in for " + host);
            } else {
                site.handle(exchange);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            http.sendResponseHeaders(500, -1);
        } finally {
            http.close();
        }
    }
}
